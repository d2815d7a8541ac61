/*
 * How notifications show on this device.
 */
package com.pridalio.android.gamebase.base.push.data;

/**
 * PushManager stores instances through Gson and reads them back, so the field names are the stored
 * keys. Renaming a field leaves saved options unread.
 */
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
}
