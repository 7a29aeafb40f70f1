/*
 * Reads the wallpaper list from its "WallpaperFrag_data" argument and shows it in the shared grid,
 * with the column count from SettingsPrefs. A tapped card starts WallpaperFullActivity with the
 * chosen wallpaper as "wallpaper_activity_data".
 */
package com.velnotix.wallpapers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.WallpaperFullActivity;
import com.velnotix.wallpapers.adapters.WallListAdapter;
import com.velnotix.wallpapers.util.SettingsPrefs;

import java.util.ArrayList;

/**
 * The wallpapers of one category ("WallpaperFrag_data"); a card opens the wallpaper full screen.
 */
public class WallpaperFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.fragment_wall_grid, container, false);
        grid.setNumColumns(SettingsPrefs.getColumnCount(getActivity()));
        // The arguments must hold this key. The list is captured by the click lambda, so every
        // later tap reads this same list.
        final ArrayList wallpapers = (ArrayList) getArguments().getSerializable("WallpaperFrag_data");
        WallListAdapter adapter = new WallListAdapter(getActivity(), wallpapers);
        // The adapter position goes through WallListAdapter.getItemIndex before the list is
        // indexed, so a card's position and its wallpaper's index may differ. The item must be
        // Serializable for the extra.
        adapter.listener = position -> startActivity(new Intent(getActivity(), WallpaperFullActivity.class)
                .putExtra("wallpaper_activity_data", (java.io.Serializable) wallpapers.get(WallListAdapter.getItemIndex(getActivity(), position))));
        grid.setAdapter(adapter);
        return grid;
    }
}
