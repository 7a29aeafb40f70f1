// Stand-in for Universal Image Loader's ImageViewAware (obfuscated com.d.a.b.e.b): hands on to UIL 1.9.5.
package com.d.a.b.e;

import android.widget.ImageView;

public class b extends com.nostra13.universalimageloader.core.imageaware.ImageViewAware {
    public b(ImageView view) {
        super(view);
    }
}
