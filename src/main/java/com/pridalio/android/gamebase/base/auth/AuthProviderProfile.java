package com.pridalio.android.gamebase.base.auth;

public class AuthProviderProfile {
    private String providerName;
    private String userId;

    public String getProviderName() {
        return providerName;
    }

    public String getUserId() {
        return userId;
    }
}
