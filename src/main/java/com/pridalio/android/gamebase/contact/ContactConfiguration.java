/*
 * The user's name for the contact page.
 */
package com.pridalio.android.gamebase.contact;

public class ContactConfiguration {
    private final String userName;

    public ContactConfiguration(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
