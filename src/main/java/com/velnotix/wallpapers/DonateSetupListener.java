/*
 * Reacts to the end of billing setup. A failure is posted with its result text; a success queries
 * the owned purchases, with the answer going to the activity's inventoryListener.
 */
package com.velnotix.wallpapers;

import com.velnotix.wallpapers.util.billing.BillingResult;
import com.velnotix.wallpapers.util.billing.OnSetupFinishedListener;

/**
 * After a good setup, asks for the owned donations; otherwise says why billing is unavailable.
 */
final class DonateSetupListener implements OnSetupFinishedListener {
    final DonateActivity activity;

    DonateSetupListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            DonateActivity.postMessage(activity, "Problem setting up in-app billing: " + result);
        } else if (activity.billingHelper != null) {
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        }
    }
}
