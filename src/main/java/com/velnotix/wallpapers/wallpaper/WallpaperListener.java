/*
 * Callback for WallpaperManifestLoader, reached through ManifestCallback and run on the main
 * thread.
 */
package com.velnotix.wallpapers.wallpaper;

import java.util.ArrayList;

/**
 * Receives the manifest's categories, or null when loading failed.
 */
public interface WallpaperListener {
    void onWallpapersLoaded(ArrayList wallpapers);
}
