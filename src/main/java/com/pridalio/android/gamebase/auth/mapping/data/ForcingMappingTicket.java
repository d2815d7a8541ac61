/*
 * A failed mapping's ticket: addMappingForcibly or changeLogin take its key.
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
