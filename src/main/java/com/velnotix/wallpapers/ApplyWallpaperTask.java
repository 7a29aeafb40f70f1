/*
 * Writes the wallpaper bitmap to a PNG file on a background thread, then opens the crop screen on
 * that file. onPreExecute shows a loading dialog that can be cancelled. doInBackground saves the
 * file and returns its URI together with a destination URI for the crop. onPostExecute dismisses
 * the dialog and, only when both URIs are present, builds the crop intent. activity.bitmap,
 * targetWidth and targetHeight must be set before execute, because the save reads all three.
 */
package com.velnotix.wallpapers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.m;
import com.velnotix.wallpapers.core.WallpaperSize;
import com.velnotix.wallpapers.core.crop.CropImageActivity;
import com.velnotix.wallpapers.core.crop.CropRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ApplyWallpaperTask extends AsyncTask {

    final WallpaperFullActivity activity;
    /**
     * Assigned in onPreExecute and read by ApplyCancelDialogCallback and onPostExecute, so both
     * rely on onPreExecute having run first.
     */
    h loadingDialog;

    ApplyWallpaperTask(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] noParams) {
        return saveWallpaperFiles();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The list holds 0 entries after an IOException in saveWallpaperFiles and 2 on success, so
        // the size check below tells the two cases apart.
        List files = (List) result;
        try {
            // If dismissing throws IllegalArgumentException, it is handed to com.b.a.a_2.a and
            // handling of the result continues.
            loadingDialog.dismiss();
        } catch (IllegalArgumentException e) {
            com.b.a.a_2.a(e);
        }
        // Saving failed and has already been reported
        if (files.size() < 2) {
            return;
        }
        Uri sourceUri = (Uri) files.get(0);
        Uri destinationUri = (Uri) files.get(1);
        CropRequest cropRequest =
                new CropRequest(sourceUri);
        // Aspect and maximum size both come from the target size. For example, a 1080x1920 target
        // gives aspect 1080:1920 and a maximum of 1080x1920.
        cropRequest.intent.putExtra("output", destinationUri);
        cropRequest.intent.putExtra("aspect_x",
                WallpaperSize.width);
        cropRequest.intent.putExtra("aspect_y",
                WallpaperSize.height);
        cropRequest.intent.putExtra("max_x",
                WallpaperSize.width);
        cropRequest.intent.putExtra("max_y",
                WallpaperSize.height);
        cropRequest.intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropRequest.intent,
                6709);
        activity.finish();
    }

    @Override
    protected final void onPreExecute() {
        // The dialog gets the apply title, a cancel label, the loading layout, the activity's
        // dialog theme and ApplyCancelDialogCallback. That callback cancels the activity's
        // applyTask and dismisses this dialog.
        loadingDialog =
                new m(activity)
                        .a(R.string.wallpaper_dialog_apply)
                        .d(activity.getString(R.string.cancel))
                        .f(R.layout.dialog_loading)
                        .a(new ApplyCancelDialogCallback(this))
                        .c()
                        .g(activity.getDialogTheme())
                        .d();
        loadingDialog.show();
    }

    private List saveWallpaperFiles() {
        List files = new ArrayList();
        FileOutputStream outputStream;
        try {
            // The result of mkdirs is not checked. If the directory is still missing, the
            // FileOutputStream constructor throws FileNotFoundException, an IOException, which the
            // catch below handles.
            if (!activity.wallpaperDirectory.exists()) {
                activity.wallpaperDirectory.mkdirs();
            }
            File resultFile =
                    new File(activity.wallpaperDirectory, activity.wallpaper.name + ".png");
            File cropFile =
                    new File(activity.wallpaperDirectory, activity.wallpaper.name +
                            "_crop.png");
            // File names derive from wallpaper.name, so "sky" maps to sky.png and sky_crop.png. An
            // earlier result and its crop are removed together before writing.
            if (resultFile.exists()) {
                resultFile.delete();
                cropFile.delete();
            }
            outputStream = new FileOutputStream(resultFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri sourceUri = Uri.parse("file://" + resultFile.toString());
            Uri destinationUri = Uri.parse("file://" + cropFile.toString());
            // Index 0 is the source and index 1 the crop destination. onPostExecute reads them in
            // this order.
            files.add(0, sourceUri);
            files.add(1, destinationUri);
            // The target size is copied into the static WallpaperSize fields only on success. The
            // crop request built in onPostExecute reads them from there.
            WallpaperSize.height = activity.targetHeight;
            WallpaperSize.width = activity.targetWidth;
        } catch (IOException io) {
            // On failure the list stays empty, so onPostExecute stops after dismissing the dialog.
            Snackbar.make(activity.findViewById(android.R.id.content),
                    activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT)
                    .show();
            io.printStackTrace();
            com.b.a.a_2.d()
                    .c.a(io);
        }
        return files;
    }
}
