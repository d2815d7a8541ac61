/*
 * The receipts a retried transaction delivered, and those it could not.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

import java.util.List;

public class PurchasableRetryTransactionResult {
    private List<PurchasableReceipt> successList;
    private List<PurchasableReceipt> failList;

    public List<PurchasableReceipt> getSuccessList() {
        return successList;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
