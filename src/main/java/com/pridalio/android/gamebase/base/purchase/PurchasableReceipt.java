/*
 * A purchase the server recorded, with the game's payload.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableReceipt {
    private long itemSeq;
    private String payload;

    public long getItemSeq() {
        return itemSeq;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
