/*
 * Runnable that passes the loader's result field to listener.onWallpapersLoaded; result stays null
 * when loading failed, and the listener then gets that null.
 */
package com.velnotix.wallpapers.wallpaper;

import java.util.ArrayList;

/**
 * Hands the loader's result to the listener on the main thread.
 */
public final class ManifestCallback implements Runnable {
    final WallpaperListener listener;
    ArrayList result;

    public ManifestCallback(WallpaperListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onWallpapersLoaded(result);
    }
}
