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

/**
 * Registers push with a per-install token that is created on the first registration and kept in
 * SharedPreferences. Notification options are stored locally as JSON. The queries either call the
 * server or read NotificationManager.
 */
public final class PushManager {
    private PushManager() {
    }

    private static SharedPreferences preferences(Context context) {
        // The private preferences file holds two keys: pushToken and notificationOptions.
        return context.getSharedPreferences("gamebase.push", Context.MODE_PRIVATE);
    }

    public static void registerPush(Activity activity, PushConfiguration configuration, GamebaseCallback callback) {
        // A random UUID is only the default. The first call creates a token, and writing it back
        // makes later calls reuse that same value.
        String token = preferences(activity).getString("pushToken", UUID.randomUUID().toString());
        preferences(activity).edit().putString("pushToken", token).apply();
        // Gson turns the configuration's fields (pushEnabled, adAgreement, adAgreementNight) into
        // the params, and the token is added next to them.
        JsonObject params = new Gson().toJsonTree(configuration).getAsJsonObject();
        params.addProperty("token", token);
        // Only the error reaches the callback; the returned data is dropped. callback must not be
        // null.
        GamebaseCore.getInstance().request("registerPush", params, Object.class, (data, e) -> callback.onCallback(e));
    }

    public static void registerPush(Activity activity, PushConfiguration configuration, GamebaseNotificationOptions options, GamebaseCallback callback) {
        // The options are saved before registering, so getNotificationOptions returns them even if
        // the request fails.
        preferences(activity).edit().putString("notificationOptions", new Gson().toJson(options)).apply();
        registerPush(activity, configuration, callback);
    }

    public static void queryNotificationAllowed(Context context, GamebaseDataCallback<Boolean> callback) {
        // Answered from the local NotificationManager, with the error always null.
        GamebaseCore.answer(callback, context.getSystemService(NotificationManager.class).areNotificationsEnabled(), null);
    }

    public static void queryPush(Activity activity, GamebaseDataCallback<PushConfiguration> callback) {
        GamebaseCore.getInstance().request("queryPush", new JsonObject(), PushConfiguration.class, callback);
    }

    public static void queryTokenInfo(Activity activity, GamebaseDataCallback<GamebasePushTokenInfo> callback) {
        GamebaseCore.getInstance().request("queryTokenInfo", new JsonObject(), GamebasePushTokenInfo.class, callback);
    }

    public static GamebaseNotificationOptions getNotificationOptions(Context context) {
        // Gson gives null for a null string, so this returns null until options have been saved.
        return new Gson().fromJson(preferences(context).getString("notificationOptions", null), GamebaseNotificationOptions.class);
    }
}
