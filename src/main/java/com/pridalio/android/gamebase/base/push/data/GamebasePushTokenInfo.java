/*
 * The push token the server keeps for the user.
 */
package com.pridalio.android.gamebase.base.push.data;

import com.google.gson.Gson;

public class GamebasePushTokenInfo {
    private String token;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
