package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

/**
 * Stand-in for the store library (billing). Every purchase goes unpaid, except the next one after
 * a test calls setNextPurchasePaid(true).
 */
public class DoodleStore {
	private static final String TAG = "DoodleStore";
	private static volatile boolean nextPaid = false;

	/** Test hook: the next buy() is paid (once), then purchases go unpaid again. */
	public static void setNextPurchasePaid(boolean paid) {
		nextPaid = paid;
	}

	public DoodleStore(String publicKey, Goods[] goods) {
	}

	public void onCreate(Activity activity) {}
	public void onResume() {}
	public void onDestroy() {}

	public void buy(Goods goods) {
		if (!nextPaid) {
			Log.i(TAG, "purchase not paid: " + goods.getSku());
			return;
		}
		nextPaid = false;
		Log.i(TAG, "purchase paid: " + goods.getSku());
		goods.onPurchaseSuccess(new Purchase());
	}
}
