// Stand-in for PingStart's ad loader: keeps the listeners it is handed; every load is logged as unfilled.
package com.pingstart.adsdk;

import android.content.Context;
import android.util.Log;

public class c {
    private final String slotId;
    public a_2 bannerListener;
    public b_2 interstitialListener;

    public c(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void a(a_2 listener) {
        bannerListener = listener;
    }

    public void a(b_2 listener) {
        interstitialListener = listener;
    }

    /** loadAd */
    public void b() {
        // Never loads an ad or calls a listener, unlike the SDK's loader.
        Log.i("PingStart", "No fill for slot " + slotId);
    }
}
