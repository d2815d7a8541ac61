/*
 * The banned user, from a banned login's answer.
 */
package com.pridalio.android.gamebase.auth.data;

import com.google.gson.Gson;

public class BanInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
