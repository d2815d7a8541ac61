/*
 * Hears whether the log collector took each log (its JSON).
 */
package com.pridalio.android.gamebase.toastlogger.data;

public interface LoggerListener {
    void onSuccess(String log);

    void onError(String log, Exception e);
}
