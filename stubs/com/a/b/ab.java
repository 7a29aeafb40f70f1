// Stand-in for Volley's VolleyError (obfuscated com.a.b.ab): hands on to Volley 1.2.1.
package com.a.b;

public class ab extends com.android.volley.VolleyError {
    public ab(Throwable cause) {
        super(cause);
    }
}
