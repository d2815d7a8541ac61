/* TODO */
package com.pridalio.android.gamebase.terms.data;

public class GamebaseQueryTermsResult {
}
