package com.pridalio.android.gamebase.base.purchase;

public class PurchasableSubscriptionStatus {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
