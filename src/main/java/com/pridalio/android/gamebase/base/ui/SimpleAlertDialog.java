/* TODO */
package com.pridalio.android.gamebase.base.ui;

public class SimpleAlertDialog {
    public static void show(android.content.Context c, String t, String m, android.content.DialogInterface.OnClickListener l, boolean b) {}
}
