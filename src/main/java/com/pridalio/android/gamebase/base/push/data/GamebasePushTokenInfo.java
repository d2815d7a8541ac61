/*
 * The push token the server keeps for the user, with when it was registered and the agreements.
 */
package com.pridalio.android.gamebase.base.push.data;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.base.push.PushConfiguration;

public class GamebasePushTokenInfo {
    private String token;
    private String userId;
    private long registeredDateTime;
    private PushConfiguration agreement;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
