/*
 * Run on the UI thread by LicenseDialogCallback.a when the licensed flag is true; it calls
 * LicenseActivity.onLicenseConfirmed.
 */
package com.velnotix.wallpapers;

final class LicenseDismissRunnable implements Runnable {
    final LicenseDialogCallback callback;

    LicenseDismissRunnable(LicenseDialogCallback licenseDialogCallback) {
        this.callback = licenseDialogCallback;
    }

    @Override
    public final void run() {
        this.callback.activity.onLicenseConfirmed();
    }
}
