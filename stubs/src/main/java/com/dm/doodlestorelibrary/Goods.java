package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

/** Stand-in for the store library's item: a SKU and what a paid purchase grants. */
public abstract class Goods {
	private final String sku;

	public Goods(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public abstract void onPurchaseSuccess(Purchase purchase);
}
