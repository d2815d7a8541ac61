package com.pridalio.android.gamebase.base.purchase;

public class PurchasableItem {
    private long itemSeq;

    public long getItemSeq() {
        return itemSeq;
    }
}
