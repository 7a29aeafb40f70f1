package com.velnotix.wallpapers;

import com.velnotix.wallpapers.core.WallpaperParser;

import org.json.JSONObject;

final class MainDataCallback implements com.a.b.w {
    final MainActivity activity;

    MainDataCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Both fields are parsed from the same JSON before onDataLoaded runs. handleIntent runs last,
     * so it sees the loaded categories.
     */
    @Override
    public final void a(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        this.activity.wallpaperData = new WallpaperParser().parseWallpaperData(jSONObject);
        this.activity.categories = new WallpaperParser().parseCategories(jSONObject);
        this.activity.onDataLoaded(this.activity.wallpaperData);
        this.activity.handleIntent(this.activity.getIntent());
    }
}
