// Part of the billing stand-in (see IabHelper): a purchase of one sku.
package com.obvelia.igame.google.dna.util;

public class Purchase {

	private String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
