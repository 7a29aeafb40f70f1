/*
 * Hosts the main screen. onCreate applies the theme, finds the drawer, drawer list and loading
 * view, sets up the PingStart ad and calls loadData, which queues a JsonCacheRequest for
 * ThemeApp.manifestUrl. The answer goes to MainDataCallback or MainErrorListener. onDataLoaded
 * builds one DrawerItem per entry of the categories field, which must already be filled, and hides
 * the loading view. Content is swapped into R.id.container by showFragment, and the static
 * instance field lets other classes reach the activity.
 */
package com.velnotix.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.q;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.ae;
import com.velnotix.wallpapers.adapters.DrawerItem;
import com.velnotix.wallpapers.adapters.DrawerListAdapter;
import com.velnotix.wallpapers.core.WallpaperEntry;
import com.velnotix.wallpapers.fragment.adapters.HackyDrawerLayout;
import com.velnotix.wallpapers.fragments.CategoryFragment;
import com.velnotix.wallpapers.util.JsonCacheRequest;
import com.velnotix.wallpapers.util.ThemeHelper;

import java.util.ArrayList;

/**
 * The main screen: loads the manifest, lists the categories in the drawer and shows the category grid.
 */
public class MainActivity extends q {
    public static MainActivity instance;
    public static int selectedPosition = -1;

    public FragmentManager fragmentManager;
    public ListView drawerList;
    public HackyDrawerLayout drawer;
    /**
     * Created together with the activity, so posts run on the main thread that builds it.
     */
    public final Handler handler = new Handler();
    public View loadingView;
    public ArrayList categories;
    public ArrayList wallpaperData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ThemeHelper.applyAppTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set on every create, so it points at the newest instance; this class never clears it.
        instance = this;
        fragmentManager = getSupportFragmentManager();
        drawer = (HackyDrawerLayout) findViewById(R.id.drawer);
        drawerList = (ListView) findViewById(R.id.drawer_list);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        loadingView = findViewById(R.id.loading);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        com.pingstart.adsdk.c ads = new com.pingstart.adsdk.c(this, "YOUR_PINGSTART_SLOT_ID");
        ads.a(new PingStartBannerListener(this));
        ads.a(new PingStartAdListener(this));
        ads.b();

        // loadData runs last because it shows loadingView, which must be found first.
        loadData();
    }

    /**
     * Requests the manifest through the app's queue; MainDataCallback or MainErrorListener gets the answer.
     */
    public void loadData() {
        // onDataLoaded hides this view again once the drawer is filled.
        loadingView.setVisibility(View.VISIBLE);
        ThemeApp.getInstance().requestQueue.add(new JsonCacheRequest(ThemeApp.manifestUrl,
                new MainDataCallback(this), new MainErrorListener(this)));
    }

    /**
     * Fills the drawer with one row per category, in the order of categories.
     */
    void onDataLoaded(ArrayList wallpapers) {
        // Each row gets the category title, the wallpaper count as text and the title again. For
        // example, a category with 12 wallpapers shows "12".
        ArrayList items = new ArrayList();
        for (Object category : categories) {
            WallpaperEntry entry = (WallpaperEntry) category;
            items.add(new DrawerItem(entry.title, String.valueOf(entry.wallpapers.size()), entry.title));
        }
        // A new adapter replaces the old one, so a reload rebuilds the whole drawer list.
        drawerList.setAdapter(new DrawerListAdapter(this, items));
        loadingView.setVisibility(View.GONE);
    }

    void handleIntent(Intent intent) {
        // A fresh CategoryFragment is built on every call, titled with the categories string.
        showFragment(new CategoryFragment(), "categories", false, getString(R.string.categories));
    }

    public void showFragment(Fragment fragment, String tag, boolean addToBackStack, String title) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.a().a(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.b();
        }
        transaction.e();
        // The title is set whether or not the transaction was added to the back stack.
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate calls drawer.b or drawer.a depending on drawer.c, and
        // returns true so the event goes no further.
        if (item.getItemId() == android.R.id.home) {
            if (drawer.c()) {
                drawer.b();
            } else {
                drawer.a();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order. The drawer state is checked first, then the framework
        // back-stack count; only when neither applies does the exit dialog appear, handled by
        // MainExitDialogCallback. That dialog gets ae.a for g when applyAppThemeAndGetMode returns
        // 0, otherwise ae.b.
        if (drawer.c()) {
            drawer.b();
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            new com.afollestad.materialdialogs.m(this)
                    .a(R.string.exit_title)
                    .b(R.string.exit_msg)
                    .c(R.string.okay)
                    .e(R.string.cancel)
                    .a(new MainExitDialogCallback(this))
                    .g(ThemeHelper.applyAppThemeAndGetMode(this) == 0 ? ae.a : ae.b)
                    .d()
                    .show();
        }
    }
}
