/*
 * Analytics: the user's game data and level-ups sent to the server.
 */
package com.pridalio.android.gamebase;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.analytics.data.GameUserData;
import com.pridalio.android.gamebase.analytics.data.LevelUpData;
import com.pridalio.android.gamebase.base.log.Logger;

public final class g0_2 {
    private g0_2() {
    }

    private static void send(String api, Object data) {
        GamebaseCore.E().request(api, new Gson().toJsonTree(data).getAsJsonObject(), (response, e) -> {
            if (e != null) Logger.w("g0_2", api + " failed: " + e);
        });
    }

    public static void a(GameUserData data) {
        send("setGameUserData", data);
    }

    public static void b(LevelUpData data) {
        if (data == null) Logger.w("g0_2", "traceLevelUp: data is null");
        else send("traceLevelUp", data);
    }
}
