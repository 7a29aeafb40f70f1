/*
 * Completes BillingHelper setup when the billing service binds. It stores the service interface on
 * the helper, asks whether API 3 supports in-app items, and sets setupDone only on a 0 answer.
 * Every outcome except a disposed helper reaches the listener once, with the service's code, or
 * with -1001 for a RemoteException. A disconnect clears billingService on the helper.
 */
package com.velnotix.wallpapers.util.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Once the billing service is bound, checks that it supports in-app items and reports the setup result.
 */
public final class SetupServiceConnection implements ServiceConnection {
    final BillingHelper helper;
    final OnSetupFinishedListener listener;

    public SetupServiceConnection(BillingHelper helper, OnSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // If the helper was disposed before the bind finished, it is left untouched and the
        // listener is never called.
        if (helper.disposed) {
            return;
        }
        helper.billingService = IInAppBillingService.Stub.asInterface(service);
        try {
            int response = helper.billingService.isBillingSupported(3, helper.context.getPackageName(), BillingHelper.ITEM_TYPE_INAPP);
            // A non-zero code, such as 3, goes to the listener unchanged and setupDone stays
            // false, so later purchases answer -1008.
            if (response != 0) {
                listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
                return;
            }
            helper.setupDone = true;
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
        } catch (RemoteException e) {
            listener.onSetupFinished(new BillingResult(BillingHelper.RESULT_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.billingService = null;
    }
}
