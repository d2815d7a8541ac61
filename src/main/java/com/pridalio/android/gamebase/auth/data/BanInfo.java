package com.pridalio.android.gamebase.auth.data;

public class BanInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
