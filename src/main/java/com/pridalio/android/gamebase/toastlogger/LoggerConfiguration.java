/*
 * The logger's app key and the log collector's URL (a setting).
 */
package com.pridalio.android.gamebase.toastlogger;

public class LoggerConfiguration {
    private final String appKey;
    private final String collectorUrl;

    public LoggerConfiguration(String appKey, String collectorUrl) {
        this.appKey = appKey;
        this.collectorUrl = collectorUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCollectorUrl() {
        return collectorUrl;
    }
}
