/*
 * Turns the manifest JSON into lists. parseCategories builds one WallpaperGroup per category with
 * its WallpaperItem list, and parseWallpaperData flattens those groups into one list of
 * wallpapers. Both read keys with opt calls, so a missing key gives an empty string or skips a
 * loop instead of throwing.
 */
package com.velnotix.wallpapers.core;

import com.velnotix.wallpapers.wallpaper.WallpaperGroup;
import com.velnotix.wallpapers.wallpaper.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wallpaper manifest: {"categories": [{"name": ..., "wallpapers": [{"name", "title", "url", "thumb"}]}]}.
 * Categories come as WallpaperGroup and wallpapers as WallpaperItem, so the launcher and the main screen share them.
 */
public final class WallpaperParser {

    public ArrayList parseCategories(JSONObject json) {
        ArrayList categories = new ArrayList();
        JSONArray array = json.optJSONArray("categories");
        // A missing or non-array "categories" makes array null, so the loop never runs and an
        // empty list is returned.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject category = array.optJSONObject(i);
            WallpaperGroup group = new WallpaperGroup();
            group.name = category.optString("name");
            // title copies name, since the manifest gives a category only a name.
            group.title = group.name;
            JSONArray wallpapers = category.optJSONArray("wallpapers");
            for (int j = 0; wallpapers != null && j < wallpapers.length(); j++) {
                JSONObject wallpaper = wallpapers.optJSONObject(j);
                WallpaperItem item = new WallpaperItem();
                item.name = wallpaper.optString("name");
                item.title = wallpaper.optString("title");
                item.url = wallpaper.optString("url");
                // The single "url" fills url, imageUrl and fullUrl, and "thumb" fills thumbUrl and
                // thumbnailUrl, so readers of any of those fields see the same value.
                item.imageUrl = item.url;
                item.fullUrl = item.url;
                item.thumbUrl = wallpaper.optString("thumb");
                item.thumbnailUrl = item.thumbUrl;
                group.wallpapers.add(item);
            }
            categories.add(group);
        }
        return categories;
    }

    /**
     * Every wallpaper of every category, in manifest order.
     */
    public ArrayList parseWallpaperData(JSONObject json) {
        ArrayList wallpapers = new ArrayList();
        // The categories are parsed again on each call, and the cast needs every group to be a
        // WallpaperEntry. For example, categories of 3 and 2 wallpapers give one list of 5.
        for (Object category : parseCategories(json)) {
            wallpapers.addAll(((WallpaperEntry) category).wallpapers);
        }
        return wallpapers;
    }
}
