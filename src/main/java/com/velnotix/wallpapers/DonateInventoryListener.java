/*
 * Handles the answer to the inventory query that DonateSetupListener starts. A failure is posted
 * as a message with the result text; on success every returned purchase goes to
 * billingHelper.consumeAsync.
 */
package com.velnotix.wallpapers;

import com.velnotix.wallpapers.util.billing.BillingResult;
import com.velnotix.wallpapers.util.billing.InventoryListener;

import org.json.JSONObject;

import java.util.List;

/**
 * Consumes the donations already owned, so each can be given again.
 */
final class DonateInventoryListener implements InventoryListener {
    final DonateActivity activity;

    DonateInventoryListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryInventoryFinished(BillingResult result, List<JSONObject> purchases) {
        if (!result.isSuccess()) {
            DonateActivity.postMessage(activity, "Failed to query inventory: " + result);
            return;
        }
        // An empty list consumes nothing; each purchase is consumed on its own, in the order
        // returned.
        for (JSONObject purchase : purchases) {
            activity.billingHelper.consumeAsync(purchase);
        }
    }
}
