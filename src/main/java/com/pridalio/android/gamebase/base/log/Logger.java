/*
 * The SDK's own log, written only while debug mode (n1_2) is on.
 */
package com.pridalio.android.gamebase.base.log;

import android.util.Log;

import com.pridalio.android.gamebase.n1_2;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        if (n1_2.b()) Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        if (n1_2.b()) Log.w(tag, message);
    }
}
