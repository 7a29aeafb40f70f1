// Stand-in for Universal Image Loader's ImageLoadingListener (obfuscated com.d.a.b.f.a_2): hands on to UIL 1.9.5.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a_2 extends ImageLoadingListener {
    /** onLoadingStarted */
    void a(String imageUri);

    /** onLoadingFailed */
    void a(com.d.a.b.a.b failReason);

    /** onLoadingComplete */
    void a(View view, Bitmap loadedImage);

    @Override
    default void onLoadingStarted(String imageUri, View view) {
        a(imageUri);
    }

    @Override
    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(new com.d.a.b.a.b(failReason));
    }

    @Override
    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(view, loadedImage);
    }

    /**
     * Empty: a cancelled load reaches none of the a callbacks.
     */
    @Override
    default void onLoadingCancelled(String imageUri, View view) {
    }
}
