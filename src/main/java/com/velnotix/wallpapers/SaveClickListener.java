/*
 * On a click, runs SaveWallpaperTask straight away below API 23. From API 23 on, it runs only if
 * write-storage permission is already granted.
 */
package com.velnotix.wallpapers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {

    final WallpaperFullActivity activity;

    SaveClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Marshmallow+
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {// Permission is not granted
                // Without the permission, it asks for it with request code 2, and nothing is saved
                // on this click.
                ActivityCompat.requestPermissions(activity,
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                new SaveWallpaperTask(activity).execute();
            }
        } else {
            new SaveWallpaperTask(activity).execute();
        }
    }
}
