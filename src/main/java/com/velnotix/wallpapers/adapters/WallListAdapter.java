/*
 * Lists wallpapers in a RecyclerView and, when SettingsPrefs.areAdsShown is true, puts an ad slot
 * at every adInterval-th position starting at 0. Ad slots (view type 1) wait in pendingHolders and
 * loaded ads wait in pendingAds until bindNextAd pairs them in order. Other positions (type 2) map
 * to wallpapers through getItemIndex. The adapter also keeps state that its listeners share: the
 * animation mark, the downloaded bitmap and the loading dialog.
 */
package com.velnotix.wallpapers.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.d.a.b.f_2;
import com.facebook.ads.ab;
import com.facebook.ads.y;
import com.velnotix.wallpapers.R;
import com.velnotix.wallpapers.core.WallpaperInfo;
import com.velnotix.wallpapers.util.SettingsPrefs;
import com.velnotix.wallpapers.util.ThemeColors;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class WallListAdapter extends RecyclerView.Adapter implements ab {

    public OnItemClickListener listener;

    private final List items;
    Context context;
    int lastAnimatedPosition = -1;
    Bitmap wallpaperBitmap;
    com.afollestad.materialdialogs.h loadingDialog;
    private LinkedList pendingHolders = new LinkedList<>();
    private LinkedList pendingAds = new LinkedList<>();
    /**
     * Static and set by each constructor, so the latest adapter's value governs all instances and
     * the static helpers.
     */
    private static int adInterval;
    private y adsManager;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallViewHolder wallHolder = (WallViewHolder) holder;

        // The holder waits in pendingHolders until an ad is paired with it, either now or later in
        // a().
        if (isAdPosition(context, position)) {
            pendingHolders.add(wallHolder);
            bindNextAd();
        } else {
            // The click listener gets the adapter position, while the wallpaper comes from the
            // item index; e.g. with adInterval 9, position 10 is item 8.
            wallHolder.itemView.setOnClickListener(new WallClickListener(this, position));
            WallpaperInfo info = (WallpaperInfo) items.get(getItemIndex(context, position));
            f_2 imageLoader = f_2.a();

            wallHolder.itemView.setOnLongClickListener(new WallLongClickListener(this, imageLoader, info));

            wallHolder.card.setCardBackgroundColor(
                    ThemeColors.getCardBackgroundColor(context));

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                wallHolder.card.setRadius(0);
            }

            imageLoader.a(info.thumbUrl, wallHolder.image, new WallImageListener(this, wallHolder, info, position));

        }

    }

    // Queues the manager's ads, cycling through them, and binds any waiting ad slots.
    @Override
    public final void a() {
        // One ad is queued for each ad the manager holds. The counter adsManager.b rises each
        // time, and the pick wraps modulo the size; once the counter passes the end, the pick is
        // passed to a new n. E.g. with 3 ads and b at 2, the picks are 2, 0 and 1.
        for (int index = 0; index < adsManager.a.size(); ++index) {
            com.facebook.ads.n ad;
            if (adsManager.a.size() == 0) {
                ad = null;
            } else {
                int adIndex = adsManager.b;
                adsManager.b = adIndex + 1;
                ad = (com.facebook.ads.n) adsManager.a.get(adIndex % adsManager.a.size());
                if (adIndex >= adsManager.a.size()) {
                    ad = new com.facebook.ads.n(ad);
                }
            }
            pendingAds.add(ad);
        }
        // Each waiting slot takes one of the ads just queued.
        do {
            // Runs at least once, so when nothing was queued bindNextAd asks adsManager.a() again.
            bindNextAd();
        } while (pendingHolders.size() != 0 && pendingAds.size() != 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.wall_list_ads, null);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.fragment_wall_list_item, null);
        }

        return new WallViewHolder(itemView, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        return isAdPosition(context, position) ? 1 : 2;
    }

    // Maps an adapter position to its wallpaper index, skipping the ad slots.
    public static int getItemIndex(Context context, int position) {
        if (SettingsPrefs.areAdsShown(context)) {
            // E.g. with adInterval 10, position 1 maps to 0, 9 maps to 8, and 11 maps to 9, since
            // position 10 is an ad.
            return position - (position / adInterval) - 1;
        } else {
            return position;
        }
    }

    private void bindNextAd() {
        if (pendingAds.size() == 0) {

            // With no ad queued, the manager is asked again and the holder stays in
            // pendingHolders.
            adsManager.a();
        } else if (pendingHolders.size() != 0) {
            // Both queues are read from the front, so slots fill in bind order; an ad with no
            // waiting holder stays queued.
            WallViewHolder holder = (WallViewHolder) pendingHolders.poll();
            com.facebook.ads.n ad = (com.facebook.ads.n) pendingAds.poll();

            com.facebook.ads.n.a(!ad.a() ? null : ad.a.h(), holder.adLogo);
            com.facebook.ads.n.a(ad.b(), holder.image);

            holder.adTitle.setText(!ad.a() ? null : ad.a.j());
            holder.adDescription.setText(!ad.a() ? null : ad.a.k());
            holder.ctaButton.setText(ad.a() ? ad.a.l() : null);
            ImageView view = holder.image;
            ArrayList clickable = new ArrayList<>();
            ad.a(clickable, view);
            ad.a(view, clickable);
        }
    }

    public static boolean isAdPosition(Context context, int position) {
        return SettingsPrefs.areAdsShown(context) && (position % adInterval == 0);
    }

    /**
     * E.g. 20 wallpapers with adInterval 9 give (20 + 7) / 8 = 3 ad slots, so 23 positions in all;
     * with no wallpapers the count is 0.
     */
    @Override
    public final int getItemCount() {
        if (SettingsPrefs.areAdsShown(context)) {
            // one ad slot leads every block of adInterval - 1 wallpapers
            return (items.size() + adInterval - 2) / (adInterval - 1) + items.size();
        } else {
            return items.size();
        }
    }

    public WallListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        // An odd column count gives 10 and an even one gives 9; e.g. 3 columns put ads at
        // positions 0, 10 and 20.
        adInterval = SettingsPrefs.getColumnCount(context) % 2 + 9;
        adsManager = new y(this.context, "YOUR_FB_PLACEMENT_ID");
        adsManager.c = this;
        adsManager.a();

    }

    final private String tag = "WallListAdapter";
}
