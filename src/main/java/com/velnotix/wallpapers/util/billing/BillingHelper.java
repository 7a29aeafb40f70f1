/*
 * Drives in-app purchases through a bound IInAppBillingService, using API version 3 and the in-app
 * item type on every call. A SetupServiceConnection fills billingService and sets setupDone. After
 * that, launchPurchaseFlow starts the Play buy screen and keeps the listener in purchaseListener;
 * the hosting activity must pass its results to handleActivityResult, which checks the signature
 * and reports to that listener. queryInventoryAsync and consumeAsync run their service calls on
 * new threads, and only the inventory query reports back, through mainHandler on the main thread.
 * Once disposed is set, launchPurchaseFlow and queryInventoryAsync throw.
 */
package com.velnotix.wallpapers.util.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the Play in-app billing service (API 3). The caller binds it through serviceConn; purchases and owned
 * items count only when their signature verifies against the app's public key.
 */
public final class BillingHelper {
    static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * These codes are made on this side for failures around the service call; BillingResult treats
     * anything but 0 as failure, so they all read as errors.
     */
    static final int RESULT_REMOTE_EXCEPTION = -1001;
    static final int RESULT_BAD_RESPONSE = -1002;
    static final int RESULT_VERIFICATION_FAILED = -1003;
    static final int RESULT_SEND_INTENT_FAILED = -1004;
    static final int RESULT_USER_CANCELLED = -1005;
    static final int RESULT_SETUP_NOT_DONE = -1008;
    /**
     * Request code passed to startIntentSenderForResult; handleActivityResult ignores any other
     * code, returning false for 1, for example.
     */
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public Context context;
    public SetupServiceConnection serviceConn;
    public IInAppBillingService billingService;
    public PurchaseListener purchaseListener;
    /**
     * Only SetupServiceConnection sets this to true, once the service reports in-app support;
     * until then launchPurchaseFlow answers -1008 without calling the service.
     */
    public boolean setupDone;
    public boolean disposed;
    public boolean loggingEnabled = true;
    private final String publicKey;
    /**
     * Main-looper handler, so inventory results reach the listener on the main thread whatever
     * thread finished the query.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingHelper(Context context, String base64PublicKey) {
        // Keeps the application context, so the helper holds no reference to the context passed
        // in.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, PurchaseListener listener, String payload) {
        checkNotDisposed();
        // Setup is not finished, so the listener gets -1008 at once, with the sku in the message,
        // e.g. "Billing is not set up, so donate_medium can't be bought."
        if (!setupDone) {
            listener.onPurchaseFinished(new BillingResult(RESULT_SETUP_NOT_DONE, "Billing is not set up, so " + sku + " can't be bought."), null);
            return;
        }
        try {
            Bundle buyIntent = billingService.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
            int response = buyIntent.getInt("RESPONSE_CODE");
            // A non-zero code from getBuyIntent, such as 7, is passed on unchanged;
            // purchaseListener is not set, so a later activity result finds no listener.
            if (response != 0) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy " + sku), null);
                return;
            }
            // Stored before the buy screen starts, because the outcome arrives later through
            // handleActivityResult and not from this call.
            purchaseListener = listener;
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), PURCHASE_REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            listener.onPurchaseFinished(new BillingResult(RESULT_SEND_INTENT_FAILED, "Failed to send the purchase intent."), null);
        }
    }

    /**
     * Handles the purchase flow's result; false for any other request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST_CODE) {
            return false;
        }
        // The listener is taken and cleared first, so each launched purchase is reported once; a
        // repeat result with the same code returns true and reports nothing.
        PurchaseListener listener = purchaseListener;
        purchaseListener = null;
        if (listener == null) {
            return true;
        }
        // A cancelled screen or a missing data intent reports -1005.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onPurchaseFinished(new BillingResult(RESULT_USER_CANCELLED, "Purchase cancelled."), null);
            return true;
        }
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // A service error code is passed through unchanged; a 0 code with missing data or a
        // missing signature becomes -1002.
        if (response != 0 || purchaseData == null || signature == null) {
            listener.onPurchaseFinished(new BillingResult(response != 0 ? response : RESULT_BAD_RESPONSE, "Purchase failed."), null);
        } else if (!verify(purchaseData, signature)) {
            listener.onPurchaseFinished(new BillingResult(RESULT_VERIFICATION_FAILED, "Signature verification failed."), null);
        } else {
            // Only verified data that also parses as JSON reaches the listener as a purchase; bad
            // JSON reports -1002 with a null purchase.
            try {
                listener.onPurchaseFinished(new BillingResult(0, "Success"), new JSONObject(purchaseData));
            } catch (JSONException e) {
                listener.onPurchaseFinished(new BillingResult(RESULT_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        return true;
    }

    /**
     * Reports, on the main thread, the owned items whose signatures verify.
     */
    public void queryInventoryAsync(final InventoryListener listener) {
        checkNotDisposed();
        // The service call runs off the calling thread; owned and result are built on this thread
        // and handed to the main thread by mainHandler.
        new Thread(() -> {
            List<JSONObject> owned = new ArrayList<>();
            BillingResult result = new BillingResult(0, "Inventory refresh successful.");
            try {
                // If billingService is null here, the NullPointerException is caught below as a
                // RuntimeException and reported as -1001.
                Bundle items = billingService.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, null);
                int response = items.getInt("RESPONSE_CODE");
                if (response != 0) {
                    result = new BillingResult(response, "Error refreshing inventory.");
                } else {
                    ArrayList<String> data = items.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = items.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    // Pairs data and signatures by index and skips entries whose signature fails.
                    // An owned item with a bad signature leaves owned empty, yet the result still
                    // reads as success. A missing list also yields an empty success.
                    for (int i = 0; data != null && signatures != null && i < data.size(); i++) {
                        if (verify(data.get(i), signatures.get(i))) {
                            owned.add(new JSONObject(data.get(i)));
                        }
                    }
                }
            } catch (RemoteException | JSONException | RuntimeException e) {
                result = new BillingResult(RESULT_REMOTE_EXCEPTION, "Error refreshing inventory.");
            }
            // Copied into a final local because the lambda below can only capture effectively
            // final variables.
            final BillingResult finalResult = result;
            mainHandler.post(() -> listener.onQueryInventoryFinished(finalResult, owned));
        }).start();
    }

    /**
     * Fire and forget: the response is only logged, and a failure is logged as a warning with no
     * callback.
     */
    public void consumeAsync(final JSONObject purchase) {
        new Thread(() -> {
            try {
                // The token is read with optString, so a purchase without one still reaches the
                // service call without a JSONException.
                int response = billingService.consumePurchase(3, context.getPackageName(), purchase.optString("purchaseToken"));
                if (loggingEnabled) {
                    Log.d("BillingHelper", "Consumed " + purchase.optString("productId") + ": " + response);
                }
            } catch (RemoteException | RuntimeException e) {
                Log.w("BillingHelper", "Consume failed", e);
            }
        }).start();
    }

    /**
     * SHA1withRSA over the purchase data with the app's public key; any malformed key or signature fails.
     */
    boolean verify(String signedData, String signature) {
        try {
            // Rebuilds the RSA key from the Base64 X.509 key on every call; a malformed key
            // throws, and the catch answers false.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
