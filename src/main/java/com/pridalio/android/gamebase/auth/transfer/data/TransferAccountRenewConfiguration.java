/*
 * The new transfer password; null lets the server make one.
 */
package com.pridalio.android.gamebase.auth.transfer.data;

public class TransferAccountRenewConfiguration {
    private final String password;

    public TransferAccountRenewConfiguration(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
