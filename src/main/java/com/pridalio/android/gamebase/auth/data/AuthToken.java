/*
 * A login's answer: access token, user, provider and mapped providers.
 */
package com.pridalio.android.gamebase.auth.data;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.base.auth.AuthProviderProfile;

import java.util.List;

/**
 * Login answer. toString writes every field as JSON through Gson, the access token included.
 */
public class AuthToken {
    private String accessToken;
    private String userId;
    private String providerName;
    /**
     * The providers mapped to the user, each with the user's id at that provider.
     */
    private List<AuthProviderProfile> authList;
    /**
     * There is no getter; this field is seen only in toString's JSON.
     */
    private TemporaryWithdrawalInfo temporaryWithdrawal;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getProviderName() {
        return providerName;
    }

    public List<AuthProviderProfile> getAuthList() {
        return authList;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
