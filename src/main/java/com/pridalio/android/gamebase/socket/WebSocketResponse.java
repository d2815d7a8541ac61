/*
 * The server's answer: its result and its "data".
 */
package com.pridalio.android.gamebase.socket;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class WebSocketResponse {
    private final JsonObject json;

    public WebSocketResponse(JsonObject json) {
        this.json = json;
    }

    /**
     * Looked up again on each call; if "result" or one of its keys is missing, the getters below
     * throw instead of giving a default.
     */
    private JsonObject result() {
        return json.getAsJsonObject("result");
    }

    public boolean isSuccessful() {
        return result().get("isSuccessful").getAsBoolean();
    }

    public int getResultCode() {
        return result().get("resultCode").getAsInt();
    }

    public String getResultMessage() {
        return result().get("resultMessage").getAsString();
    }

    /**
     * Gson returns null when "data" is absent; taking a Type, such as one from a TypeToken, allows
     * generic results like lists.
     */
    public <T> T getData(Type type) {
        return new Gson().fromJson(json.get("data"), type);
    }
}
