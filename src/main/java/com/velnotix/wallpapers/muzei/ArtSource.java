/*
 * onTryUpdate is where new art is produced. It skips scheduled updates while automatic changes are
 * off, requires Wi-Fi in mode 0, then fetches and flattens the manifest. It drops the wallpaper
 * whose name matches the current artwork's token and publishes a random one of the rest, with its
 * name as the token. Both the publishing path and the empty path end in scheduleNext, which
 * MuzeiSettings also reaches through the custom command.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;
import com.velnotix.wallpapers.ThemeApp;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.core.WallpaperParser;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.wallpaper.WallpaperManifestLoader;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Muzei art source: publishes a wallpaper of the manifest other than the current one, and schedules the next
 * change after the timer interval while automatic changes are on.
 */
public class ArtSource extends RemoteMuzeiArtSource {
    /**
     * Must match the id that MuzeiSettings sends, which is why it is package-visible.
     */
    static final int COMMAND_ID_APPLY_SETTINGS = 1;
    private final Random random = new Random();

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onTryUpdate(int reason) throws RetryException {
        // Only scheduled updates are skipped; other update reasons still run with automatic
        // changes off.
        if (reason == UPDATE_REASON_SCHEDULED && !MuzeiPrefs.getCheckedState(this)) {
            return;
        }
        if (MuzeiPrefs.getConnectionMode(this) == 0 && !isOnWifi()) {
            // Throwing RetryException hands the retry to RemoteMuzeiArtSource instead of
            // publishing.
            throw new RetryException();
        }
        ArrayList candidates;
        try {
            // Network and parse errors both become a retry, and nothing is published on them.
            candidates = new WallpaperParser().parseWallpaperData(WallpaperManifestLoader.fetch(ThemeApp.manifestUrl));
        } catch (IOException | JSONException e) {
            throw new RetryException(e);
        }
        Artwork current = getCurrentArtwork();
        // The loop walks backwards so that remove(i) does not shift indices still to be visited;
        // with no current artwork nothing is removed.
        for (int i = candidates.size() - 1; current != null && i >= 0; i--) {
            if (((WallpaperInfo) candidates.get(i)).name.equals(current.getToken())) {
                candidates.remove(i);
            }
        }
        // If the manifest holds only the current wallpaper, the list is empty: nothing is
        // published and only the schedule is renewed.
        if (!candidates.isEmpty()) {
            WallpaperInfo next = (WallpaperInfo) candidates.get(random.nextInt(candidates.size()));
            publishArtwork(new Artwork(next.title, Uri.parse(next.url), next.name));
        }
        scheduleNext();
    }

    @Override
    protected void onCustomCommand(int id) {
        if (id == COMMAND_ID_APPLY_SETTINGS) {
            scheduleNext();
        }
    }

    private void scheduleNext() {
        if (MuzeiPrefs.getCheckedState(this)) {
            // The next change is the timer interval from now; for example, 3600000 ms puts it an
            // hour after this update.
            scheduleUpdate(System.currentTimeMillis() + SettingsPrefs.getTimerInterval(this));
        } else {
            // With automatic changes off, any pending update is removed.
            unscheduleUpdate();
        }
    }

    private boolean isOnWifi() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
