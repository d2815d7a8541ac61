package com.pridalio.android.gamebase.auth.data;

public class TemporaryWithdrawalInfo {
    private long gracePeriodDate;

    public long getGracePeriodDate() {
        return gracePeriodDate;
    }
}
