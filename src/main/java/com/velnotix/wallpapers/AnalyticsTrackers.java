/*
 * Lazily creates and caches one analytics tracker per AnalyticsTarget for the whole process.
 * initialize builds the static holder from the application context and is called from
 * ThemeApp.onCreate. getInstance hands that holder out; both static methods are synchronized on
 * the class. getTracker is synchronized on the holder and builds a tracker through
 * com.google.android.gms.analytics.l the first time a target is requested, returning the cached
 * one afterwards.
 */
package com.velnotix.wallpapers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder. initialize must be called once before getInstance, and a second call
 * throws.
 */
public final class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private final Map trackers = new HashMap();

    private final Context context;

    /**
     * Only APP has a case, and the default branch throws IllegalArgumentException for any other
     * target.
     */
    public final synchronized com.google.android.gms.analytics.v getTracker(AnalyticsTarget target) {
        if (!trackers.containsKey(target)) {
            switch (target) {
                case APP:
                    com.google.android.gms.analytics.v tracker = com.google.android.gms.analytics.l.a(context).b();
                    trackers.put(target, tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }

        return (com.google.android.gms.analytics.v) trackers.get(target);
    }

    private AnalyticsTrackers(Context context) {
        // Only the application context is kept, so this static holder does not retain an Activity.
        this.context = context.getApplicationContext();
    }
}
