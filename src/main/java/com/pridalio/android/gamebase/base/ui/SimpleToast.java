/*
 * Shows a message as an android.widget.Toast.
 */
package com.pridalio.android.gamebase.base.ui;

import android.content.Context;
import android.widget.Toast;

public final class SimpleToast {
    private SimpleToast() {
    }

    public static void showToast(Context context, String message, int length) {
        // length is passed to Toast.makeText unchanged, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, message, length).show();
    }
}
