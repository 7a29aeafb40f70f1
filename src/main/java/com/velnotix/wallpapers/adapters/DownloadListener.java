/*
 * Tracks the full-size download that WallLongClickListener starts. The String overload opens a
 * loading dialog stored on parent.dialog. The failReason overload closes it and reports the
 * failure. The bitmap overload closes it and hands the bitmap to a new ApplyWallpaperTask.
 */
package com.velnotix.wallpapers.adapters;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.ae;
import com.velnotix.wallpapers.MainActivity;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.util.ThemeHelper;

final class DownloadListener implements com.d.a.b.f.a_2 {

    final WallLongClickListener parent;

    DownloadListener(WallLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(String imageUrl) {
        // Mode 0 picks ae.a and any other mode picks ae.b, as in ApplyWallpaperTask.
        parent.dialog = new com.afollestad.materialdialogs.m(parent.adapter.context)
                .a(parent.adapter.context.getString(R.string.wallpaper_dialog_downloading))
                .d(parent.adapter.context.getString(R.string.cancel))
                .f(R.layout.dialog_loading)
                .a(new DownloadDialogListener(this))
                .g(ThemeHelper.applyAppThemeAndGetMode(parent.adapter.context) == 0 ?
                        ae.a : ae.b)
                .d();
        parent.dialog.show();
    }

    @Override
    public final void a(com.d.a.b.a.b failReason) {
        // Relies on the String overload having set parent.dialog before this runs.
        parent.dialog.dismiss();
        Snackbar.make(MainActivity.instance.getWindow().getDecorView()
                .findViewById(android.R.id.content), "Wallpaper " + parent.item.title + " could not be downloaded", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void a(View view, Bitmap loadedBitmap) {
        // Stored before the task starts, since ApplyWallpaperTask.setWallpaper reads this field.
        parent.adapter.wallpaperBitmap = loadedBitmap;
        parent.dialog.dismiss();

        ApplyWallpaperTask applyWallpaperTask = new ApplyWallpaperTask(parent.adapter, parent.adapter.context, parent.item, view);
        applyWallpaperTask.execute();
    }
}
