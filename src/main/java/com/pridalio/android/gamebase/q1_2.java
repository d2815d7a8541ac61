/*
 * Push: registers this install's token; keeps the notification options.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.base.push.PushConfiguration;
import com.pridalio.android.gamebase.base.push.data.GamebaseNotificationOptions;
import com.pridalio.android.gamebase.base.push.data.GamebasePushTokenInfo;

import java.util.UUID;

public final class q1_2 {
    private q1_2() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("gamebase.push", Context.MODE_PRIVATE);
    }

    public static void c(Activity activity, PushConfiguration configuration, GamebaseCallback callback) {
        String token = preferences(activity).getString("pushToken", UUID.randomUUID().toString());
        preferences(activity).edit().putString("pushToken", token).apply();
        JsonObject params = new Gson().toJsonTree(configuration).getAsJsonObject();
        params.addProperty("token", token);
        GamebaseCore.E().request("registerPush", params, Object.class, (data, e) -> callback.onCallback(e));
    }

    public static void d(Activity activity, PushConfiguration configuration, GamebaseNotificationOptions options, GamebaseCallback callback) {
        preferences(activity).edit().putString("notificationOptions", new Gson().toJson(options)).apply();
        c(activity, configuration, callback);
    }

    public static void e(Context context, GamebaseDataCallback<Boolean> callback) {
        GamebaseCore.answer(callback, context.getSystemService(NotificationManager.class).areNotificationsEnabled(), null);
    }

    public static void b(Activity activity, GamebaseDataCallback<PushConfiguration> callback) {
        GamebaseCore.E().request("queryPush", new JsonObject(), PushConfiguration.class, callback);
    }

    public static void f(Activity activity, GamebaseDataCallback<GamebasePushTokenInfo> callback) {
        GamebaseCore.E().request("queryTokenInfo", new JsonObject(), GamebasePushTokenInfo.class, callback);
    }

    public static GamebaseNotificationOptions a(Context context) {
        return new Gson().fromJson(preferences(context).getString("notificationOptions", null), GamebaseNotificationOptions.class);
    }
}
