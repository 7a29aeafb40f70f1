// Stand-in for Universal Image Loader's ImageScaleType constants (obfuscated com.d.a.b.a.e): hands on to UIL 1.9.5.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
    public static final ImageScaleType c = ImageScaleType.IN_SAMPLE_POWER_OF_2;
}
