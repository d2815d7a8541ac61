/*
 * A temporary withdrawal: the account is withdrawn when its grace period ends (epoch ms).
 */
package com.pridalio.android.gamebase.auth.data;

import com.google.gson.Gson;

public class TemporaryWithdrawalInfo {
    private long gracePeriodDate;

    public long getGracePeriodDate() {
        return gracePeriodDate;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
