/*
 * Colors a wallpaper card's bar with the vibrant swatch of its thumbnail once the palette is
 * generated; when there is no vibrant swatch, the bar keeps its current color.
 */
package com.velnotix.wallpapers.adapters;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {

    final WallImageListener owner;

    PaletteListener(WallImageListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
        if (vibrantSwatch != null) {
            owner.holder.bar.setBackgroundColor(vibrantSwatch.getRgb());
        }
    }
}
