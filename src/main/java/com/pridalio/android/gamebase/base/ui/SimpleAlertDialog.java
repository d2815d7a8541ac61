/*
 * An AlertDialog with a title, a message and an OK button.
 */
package com.pridalio.android.gamebase.base.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class SimpleAlertDialog {
    private SimpleAlertDialog() {
    }

    public static void show(Context context, String title, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        // No handle is returned, so the caller cannot dismiss the dialog later. listener runs on
        // OK, and a false cancelable blocks back and outside taps.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).setCancelable(cancelable).show();
    }
}
