/*
 * The WebSocket to the platform server; pushes (no id) go to ServerPushManager.
 */
package com.pridalio.android.gamebase.socket;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridalio.android.gamebase.GamebaseCallback;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.ServerPushManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import connection.WebSocketInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketClient extends WebSocketListener {
    private static final String DOMAIN = WebSocketClient.class.getName();
    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Pending answers by request id; a concurrent map because onMessage and onFailure run on
     * OkHttp's listener thread and reach it outside the lock.
     */
    private final Map<String, WebSocketCallback> callbacks = new ConcurrentHashMap<>();
    private final String url;
    private WebSocket socket;
    private WebSocketInfo webSocketInfo;

    public WebSocketClient(String url) {
        this.url = url;
    }

    public synchronized void send(WebSocketRequest request, WebSocketCallback callback) {
        // The callback is stored before sending, so even a fast answer finds it in onMessage.
        callbacks.put(request.getId(), callback);
        // Connects lazily: the first send, or the first after a disconnect or failure, opens a new
        // socket with a fresh WebSocketInfo id; OkHttp queues messages sent before the socket
        // opens.
        if (socket == null) {
            webSocketInfo = new WebSocketInfo(UUID.randomUUID().toString());
            socket = httpClient.newWebSocket(new Request.Builder().url(url).build(), this);
        }
        socket.send(request.toString());
    }

    public synchronized void disconnect(GamebaseCallback callback) {
        // 1000 is the WebSocket normal-closure code; pending callbacks are dropped unanswered, and
        // webSocketInfo keeps the last connection's id.
        if (socket != null) socket.close(1000, null);
        socket = null;
        callbacks.clear();
        callback.onCallback(null);
    }

    public synchronized WebSocketInfo getWebSocketInfo() {
        return webSocketInfo;
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        // A message with no "id" is a server push, passed on as its "serverPush" object; text that
        // is not a JSON object makes parsing throw.
        if (!json.has("id")) {
            ServerPushManager.getInstance().onServerPush(json.getAsJsonObject("serverPush"));
            return;
        }
        // remove makes each answer go out once; an id with no callback, as after disconnect, is
        // dropped.
        WebSocketCallback callback = callbacks.remove(json.get("id").getAsString());
        if (callback != null) callback.onResponse(webSocketInfo, new WebSocketResponse(json), null);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
        synchronized (this) {
            // A failure of a socket already replaced or closed is ignored, so it cannot clear the
            // live one.
            if (webSocket != socket) return;
            socket = null;
        }
        // Fails each pending id with SOCKET_ERROR over a copy of the keys; since remove returns
        // null for an id onMessage took meanwhile, no callback hears twice.
        for (String id : new ArrayList<>(callbacks.keySet())) {
            WebSocketCallback callback = callbacks.remove(id);
            if (callback != null) callback.onResponse(webSocketInfo, null, GamebaseError.newError(DOMAIN, GamebaseError.SOCKET_ERROR, t));
        }
    }
}
