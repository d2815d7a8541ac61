/* TODO */
package com.pridalio.android.gamebase.base.auth;

public class AuthProviderProfile {
}
