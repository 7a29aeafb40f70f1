// Stand-in for Audience Network's NativeAd (obfuscated com.facebook.ads.n): a is its controller, which never loads.
package com.facebook.ads;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class n {
    public final com.facebook.ads.a.k a;

    public n(n ad) {
        this.a = ad.a;
    }

    /** isAdLoaded */
    public boolean a() {
        return a.a();
    }

    /** getAdCoverImage */
    public String b() {
        return a.m();
    }

    /** downloadAndDisplayImage */
    public static void a(String imageUrl, ImageView view) {
        if (imageUrl == null) {
            view.setImageDrawable(null);
        } else {
            com.d.a.b.f_2.a().a(imageUrl, view, null);
        }
    }

    /** Adds the view to the clickable views. */
    public void a(List<View> clickable, View view) {
        clickable.add(view);
    }

    /** registerViewForInteraction */
    public void a(View view, List<View> clickable) {
        // Clicks are only logged here; Audience Network would open the ad's destination.
        for (View v : clickable) {
            v.setOnClickListener(x -> Log.i("FacebookAds", "Ad clicked"));
        }
    }
}
