/*
 * The account's transfer id and password, and when they expire (epoch ms).
 */
package com.pridalio.android.gamebase.auth.transfer.data;

import com.google.gson.Gson;

public class TransferAccountInfo {
    private String id;
    private String password;
    private long expirationDate;

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
