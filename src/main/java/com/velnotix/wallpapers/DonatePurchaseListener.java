/*
 * Receives the result of a donation purchase. A failure is posted with its BillingResult text and
 * nothing else happens; a success posts thanks and then hands the purchase to consumeAsync.
 */
package com.velnotix.wallpapers;

import com.velnotix.wallpapers.util.billing.BillingResult;
import com.velnotix.wallpapers.util.billing.PurchaseListener;

import org.json.JSONObject;

/**
 * Thanks for a donation and consumes it, so it can be given again; reports a failed one.
 */
final class DonatePurchaseListener implements PurchaseListener {
    final DonateActivity activity;

    DonatePurchaseListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, JSONObject purchase) {
        if (!result.isSuccess()) {
            DonateActivity.postMessage(activity, "Error purchasing: " + result);
            return;
        }
        DonateActivity.postMessage(activity, "Thank you for your donation!");
        // The thanks is posted before consumption starts, so the message does not depend on
        // consumption succeeding.
        activity.billingHelper.consumeAsync(purchase);
    }
}
