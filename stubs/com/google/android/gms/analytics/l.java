// Stand-in for Google Analytics (obfuscated com.google.android.gms.analytics.l): one instance per process, b() makes a tracker.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {
    private static l instance;

    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l();
        }
        return instance;
    }

    public v b() {
        return new v();
    }
}
