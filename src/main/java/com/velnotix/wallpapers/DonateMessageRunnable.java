/*
 * Carries one message to the toast field of DonateActivity, which every instance shares through
 * the activity, so a new message cancels the one still showing.
 */
package com.velnotix.wallpapers;

import android.widget.Toast;

/**
 * Shows a donation message as a toast that replaces the one before.
 */
final class DonateMessageRunnable implements Runnable {
    final DonateActivity activity;
    final String message;

    DonateMessageRunnable(DonateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The field is null before the first message, so there is nothing to cancel then.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        // The toast is kept on the activity so that the next run can cancel it.
        activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        activity.toast.show();
    }
}
