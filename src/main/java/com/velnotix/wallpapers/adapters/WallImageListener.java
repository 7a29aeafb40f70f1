/*
 * Handles a wallpaper thumbnail load for one bound row. The String overload shows the spinner, and
 * the other two overloads hide it and write the title. The bitmap overload also starts palette
 * generation, whose PaletteListener tints holder.bar, and may animate the image.
 */
package com.velnotix.wallpapers.adapters;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.velnotix.wallpapers.core.WallpaperInfo;

final class WallImageListener extends com.d.a.b.f.c {

    final WallListAdapter adapter;
    final WallViewHolder holder;
    final WallpaperInfo item;
    final int position;

    WallImageListener(WallListAdapter wallListAdapter, WallViewHolder wallViewHolder,
                      WallpaperInfo wallpaperInfo, int position) {
        this.adapter = wallListAdapter;
        this.holder = wallViewHolder;
        this.item = wallpaperInfo;
        this.position = position;
    }

    @Override
    public final void a(String imageUri) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(com.d.a.b.a.b failReason) {
        holder.progressBar.setVisibility(View.GONE);
        holder.title.setText(item.title);
    }

    @Override
    public final void a(View view, Bitmap loadedBitmap) {
        holder.progressBar.setVisibility(View.GONE);
        // The title is written only once the thumbnail has loaded or failed.
        holder.title.setText(item.title);

        // Generation runs asynchronously, so the bar color arrives after this method has returned.
        Palette.generateAsync(loadedBitmap, new PaletteListener(this));

        // animate each item only the first time it scrolls into view
        if (position > adapter.lastAnimatedPosition) {
            d_2 wallAnim = c_2.a(
                    b_2.SlideInUp);
            wallAnim.c = 750L;

            wallAnim.a(holder.image);
            // Positions at or below the mark, which is shared with the adapter, skip the
            // animation; e.g. with the mark at 8, row 9 animates and row 4 does not.
            adapter.lastAnimatedPosition = position;
        }
    }
}
