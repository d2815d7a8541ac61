/* TODO */
package com.pridalio.android.gamebase.base.ui;

public class SimpleToast {
    public static void showToast(android.content.Context c, String m, int l) {}
}
