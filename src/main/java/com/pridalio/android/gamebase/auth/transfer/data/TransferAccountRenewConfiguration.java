/*
 * How to renew the transfer account: with the given password, or with one the server makes when
 * it is null.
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
