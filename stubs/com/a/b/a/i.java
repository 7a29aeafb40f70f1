// Stand-in for Volley's HttpHeaderParser (obfuscated com.a.b.a.i): hands on to Volley 1.2.1.
package com.a.b.a;

public final class i {
    /** parseDateAsEpoch */
    public static long a(String date) {
        return com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(date);
    }
}
