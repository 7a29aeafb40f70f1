/*
 * Downloads a JSON manifest over HTTP on a new thread and hands it to
 * WallpaperParser.parseCategories. The result is stored in the ManifestCallback before that
 * callback is posted to the main looper. fetch opens the connection, reads the whole body and
 * parses it as one JSON object; load is the only shown caller.
 */
package com.velnotix.wallpapers.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velnotix.wallpapers.core.WallpaperParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the wallpaper manifest off the main thread and reports its categories, or null on any failure.
 */
public final class WallpaperManifestLoader {

    public static void load(Context context, final String url, final ManifestCallback callback) {
        new Thread(() -> {
            try {
                // On an IOException or JSONException, callback.result keeps its value (null for a
                // new callback), which the listener reads as failure.
                callback.result = new WallpaperParser().parseCategories(fetch(url));
            } catch (IOException | JSONException e) {
                Log.w("ManifestLoader", "Manifest not loaded from " + url, e);
            }
            // Posted after success and after both caught failures, so the listener always hears
            // back in those cases.
            new Handler(Looper.getMainLooper()).post(callback);
        }).start();
    }

    public static JSONObject fetch(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and on each read, so an unresponsive server ends in an
        // IOException instead of a hang.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            com.d.a.c.c.a(in, body, null, 32768);
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // Runs after the body is read or on any exception, releasing the connection either
            // way.
            connection.disconnect();
        }
    }
}
