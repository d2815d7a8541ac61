/*
 * Stand-in for the game platform server and the log collector, on okhttp3.mockwebserver: the SDK's
 * WebSocket (/ws) and the collector's HTTP POST (/log). It keeps what the calls write in memory,
 * reads launching from platform-data.json, computes each answer from the request and can send a
 * server push. ignore(api) makes it leave that api unanswered.
 */
package com.pridalio.android.gamebase.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class PlatformServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Set<String> ignored = new HashSet<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    public PlatformServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform-data.json")))).getAsJsonObject();
        server.setDispatcher(this);
        server.start();
    }

    public String webSocketUrl() {
        return server.url("/ws").toString().replaceFirst("^http", "ws");
    }

    public void ignore(String api) {
        ignored.add(api);
    }

    public void stop() throws IOException {
        for (WebSocket socket : sockets) socket.close(1001, null);
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().equals("/ws")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.add(webSocket);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                    JsonObject answer = answer(message.get("api").getAsString(), message.getAsJsonObject("headers"), message.getAsJsonObject("params"));
                    if (answer == null) return;
                    answer.add("id", message.get("id"));
                    webSocket.send(answer.toString());
                }
            });
        }
        return new MockResponse().setResponseCode(404);
    }

    private synchronized JsonObject answer(String api, JsonObject headers, JsonObject params) {
        if (ignored.contains(api)) return null;
        switch (api) {
            case "launching":
                return launching(params);
            default:
                return fail(404, "unknown api " + api, null);
        }
    }

    private JsonObject launching(JsonObject params) {
        JsonObject launching = data.getAsJsonObject("launching");
        String version = params.get("appVersion").getAsString();
        JsonObject info = new JsonObject();
        if (launching.getAsJsonArray("inspectingVersions").contains(params.get("appVersion"))) status(info, 303, "INSPECTING_SERVICE");
        else if (compare(version, launching.get("minimumVersion").getAsString()) < 0) status(info, 300, "REQUIRE_UPDATE");
        else if (compare(version, launching.get("latestVersion").getAsString()) < 0) status(info, 201, "RECOMMEND_UPDATE");
        else status(info, 200, "IN_SERVICE");
        info.add("sandbox", launching.get("sandbox"));
        info.addProperty("contactUrl", server.url(launching.get("contactPath").getAsString()).toString());
        info.addProperty("communityUrl", server.url(launching.get("communityPath").getAsString()).toString());
        return ok(info);
    }

    private static void status(JsonObject info, int code, String message) {
        info.addProperty("statusCode", code);
        info.addProperty("statusMessage", message);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonObject ok(Object payload) {
        return result(true, 0, "OK", payload);
    }

    private static JsonObject fail(int code, String message, Object payload) {
        return result(false, code, message, payload);
    }

    private static JsonObject result(boolean successful, int code, String message, Object payload) {
        JsonObject result = new JsonObject();
        result.addProperty("isSuccessful", successful);
        result.addProperty("resultCode", code);
        result.addProperty("resultMessage", message);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("data", payload instanceof JsonElement ? (JsonElement) payload : new Gson().toJsonTree(payload));
        return answer;
    }
}
