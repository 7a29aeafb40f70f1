// Stand-in for Volley's ParseError (obfuscated com.a.b.p): hands on to Volley 1.2.1.
package com.a.b;

public class p extends ab {
    public p(Throwable cause) {
        super(cause);
    }
}
