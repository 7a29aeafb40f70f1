/*
 * Loads the wallpaper manifest before the rest of the app starts. onCreate notes whether it was
 * opened with the set-wallpaper action, then loads the manifest when a connection is present or
 * shows the retry controls when not; the retry button uses RetryClickListener. The loader reports
 * back through ManifestCallback into onWallpapersLoaded, which fills the static WallpaperStore
 * with the groups and one thumbnail per group, then opens SplashScreenActivity and passes the
 * set-wallpaper action on. A null result shows the retry controls again.
 */
package com.velnotix.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.q;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import com.velnotix.wallpapers.core.ConnectionChecker;
import com.velnotix.wallpapers.fragment.adapters.ThumbnailItem;
import com.velnotix.wallpapers.wallpaper.ManifestCallback;
import com.velnotix.wallpapers.wallpaper.WallpaperGroup;
import com.velnotix.wallpapers.wallpaper.WallpaperItem;
import com.velnotix.wallpapers.wallpaper.WallpaperListener;
import com.velnotix.wallpapers.wallpaper.WallpaperManifestLoader;
import com.velnotix.wallpapers.wallpaper.WallpaperStore;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class LauncherActivity extends q implements
        WallpaperListener {

    Button retryButton;
    TextView retryText;
    CircularProgressBar progressSpinner;
    /**
     * Set once in onCreate and read only when the manifest arrives, so the original action
     * outlives the asynchronous load.
     */
    Boolean fromSetWallpaper = false;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

		/* Set Wallpaper Function */
        String action = getIntent().getAction();
        if (action != null && action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {
            fromSetWallpaper = true;
        }

        this.retryButton = (Button) this.findViewById(R.id.button_retry);
        this.retryText = (TextView)this.findViewById(R.id.text_retry);
        this.progressSpinner = (CircularProgressBar)this.findViewById(R.id.base_progressSpinner);

        // If connected, load the manifest
        if (ConnectionChecker.isConnected(this)) {
            this.loadManifest();
        } else {
            // Not connected
            this.retryButton.setVisibility(View.VISIBLE);
            this.retryText.setVisibility(View.VISIBLE);
            this.progressSpinner.setVisibility(View.GONE);
        }

        this.retryButton.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * When the configured URL is null or not a valid URL, nothing is requested and no callback
     * follows, so the screen keeps whatever it currently shows.
     */
    void loadManifest() {
        final String url = super.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        // Load the wallpaper info
        if (url != null && URLUtil.isValidUrl(url)) {
            WallpaperManifestLoader.load(LauncherActivity.this, url,
                    new ManifestCallback(this));
        }
    }

    @Override
    public final void onWallpapersLoaded(final ArrayList wallpapers) {

        if (wallpapers != null) {
            // Load the wallpapers
            WallpaperStore.groups = wallpapers;
            WallpaperStore.thumbnails = new ArrayList<ThumbnailItem>();
            // Each thumbnail takes the group name and the first wallpaper's thumbnail URL, so
            // every group must hold at least one wallpaper.
            for (int i = 0; i < WallpaperStore.groups.size(); i++) {
                final ThumbnailItem thumbnail =
                        new ThumbnailItem(((WallpaperGroup) WallpaperStore.groups.get(i)).name,
                                ((WallpaperItem) ((WallpaperGroup) WallpaperStore.groups.get(i)).wallpapers
                                        .get(0)).thumbnailUrl);
                WallpaperStore.thumbnails.add(thumbnail);
            }
            Intent i = new Intent(this, SplashScreenActivity.class);
            // The flag from onCreate is carried forward as the intent action rather than as an
            // extra.
            if (this.fromSetWallpaper) {
                i.setAction(Intent.ACTION_SET_WALLPAPER);
            }
            this.startActivity(i);
        } else {
            // Fail - show error message
            this.retryButton.setVisibility(View.VISIBLE);
            this.retryText.setVisibility(View.VISIBLE);
            this.progressSpinner.setVisibility(View.GONE);
        }
    }
}
