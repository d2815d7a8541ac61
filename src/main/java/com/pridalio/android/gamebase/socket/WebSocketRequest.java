/*
 * One request to the platform server, as JSON.
 */
package com.pridalio.android.gamebase.socket;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.UUID;

public class WebSocketRequest {
    /**
     * A random id per request; WebSocketClient.onMessage matches the answer's "id" against it.
     */
    private final String id = UUID.randomUUID().toString();
    private final String api;
    private final JsonObject headers;
    private final JsonObject params;
    /**
     * transient, so Gson leaves it out of the JSON: only id, api, headers and params go on the
     * wire.
     */
    private final transient int retryCount;

    public WebSocketRequest(String api, JsonObject headers, JsonObject params, int retryCount) {
        this.api = api;
        this.headers = headers;
        this.params = params;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String toString() {
        // This JSON text is what WebSocketClient.send writes to the socket.
        return new Gson().toJson(this);
    }
}
