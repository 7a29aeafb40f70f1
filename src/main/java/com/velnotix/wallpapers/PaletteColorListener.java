/*
 * Takes the vibrant swatch of a palette built from the loaded bitmap and gives its colour to the
 * apply, close and save buttons. With no vibrant swatch, the buttons keep their current colours.
 */
package com.velnotix.wallpapers;

import android.support.v7.graphics.Palette;

/**
 * Colorizes FABs using wallpaper color palette
 */
final class PaletteColorListener implements Palette.PaletteAsyncListener {

    final WallpaperLoadListener parent;

    PaletteColorListener(WallpaperLoadListener parent) {
        this.parent = parent;
    }

    @Override public final void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if (swatch != null) {
            parent.fabApply.setColorNormal(swatch.getRgb());
            parent.fabClose.setColorNormal(swatch.getRgb());
            parent.fabSave.setColorNormal(swatch.getRgb());
        }
    }
}
