/*
 * Inflates the shared grid layout, takes its column count from SettingsPrefs and fills it with a
 * WallCategoryAdapter over the static WallpaperStore.thumbnails. A tapped card is forwarded to
 * MainActivity's drawer list as a click at the same position, so card order must match the drawer
 * rows.
 */
package com.velnotix.wallpapers.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnotix.wallpapers.MainActivity;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.adapters.WallCategoryAdapter;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.wallpaper.WallpaperStore;

/**
 * The category grid: one card per category; a card opens its category as the drawer row does.
 */
public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.fragment_wall_grid, container, false);
        grid.setNumColumns(SettingsPrefs.getColumnCount(getActivity()));
        // The cast requires the fragment to be hosted by MainActivity.
        final MainActivity activity = (MainActivity) getActivity();
        WallCategoryAdapter adapter = new WallCategoryAdapter(activity, WallpaperStore.thumbnails);
        // performItemClick gets no view and the position as both position and id, so the drawer's
        // listener treats it like a row tap. Card 2 opens drawer row 2.
        adapter.listener = position -> activity.drawerList.performItemClick(null, position, position);
        grid.setAdapter(adapter);
        return grid;
    }
}
