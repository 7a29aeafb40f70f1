/*
 * Callback from queryInventoryAsync, run on the main thread with the result and the verified
 * purchases.
 */
package com.velnotix.wallpapers.util.billing;

import org.json.JSONObject;

import java.util.List;

/**
 * The owned purchases whose signatures verify.
 */
public interface InventoryListener {
    void onQueryInventoryFinished(BillingResult result, List<JSONObject> purchases);
}
