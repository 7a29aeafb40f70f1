/*
 * Static fields, so one size is shared across the process; both are 0 until set.
 */
package com.velnotix.wallpapers.core;

/**
 * The target wallpaper size, stored by ApplyWallpaperTask for the crop request.
 */
public final class WallpaperSize {
    public static int width;
    public static int height;
}
