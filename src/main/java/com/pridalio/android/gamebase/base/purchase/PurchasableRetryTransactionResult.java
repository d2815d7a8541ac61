package com.pridalio.android.gamebase.base.purchase;

import java.util.List;

public class PurchasableRetryTransactionResult {
    private List<PurchasableReceipt> successList;

    public List<PurchasableReceipt> getSuccessList() {
        return successList;
    }
}
