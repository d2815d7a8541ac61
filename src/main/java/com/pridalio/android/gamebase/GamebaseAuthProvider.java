/*
 * The names of the auth providers that login and mapping take.
 */
package com.pridalio.android.gamebase;

public final class GamebaseAuthProvider {
    public static final String GUEST = "guest";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";

    private GamebaseAuthProvider() {
    }
}
