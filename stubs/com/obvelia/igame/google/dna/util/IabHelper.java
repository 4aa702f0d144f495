// Stand-in for Google Play in-app billing: billing is not rebuilt. It answers at once, as a store
// where nothing is paid; only a test's own setPaid(true) makes purchases succeed.
package com.obvelia.igame.google.dna.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {

	private final static String TAG = "IabHelper";

	private static boolean sPaid = false;
	private boolean mDebugLog = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	// The key is taken as given.
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	// For tests only.
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		IabResult result = new IabResult(0, "Setup successful.");
		logDebug("startSetup: " + result);
		listener.onIabSetupFinished(result);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		IabResult result = new IabResult(0, "Inventory refresh successful.");
		logDebug("queryInventoryAsync: " + result);
		listener.onQueryInventoryFinished(result, new Inventory());
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		IabResult result = sPaid ? new IabResult(0, "Success") : new IabResult(1, "Not paid");
		logDebug("launchPurchaseFlow " + sku + ": " + result);
		listener.onIabPurchaseFinished(result, sPaid ? new Purchase(sku) : null);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		IabResult result = new IabResult(0, "Successful consume of sku " + purchase.getSku());
		logDebug("consumeAsync: " + result);
		listener.onConsumeFinished(purchase, result);
	}

	// No purchase screen is opened here, so no activity result is the helper's.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		logDebug("dispose");
	}

	private void logDebug(String msg) {
		if (mDebugLog) {
			Log.d(TAG, msg);
		}
	}
}
