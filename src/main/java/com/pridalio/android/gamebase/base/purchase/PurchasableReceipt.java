package com.pridalio.android.gamebase.base.purchase;

public class PurchasableReceipt {
    private long itemSeq;
    private String payload;

    public long getItemSeq() {
        return itemSeq;
    }

    public String getPayload() {
        return payload;
    }
}
