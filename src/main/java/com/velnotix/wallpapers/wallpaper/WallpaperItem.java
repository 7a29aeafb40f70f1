/*
 * Subclass of WallpaperInfo that adds only a public thumbnailUrl field.
 */
package com.velnotix.wallpapers.wallpaper;

import com.velnotix.wallpapers.core.WallpaperInfo;

/**
 * A wallpaper as the launcher reads it: thumbnailUrl is its thumbUrl.
 */
public class WallpaperItem extends WallpaperInfo {
    public String thumbnailUrl;
}
