/*
 * Checks the app's file, build-number, theme and screen helpers against Robolectric's file system,
 * preferences and qualifiers. Files are written under the external storage folders named by
 * resources. Each case states the sizes, stored values or names the helpers must report.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.ContextThemeWrapper;

import com.velnotix.wallpapers.util.BuildNumberChecker;
import com.velnotix.wallpapers.util.ScreenInfo;
import com.velnotix.wallpapers.util.ThemeColors;
import com.velnotix.wallpapers.util.ThemeHelper;
import com.velnotix.wallpapers.util.ThemeState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HousekeepingTest extends AppTestBase {

    /**
     * Builds the path external storage, then main folder, theme folder and named subfolder, from
     * string resources, and creates it so the ThemeApp helpers find the files there.
     */
    private static File folder(int name) {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.main_external_storage_folder)
                + "/" + context.getString(R.string.theme_external_storage_folder) + "/" + context.getString(name));
        folder.mkdirs();
        return folder;
    }

    /**
     * Writes a file of the given number of zero bytes, creating its parent folders first.
     */
    private static File write(File folder, String name, int bytes) throws IOException {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void savedWallpapersAreCountedAndCleared() throws IOException {
        File saved = folder(R.string.wallpaper_external_storage_folder);
        write(saved, "forest.png", 1200);
        write(saved, "lake.png", 800);
        // 1200 plus 800 bytes across two files gives 2000.
        assertEquals(2000, ThemeApp.getWallpaperFolderSize());
        ThemeApp.clearWallpapers();
        // Clearing removes the folder itself, and the size of a missing folder then reads as 0.
        assertFalse(saved.exists());
        assertEquals(0, ThemeApp.getWallpaperFolderSize());
    }

    @Test
    public void cacheSizeCountsTopLevelEntriesOfBothCachesAndClearEmptiesThem() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        long before = ThemeApp.getCacheSize();
        write(context.getCacheDir(), "a.json", 1000);
        // The nested file's 5000 bytes are not expected in the total; only the sub folder's own
        // length is, since only top-level entries count.
        File nested = write(new File(context.getCacheDir(), "sub"), "big.bin", 5000).getParentFile();
        write(folder(R.string.cache_external_storage_folder), "b.png", 300);
        // Expected total: the earlier contents, plus 1000 for a.json, the sub folder's length, and
        // 300 for b.png in the external cache folder.
        assertEquals(before + 1000 + nested.length() + 300, ThemeApp.getCacheSize());
        ThemeApp.clearCache(context);
        assertEquals(0, ThemeApp.getCacheSize());
        assertFalse(folder(R.string.cache_external_storage_folder).list().length > 0);
    }

    @Test
    public void onlyANewerBuildIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("build", 0);
        // The first call returns 0 and stores 2; a second call with 2 stored returns 1.
        assertEquals(0, BuildNumberChecker.checkAndStoreBuildNumber(context, prefs));
        assertEquals(2, prefs.getInt("Build Number", 0));
        assertEquals(1, BuildNumberChecker.checkAndStoreBuildNumber(context, prefs));
        prefs.edit().putInt("Build Number", 5).apply();
        // With a larger stored number, 5, the call returns 1 and leaves 5 in place, so only a
        // newer build is written.
        assertEquals(1, BuildNumberChecker.checkAndStoreBuildNumber(context, prefs));
        assertEquals(5, prefs.getInt("Build Number", 0));
    }

    @Test
    public void savedThemeValuesPickTheirStylesAndModes() {
        Context app = RuntimeEnvironment.getApplication();
        int light = app.getColor(R.color.card_light);
        int dark = app.getColor(R.color.card_dark);
        // Each row holds the saved app_theme, the card colour after applyAppTheme, the darkMode it
        // sets, the mode from applyAppThemeAndGetMode and the card colour for that second context.
        // Theme 2 shows the split: the first call gives a dark card and darkMode 1, but the second
        // gives mode 0 and a light card.
        int[][] cases = {{0, light, 0, 0, light}, {1, dark, 1, 1, dark}, {2, dark, 1, 0, light}};
        for (int[] c : cases) {
            app.getSharedPreferences("my_prefs", 0).edit().putInt("app_theme", c[0]).apply();
            ContextThemeWrapper context = new ContextThemeWrapper(app, 0);
            ThemeHelper.applyAppTheme(context);
            assertEquals(c[1], ThemeColors.getCardBackgroundColor(context));
            assertEquals(c[2], ThemeState.darkMode);
            ContextThemeWrapper other = new ContextThemeWrapper(app, 0);
            assertEquals(c[3], ThemeHelper.applyAppThemeAndGetMode(other));
            assertEquals(c[4], ThemeColors.getCardBackgroundColor(other));
            // No theme sets this value, so the next assertion proves applyWallPaperTheme leaves
            // darkMode alone.
            ThemeState.darkMode = 7;
            ThemeHelper.applyWallPaperTheme(other);
            assertEquals(7, ThemeState.darkMode);
        }
    }

    @Test
    public void screenInfoNamesBucketsAndSizes() {
        Context app = RuntimeEnvironment.getApplication();
        // Each row holds the qualifiers, the size name and the density bucket; tvdpi is expected
        // to report mdpi, and 420dpi to report xhdpi.
        String[][] cases = {{"small-ldpi", "small", "ldpi"}, {"normal-tvdpi", "normal", "mdpi"},
                {"large-420dpi", "large", "xhdpi"}, {"xlarge-xxxhdpi", "xlarge", "xxxhdpi"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            assertEquals(c[1], ScreenInfo.getScreenSizeName(app));
            assertEquals(c[2], ScreenInfo.getDensityBucket(app));
        }
    }
}
