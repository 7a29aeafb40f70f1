/*
 * Runs a Play licence check as soon as the activity is created and turns either callback into one
 * dialog built by showResult. The licensed flag picks the message and the positive button text,
 * and an unlicensed result also gets an exit button. LicenseDialogCallback receives the same flag.
 * onLicenseConfirmed records the check in SettingsPrefs before opening MainActivity and closing
 * this screen.
 */
package com.velnotix.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.m;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.velnotix.wallpapers.util.SettingsPrefs;

/**
 * Asks the licence server on every start, then shows the answer: a licensed copy goes on to the main screen, an
 * unlicensed one is offered the store listing or exit.
 */
public class LicenseActivity extends Activity implements LicenseCheckerCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LicenseChecker(this, "YOUR_PLAY_LICENSE_KEY").checkAccess(this);
    }

    @Override
    public void allow(int reason) {
        showResult(true);
    }

    @Override
    public void dontAllow(int reason) {
        showResult(false);
    }

    private void showResult(boolean licensed) {
        // The check answers asynchronously, so it can arrive after the user has left; no dialog is
        // shown on a finishing activity.
        if (isFinishing()) {
            return;
        }
        m builder = new m(this)
                .a(R.string.license_check_title)
                .b(licensed ? R.string.license_ok : R.string.license_refused)
                .c(licensed ? R.string.okay : R.string.buy)
                .a(new LicenseDialogCallback(this, licensed));
        if (!licensed) {
            builder.e(R.string.exit);
        }
        builder.d().show();
    }

    /**
     * The licence is marked as checked before MainActivity starts; finish removes this screen so
     * back does not return to it.
     */
    void onLicenseConfirmed() {
        SettingsPrefs.setLicenseChecked(this, true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
