/*
 * A failed mapping's ticket for addMappingForcibly or changeLogin.
 */
package com.pridalio.android.gamebase.auth.mapping.data;

import com.google.gson.Gson;

/**
 * mappedUserId has no getter and appears only in toString's JSON; the key is read with
 * getForcingMappingKey.
 */
public class ForcingMappingTicket {
    private String forcingMappingKey;
    private String mappedUserId;

    public String getForcingMappingKey() {
        return forcingMappingKey;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
