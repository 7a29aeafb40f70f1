/*
 * Callback from launchPurchaseFlow and handleActivityResult, called at most once for each purchase
 * attempt.
 */
package com.velnotix.wallpapers.util.billing;

import org.json.JSONObject;

/**
 * The end of a purchase flow; purchase is the verified purchase data, or null on failure.
 */
public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, JSONObject purchase);
}
