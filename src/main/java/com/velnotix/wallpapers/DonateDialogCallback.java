/*
 * From b it calls finish on the DonateActivity it was built with; the dialog argument is not used.
 */
package com.velnotix.wallpapers;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Closing the options dialog without donating closes the screen.
 */
final class DonateDialogCallback extends n {
    final DonateActivity activity;

    DonateDialogCallback(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(h dialog) {
        activity.finish();
    }
}
