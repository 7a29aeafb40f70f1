// Stand-in for Volley's JSON request (obfuscated com.a.b.a.m): hands on to Volley 1.2.1.
package com.a.b.a;

import com.a.b.ab;
import com.a.b.n;
import com.a.b.u;
import com.a.b.v;
import com.a.b.w;

public abstract class m extends com.android.volley.Request<Object> {
    private final w listener;

    public m(String url, w listener, final v errorListener) {
        // Always GET, no body; Volley's JsonRequest takes a method and request body.
        super(Method.GET, url, error -> errorListener.a(error instanceof ab ? (ab) error : new ab(error)));
        this.listener = listener;
    }

    /** parseNetworkResponse */
    protected abstract u a(n response);

    @Override
    protected com.android.volley.Response<Object> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return a(new n(response)).a;
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.a(response);
    }
}
