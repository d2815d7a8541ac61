/*
 * An item of the IAP console: its seq, store and product id, price, name, type and whether it is
 * on sale.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableItem {
    private long itemSeq;
    private String storeCode;
    private String productId;
    private float price;
    private String currency;
    private String itemName;
    private String productType;
    private boolean active;

    public long getItemSeq() {
        return itemSeq;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
