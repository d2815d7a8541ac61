/*
 * A temporary withdrawal and the end of its grace period (epoch ms).
 */
package com.pridalio.android.gamebase.auth.data;

import com.google.gson.Gson;

public class TemporaryWithdrawalInfo {
    private long gracePeriodDate;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
