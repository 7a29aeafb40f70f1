/*
 * Receives the billing setup outcome; only response 0 means setupDone was set.
 */
package com.velnotix.wallpapers.util.billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
