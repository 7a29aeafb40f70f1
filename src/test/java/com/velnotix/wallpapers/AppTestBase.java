/*
 * Base class for the app's Robolectric tests. startServer runs the wallpaper server on the port
 * named in the manifest URL resource, setConnected changes the shadow network state, and waitFor
 * drives the main looper while background threads work. After each test, it clears static state
 * that would otherwise leak from one test into the next.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/**
 * Starts the wallpaper-server stand-in, and resets the process-wide state that a new process would not have.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static void startServer() throws Exception {
        // The port comes from the configured xxhdpi manifest URL, so the app's own manifest
        // requests reach this server.
        String url = RuntimeEnvironment.getApplication().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        WallpaperServer.start(Uri.parse(url).getPort());
    }

    /** Takes the device off line, or back on its default network. */
    protected static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? manager.getActiveNetworkInfo() : null);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Idling the main looper on each round runs callbacks posted from worker threads, such
            // as manifest and billing results, and the sleep gives those threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    @After
    public void resetProcessState() throws Exception {
        // Clears the static instance field of AnalyticsTrackers by reflection, so the next test
        // starts without it.
        Field trackers = AnalyticsTrackers.class.getDeclaredField("instance");
        trackers.setAccessible(true);
        trackers.set(null, null);
        com.d.a.b.f_2.a().destroy();
    }
}
