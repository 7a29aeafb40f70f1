/*
 * Turns a response body into a JSONObject and pairs it with a cache entry. The entry's lifetimes
 * come from the local clock rather than from cache headers. It keeps the body, the ETag, the Date
 * value and all of the headers.
 */
package com.velnotix.wallpapers.util;

import com.a.b.a.i;
import com.a.b.a.m;
import com.a.b.n;
import com.a.b.p;
import com.a.b.u;
import com.a.b.v;
import com.a.b.w;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCacheRequest extends m {
    private final String cacheTag = "JsonRequestWithCache";

    public JsonCacheRequest(String url, w listener, v errorListener) {
        super(url, listener, errorListener);
    }

    // Parses the body as JSON and caches it for three minutes, refreshing after one second
    @Override
    protected final u a(n response) {
        try {
            // The body bytes are decoded with the platform default charset before JSON parsing.
            JSONObject json = new JSONObject(new String(response.b));
            long now = System.currentTimeMillis();
            Map map = response.c;
            String dateHeader = (String)map.get("Date");
            long serverDate = dateHeader != null ? i.a(dateHeader) : 0L;
            String eTag = (String)map.get("ETag");
            com.a.b.c entry = new com.a.b.c();
            entry.a = response.b;
            entry.b = eTag;
            // With now at 1,000,000 ms, this field becomes 1,180,000 and the next one becomes
            // 1,001,000.
            entry.f = 180000 + now;
            entry.e = now + 1000L;
            entry.c = serverDate;
            entry.g = map;
            return u.a(json, entry);
        }
        catch (JSONException e) {
            return u.a(new p(e));
        }
    }
}
