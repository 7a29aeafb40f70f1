// Stand-in for Volley's Response.ErrorListener (obfuscated com.a.b.v): hands on to Volley 1.2.1.
package com.a.b;

public interface v {
    void a(ab error);
}
