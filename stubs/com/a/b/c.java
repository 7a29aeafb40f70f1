// Stand-in for Volley's Cache.Entry (obfuscated com.a.b.c): hands on to Volley 1.2.1.
package com.a.b;

import java.util.Map;

public class c {
    /** data, ETag, server date, last modified, soft TTL, TTL, response headers */
    public byte[] a;
    public String b;
    public long c;
    public long d;
    public long e;
    public long f;
    public Map<String, String> g;

    com.android.volley.Cache.Entry toEntry() {
        com.android.volley.Cache.Entry entry = new com.android.volley.Cache.Entry();
        entry.data = a;
        entry.etag = b;
        entry.serverDate = c;
        entry.lastModified = d;
        entry.softTtl = e;
        entry.ttl = f;
        entry.responseHeaders = g;
        return entry;
    }
}
