/*
 * The receipts a retried transaction delivered.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

import java.util.List;

public class PurchasableRetryTransactionResult {
    /**
     * There is no getter; the list is seen only through toString's JSON.
     */
    private List<PurchasableReceipt> successList;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
