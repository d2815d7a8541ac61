/* TODO */
package com.pridalio.android.gamebase;

public class GamebaseWebViewConfiguration {
}
