// Stand-in for Universal Image Loader's ImageLoadingProgressListener (obfuscated com.d.a.b.f.b): hands on to UIL 1.9.5.
package com.d.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b extends ImageLoadingProgressListener {
    void a(int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(current, total);
    }
}
