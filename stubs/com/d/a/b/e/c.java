// Stand-in for Universal Image Loader's NonViewAware (obfuscated com.d.a.b.e.c): hands on to UIL 1.9.5.
package com.d.a.b.e;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class c extends com.nostra13.universalimageloader.core.imageaware.NonViewAware {
    public c(String imageUri, ImageSize size, ViewScaleType scaleType) {
        super(imageUri, size, scaleType);
    }
}
