/*
 * The game's data of the user: level, channel, character and class.
 */
package com.pridalio.android.gamebase.analytics.data;

public class GameUserData {
    private final int userLevel;
    private final String channelId;
    private final String characterId;
    private final String classId;

    public GameUserData(int userLevel, String channelId, String characterId, String classId) {
        this.userLevel = userLevel;
        this.channelId = channelId;
        this.characterId = characterId;
        this.classId = classId;
    }
}
