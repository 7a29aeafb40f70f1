/*
 * Handles the three outcomes of the wallpaper image load. a(String) looks for a cached file and,
 * if there is none, creates and shows the download dialog and sets activity.loaded; the other
 * callbacks and DownloadProgressListener test that flag before touching the dialog. a(b) dismisses
 * any dialog and finishes the activity. a(View, Bitmap) closes the dialog, starts palette
 * colouring, picks a target size from screen size and density, sets activity.bitmap, then fades
 * the image in.
 */
package com.velnotix.wallpapers;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.m;
import com.d.a.b.a.b;
import com.d.a.b.f_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.velnotix.wallpapers.util.ScreenInfo;

import java.io.File;

/**
 * Reacts to the wallpaper image load: shows download status, colours the buttons and prepares the bitmap
 */
final class WallpaperLoadListener extends com.d.a.b.f.c {

    final WallpaperFullActivity activity;
    final f_2 imageLoader;
    /**
     * The three buttons are kept so that PaletteColorListener can recolour them once the palette
     * is ready.
     */
    final FloatingActionButton fabApply;
    final FloatingActionButton fabClose;
    final FloatingActionButton fabSave;

    WallpaperLoadListener(WallpaperFullActivity activity,
                         f_2 imageLoader,
                         FloatingActionButton fabApply,
                         FloatingActionButton fabClose,
                         FloatingActionButton fabSave) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.fabApply = fabApply;
        this.fabClose = fabClose;
        this.fabSave = fabSave;
    }

    @Override
    public final void a(String imageUri) {
        File imgFile = f_2.a().e()
                .a(imageUri);
        // A file that is returned but no longer exists counts as not cached.
        if (imgFile == null || !imgFile.exists()) {
            imgFile = null;
        }
        // Only show the download dialog when the image is not cached on disk
        if (imgFile == null) {
            // loaded becomes true only here, together with creating the dialog. Every later
            // dismiss is guarded by it.
            activity.loaded = true;
            activity.loadingDialog =
                    new m(activity)
                            .a(R.string.wallpaper_dialog_downloading)
                            .e(R.string.cancel)
                            .f(R.layout.dialog_loading_full)
                            .a(new DownloadCancelDialogCallback(this))
                            .c()
                            .g(activity.getDialogTheme())
                            .d();
            View view = activity.loadingDialog.g();
            ProgressBar p = (ProgressBar) view.findViewById(R.id.progressHorizontal);
            // The bar starts at 0 and DownloadProgressListener fills it as bytes arrive.
            p.setProgress(0);
            activity.loadingDialog.show();
        }
    }

    @Override
    public final void a(b failReason) {
        // A failed load closes the screen, since there is no image to show. The dialog exists only
        // when the image was not cached.
        if (activity.loaded) {
            activity.loadingDialog.dismiss();
        }
        // The activity finishes whether or not a dialog was shown.
        activity.finish();
    }

    @Override
    public final void a(View view, final Bitmap loadedImage) {
        if (activity.loaded) {
            activity.loadingDialog.dismiss();
            // Clearing loaded also stops DownloadProgressListener from updating the dismissed
            // dialog.
            activity.loaded = false;
        }
        // Palette generation runs asynchronously, so the buttons change colour after this method
        // returns.
        Palette.generateAsync(loadedImage, new PaletteColorListener(this));

        // Four width and height pairs from resources: max, large, medium and small.
        final int maxWidth = activity.getResources().getInteger(R.integer.wall_max_width);
        final int maxHeight = activity.getResources().getInteger(R.integer.wall_max_height);
        final int largeWidth = activity.getResources().getInteger(R.integer.wall_large_width);
        final int largeHeight = activity.getResources().getInteger(R.integer.wall_large_height);
        final int mediumWidth = activity.getResources().getInteger(R.integer.wall_medium_width);
        final int mediumHeight = activity.getResources().getInteger(R.integer.wall_medium_height);
        final int smallWidth = activity.getResources().getInteger(R.integer.wall_small_width);
        final int smallHeight = activity.getResources().getInteger(R.integer.wall_small_height);
        // savedBitmap keeps the full loaded image. activity.bitmap receives the version that
        // ApplyWallpaperTask compresses to PNG.
        activity.savedBitmap = loadedImage;
        // Pick the target wallpaper size from the screen size and density
        if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("small") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("hdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("mdpi"))) {
            // ApplyWallpaperTask copies the target size into WallpaperSize.
            activity.targetHeight = smallHeight;
            activity.targetWidth = smallWidth;
            // Whenever a size below max is chosen, the result of cropBitmap for that width and
            // height becomes activity.bitmap, not savedBitmap.
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("normal") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("hdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("mdpi"))) {
            // Normal screens at hdpi or mdpi share the small size with small screens.
            activity.targetHeight = smallHeight;
            activity.targetWidth = smallWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("normal") &&
                ScreenInfo.getDensityBucket(activity)
                .equalsIgnoreCase("xhdpi")) {
            // Normal screens at xhdpi get the medium size.
            activity.targetHeight = mediumHeight;
            activity.targetWidth = mediumWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("normal") &&
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxhdpi")) {
            // Normal screens at xxhdpi get the large size.
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("normal") &&
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxxhdpi")) {
            // xxxhdpi keeps the uncropped bitmap, and only the target size is set to max.
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.bitmap = activity.savedBitmap;
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("large") &&
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("hdpi")) {
            // Large screens at hdpi get the medium size.
            activity.targetHeight = mediumHeight;
            activity.targetWidth = mediumWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("large") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxhdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xhdpi"))) {
            // Branches are tested top to bottom, so a large xxhdpi screen takes this large size.
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("large") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxxhdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxhdpi"))) {
            // Large screens at xxxhdpi get the max size and the original bitmap.
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.bitmap = activity.savedBitmap;
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("xlarge") &&
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("hdpi")) {
            // Extra-large screens at hdpi get the medium size.
            activity.targetHeight = mediumHeight;
            activity.targetWidth = mediumWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("xlarge") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxhdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xhdpi"))) {
            // Extra-large screens at xhdpi or xxhdpi get the large size.
            activity.targetHeight = largeHeight;
            activity.targetWidth = largeWidth;
            activity.bitmap = WallpaperFullActivity.cropBitmap(activity.savedBitmap, activity.targetWidth, activity.targetHeight);
        } else if (ScreenInfo.getScreenSizeName(activity)
                .equalsIgnoreCase("xlarge") &&
                (ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxxhdpi") ||
                ScreenInfo.getDensityBucket(activity)
                        .equalsIgnoreCase("xxhdpi"))) {
            // Extra-large screens at xxxhdpi get the max size and the original bitmap.
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.bitmap = activity.savedBitmap;
        } else {
            // Every other combination, such as small xhdpi or large mdpi, gets the max size and
            // the original bitmap.
            activity.targetHeight = maxHeight;
            activity.targetWidth = maxWidth;
            activity.bitmap = activity.savedBitmap;
        }
        // Runs after the bitmap fields are set. The FadeIn composer has its c field set to 500 and
        // is applied to the static WallpaperFullActivity.photoView.
        d_2 animationComposer =
                c_2.a(com.daimajia.a.a.b_2.FadeIn);
        animationComposer.c = 500;
        animationComposer.a(WallpaperFullActivity.photoView);
    }
}
