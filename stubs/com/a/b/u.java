// Stand-in for Volley's Response (obfuscated com.a.b.u): hands on to Volley 1.2.1.
package com.a.b;

public class u {
    public final com.android.volley.Response<Object> a;

    private u(com.android.volley.Response<Object> response) {
        this.a = response;
    }

    /** success */
    public static u a(Object result, c entry) {
        return new u(com.android.volley.Response.success(result, entry == null ? null : entry.toEntry()));
    }

    /** error */
    public static u a(ab error) {
        return new u(com.android.volley.Response.error(error));
    }
}
