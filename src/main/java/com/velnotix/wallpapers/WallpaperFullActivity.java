/*
 * Full-screen activity that shows the wallpaper passed in its launch intent under
 * "wallpaper_activity_data". onCreate applies the theme, sets up the banner ad and wires the
 * apply, save and close buttons to their listeners. It then shows a no-connection dialog, or asks
 * f_2 to load the image into the static photoView, with WallpaperLoadListener receiving the three
 * buttons. onRequestPermissionsResult starts SaveWallpaperTask for code 2 and ApplyWallpaperTask
 * for code 3 when the permission is granted. cropBitmap fits a bitmap to a target size, and onStop
 * finishes the activity, so leaving the screen ends it.
 */
package com.velnotix.wallpapers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.ae;
import com.d.a.b.e.b;
import com.d.a.b.f_2;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.velnotix.wallpapers.core.ConnectionChecker;
import com.velnotix.wallpapers.core.ImageScaleMode;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.util.ThemeHelper;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullActivity extends AppCompatActivity {

    /**
     * Read from the intent in onCreate; its imageUrl is the address that gets loaded.
     */
    WallpaperInfo wallpaper;
    /**
     * Holds the ApplyWallpaperTask started once permission code 3 is granted.
     */
    ApplyWallpaperTask applyTask;
    Bitmap bitmap;
    Bitmap savedBitmap;
    int targetWidth;
    int targetHeight;
    /**
     * The external main/theme/wallpaper folder, the same path that ThemeApp.getWallpaperFolderSize
     * and clearWallpapers use.
     */
    File wallpaperDirectory;
    Boolean loaded = false;
    com.afollestad.materialdialogs.h loadingDialog;
    /**
     * Static field, reassigned from findViewById in each onCreate and cleared in onDestroy.
     */
    public static PhotoView photoView;

    /**
     * Created anew in each onCreate, added to adViewContainer, and hidden when settings turn ads
     * off.
     */
    private com.facebook.ads.e adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views are inflated
        // with it.
        ThemeHelper.applyWallPaperTheme(this);
        super.onCreate(savedInstanceState);
        wallpaperDirectory = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.main_external_storage_folder) + "/" + getResources().getString(R.string.theme_external_storage_folder) + "/" + getResources().getString(R.string.wallpaper_external_storage_folder));
        setContentView(R.layout.activity_wallpaper_full);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Clears the toolbar title so only the navigation and menu items show.
        getSupportActionBar().setTitle(null);

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        adView = new com.facebook.ads.e(this, "YOUR_PLACEMENT_ID", com.facebook.ads.d.BANNER_320_50);
        adContainer.addView(adView);
        // Load the ad, or reload it when it was loaded before
        if (!adView.b) {
            adView.a.b();
            adView.b = true;
        } else if (adView.a != null) {
            com.facebook.ads.a.k adController = adView.a;
            adController.e();
            adController.b();
        }

        // GONE removes the banner from layout, but the load above has already been requested.
        if(!SettingsPrefs.areAdsShown(this))
            adView.setVisibility(View.GONE);

        final FloatingActionButton applyWallpaper = (FloatingActionButton) findViewById(R.id.fab_apply);
        applyWallpaper.setIcon(R.drawable.wallpaper_apply);
        applyWallpaper.setOnClickListener(new ApplyClickListener(this));

        final FloatingActionButton saveWallpaper = (FloatingActionButton) findViewById(R.id.fab_save);
        saveWallpaper.setIcon(R.drawable.wallpaper_save);
        saveWallpaper.setOnClickListener(new SaveClickListener(this));

        final FloatingActionButton closeImage = (FloatingActionButton) findViewById(R.id.fab_back);
        closeImage.setIcon(R.drawable.wallpaper_exit);
        closeImage.setOnClickListener(new CloseClickListener(this));

        // Static, so this reference outlives the instance until onDestroy clears it.
        photoView = (PhotoView) findViewById(R.id.wp_image);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Get intent data
        Intent i = getIntent();
        // Selected wallpaper
        wallpaper = (WallpaperInfo) i.getSerializableExtra("wallpaper_activity_data");
        if (wallpaper == null)
            assert false; // should never happen!
        // Without a connection the image load is skipped entirely, and the dialog's callbacks go
        // to NoConnectionDialogCallback.
        if (!ConnectionChecker.isConnected(this)) {
            new com.afollestad.materialdialogs.m(this)
                    .a(getString(R.string.noconnection))
                    .b(getString(R.string.noconnection_msg))
                    .c(R.string.okay)
                    .a(new NoConnectionDialogCallback(this))
                    .g(getDialogTheme())
                    .d()
                    .show();
        } else {
            f_2 loader = f_2.a();
            // The image is drawn into photoView through a com.d.a.b.e.b wrapper, and the third
            // argument is null. WallpaperLoadListener gets the loader and the three buttons, and
            // DownloadProgressListener gets progress updates.
            loader.a(wallpaper.imageUrl, new b(photoView), null, new WallpaperLoadListener(this, loader, applyWallpaper, closeImage, saveWallpaper), new DownloadProgressListener(this));
        }
    }

    /**
     * Runs ThemeHelper.applyAppThemeAndGetMode on each call; mode 0 gives ae.a and any other mode
     * gives ae.b.
     */
    final int getDialogTheme() {
        return ThemeHelper.applyAppThemeAndGetMode(this) == 0 ? ae.a : ae.b;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here means any departure from the screen, even a brief one, destroys the
        // activity.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field so the destroyed activity's view is no longer referenced.
        photoView = null;
    }

    @Override
    public void onStart() {
        // getInstance throws IllegalStateException unless ThemeApp.onCreate has run
        // AnalyticsTrackers.initialize. Each start sends one event built from "UX", "open" and
        // "wallpaperfull".
        super.onStart();
        // Get tracker.
        com.google.android.gms.analytics.v tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP);
        // Send an event.
        tracker.a(new com.google.android.gms.analytics.p("UX","open").a("wallpaperfull").a());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                this.finish();
                return true;
            // The dialog is built with d() before show so its content TextView can get
            // LinkMovementMethod, which makes links in license_link respond to taps.
            case R.id.license:
                int mode = getDialogTheme();
                com.afollestad.materialdialogs.m builder = new com.afollestad.materialdialogs.m(WallpaperFullActivity.this)
                        .a(getResources().getString(R.string.license_title))
                        .b(R.string.license_link)
                        .g(mode)
                        .c(R.string.close);
                com.afollestad.materialdialogs.h dialog = builder.d();
                TextView content = (TextView) dialog.findViewById(R.id.content);
                content.setMovementMethod(LinkMovementMethod.getInstance());
                dialog.show();
                return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the wallpaper under the same key the launch intent uses, and savedBitmap under
        // "bitmap".
        outState.putSerializable("wallpaper_activity_data", wallpaper);
        outState.putParcelable("bitmap", this.savedBitmap);
        super.onSaveInstanceState(outState);
    }

    /**
     * Scales bitmap to cover at least nw by nh while keeping its aspect ratio, then center-crops
     * any extra height. Example: source 1000x2000 with nw 1080 and nh 1920 gives percent 8, so h
     * is 2160 and w is 1080. h is not below nh, so the bitmap is drawn at 1080x2160 and cropped
     * from x 0, y 120 to 1080x1920. The input bitmap is only read.
     */
    static Bitmap cropBitmap(Bitmap bitmap, int nw, int nh) {
        int ow = bitmap.getWidth();
        int oh = bitmap.getHeight();
        // Scale to the new width, keeping the aspect ratio
        float percent = (float) (nw - ow) / ow * 100;
        float h = oh * percent / 100 + oh;
        float w = nw;
        if (h < nh) {
            // Still shorter than the new height: scale up further
            float heightPercent = (nh - h) / oh * 100 + percent;
            h = oh + oh * heightPercent / 100;
            w = heightPercent * ow / 100 + ow;
        }
        int scaledHeight = (int) h;
        int scaledWidth = (int) w;

        Rect srcRect; // dimensions of the source image
        int mode = ImageScaleMode.FIT;
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        if (mode == ImageScaleMode.CROP) {
            // The cropped piece from the original keeps the target aspect ratio
            float factor = (float) scaledWidth / scaledHeight;
            if ((float) originalWidth / originalHeight > factor) {
                int cw = (int) (originalHeight * factor);
                int left = (originalWidth - cw) / 2;
                srcRect = new Rect(left, 0, cw + left, originalHeight);
            } else {
                int ch = (int) (originalWidth / factor);
                int top = (originalHeight - ch) / 2;
                srcRect = new Rect(0, top, originalWidth, ch + top);
            }
        } else {
            // Otherwise the whole source is scaled onto the destination.
            srcRect = new Rect(0, 0, originalWidth, originalHeight);
        }
        Rect dstRect = new Rect(0, 0, scaledWidth, scaledHeight);
        /* create and draw */
        Bitmap unscaledBuffer = Bitmap.createBitmap(dstRect.width(), dstRect
                .height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(unscaledBuffer);
		/* Scale the image logic */
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // FILTER_BITMAP_FLAG smooths the scaling of srcRect onto a buffer of exactly scaledWidth
        // by scaledHeight.
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        // A buffer taller than nh is cut to its centered nw by nh area; otherwise the buffer is
        // returned as drawn.
        if (unscaledBuffer.getHeight() > nh) {
            return Bitmap.createBitmap(unscaledBuffer,
                    (unscaledBuffer.getWidth() - nw) / 2,
                    (unscaledBuffer.getHeight() - nh) / 2, nw, nh);
        }
        return unscaledBuffer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Codes 2 and 3 must match the ones used when the save and apply permissions are
        // requested; other codes do nothing.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Counts as granted only when exactly one result came back and it is
                    // PERMISSION_GRANTED. A cancelled request yields an empty array and shows the
                    // Snackbar.
                    new SaveWallpaperTask(this).execute();
                } else {
                    View view = WallpaperFullActivity.this.getWindow().findViewById(android.R.id.content);
                    Snackbar.make(view, "Permission Denied", Snackbar.LENGTH_LONG).show();
                }
                break;

            }
            case 3:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same grant check as code 2; the new task is kept in applyTask before it
                    // executes.
                    applyTask = new ApplyWallpaperTask(this);
                    applyTask.execute();
                } else {
                    View view = WallpaperFullActivity.this.getWindow().findViewById(android.R.id.content);
                    Snackbar.make(view, "Permission Denied", Snackbar.LENGTH_LONG).show();
                }
                break;
            }

        }
    }
}
