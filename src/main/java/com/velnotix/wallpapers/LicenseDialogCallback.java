/*
 * Dialog callback for LicenseActivity whose behaviour depends on the licensed flag it was given.
 * Callback a either hands off to onLicenseConfirmed through LicenseDismissRunnable on the UI
 * thread, or, when not licensed, opens the app's market details page by package name with a VIEW
 * intent and finishes the activity. Callback b only finishes the activity.
 */
package com.velnotix.wallpapers;

import android.content.Intent;
import android.net.Uri;

final class LicenseDialogCallback extends com.afollestad.materialdialogs.n {
    final LicenseActivity activity;
    final boolean licensed;

    LicenseDialogCallback(LicenseActivity licenseActivity, boolean z) {
        this.activity = licenseActivity;
        this.licensed = z;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.h hVar) {
        if (this.licensed) {
            this.activity.runOnUiThread(new LicenseDismissRunnable(this));
            return;
        }
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=" + this.activity.getPackageName())));
        this.activity.finish();
    }

    @Override
    public final void b(com.afollestad.materialdialogs.h hVar) {
        this.activity.finish();
    }
}
