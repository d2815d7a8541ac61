/*
 * A level-up: the new level and when it happened (epoch ms).
 */
package com.pridalio.android.gamebase.analytics.data;

public class LevelUpData {
    private final int userLevel;
    private final long levelUpTime;

    public LevelUpData(int userLevel, long levelUpTime) {
        this.userLevel = userLevel;
        this.levelUpTime = levelUpTime;
    }
}
