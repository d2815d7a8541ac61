/*
 * The logger: each log is POSTed as JSON to the collector; the listener hears how it went.
 */
package com.pridalio.android.gamebase.toastlogger;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.GamebaseCore;
import com.pridalio.android.gamebase.base.log.Logger;
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoggerManager {
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Added to every log; a concurrent map since setUserField can run while send copies it, and it
     * rejects null keys and values with a NullPointerException.
     */
    private static final Map<String, Object> userFields = new ConcurrentHashMap<>();
    /**
     * Null until initialize; volatile so a log on any thread sees the latest configuration.
     */
    private static volatile LoggerConfiguration configuration;
    private static volatile LoggerListener listener;

    private LoggerManager() {
    }

    public static void initialize(Context context, LoggerConfiguration loggerConfiguration) {
        // context is not used; a second call replaces the configuration for later logs.
        configuration = loggerConfiguration;
    }

    public static void log(LogLevel level, String message) {
        log(level, message, null);
    }

    public static void log(LogLevel level, String message, Map<String, String> extra) {
        send(level, message, extra, null);
    }

    public static void report(String message, Throwable throwable, Map<String, String> extra) {
        // A report is LogLevel.g, whose levelName is "ERROR", plus the throwable's stack trace.
        send(LogLevel.g, message, extra, throwable);
    }

    public static void setLoggerListener(LoggerListener loggerListener) {
        listener = loggerListener;
    }

    public static void setUserField(String key, Object value) {
        userFields.put(key, value);
    }

    private static void send(LogLevel level, String message, Map<String, String> extra, Throwable throwable) {
        // Read once so appKey and collector URL come from one configuration even if initialize
        // runs meanwhile; logs before initialize are only warned about, and the listener never
        // hears of them.
        LoggerConfiguration loggerConfiguration = configuration;
        if (loggerConfiguration == null) {
            Logger.w("LoggerManager", "Logger is not initialized: " + message);
            return;
        }
        // The order sets precedence: user fields, then extra, then the fixed keys, so
        // setUserField("level", "x") is overwritten by the real level and an extra "k" beats a
        // user field "k".
        Map<String, Object> log = new HashMap<>(userFields);
        if (extra != null) log.putAll(extra);
        log.put("appKey", loggerConfiguration.getAppKey());
        log.put("level", level.levelName);
        log.put("message", message);
        if (throwable != null) log.put("stackTrace", Log.getStackTraceString(throwable));
        String json = new Gson().toJson(log);
        if (LoggerDebugMode.isDebugMode()) Log.d("LoggerManager", json);
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        // Sent with enqueue, so log returns at once and the outcome arrives on OkHttp's thread.
        HTTP.newCall(new Request.Builder().url(loggerConfiguration.getCollectorUrl()).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                answer(json, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Closing frees the connection; a status outside 200–299, say 503, becomes an
                // IOException "HTTP 503".
                response.close();
                answer(json, response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
            }
        });
    }

    private static void answer(String log, Exception e) {
        // The listener is read when the post finishes, not when the log was made; with none set
        // the outcome is dropped, otherwise it hears the same JSON that was sent.
        LoggerListener loggerListener = listener;
        if (loggerListener == null) return;
        GamebaseCore.post(() -> {
            if (e == null) loggerListener.onSuccess(log);
            else loggerListener.onError(log, e);
        });
    }
}
