/*
 * The user's push agreements: push, ads, and ads at night.
 */
package com.pridalio.android.gamebase.base.push;

public class PushConfiguration {
    private final boolean pushEnabled;
    private final boolean adAgreement;
    private final boolean adAgreementNight;

    public PushConfiguration(boolean pushEnabled, boolean adAgreement, boolean adAgreementNight) {
        this.pushEnabled = pushEnabled;
        this.adAgreement = adAgreement;
        this.adAgreementNight = adAgreementNight;
    }
}
