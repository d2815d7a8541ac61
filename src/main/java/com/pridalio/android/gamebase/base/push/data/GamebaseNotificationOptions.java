/*
 * How notifications show on this device.
 */
package com.pridalio.android.gamebase.base.push.data;

import com.google.gson.Gson;

public class GamebaseNotificationOptions {
    private final boolean foregroundEnabled;
    private final boolean badgeEnabled;
    private final boolean soundEnabled;
    private final int priority;

    public GamebaseNotificationOptions(boolean foregroundEnabled, boolean badgeEnabled, boolean soundEnabled, int priority) {
        this.foregroundEnabled = foregroundEnabled;
        this.badgeEnabled = badgeEnabled;
        this.soundEnabled = soundEnabled;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
