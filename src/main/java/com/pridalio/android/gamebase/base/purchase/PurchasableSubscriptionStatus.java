/*
 * A subscription's state.
 */
package com.pridalio.android.gamebase.base.purchase;

import com.google.gson.Gson;

public class PurchasableSubscriptionStatus {
    /**
     * There is no getter; productId is seen only through toString.
     */
    private String productId;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
