/*
 * Turns a tapped row into a donate call, shifting the zero-based row by one.
 */
package com.velnotix.wallpapers;

import android.view.View;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.o;

/**
 * The chosen option: list position 0 is the small donation, index 1 of donate.
 */
final class DonateItemCallback implements o {
    final DonateActivity activity;

    DonateItemCallback(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(h dialog, View itemView, int which, CharSequence text) {
        // Row 0 becomes donate(1) and row 2 becomes donate(3); no bound check is made here.
        activity.donate(which + 1);
        return true;
    }
}
