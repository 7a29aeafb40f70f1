/*
 * Handles a tap on a MainActivity drawer row. It checks the row, records the position in
 * MainActivity.selectedPosition, and shows a new WallpaperFragment for that category, titled with
 * the category title. When AdSessionState.adPending is set, it first calls fragmentManager.b() and
 * clears the flag. DrawerItemClickRunnable then runs drawer.b() after 150 ms on the activity
 * handler.
 */
package com.velnotix.wallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.velnotix.wallpapers.fragments.WallpaperFragment;
import com.velnotix.wallpapers.core.WallpaperEntry;
import com.velnotix.wallpapers.util.ads.AdSessionState;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The position indexes categories directly, so the drawer list must keep the same order as
     * categories.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (AdSessionState.adPending) {
            this.activity.fragmentManager.b();
            AdSessionState.clearAdPending();
        }
        this.activity.drawerList.setItemChecked(position, true);
        MainActivity.selectedPosition = position;
        Fragment wallpaperFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        // The category's wallpapers go into the arguments under "WallpaperFrag_data", so
        // categories must already be filled by MainDataCallback before any row is tapped.
        bundle.putSerializable("WallpaperFrag_data", ((WallpaperEntry) this.activity.categories.get(position)).wallpapers);
        wallpaperFragment.setArguments(bundle);
        this.activity.showFragment(wallpaperFragment, "wallpaper", true, ((WallpaperEntry) this.activity.categories.get(position)).title);
        this.activity.handler.postDelayed(new DrawerItemClickRunnable(this), 150);
    }
}
