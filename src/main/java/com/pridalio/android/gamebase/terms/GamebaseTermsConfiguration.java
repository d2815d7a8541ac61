/*
 * Whether the terms view shows even when all are agreed.
 */
package com.pridalio.android.gamebase.terms;

public class GamebaseTermsConfiguration {
    private final boolean forceShow;

    public GamebaseTermsConfiguration(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean isForceShow() {
        return forceShow;
    }
}
