// Stand-in for Volley's NetworkResponse (obfuscated com.a.b.n): hands on to Volley 1.2.1.
package com.a.b;

import java.util.Map;

public class n {
    /** body and headers */
    public final byte[] b;
    public final Map<String, String> c;

    public n(com.android.volley.NetworkResponse response) {
        this.b = response.data;
        this.c = response.headers;
    }
}
