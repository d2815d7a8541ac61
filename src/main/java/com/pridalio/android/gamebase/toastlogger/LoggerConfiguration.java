/* TODO */
package com.pridalio.android.gamebase.toastlogger;

public class LoggerConfiguration {
}
