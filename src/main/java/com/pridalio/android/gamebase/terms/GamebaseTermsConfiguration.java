/* TODO */
package com.pridalio.android.gamebase.terms;

public class GamebaseTermsConfiguration {
}
