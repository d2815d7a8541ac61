/*
 * An item of the IAP console.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableItem {
    /**
     * getItemSeq gives a long of the kind requestPurchase(activity, itemSeq, callback) takes.
     */
    private long itemSeq;

    public long getItemSeq() {
        return itemSeq;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
