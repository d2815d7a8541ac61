/*
 * The SDK's own log, written only while debug mode is on.
 */
package com.pridalio.android.gamebase.base.log;

import android.util.Log;

import com.pridalio.android.gamebase.DebugMode;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        if (DebugMode.isDebugMode()) Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        if (DebugMode.isDebugMode()) Log.w(tag, message);
    }
}
