/* TODO */
package com.pridalio.android.gamebase.toastlogger.data;

public interface LoggerListener {
}
