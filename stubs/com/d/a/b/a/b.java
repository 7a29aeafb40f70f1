// Stand-in for Universal Image Loader's FailReason (obfuscated com.d.a.b.a.b): hands on to UIL 1.9.5.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {
    public final FailReason.FailType a;
    public final Throwable cause;

    public b(FailReason reason) {
        this.a = reason.getType();
        this.cause = reason.getCause();
    }
}
