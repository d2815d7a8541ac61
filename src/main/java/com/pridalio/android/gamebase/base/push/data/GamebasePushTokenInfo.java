package com.pridalio.android.gamebase.base.push.data;

public class GamebasePushTokenInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
