package com.pridalio.android.gamebase.auth.mapping.data;

public class ForcingMappingTicket {
    private String forcingMappingKey;
    private String mappedUserId;

    public String getForcingMappingKey() {
        return forcingMappingKey;
    }

    public String getMappedUserId() {
        return mappedUserId;
    }
}
