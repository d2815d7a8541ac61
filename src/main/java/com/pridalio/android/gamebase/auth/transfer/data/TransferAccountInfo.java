/*
 * The account's transfer password.
 */
package com.pridalio.android.gamebase.auth.transfer.data;

import com.google.gson.Gson;

public class TransferAccountInfo {
    private String password;

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // The JSON from toString includes the password field.
        return new Gson().toJson(this);
    }
}
