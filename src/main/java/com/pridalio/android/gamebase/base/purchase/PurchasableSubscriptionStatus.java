/*
 * A subscription's state: its item, payment and when it expires (epoch ms).
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableSubscriptionStatus {
    private long itemSeq;
    private String productId;
    private String storeCode;
    private String paymentSeq;
    private long expiryTime;

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
