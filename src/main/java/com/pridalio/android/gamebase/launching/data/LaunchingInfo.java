/*
 * The launching answer: status, sandbox mode and URLs.
 */
package com.pridalio.android.gamebase.launching.data;

import com.google.gson.Gson;

/**
 * With no constructor or setters, the fields stay 0, false and null unless set by reflection, as
 * Gson's fromJson does.
 */
public class LaunchingInfo {
    private int statusCode;
    private boolean sandbox;
    private String contactUrl;
    private String communityUrl;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getCommunityUrl() {
        return communityUrl;
    }

    @Override
    public String toString() {
        // Gson omits null fields by default, so an absent URL is left out of the text.
        return new Gson().toJson(this);
    }
}
