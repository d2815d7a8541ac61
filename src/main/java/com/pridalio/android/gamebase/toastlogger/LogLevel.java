/*
 * The log levels of LoggerManager, each with the name the log collector gets.
 */
package com.pridalio.android.gamebase.toastlogger;

public enum LogLevel {
    d("DEBUG"), e("INFO"), f("WARN"), g("ERROR"), h("FATAL");

    public final String levelName;

    LogLevel(String levelName) {
        this.levelName = levelName;
    }
}
