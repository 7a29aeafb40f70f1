// Stand-in for Universal Image Loader's DisplayImageOptions (obfuscated com.d.a.b.d_2): hands on to UIL 1.9.5.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    public final DisplayImageOptions a;

    d_2(DisplayImageOptions options) {
        this.a = options;
    }
}
