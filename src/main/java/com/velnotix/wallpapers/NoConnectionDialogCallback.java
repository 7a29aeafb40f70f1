/*
 * When callback a runs, it sends an analytics event built from "Event", "open" and "No Connection"
 * to the APP tracker, then dismisses the dialog and finishes the activity, in that order.
 */
package com.velnotix.wallpapers;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Reports the missing connection and closes the activity when the dialog is confirmed
 */
final class NoConnectionDialogCallback extends n {

    final WallpaperFullActivity activity;

    NoConnectionDialogCallback(WallpaperFullActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void a(h dialog) {
        AnalyticsTrackers.getInstance()
                .getTracker(AnalyticsTarget.APP)
                .a(new com.google.android.gms.analytics.p("Event", "open")
                        .a("No Connection")
                        .a());
        dialog.dismiss();
        activity.finish();
    }
}
