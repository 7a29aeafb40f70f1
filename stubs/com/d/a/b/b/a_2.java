// Stand-in for Universal Image Loader's BaseImageDecoder (obfuscated com.d.a.b.b.a_2): hands on to UIL 1.9.5.
package com.d.a.b.b;

public class a_2 extends com.nostra13.universalimageloader.core.decode.BaseImageDecoder {
    public a_2(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
