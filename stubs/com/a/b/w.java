// Stand-in for Volley's Response.Listener (obfuscated com.a.b.w): hands on to Volley 1.2.1.
package com.a.b;

public interface w {
    void a(Object response);
}
