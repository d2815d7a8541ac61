/*
 * The logger's debug flag: while on, LoggerManager also writes each log to logcat.
 */
package com.pridalio.android.gamebase.toastlogger;

public final class LoggerDebugMode {
    private static volatile boolean debug;

    private LoggerDebugMode() {
    }

    public static void setDebugMode(boolean value) {
        debug = value;
    }

    public static boolean isDebugMode() {
        return debug;
    }
}
