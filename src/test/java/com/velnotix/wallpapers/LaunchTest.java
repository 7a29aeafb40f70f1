/*
 * Follows the app's start path under Robolectric. LauncherActivity loads the manifest from the
 * test server into WallpaperStore and starts SplashScreenActivity, or shows a retry control when
 * offline or when loading fails. The splash animates and then opens LicenseActivity, whose dialog
 * sends the user to the store, exits, or records the licence and opens MainActivity.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;

import com.velnotix.wallpapers.kbv.KenBurnsView;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.wallpaper.WallpaperGroup;
import com.velnotix.wallpapers.wallpaper.WallpaperStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import wallpaperserver.WallpaperServer;

public class LaunchTest extends AppTestBase {

    /**
     * Pops the next started activity intent from the shadow application, or returns null when none
     * was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherLoadsTheManifestAndOpensTheSplash() throws Exception {
        startServer();
        // The SET_WALLPAPER action is expected to be carried over to the splash intent.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, new Intent("android.intent.action.SET_WALLPAPER")).setup().get();
        int flags = launcher.getPackageManager().getActivityInfo(launcher.getComponentName(), 0).flags;
        assertTrue("nothing of the launcher stays behind the splash", (flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        Intent[] splash = new Intent[1];
        // The manifest loads on a worker thread, so the test polls until an activity is started.
        waitFor(() -> (splash[0] = nextStarted()) != null);
        assertEquals(SplashScreenActivity.class.getName(), splash[0].getComponent().getClassName());
        assertEquals("android.intent.action.SET_WALLPAPER", splash[0].getAction());
        // Expects three categories, the first with two wallpapers, one thumbnail per category, and
        // the second category titled City.
        assertEquals(3, WallpaperStore.groups.size());
        assertEquals(2, ((WallpaperGroup) WallpaperStore.groups.get(0)).wallpapers.size());
        assertEquals(3, WallpaperStore.thumbnails.size());
        assertEquals("City", ((WallpaperGroup) WallpaperStore.groups.get(1)).name);
    }

    @Test
    public void offlineShowsRetryAndRetryLoadsOnceOnline() throws Exception {
        // With no active network, the launcher shows retry at once and hides the spinner, before
        // any request.
        setConnected(false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(View.VISIBLE, launcher.retryButton.getVisibility());
        assertEquals(View.VISIBLE, launcher.retryText.getVisibility());
        assertEquals(View.GONE, launcher.progressSpinner.getVisibility());

        setConnected(true);
        // Back online with the server running, a retry click loads the manifest and opens the
        // splash.
        startServer();
        launcher.retryButton.performClick();
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(SplashScreenActivity.class.getName());
        });
    }

    @Test
    public void failedLoadShowsRetry() throws Exception {
        // With the server stopped, the load fails and the listener gets null; the retry control
        // appears, the spinner is hidden, and no activity is started.
        WallpaperServer.stop();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> launcher.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, launcher.progressSpinner.getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void splashAnimatesThenOpensTheLicenceCheck() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        assertEquals(1f, splash.findViewById(R.id.logo).getAlpha(), 0f);
        KenBurnsView background = splash.findViewById(R.id.ken_burns_images);
        // Gives the view a 480 by 800 size and draws it, so there is an image matrix to compare
        // later.
        background.layout(0, 0, 480, 800);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        background.draw(canvas);
        Matrix first = new Matrix(background.getImageMatrix());
        // After two seconds of main-looper time, a second draw must yield a different matrix,
        // which proves the image is moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        background.draw(canvas);
        assertNotEquals(first, background.getImageMatrix());
        // After four seconds in total, the welcome text is fully shown, LicenseActivity has been
        // started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1f, splash.findViewById(R.id.welcome_text).getAlpha(), 0.01f);
        assertEquals(LicenseActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedLicenceOffersTheStoreOrExit() {
        LicenseActivity buyer = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts an ACTION_VIEW intent for the app's store page and finishes
        // the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://market.android.com/details?id=com.velnotix.wallpapers", store.getDataString());
        assertTrue(buyer.isFinishing());

        // A second activity checks the negative button: it starts nothing, finishes the activity
        // and leaves the licence unchecked.
        LicenseActivity leaver = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertTrue(leaver.isFinishing());
        assertFalse(SettingsPrefs.getLicenseChecked(leaver));
    }

    @Test
    public void confirmedLicenceIsStoredAndOpensMain() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // Builds the callback with true and calls it without clicking the dialog; afterwards the
        // licence must be stored, MainActivity started and this activity finishing.
        new LicenseDialogCallback(activity, true).a(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsPrefs.getLicenseChecked(activity));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
