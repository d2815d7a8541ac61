/*
 * What initialize needs: app id and version, store code, the server's URL.
 */
package com.pridalio.android.gamebase;

/**
 * Every field is fixed in the constructor and only read back afterwards.
 */
public class GamebaseConfiguration {
    /**
     * Sent in the launching call and in the headers of every later call.
     */
    private final String appId;
    private final String appVersion;
    /**
     * Copied into GamebaseSystemInfo by initialize and sent in the launching call.
     */
    private final String storeCode;
    /**
     * Handed to the WebSocketClient that initialize creates.
     */
    private final String serverUrl;

    public GamebaseConfiguration(String appId, String appVersion, String storeCode, String serverUrl) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.storeCode = storeCode;
        this.serverUrl = serverUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
