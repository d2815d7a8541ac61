/*
 * An item of the IAP console.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableItem {
    private long itemSeq;
    private String storeCode;
    private String productId;
    private float price;
    private String itemName;
    private String productType;
    private boolean active;

    public long getItemSeq() {
        return itemSeq;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
