/*
 * A category's title and an untyped list of its wallpapers, empty until filled.
 */
package com.velnotix.wallpapers.core;

import java.util.ArrayList;

/**
 * One category of the manifest with its wallpapers.
 */
public class WallpaperEntry {
    public String title;
    public ArrayList wallpapers = new ArrayList();
}
