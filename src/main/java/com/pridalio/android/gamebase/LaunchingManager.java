/*
 * Keeps the launching answer.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.launching.data.LaunchingInfo;

/**
 * Process-wide holder of the latest launching answer. Until setLaunchingInfo runs, readers get
 * defaults.
 */
public final class LaunchingManager {
    private static final LaunchingManager INSTANCE = new LaunchingManager();
    /**
     * volatile, so a value set on one thread is visible to readers on other threads.
     */
    private volatile LaunchingInfo launchingInfo;

    public static LaunchingManager getInstance() {
        return INSTANCE;
    }

    void setLaunchingInfo(LaunchingInfo info) {
        launchingInfo = info;
    }

    public LaunchingInfo getLaunchingInfo() {
        return launchingInfo;
    }

    public int getLaunchingStatus() {
        // Returns 0 while no launching answer has been set.
        return launchingInfo == null ? 0 : launchingInfo.getStatusCode();
    }

    public boolean isSandbox() {
        // Returns false while no launching answer has been set.
        return launchingInfo != null && launchingInfo.isSandbox();
    }
}
