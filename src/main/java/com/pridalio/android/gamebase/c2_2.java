/*
 * Keeps the launching answer: J the info, L its status, N sandbox mode.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.launching.data.LaunchingInfo;

public final class c2_2 {
    private static final c2_2 INSTANCE = new c2_2();
    private volatile LaunchingInfo launchingInfo;

    public static c2_2 I() {
        return INSTANCE;
    }

    void a(LaunchingInfo info) {
        launchingInfo = info;
    }

    public LaunchingInfo J() {
        return launchingInfo;
    }

    public int L() {
        return launchingInfo == null ? 0 : launchingInfo.getStatusCode();
    }

    public boolean N() {
        return launchingInfo != null && launchingInfo.isSandbox();
    }
}
