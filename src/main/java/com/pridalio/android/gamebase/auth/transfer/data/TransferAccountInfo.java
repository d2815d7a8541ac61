package com.pridalio.android.gamebase.auth.transfer.data;

public class TransferAccountInfo {
    private String password;

    public String getPassword() {
        return password;
    }
}
