// Stand-in for Audience Network's ad controller (obfuscated com.facebook.ads.a.k): no ad ever loads here, so the
// creative's fields stay null and each request is logged as unfilled.
package com.facebook.ads.a;

import android.util.Log;

public class k {
    private final String placementId;

    public k(String placementId) {
        this.placementId = placementId;
    }

    /** loadAd */
    public void b() {
        Log.i("FacebookAds", "No fill for placement " + placementId);
    }

    /** destroy */
    public void e() {
        Log.i("FacebookAds", "Destroyed the ad of placement " + placementId);
    }

    /** isLoaded */
    public boolean a() {
        // Always false here; Audience Network returns true once an ad has loaded.
        return false;
    }

    /** icon url */
    public String h() {
        return null;
    }

    /** title */
    public String j() {
        return null;
    }

    /** body */
    public String k() {
        return null;
    }

    /** call to action */
    public String l() {
        return null;
    }

    /** cover image url */
    public String m() {
        return null;
    }
}
