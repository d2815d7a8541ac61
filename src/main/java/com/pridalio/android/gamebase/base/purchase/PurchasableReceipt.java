/*
 * A purchase the server recorded, with the store's token and the game's payload.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableReceipt {
    private String paymentSeq;
    private long itemSeq;
    private String productId;
    private String productType;
    private String storeCode;
    private float price;
    private String purchaseToken;
    private String payload;

    public long getItemSeq() {
        return itemSeq;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
