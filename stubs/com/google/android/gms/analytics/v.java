// Stand-in for Google Analytics' Tracker (obfuscated v): a(hit) writes the hit to the log and keeps the last one.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class v {
    public Map<String, String> lastHit;

    public void a(Map<String, String> hit) {
        lastHit = hit;
        // Only logs the hit; the library's tracker sends it to Analytics.
        Log.i("Analytics", "Hit " + hit);
    }
}
