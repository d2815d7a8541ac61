/*
 * One provider mapped to the user, with the user's id at that IdP.
 */
package com.pridalio.android.gamebase.base.auth;

import com.google.gson.Gson;

public class AuthProviderProfile {
    private String providerName;
    private String userId;

    public String getProviderName() {
        return providerName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
