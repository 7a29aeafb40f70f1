// Stand-in for Universal Image Loader's ViewScaleType constants (obfuscated com.d.a.b.a.i): hands on to UIL 1.9.5.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
