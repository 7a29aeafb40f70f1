/*
 * Starts LicenseActivity and then finishes the splash activity, so back from the licence screen
 * does not return to the splash.
 */
package com.velnotix.wallpapers;

import android.content.Intent;

/**
 * Ends the splash screen and opens the licence check.
 */
final class SplashTimeoutRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashTimeoutRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, LicenseActivity.class));
        activity.finish();
    }
}
