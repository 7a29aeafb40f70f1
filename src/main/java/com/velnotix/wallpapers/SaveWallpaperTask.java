/*
 * Copies the wallpaper image into a PNG named after wallpaper.name and registers it with the media
 * store. doInBackground reads a file from f_2 when one exists, or a stream from com.d.a.b.d.a_2
 * otherwise, and copies it into outputFile. It returns null unless the copy finished.
 * onPostExecute shows an error for null; otherwise it announces outputFile through broadcasts and
 * a MediaStore insert.
 */
package com.velnotix.wallpapers;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;

import com.d.a.b.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class SaveWallpaperTask
        extends AsyncTask {

    final WallpaperFullActivity activity;
    /**
     * Set by writeWallpaperFile before any copying. onPostExecute reads it only when a copy
     * succeeded.
     */
    File outputFile;

    SaveWallpaperTask(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] noParams) {
        return writeWallpaperFile();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Nothing was written, so nothing is registered; the user is told instead.
        if (result == null) {
            Snackbar.make(activity.getWindow().findViewById(android.R.id.content),
                    activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_LONG).show();
            return;
        }
        if (Build.VERSION.SDK_INT <= 4.3) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + outputFile.toURI())));
        } else {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + outputFile.toURI())));

            // Besides the scan broadcast, a MediaStore row is inserted directly with the file path
            // and the image/png type.
            ContentValues content = new ContentValues();
            content.put(MediaStore.Images.ImageColumns.DATA,
                    outputFile.toString());
            content.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
        }
    }

    private InputStream writeWallpaperFile() {
        InputStream in = null;
        // The result of mkdirs is ignored. A missing directory surfaces as FileNotFoundException
        // from FileOutputStream, which the catch turns into a null result.
        if (!activity.wallpaperDirectory.exists()) {
            activity.wallpaperDirectory.mkdirs();
        }
        String imageName = activity.wallpaper.name;
        outputFile = new File(activity.wallpaperDirectory, imageName + ".png");
        // The same name always maps to the same file, for example "sky" to sky.png, so saving
        // again replaces the earlier copy.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try {
            // Prefer the disk cache, otherwise download the image again
            File imgFile = f_2
                    .a()
                    .e()
                    .a(activity.wallpaper.url);
            // A null result or a file that no longer exists both fall back to the second source.
            if (imgFile != null && imgFile.exists()) {
                in = new FileInputStream(imgFile);
            } else {
                in = new com.d.a.b.d.a_2(activity)
                        .a(activity.wallpaper.url, null);
            }
            // With no stream nothing is written, and onPostExecute reports the failure.
            if (in == null) {
                return in;
            }
            try {
                OutputStream outputStream = new FileOutputStream(outputFile);
                try {
                    com.d.a.c.c.a(in, outputStream, null, 32768);
                    // The saved-path message appears as soon as the copy returns, before either
                    // stream is closed.
                    Snackbar.make(activity.getWindow()
                            .findViewById(android.R.id.content), activity.getString(R.string.wallpaper_toast_saved) + outputFile.toString(), Snackbar.LENGTH_LONG).show();
                } finally {
                    // Both streams are closed whether or not the copy throws: the output stream
                    // first, then the input stream.
                    outputStream.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException | NullPointerException io) {
            io.printStackTrace();
            com.b.a.a_2.d()
                    .c.a(io);
            // A copy that failed part way leaves no partial file behind.
            outputFile.delete();
            in = null;
        }
        // null when the file was not written; otherwise the stream, already closed.
        return in;
    }
}
