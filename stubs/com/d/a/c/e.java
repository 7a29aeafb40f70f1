// Stand-in for Universal Image Loader's L (log) (obfuscated com.d.a.c.e): hands on to UIL 1.9.5.
package com.d.a.c;

public final class e {
    /** Logs a warning. */
    public static void c(String message) {
        com.nostra13.universalimageloader.utils.L.w(message);
    }
}
