// Stand-in for Universal Image Loader's BaseImageDownloader (obfuscated com.d.a.b.d.a_2): hands on to UIL 1.9.5.
package com.d.a.b.d;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class a_2 extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }

    /** getStream */
    public InputStream a(String imageUri, Object extra) throws IOException {
        return getStream(imageUri, extra);
    }
}
