/*
 * The logger: each log is POSTed as JSON to the collector; the listener hears how it went.
 */
package f5;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pridalio.android.gamebase.GamebaseCore;
import com.pridalio.android.gamebase.base.log.Logger;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;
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
import s4.c_2;

public final class h_2 {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Map<String, Object> userFields = new ConcurrentHashMap<>();
    private static volatile LoggerConfiguration configuration;
    private static volatile LoggerListener listener;

    private h_2() {
    }

    public static void a(Context context, LoggerConfiguration loggerConfiguration) {
        configuration = loggerConfiguration;
    }

    public static void f(c_2 level, String message) {
        g(level, message, null);
    }

    public static void g(c_2 level, String message, Map<String, String> extra) {
        send(level, message, extra, null);
    }

    public static void e(String message, Throwable throwable, Map<String, String> extra) {
        send(c_2.g, message, extra, throwable);
    }

    public static void c(LoggerListener loggerListener) {
        listener = loggerListener;
    }

    public static void d(String key, Object value) {
        userFields.put(key, value);
    }

    private static void send(c_2 level, String message, Map<String, String> extra, Throwable throwable) {
        LoggerConfiguration loggerConfiguration = configuration;
        if (loggerConfiguration == null) {
            Logger.w("h_2", "Logger is not initialized: " + message);
            return;
        }
        Map<String, Object> log = new HashMap<>(userFields);
        if (extra != null) log.putAll(extra);
        log.put("appKey", loggerConfiguration.getAppKey());
        log.put("level", level.levelName);
        log.put("message", message);
        if (throwable != null) log.put("stackTrace", Log.getStackTraceString(throwable));
        String json = new Gson().toJson(log);
        if (f4.c_2.a()) Log.d("h_2", json);
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        HTTP.newCall(new Request.Builder().url(loggerConfiguration.getCollectorUrl()).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                answer(json, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
                answer(json, response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
            }
        });
    }

    private static void answer(String log, Exception e) {
        LoggerListener loggerListener = listener;
        if (loggerListener == null) return;
        GamebaseCore.post(() -> {
            if (e == null) loggerListener.onSuccess(log);
            else loggerListener.onError(log, e);
        });
    }
}
