/*
 * Checks what ThemeApp sets up when Robolectric creates it: the static instance and manifest URL,
 * the request queue, the cache directory, the analytics tracker, the service it starts at once,
 * and the com.d.a.b.f_2 singleton.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.velnotix.wallpapers.muzei.ArtSource;

import org.junit.Test;

public class ThemeAppTest extends AppTestBase {

    @Test
    public void onCreateSetsUpTheApp() {
        ThemeApp app = (ThemeApp) RuntimeEnvironment.getApplication();
        assertEquals(app, ThemeApp.getInstance());
        assertEquals(app.getString(R.string.config_wallpaper_manifest_url_xxhdpi), ThemeApp.manifestUrl);
        assertNotNull(app.requestQueue);
        assertTrue(ThemeApp.getAppContext().getCacheDir().isDirectory());
        assertNotNull(AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP));
        // The first service started must be ArtSource, carrying command id 1001 under Muzei's
        // command-id extra.
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        assertEquals(1001, command.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        assertTrue(com.d.a.b.f_2.a().b());
        assertNotNull(com.d.a.b.f_2.a().getDiskCache());
    }
}
