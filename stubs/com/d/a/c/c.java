// Stand-in for Universal Image Loader's IoUtils (obfuscated com.d.a.c.c): hands on to UIL 1.9.5.
package com.d.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    /** copyStream */
    public static boolean a(InputStream in, OutputStream out, com.nostra13.universalimageloader.utils.IoUtils.CopyListener listener, int bufferSize) throws IOException {
        return com.nostra13.universalimageloader.utils.IoUtils.copyStream(in, out, listener, bufferSize);
    }
}
