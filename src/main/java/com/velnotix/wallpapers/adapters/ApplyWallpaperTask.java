/*
 * Sets the downloaded bitmap as the device wallpaper off the main thread while a loading dialog is
 * shown. onPreExecute builds and shows the dialog and stores it in adapter.loadingDialog.
 * doInBackground calls setWallpaper, which reads adapter.wallpaperBitmap, so that field must hold
 * the bitmap before execute is called. onPostExecute closes the same dialog and reports success or
 * failure in a Snackbar.
 */
package com.velnotix.wallpapers.adapters;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.afollestad.materialdialogs.ae;
import com.velnotix.wallpapers.MainActivity;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.util.ThemeHelper;

import java.io.IOException;

final class ApplyWallpaperTask extends AsyncTask {

    Context context;
    WallpaperInfo item;
    final WallListAdapter adapter;
    View view;

    @Override
    protected final Object doInBackground(Object[] params) {
        // The result tells whether the wallpaper was set.
        return setWallpaper();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the main thread after doInBackground; result is the Boolean from setWallpaper,
        // and the dialog closed here is the one onPreExecute stored.
        adapter.loadingDialog.dismiss();
        Snackbar.make(MainActivity.instance.getWindow().getDecorView()
                .findViewById(android.R.id.content), "Wallpaper " + item.title + ((Boolean) result ? " Applied" : " could not be applied"), Snackbar.LENGTH_LONG).show();
    }

    public ApplyWallpaperTask(WallListAdapter wallListAdapter, Context context, WallpaperInfo wallpaperInfo, View view) {
        super();
        this.adapter = wallListAdapter;
        this.context = context;
        this.item = wallpaperInfo;
        this.view = view;
    }

    @Override
    protected final void onPreExecute() {
        // Mode 0 from ThemeHelper picks ae.a and any other mode picks ae.b; the dialog is kept on
        // the adapter so onPostExecute can close it.
        adapter.loadingDialog = new com.afollestad.materialdialogs.m(adapter.context)
                .a(adapter.context.getString(R.string.wallpaper_dialog_apply))
                .d(adapter.context.getString(R.string.cancel))
                .f(R.layout.dialog_loading)
                .a(new ApplyDialogListener(this))
                .g(ThemeHelper.applyAppThemeAndGetMode(adapter.context) == 0 ?
                        ae.a : ae.b).d();
        adapter.loadingDialog.show();
    }

    private Boolean setWallpaper() {
        // Uses the activity held in MainActivity.instance, not the context field.
        WallpaperManager wallMgr = WallpaperManager.getInstance(MainActivity.instance);

        try {
            wallMgr.setBitmap(adapter.wallpaperBitmap);
        } catch (IOException ex) {
            // An IOException is printed, and onPostExecute reports the failure.
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
