/*
 * A community URL to open instead of the one from launching.
 */
package com.pridalio.android.gamebase.community;

public class CommunityConfiguration {
    private final String forcedURL;

    public CommunityConfiguration(String forcedURL) {
        this.forcedURL = forcedURL;
    }

    public String getForcedURL() {
        return forcedURL;
    }
}
