/*
 * Robolectric checks of the main screen against the local WallpaperServer that startServer brings
 * up. openMain runs the launcher first and can then stop the server, so that only the main
 * screen's own load fails. The tests drive the category drawer, the category grid and the
 * per-category "wallpaper" fragment. They then follow a card click to the full-screen activity and
 * a long press to the system wallpaper. The last three tests call WallListAdapter and
 * WallpaperParser directly with no activity, and the ad test reaches into the adapter's private
 * manager by reflection.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.velnotix.wallpapers.adapters.WallListAdapter;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.core.WallpaperParser;
import com.velnotix.wallpapers.util.SettingsPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import wallpaperserver.WallpaperServer;

public class MainScreenTest extends AppTestBase {

    /** Runs the launcher as the program does, so WallpaperStore is filled, then opens the main screen. */
    private static MainActivity openMain(boolean serverUp) throws Exception {
        startServer();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher is done once it starts its next activity. That intent is only consumed
        // here; MainActivity is built by hand below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // Stopping the server after the launcher has finished keeps the launcher's results but
        // makes the main screen's own request fail, which the retry test relies on.
        if (!serverUp) {
            WallpaperServer.stop();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fragment transactions may land after setup returns, so this waits for the tag before reading
     * the fragment's root view. Callers cast that view straight to GridView.
     */
    private static View fragmentView(MainActivity main, String tag) throws Exception {
        waitFor(() -> main.getFragmentManager().findFragmentByTag(tag) != null);
        return main.getFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void mainLoadsTheCategoriesIntoDrawerAndGrid() throws Exception {
        MainActivity main = openMain(true);
        assertEquals(main, MainActivity.instance);
        // The drawer adapter is set only once the categories are loaded, so its presence marks the
        // end of loading.
        waitFor(() -> main.drawerList.getAdapter() != null);
        assertEquals(View.GONE, main.loadingView.getVisibility());
        assertEquals(3, main.drawerList.getAdapter().getCount());
        // Row 1 is the second category, and its counter text is the count shown for that category.
        View row = main.drawerList.getAdapter().getView(1, null, main.drawerList);
        assertEquals("City", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.item_counter)).getText().toString());
        GridView grid = (GridView) fragmentView(main, "categories");
        assertEquals(3, grid.getAdapter().getCount());

        // Clicking the third category card swaps in the "wallpaper" fragment. Idling the main
        // looper runs the posted transaction before the checks.
        grid.getAdapter().getView(2, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag("wallpaper"));
        assertEquals("Abstract", main.getTitle().toString());

        // The wallpaper fragment is popped first so the back press reaches the category level,
        // where it raises an exit dialog. Confirming that dialog finishes the activity.
        main.getFragmentManager().popBackStackImmediate();
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadErrorShowsRetryWhichLoadsAgain() throws Exception {
        MainActivity main = openMain(false);
        waitFor(() -> main.getFragmentManager().findFragmentByTag("retry") != null);
        // On a failed load the loading view is left INVISIBLE, whereas a successful load leaves it
        // GONE.
        assertEquals(View.INVISIBLE, main.loadingView.getVisibility());
        // The server is restarted before Retry is pressed so that the second load succeeds.
        startServer();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.drawerList.getAdapter() != null);
        assertEquals(View.GONE, main.loadingView.getVisibility());
    }

    @Test
    public void drawerRowShowsTheCategoryWallpapers() throws Exception {
        MainActivity main = openMain(true);
        waitFor(() -> main.drawerList.getAdapter() != null);
        main.drawer.a();
        // Position and id are both 1, and the static selectedPosition records the clicked row.
        main.drawerList.performItemClick(null, 1, 1);
        assertEquals(1, MainActivity.selectedPosition);
        GridView grid = (GridView) fragmentView(main, "wallpaper");
        assertEquals("City", main.getTitle().toString());
        // The grid takes its column count from SettingsPrefs, the same setting that changes the ad
        // spacing in WallListAdapter.
        assertEquals(SettingsPrefs.getColumnCount(main), grid.getNumColumns());
        assertEquals(4, grid.getAdapter().getCount());
        // Advances the main looper by 150 ms before the drawer check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(main.drawer.c());

        // Card titles and the bar colour are filled in asynchronously, so both are awaited rather
        // than asserted at once.
        View card = grid.getAdapter().getView(1, null, grid);
        TextView title = card.findViewById(R.id.wall_title);
        waitFor(() -> "Sunset".contentEquals(title.getText()));
        View bar = card.findViewById(R.id.wall_bar);
        waitFor(() -> ((ColorDrawable) bar.getBackground()).getColor() == 0xFFE05818);
        // A card click starts WallpaperFullActivity with the WallpaperInfo as a Serializable
        // extra. Its name is the lower-case "sunset", while the shown title is "Sunset".
        card.performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperFullActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("sunset", ((WallpaperInfo) full.getSerializableExtra("wallpaper_activity_data")).name);
    }

    @Test
    public void longPressAppliesTheWallpaper() throws Exception {
        MainActivity main = openMain(true);
        waitFor(() -> main.drawerList.getAdapter() != null);
        // Row 0 is the first category, and its third card is "Lake".
        main.drawerList.performItemClick(null, 0, 0);
        GridView grid = (GridView) fragmentView(main, "wallpaper");
        grid.getAdapter().getView(2, null, grid).performLongClick();
        waitFor(() -> "Wallpaper Lake Applied".equals(ShadowToast.getTextOfLatestToast()));
        // The applied image is 90 by 160, and its centre pixel (45, 80) is compared with the
        // expected colour.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(90, wallpaper.getWidth());
        assertEquals(160, wallpaper.getHeight());
        assertEquals(0xFF1E6EDC, wallpaper.getPixel(45, 80));

        // With the server down, the next long press cannot fetch Forest. The test expects the
        // failure toast and the latest dialog no longer showing.
        WallpaperServer.stop();
        grid.getAdapter().getView(1, null, grid).performLongClick();
        waitFor(() -> "Wallpaper Forest could not be downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsArrivingLaterFillEveryWaitingAdSlot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With ads on, 17 wallpapers give slots at positions 0 and 9, as the next test shows. One
        // view-type-1 holder is bound at each position, so both slots wait for an ad.
        ArrayList wallpapers = new ArrayList();
        for (int i = 0; i < 17; i++) {
            wallpapers.add(new WallpaperInfo());
        }
        WallListAdapter adapter = new WallListAdapter(context, wallpapers);
        View[] adImages = new View[2];
        for (int slot = 0; slot < 2; slot++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 1);
            adapter.onBindViewHolder(holder, slot * 9);
            adImages[slot] = holder.itemView.findViewById(R.id.wall_image);
        }
        // The ad stand-in never loads an ad, so the manager is handed two unloaded ones, as the network would.
        Field managerField = WallListAdapter.class.getDeclaredField("adsManager");
        managerField.setAccessible(true);
        com.facebook.ads.y manager = (com.facebook.ads.y) managerField.get(adapter);
        // allocateInstance builds the com.facebook.ads.n object without running any constructor,
        // so its field a is set by hand before the object is used.
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object ad = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(com.facebook.ads.n.class);
        Field controller = com.facebook.ads.n.class.getField("a");
        controller.setAccessible(true);
        controller.set(ad, new com.facebook.ads.a.k("test"));
        manager.a.add(ad);
        // The second object comes from n's copy constructor applied to the first.
        manager.a.add(new com.facebook.ads.n((com.facebook.ads.n) ad));
        adapter.a();
        // Both slots bound earlier must end up with click listeners on their images.
        assertTrue(adImages[0].hasOnClickListeners() && adImages[1].hasOnClickListeners());
    }

    @Test
    public void wallListAdapterPlacesAnAdSlotEveryInterval() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList wallpapers = new ArrayList();
        for (int i = 0; i < 17; i++) {
            wallpapers.add(new WallpaperInfo());
        }
        WallListAdapter even = new WallListAdapter(context, wallpapers);
        // With ads on and the default columns, 17 wallpapers take 20 positions with three slots,
        // two of them at 0 and 9. A position maps back by the number of slots before it: 8 gives 7
        // and 10 gives 8.
        assertEquals(17 + 3, even.getItemCount());
        assertTrue(WallListAdapter.isAdPosition(context, 0) && WallListAdapter.isAdPosition(context, 9));
        assertFalse(WallListAdapter.isAdPosition(context, 5));
        assertEquals(0, WallListAdapter.getItemIndex(context, 1));
        assertEquals(7, WallListAdapter.getItemIndex(context, 8));
        assertEquals(8, WallListAdapter.getItemIndex(context, 10));

        // With three columns, 17 wallpapers get two slots, and position 11 maps to 9, so two slots
        // precede it. The column count is saved in settings and stays in force for the rest of the
        // test.
        SettingsPrefs.setColumnCount(context, 3);
        assertEquals(17 + 2, new WallListAdapter(context, wallpapers).getItemCount());
        assertEquals(9, WallListAdapter.getItemIndex(context, 11));

        // Counts are read from settings on every call, so the adapter built before disableAds now
        // reports just the 17 wallpapers. Positions also map to themselves.
        SettingsPrefs.disableAds(context);
        assertEquals(17, even.getItemCount());
        assertFalse(WallListAdapter.isAdPosition(context, 0));
        assertEquals(10, WallListAdapter.getItemIndex(context, 10));
    }

    @Test
    public void parserReadsCategoriesAndTheFlatList() throws Exception {
        // The manifest is read from disk under stubs/wallpaperserver/www, with no network
        // involved.
        JSONObject manifest = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/wallpaperserver/www/wallpapers.json"))));
        ArrayList categories = new WallpaperParser().parseCategories(manifest);
        ArrayList all = new WallpaperParser().parseWallpaperData(manifest);
        assertEquals(3, categories.size());
        assertEquals(7, all.size());
        WallpaperInfo lake = (WallpaperInfo) all.get(1);
        assertEquals("Lake", lake.title);
        assertEquals("http://127.0.0.1:8765/lake.png", lake.imageUrl);
        // fullUrl is expected to equal url, while imageUrl and thumbUrl are separate addresses.
        assertEquals(lake.url, lake.fullUrl);
        assertEquals("http://127.0.0.1:8765/lake_thumb.png", lake.thumbUrl);
    }
}
