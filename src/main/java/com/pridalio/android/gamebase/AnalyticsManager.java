/*
 * Analytics: the user's game data and level-ups sent to the server.
 */
package com.pridalio.android.gamebase;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.analytics.data.GameUserData;
import com.pridalio.android.gamebase.analytics.data.LevelUpData;
import com.pridalio.android.gamebase.base.log.Logger;

public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    /**
     * Serializes the data with Gson into the call's params; a failure, NOT_INITIALIZED included,
     * is only logged as a warning and never reaches the game.
     */
    private static void send(String api, Object data) {
        GamebaseCore.getInstance().request(api, new Gson().toJsonTree(data).getAsJsonObject(), (response, e) -> {
            if (e != null) Logger.w("AnalyticsManager", api + " failed: " + e);
        });
    }

    public static void setGameUserData(GameUserData data) {
        send("setGameUserData", data);
    }

    public static void traceLevelUp(LevelUpData data) {
        // A null level-up is logged and dropped, so no call goes out.
        if (data == null) Logger.w("AnalyticsManager", "traceLevelUp: data is null");
        else send("traceLevelUp", data);
    }
}
