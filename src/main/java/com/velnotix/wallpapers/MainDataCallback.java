/*
 * Handles a JSONObject response for MainActivity. Two fresh WallpaperParser instances fill
 * wallpaperData and categories, then onDataLoaded and handleIntent run in that order, so both
 * fields are set before either call.
 */
package com.velnotix.wallpapers;

import com.velnotix.wallpapers.core.WallpaperParser;

import org.json.JSONObject;

final class MainDataCallback implements com.a.b.w {
    final MainActivity activity;

    MainDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object response) {
        JSONObject json = (JSONObject) response;
        this.activity.wallpaperData = new WallpaperParser().parseWallpaperData(json);
        this.activity.categories = new WallpaperParser().parseCategories(json);
        this.activity.onDataLoaded(this.activity.wallpaperData);
        this.activity.handleIntent(this.activity.getIntent());
    }
}
