/*
 * Offers donation tiers and runs in-app billing for them. onCreate builds a choice list from the
 * donate_options array with DonateItemCallback and DonateDialogCallback, then creates a
 * BillingHelper and binds the Play billing service, handing the setup result to
 * DonateSetupListener. donate maps a chosen tier to a product id and starts the purchase flow with
 * purchaseListener, and results of that flow come back through onActivityResult into the helper.
 * onDestroy unbinds the service and clears the helper's references, so the helper must not be used
 * after it.
 */
package com.velnotix.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.afollestad.materialdialogs.ae;
import com.afollestad.materialdialogs.k;
import com.velnotix.wallpapers.util.ThemeHelper;
import com.velnotix.wallpapers.util.billing.BillingHelper;
import com.velnotix.wallpapers.util.billing.BillingResult;
import com.velnotix.wallpapers.util.billing.InventoryListener;
import com.velnotix.wallpapers.util.billing.OnSetupFinishedListener;
import com.velnotix.wallpapers.util.billing.PurchaseListener;
import com.velnotix.wallpapers.util.billing.SetupServiceConnection;

public class DonateActivity extends Activity {

	BillingHelper billingHelper;
	String tag = "DonateActivity";
	Toast toast = null;

	/**
	 * Lets code that holds only the activity reference show a message; runOnUiThread runs the
	 * runnable at once when already on the UI thread and otherwise queues it there.
	 */
	static void postMessage(DonateActivity activity, String message) {
		activity.runOnUiThread(new DonateMessageRunnable(activity, message));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate);
			
		// Chooses between two style values for the list: the first when the saved theme is 0, the
		// second for any other value.
		int theme = ThemeHelper.getSavedTheme(this) == 0 ? ae.a : ae.b;
		
		new k(this)
			.a(getResources().getString(R.string.donate_title))
			.a(getResources().getStringArray(R.array.donate_options))
			.a(-1, new DonateItemCallback(this))
			.a(new DonateDialogCallback(this))
			.c("Donate")
			.a(getResources().getColor(R.color.theme))
			.d(theme)
			.i().show();
		
		String base64EncodedPublicKey = "YOUR_PLAY_LICENSE_KEY";
		billingHelper = new BillingHelper(this, base64EncodedPublicKey);
		billingHelper.checkNotDisposed();
		billingHelper.loggingEnabled = false;

		// Bind the in-app billing service, or report that it is unavailable
		OnSetupFinishedListener setupListener = new DonateSetupListener(this);
		// Setup may run only once per helper; a second attempt throws instead of binding a second
		// connection.
		billingHelper.checkNotDisposed();
		if (billingHelper.setupDone) {
			throw new IllegalStateException("IAB helper is already set up.");
		}
		// The listener goes into the connection, which is kept on the helper so onDestroy can
		// unbind it later.
		billingHelper.serviceConn = new SetupServiceConnection(billingHelper, setupListener);
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Limiting the intent to the Play Store package makes the system resolve only that app's
		// billing service.
		serviceIntent.setPackage("com.android.vending");
		// When no service answers the intent, nothing is bound and the listener receives a failure
		// result straight away, with code 3 and the message below, on the current thread.
		if (!billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
			billingHelper.context.bindService(serviceIntent, billingHelper.serviceConn, Context.BIND_AUTO_CREATE);
		} else {
			setupListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The connection is unbound before context and serviceConn are cleared, since unbinding
		// needs both; setupDone false and disposed true mark the helper as finished.
		if (billingHelper != null) {
			billingHelper.setupDone = false;
			if (billingHelper.serviceConn != null && billingHelper.context != null) {
				billingHelper.context.unbindService(billingHelper.serviceConn);
			}
			billingHelper.disposed = true;
			billingHelper.context = null;
			billingHelper.serviceConn = null;
			billingHelper.billingService = null;
			billingHelper.purchaseListener = null;
		}
		billingHelper = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		new StringBuilder("onActivityResult(").append(requestCode).append(",").append(resultCode).append(",").append(data);
		// Pass on the activity result to the helper for handling
		if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	

	/**
	 * Field initializers run when the activity object is built, before onCreate, so both listeners
	 * exist before any purchase can start.
	 */
	PurchaseListener purchaseListener = new DonatePurchaseListener(this);
	
	InventoryListener inventoryListener = new DonateInventoryListener(this);
	
	static boolean isEnabled() {
		return true;
	}
	
	/**
	 * Indexes 1 to 4 map to the small, medium, large and xlarge products; any other index,
	 * including 0, starts no purchase. Each call uses billingHelper, so it must come after
	 * onCreate and before onDestroy sets it to null.
	 */
	public final void donate(final int index) {
		switch (index) {
			case 1:
				billingHelper.launchPurchaseFlow(DonateActivity.this, "donate_small", purchaseListener, "");
				System.out.println("small purchase");
				break;
			case 2:
				billingHelper.launchPurchaseFlow(DonateActivity.this, "donate_medium", purchaseListener, "");
				System.out.println("medium purchase");
				break;
			
			case 3:
				billingHelper.launchPurchaseFlow(DonateActivity.this, "donate_large", purchaseListener, "");
				System.out.println("large purchase");
				break;
			case 4:
				System.out.println("xl purchase");
				billingHelper.launchPurchaseFlow(DonateActivity.this, "donate_xlarge", purchaseListener, "");
				break;
		}
	}
	
}
