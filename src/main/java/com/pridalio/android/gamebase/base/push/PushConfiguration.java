/*
 * The user's push agreements: push, ads, and ads at night.
 */
package com.pridalio.android.gamebase.base.push;

import com.google.gson.Gson;

public class PushConfiguration {
    private final boolean pushEnabled;
    private final boolean adAgreement;
    private final boolean adAgreementNight;

    public PushConfiguration(boolean pushEnabled, boolean adAgreement, boolean adAgreementNight) {
        this.pushEnabled = pushEnabled;
        this.adAgreement = adAgreement;
        this.adAgreementNight = adAgreementNight;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
