// Stand-in for Audience Network's NativeAdsManager (obfuscated com.facebook.ads.y): a holds the loaded ads, b the
// rotating counter, c the listener; no ad ever loads here, so the listener is never called.
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class y {
    public final List a = new ArrayList();
    public int b;
    public ab c;
    private final com.facebook.ads.a.k controller;

    public y(Context context, String placementId) {
        controller = new com.facebook.ads.a.k(placementId);
    }

    /** loadAds */
    public void a() {
        controller.b();
    }
}
