/*
 * Robolectric tests of the full-screen wallpaper activity, always opened on one entry of the
 * manifest served by the local server. intent can mark the device offline before the server
 * starts, so the activity's connection check fails while the server is still up. MediaProvider is
 * registered under the media authority to record the rows a save inserts, and its static list is
 * cleared before use. Other tests cover the download dialog, the menu, save, permission, crop and
 * apply, cancelling, the sizes cropBitmap produces and the target size chosen per screen.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.core.WallpaperParser;
import com.velnotix.wallpapers.core.crop.CropImageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class WallpaperFullTest extends AppTestBase {
    private static final int SUNSET = 0xFFE65A1E;

    private static WallpaperFullActivity open(boolean connected) throws Exception {
        return Robolectric.buildActivity(WallpaperFullActivity.class, intent(connected)).setup().get();
    }

    private static Intent intent(boolean connected) throws Exception {
        JSONObject manifest = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/wallpaperserver/www/wallpapers.json"))));
        // Index 2 of the flat list is the entry named "sunset", matching the file names the save
        // and crop checks expect.
        WallpaperInfo sunset = (WallpaperInfo) new WallpaperParser().parseWallpaperData(manifest).get(2);
        if (!connected) {
            setConnected(false);
        }
        startServer();
        return new Intent(RuntimeEnvironment.getApplication(), WallpaperFullActivity.class).putExtra("wallpaper_activity_data", sunset);
    }

    private static WallpaperFullActivity openLoaded() throws Exception {
        WallpaperFullActivity activity = open(true);
        // Waits until the activity's bitmap field is set, which the later size, save and apply
        // checks need.
        waitFor(() -> activity.bitmap != null);
        return activity;
    }

    /** The device's media provider, as far as the save needs it: it records the rows inserted. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The list is static so the rows outlive the provider instance Robolectric creates.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends in the row count, so the first insert yields a path ending in
            // /1.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewsTheWallpaperWithDownloadDialogColoursAndMenu() throws Exception {
        WallpaperFullActivity activity = openLoaded();
        assertFalse(activity.loadingDialog.isShowing());
        // substring(1) drops the first character, so only the " KB" suffix is compared.
        assertEquals(" KB", ((TextView) activity.loadingDialog.g().findViewById(R.id.total)).getText().toString().substring(1));
        // On the default test screen the target is 960 by 800, and the loaded bitmap already has
        // the target width.
        assertEquals(960, activity.targetWidth);
        assertEquals(800, activity.targetHeight);
        assertEquals(960, activity.bitmap.getWidth());
        FloatingActionButton save = activity.findViewById(R.id.fab_save);
        waitFor(() -> save.getColorNormal() == 0xFFE05818);
        // The "&el" label of the last analytics hit names this screen.
        assertEquals("wallpaperfull", AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).lastHit.get("&el"));

        // The licence dialog's content view must use LinkMovementMethod so its links respond to
        // taps.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.license));
        TextView link = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        activity.findViewById(R.id.fab_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheDownloadClosesTheScreen() throws Exception {
        WallpaperFullActivity activity = open(true);
        // While the download runs, the loading dialog is the most recent one. Its negative button
        // finishes the activity.
        assertEquals(activity.loadingDialog, ShadowDialog.getLatestDialog());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConnectionTheDialogReportsAndCloses() throws Exception {
        WallpaperFullActivity activity = open(false);
        // Offline, no loading dialog is created. The dialog shown instead logs "No Connection",
        // and its positive button finishes the activity.
        assertTrue(activity.loadingDialog == null);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("No Connection", AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).lastHit.get("&el"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadWithoutTheDialogClosesTheScreenWhichThenLetsGoOfItsView() throws Exception {
        // Offline, the activity never starts a download, so the listener is built by hand with the
        // same button passed three times and handed a decoding failure.
        ActivityController<WallpaperFullActivity> screen = Robolectric.buildActivity(WallpaperFullActivity.class, intent(false)).setup();
        WallpaperFullActivity activity = screen.get();
        FloatingActionButton fab = activity.findViewById(R.id.fab_save);
        new WallpaperLoadListener(activity, com.d.a.b.f_2.a(), fab, fab, fab).a(new com.d.a.b.a.b(new FailReason(FailReason.FailType.DECODING_ERROR, null)));
        assertTrue(activity.isFinishing());
        // After destroy, the static photoView must be null, so the finished activity no longer
        // holds its view through it.
        screen.pause().stop().destroy();
        assertNull(WallpaperFullActivity.photoView);
    }

    @Test
    public void saveWritesTheFileAndRegistersIt() throws Exception {
        grantStorage();
        // Registering MediaProvider under MediaStore.AUTHORITY sends the save's insert to the
        // recording list.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        MediaProvider.rows.clear();
        WallpaperFullActivity activity = openLoaded();
        activity.findViewById(R.id.fab_save).performClick();
        File saved = new File(activity.wallpaperDirectory, "sunset.png");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The saved file is compared byte for byte with the image the server serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/wallpaperserver/www/sunset.png")), Files.readAllBytes(saved.toPath()));
        assertEquals("Wallpaper saved to " + saved, ShadowToast.getTextOfLatestToast());
        waitFor(() -> !MediaProvider.rows.isEmpty());
        // The inserted row's DATA column holds the saved path, and a media-scanner broadcast is
        // sent as well.
        assertEquals(saved.toString(), MediaProvider.rows.get(0).getAsString(MediaStore.Images.ImageColumns.DATA));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        MediaProvider.rows.clear();
        // Pointing url at a missing file makes the second save fail. It must show wallpaper_error,
        // insert no row and add no broadcast, so the count stays at one.
        activity.wallpaper.url = "http://127.0.0.1:8765/missing.png";
        activity.findViewById(R.id.fab_save).performClick();
        waitFor(() -> activity.getString(R.string.wallpaper_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MediaProvider.rows.isEmpty());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void deniedPermissionIsReported() throws Exception {
        WallpaperFullActivity activity = openLoaded();
        // Storage is not granted here, so the save button asks for it with request code 2.
        // Answering with a denial must produce the toast.
        activity.findViewById(R.id.fab_save).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyCropsAndSetsTheWallpaper() throws Exception {
        grantStorage();
        WallpaperFullActivity activity = openLoaded();
        // Apply starts the crop activity for a result and finishes this screen. The intent carries
        // the target size as max_x and aspect_y, and an output file named sunset_crop.png.
        activity.findViewById(R.id.fab_apply).performClick();
        waitFor(activity::isFinishing);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(960, crop.intent.getIntExtra("max_x", 0));
        assertEquals(800, crop.intent.getIntExtra("aspect_y", 0));
        assertTrue(crop.intent.getParcelableExtra("output").toString().endsWith("sunset_crop.png"));

        // The crop screen is built from that same intent. Its apply button must set a 960 by 800
        // system wallpaper, leave the crop file in the wallpaper directory and finish.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropScreen.findViewById(R.id.crop_apply).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(cropScreen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(960, wallpaper.getWidth());
        assertEquals(800, wallpaper.getHeight());
        assertEquals(SUNSET, wallpaper.getPixel(480, 400));
        assertTrue(new File(activity.wallpaperDirectory, "sunset_crop.png").isFile());
        assertTrue(cropScreen.isFinishing());
    }

    @Test
    public void cancelStopsTheApplyTask() throws Exception {
        WallpaperFullActivity activity = openLoaded();
        // The task is assigned to activity.applyTask before execute, and its loading dialog is
        // then passed to ApplyCancelDialogCallback. The task must end cancelled with the dialog
        // hidden.
        ApplyWallpaperTask task = new ApplyWallpaperTask(activity);
        activity.applyTask = task;
        task.execute();
        new ApplyCancelDialogCallback(task).b(task.loadingDialog);
        assertTrue(task.isCancelled());
        assertFalse(task.loadingDialog.isShowing());
    }

    @Test
    public void cropBitmapScalesToWidthAndTrimsTheHeight() {
        // The expected sizes match scaling to cover the target. For 1000 by 2000, a factor of 1.08
        // reaches width 1080 at height 2160, trimmed to 1920. For 1000 by 500, a factor of 3.84
        // reaches height 1920 at width 3840, which is kept.
        Bitmap tall = WallpaperFullActivity.cropBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 1080, 1920);
        assertEquals(1080, tall.getWidth());
        assertEquals(1920, tall.getHeight());
        Bitmap wide = WallpaperFullActivity.cropBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888), 1080, 1920);
        assertEquals(3840, wide.getWidth());
        assertEquals(1920, wide.getHeight());
    }

    private static int[] sizeForThisScreen() throws Exception {
        // The screen is opened offline so no download competes. A 90 by 160 red picture is fed to
        // a fresh WallpaperLoadListener, and the method returns the target size the activity then
        // holds. The third value is 1 when the activity kept that same Bitmap object and 0
        // otherwise.
        WallpaperFullActivity activity = open(false);
        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        FloatingActionButton fab = activity.findViewById(R.id.fab_save);
        new WallpaperLoadListener(activity, com.d.a.b.f_2.a(), fab, fab, fab).a(null, picture);
        return new int[] {activity.targetWidth, activity.targetHeight, activity.bitmap == picture ? 1 : 0};
    }

    @Test
    public void screenSizeAndDensityPickTheTargetSize() throws Exception {
        // Each qualifier set changes screen size and density before a new activity is opened. Only
        // normal-xxxhdpi is expected to keep the passed bitmap itself, and normal-xhdpi and
        // xlarge-hdpi share 1440 by 1280.
        String[] qualifiers = {"normal-xhdpi", "large-xxhdpi", "xlarge-hdpi", "normal-xxxhdpi"};
        int[][] sizes = {{1440, 1280, 0}, {2160, 1920, 0}, {1440, 1280, 0}, {2880, 2560, 1}};
        for (int i = 0; i < qualifiers.length; i++) {
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            assertArrayEquals(qualifiers[i], sizes[i], sizeForThisScreen());
        }
    }
}
