/*
 * Opens an hours-minutes-seconds picker dialog when a view on the Muzei settings screen is
 * clicked. It fills an HmsPickerBuilder with the activity's support fragment manager and a dialog
 * style, then opens a transaction. It creates the dialog fragment from the builder's values and
 * shows it under the tag "hms_dialog".
 */
package com.velnotix.wallpapers.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.doomonafireball.betterpickers.hmspicker.HmsPickerBuilder;
import com.doomonafireball.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.velnotix.wallpapers.R;

final class HmsPickerClickListener implements View.OnClickListener {
    final MuzeiSettings settings;

    HmsPickerClickListener(MuzeiSettings muzeiSettings) {
        this.settings = muzeiSettings;
    }

    @Override
    public final void onClick(View view) {
        HmsPickerBuilder builder = new HmsPickerBuilder();
        builder.a = this.settings.getSupportFragmentManager();
        builder.b = R.style.BetterPickersDialogFragment;
        // Both fields were just set, so the dialog is skipped only when getSupportFragmentManager
        // returns null.
        if (builder.a != null && builder.b != null) {
            FragmentTransaction transaction = builder.a.a();
            // A fragment already registered under "hms_dialog" is passed to the transaction before
            // the new dialog is shown with the same tag.
            Fragment previous = builder.a.a("hms_dialog");
            if (previous != null) {
                transaction.a(previous);
            }
            transaction.b();
            HmsPickerDialogFragment dialogFragment = HmsPickerDialogFragment.a(builder.d, builder.b);
            if (builder.c != null) {
                dialogFragment.setTargetFragment(builder.c, 0);
            }
            dialogFragment.b = builder.e;
            // Preset the picker only when a time other than 00:00:00 was given
            if ((builder.f | builder.g | builder.h) != 0) {
                // Only a and b are assigned in this method, so these three times are whatever the
                // builder holds on its own.
                int hours = builder.f;
                int minutes = builder.g;
                int seconds = builder.h;
                dialogFragment.c_3 = hours;
                dialogFragment.d = minutes;
                dialogFragment.e_3 = seconds;
                if (dialogFragment.a != null) {
                    dialogFragment.a.a(hours, minutes, seconds);
                }
            }
            dialogFragment.show(transaction, "hms_dialog");
        }
    }
}
