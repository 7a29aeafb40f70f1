/*
 * Starts the wallpaper-apply work from a tap. It builds a new ApplyWallpaperTask, stores it in the
 * activity's applyTask field and calls execute. The exception is API 23 or later while
 * write-storage permission is still missing: then it only requests the permission and starts
 * nothing.
 */
package com.velnotix.wallpapers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Starts the apply-wallpaper task on tap, first asking for storage write permission on Marshmallow
 * and later.
 */
final class ApplyClickListener implements View.OnClickListener {

    final WallpaperFullActivity activity;

    ApplyClickListener(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// Marshmallow+
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {// Permission is not granted
                // Request code 3 keeps this apart from the save button's code 2; this tap only
                // asks, nothing starts.
                ActivityCompat.requestPermissions(activity,
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            } else {
                // The task is kept on the activity so the apply dialog's cancel can reach it.
                activity.applyTask = new ApplyWallpaperTask(activity);
                activity.applyTask.execute();
            }
        } else {
            // Below API 23 no runtime check is made, so this path starts the task directly. Each
            // tap builds a fresh task object and overwrites the one stored before.
            activity.applyTask = new ApplyWallpaperTask(activity);
            activity.applyTask.execute();
        }
    }
}
