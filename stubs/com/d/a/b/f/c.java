// Stand-in for Universal Image Loader's SimpleImageLoadingListener (obfuscated com.d.a.b.f.c): hands on to UIL 1.9.5.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public abstract class c implements a_2 {
    @Override
    public void a(String imageUri) {
    }

    @Override
    public void a(com.d.a.b.a.b failReason) {
    }

    @Override
    public void a(View view, Bitmap loadedImage) {
    }
}
