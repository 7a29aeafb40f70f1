/*
 * Long-pressing a wallpaper row starts loading its full-size image with a DownloadListener, which
 * keeps its dialog in this object's dialog field.
 */
package com.velnotix.wallpapers.adapters;

import android.view.View;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.velnotix.wallpapers.core.WallpaperInfo;

final class WallLongClickListener implements View.OnLongClickListener {

    final WallListAdapter adapter;
    final f_2 imageLoader;
    final WallpaperInfo item;
    com.afollestad.materialdialogs.h dialog;

    WallLongClickListener(WallListAdapter adapter, f_2 imageLoader,
                          WallpaperInfo item) {
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.item = item;
    }

    // Loads the full-size image without a target view, then applies it as wallpaper.
    @Override
    public final boolean onLongClick(View v) {
        String imageUri = item.fullUrl;
        DownloadListener listener = new DownloadListener(this);
        // c() runs before imageLoader.b is read for the size and the options.
        imageLoader.c();
        com.d.a.b.a.f imageSize = imageLoader.b.a();
        d_2 options = imageLoader.b.r;

        imageLoader.a(imageUri, new com.d.a.b.e.c(imageUri, imageSize, com.d.a.b.a.i.b), options, listener, null);

        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
