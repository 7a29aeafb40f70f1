/*
 * Serializable so that a wallpaper can be put into an intent extra, as WallpaperFragment does.
 */
package com.velnotix.wallpapers.core;

import java.io.Serializable;

/**
 * One wallpaper of the manifest. url, imageUrl and fullUrl all name the full picture; thumbUrl names its thumbnail.
 */
public class WallpaperInfo implements Serializable {
    public String title;
    public String name;
    public String thumbUrl;
    public String url;
    public String imageUrl;
    public String fullUrl;
}
