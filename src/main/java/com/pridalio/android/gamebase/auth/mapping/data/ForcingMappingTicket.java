/*
 * Handed in a failed mapping's error extras when another user owns the IdP account: its key lets
 * addMappingForcibly take the account over, or changeLogin log in as its owner.
 */
package com.pridalio.android.gamebase.auth.mapping.data;

import com.google.gson.Gson;

public class ForcingMappingTicket {
    private String forcingMappingKey;
    private String userId;
    private String mappedUserId;
    private String providerName;

    public String getForcingMappingKey() {
        return forcingMappingKey;
    }

    public String getMappedUserId() {
        return mappedUserId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
