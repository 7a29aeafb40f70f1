// Stand-in for Volley's RequestQueue (obfuscated com.a.b.t): hands on to Volley 1.2.1.
package com.a.b;

public class t extends com.android.volley.RequestQueue {
    public t(com.android.volley.Cache cache, com.android.volley.Network network) {
        super(cache, network);
    }
}
