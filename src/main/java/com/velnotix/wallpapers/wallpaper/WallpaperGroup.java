/*
 * Subclass of WallpaperEntry that adds name, which is read as the category's title.
 */
package com.velnotix.wallpapers.wallpaper;

import com.velnotix.wallpapers.core.WallpaperEntry;

/**
 * A category as the launcher reads it: name is the category's title.
 */
public class WallpaperGroup extends WallpaperEntry {
    public String name;
}
