// Stand-in for Universal Image Loader's ImageSize (obfuscated com.d.a.b.a.f): hands on to UIL 1.9.5.
package com.d.a.b.a;

public class f extends com.nostra13.universalimageloader.core.assist.ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
