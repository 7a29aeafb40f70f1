/*
 * Drives DonateActivity against Robolectric's shadows. In the first test no billing service can be
 * resolved, so setup fails and purchases answer -1008. In the second, UnpaidBillingService is
 * bound, and BillingHelper goes through setup, the automatic inventory query, a refused buy
 * intent, a purchase result with an unverifiable signature and a failed inventory query. Each step
 * is checked by the toast text it produces.
 */
package com.velnotix.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DonateTest extends AppTestBase {

    /** A billing service that supports in-app items and reports one owned donation with a bad signature. */
    static class UnpaidBillingService extends IInAppBillingService.Stub {
        /**
         * Counts getPurchases calls, so a test can wait for the query the activity starts after
         * setup.
         */
        int inventoryQueries;
        /**
         * Code returned by getPurchases; it stays 0 until a test changes it.
         */
        int inventoryResponse;

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            Bundle result = new Bundle();
            // Code 7 makes launchPurchaseFlow report "Unable to buy ..." without storing its
            // listener.
            result.putInt("RESPONSE_CODE", 7);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuation) {
            inventoryQueries++;
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", inventoryResponse);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList("{\"productId\":\"donate_small\"}")));
            // This signature does not verify against the app's public key, so the listed donation
            // never enters the owned list.
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList("c2lnbmF0dXJl")));
            return result;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            // Fails the test if anything is consumed, which shows that no unverified purchase gets
            // that far.
            throw new AssertionError("nothing verified, so nothing is consumed");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutThePlayServiceSetupAndDonationsReportFailure() {
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        // Runs the posted setup work, so the setup-failure toast is already shown.
        idle();
        assertEquals("Problem setting up in-app billing: Billing service unavailable on device. (response: 3)",
                ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.donate_title), shadowOf(dialog).getTitle().toString());
        ListView list = findList(dialog.getWindow().getDecorView());
        // The dialog offers four amounts; index 1 is donate_medium, as the later message shows.
        assertEquals(4, list.getCount());
        list.setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With setupDone false, launchPurchaseFlow answers -1008, and the message names the chosen
        // sku.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing: Billing is not set up, so donate_medium"));
        // A failed purchase leaves the activity open; only cancelling the dialog finishes it.
        assertFalse(activity.isFinishing());

        dialog.cancel();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches the dialog's view tree depth first for its first ListView, and returns null when
     * there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boundServiceSetsUpQueriesAndRejectsUnverifiedPurchases() throws Exception {
        UnpaidBillingService service = new UnpaidBillingService();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // Registers the billing bind intent with the package manager and binds it to service, so
        // bindService reaches UnpaidBillingService.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "BillingService"), service);

        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        // Setup runs through SetupServiceConnection, and the inventory query runs on a worker
        // thread, so the test waits for getPurchases to be called once.
        waitFor(() -> service.inventoryQueries == 1);
        idle();
        assertTrue(activity.billingHelper.setupDone);
        // The owned donation fails verification, so owned is empty and the successful query shows
        // no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.donate(4);
        idle();
        // donate(4) picks donate_xlarge, and response 7 passes through as "(response: 7)".
        assertEquals("Error purchasing: Unable to buy donate_xlarge (response: 7)", ShadowToast.getTextOfLatestToast());

        // launchPurchaseFlow stopped at the refused intent, so the listener is set by hand, as a
        // launched purchase would have set it.
        activity.billingHelper.purchaseListener = activity.purchaseListener;
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"donate_small\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // Request code 1 is not the purchase code, so nothing is handled and the listener stays
        // set for the next call.
        assertFalse(activity.billingHelper.handleActivityResult(1, Activity.RESULT_OK, result));
        // 10001 matches PURCHASE_REQUEST_CODE; the data is complete but its signature does not
        // verify, which gives -1003.
        assertTrue(activity.billingHelper.handleActivityResult(10001, Activity.RESULT_OK, result));
        idle();
        assertEquals("Error purchasing: Signature verification failed. (response: -1003)", ShadowToast.getTextOfLatestToast());

        // A non-zero code from getPurchases is reported unchanged, here 6.
        service.inventoryResponse = 6;
        activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Failed to query inventory"));
        assertEquals("Failed to query inventory: Error refreshing inventory. (response: 6)", ShadowToast.getTextOfLatestToast());
    }
}
