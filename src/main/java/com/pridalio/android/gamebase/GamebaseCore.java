/*
 * The core: initialize, server calls, activity results.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.GamebaseException;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.socket.WebSocketClient;
import com.pridalio.android.gamebase.socket.WebSocketRequest;
import com.pridalio.android.gamebase.socket.WebSocketResponse;
import com.pridalio.android.gamebase.websocket.WebSocketCall;

import java.lang.reflect.Type;

public final class GamebaseCore {
    private static final String DOMAIN = GamebaseCore.class.getName();
    /**
     * One shared instance, so all this state is per process.
     */
    private static final GamebaseCore INSTANCE = new GamebaseCore();
    /**
     * Timeout in milliseconds handed to WebSocketCall with each request.
     */
    private static final long TIMEOUT_MS = 5000;
    /**
     * Passed into every WebSocketRequest.
     */
    private static final int RETRY_COUNT = 2;
    /**
     * The application context rather than the activity, so holding it doesn't keep the activity
     * alive.
     */
    private volatile Context context;
    private volatile GamebaseConfiguration configuration;
    private volatile WebSocketClient client;
    /**
     * True only after a launching call returned data; reset at the start of each initialize, so
     * calls made during a re-initialize fail with NOT_INITIALIZED.
     */
    private volatile boolean initialized;

    public static GamebaseCore getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, GamebaseConfiguration gamebaseConfiguration, GamebaseDataCallback<LaunchingInfo> callback) {
        context = activity.getApplicationContext();
        initialized = false;
        // Configuration and client must be set before send below, which reads both.
        configuration = gamebaseConfiguration;
        client = new WebSocketClient(gamebaseConfiguration.getServerUrl());
        GamebaseSystemInfo systemInfo = GamebaseSystemInfo.getInstance();
        systemInfo.setStoreCode(gamebaseConfiguration.getStoreCode());
        NetworkManager.getInstance().initialize(context);
        JsonObject params = params("appId", gamebaseConfiguration.getAppId(), "appVersion", gamebaseConfiguration.getAppVersion(),
                "storeCode", systemInfo.getStoreCode(), "sdkVersion", systemInfo.getSDKVersion(),
                "deviceLanguage", systemInfo.getDeviceLanguageCode(), "deviceCountryCode", systemInfo.getCountryCodeOfDevice());
        // Goes through send, not request, because initialized is still false here and request
        // would refuse it.
        send("launching", params, (response, e) -> {
            // Null data counts as failure too: initialized stays false and the game gets null
            // info.
            LaunchingInfo info = e == null ? response.getData(LaunchingInfo.class) : null;
            if (info != null) {
                LaunchingManager.getInstance().setLaunchingInfo(info);
                // Set after the launching info is stored, so anyone who sees initialized also
                // finds the info.
                initialized = true;
            }
            answer(callback, info, e);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each manager matches on its own request code; other codes are ignored.
        if (requestCode == AuthManager.REQUEST_CODE) AuthManager.onActivityResult(resultCode, data);
        else if (requestCode == PurchaseManager.REQUEST_CODE) PurchaseManager.onActivityResult(resultCode, data);
    }

    public Context getContext() {
        return context;
    }

    /** Sends one call; the callback runs off the main thread with the response and/or the error. */
    public void request(String api, JsonObject params, GamebaseDataCallback<WebSocketResponse> callback) {
        // This error is answered straight away on the calling thread.
        if (!initialized) callback.onCallback(null, GamebaseError.newError(DOMAIN, GamebaseError.NOT_INITIALIZED));
        else send(api, params, callback);
    }

    /** Sends one call and hands its data, read as the given type, to the game's callback. */
    public <T> void request(String api, JsonObject params, Type type, GamebaseDataCallback<T> callback) {
        // Data is read only when there's no error, and the game's callback then runs on the main
        // thread.
        request(api, params, (response, e) -> answer(callback, e == null ? response.<T>getData(type) : null, e));
    }

    private void send(String api, JsonObject params, GamebaseDataCallback<WebSocketResponse> callback) {
        // Headers carry the current login; before login userId and accessToken are null and become
        // JsonNull.
        JsonObject headers = params("appId", configuration.getAppId(), "userId", AuthManager.getUserID(), "accessToken", AuthManager.getAccessToken());
        WebSocketCall.request(client, new WebSocketRequest(api, headers, params, RETRY_COUNT), TIMEOUT_MS, callback);
    }

    /** Builds the params of a call from keys and values. */
    public static JsonObject params(Object... keysAndValues) {
        JsonObject params = new JsonObject();
        Gson gson = new Gson();
        // Expects an even count of arguments, alternating String keys and values; e.g.
        // params("password", "x", "providerName", "google") gives
        // {"password":"x","providerName":"google"}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Values go through Gson so objects become nested JSON; a repeated key replaces the
            // earlier value.
            params.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return params;
    }

    public static void post(Runnable runnable) {
        // Uses a new main-looper handler each call; the runnable runs later on the main thread
        // even when called from it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> void answer(GamebaseDataCallback<T> callback, T data, GamebaseException e) {
        // A null callback is allowed and means nobody is told.
        if (callback != null) post(() -> callback.onCallback(data, e));
    }

    public static void answer(GamebaseCallback callback, GamebaseException e) {
        if (callback != null) post(() -> callback.onCallback(e));
    }
}
