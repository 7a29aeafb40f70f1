/*
 * Two static, unsynchronized lists shared across the process; both are null until something
 * assigns them.
 */
package com.velnotix.wallpapers.wallpaper;

import java.util.ArrayList;

/**
 * The categories the launcher loaded, and one thumbnail per category for the category grid.
 */
public final class WallpaperStore {
    public static ArrayList groups;
    public static ArrayList thumbnails;
}
