/*
 * Stand-in for the platform server (WebSocket /ws) and the log collector (POST /log).
 */
package com.pridalio.android.gamebase.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.module.ModuleDescriptor.Version;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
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
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, JsonObject> tickets = new HashMap<>();
    private final JsonObject agreements = new JsonObject();
    private final JsonArray logs = new JsonArray();
    private int userCount;

    public PlatformServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform-data.json")))).getAsJsonObject();
        server.setDispatcher(this);
        server.start();
    }

    public String webSocketUrl() {
        return server.url("/ws").toString().replaceFirst("^http", "ws");
    }

    public String collectorUrl() {
        return server.url("/log").toString();
    }

    public synchronized JsonArray logs() {
        return logs;
    }

    public void push(String type, String data) {
        for (WebSocket socket : sockets) socket.send(json("serverPush", json("type", type, "data", data)).toString());
    }

    public void ignore(String api) {
        ignored.add(api);
    }

    public synchronized void ban(String userId) {
        users.get(userId).addProperty("banned", true);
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
        if (!request.getPath().equals("/log")) return new MockResponse().setResponseCode(404);
        JsonObject log = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        if (!log.has("appKey")) return new MockResponse().setResponseCode(400);
        synchronized (this) {
            logs.add(log);
        }
        return new MockResponse();
    }

    private synchronized JsonObject answer(String api, JsonObject headers, JsonObject params) {
        if (ignored.contains(api)) return null;
        String token = string(headers, "accessToken");
        String[] session = sessions.get(token);
        String userId = session == null ? null : session[0];
        JsonObject user = userId == null ? null : users.get(userId);
        switch (api) {
            case "launching":
                return launching(params);
            case "login":
                return login(string(params, "providerName"), string(params, "accessToken"));
            case "transferAccountWithIdPLogin":
                for (Map.Entry<String, JsonObject> entry : users.entrySet()) {
                    JsonObject transfer = entry.getValue().getAsJsonObject("transfer");
                    if (transfer != null && transfer.get("password").equals(params.get("password"))) return session(entry.getKey(), string(params, "providerName"));
                }
                return reply(3002, "wrong transfer password", null);
            case "queryTerms":
                JsonObject terms = data.getAsJsonObject("terms").deepCopy();
                JsonObject agreed = agreements.has(String.valueOf(userId)) ? agreements.getAsJsonObject(String.valueOf(userId)) : new JsonObject();
                for (JsonElement content : terms.getAsJsonArray("contents")) {
                    String seq = string(content.getAsJsonObject(), "termsContentSeq");
                    content.getAsJsonObject().addProperty("agreed", agreed.has(seq) && agreed.get(seq).getAsBoolean());
                }
                return ok(terms);
            case "updateTerms":
                JsonObject given = params.getAsJsonObject("agreements");
                for (JsonElement content : data.getAsJsonObject("terms").getAsJsonArray("contents")) {
                    String seq = string(content.getAsJsonObject(), "termsContentSeq");
                    if (content.getAsJsonObject().get("required").getAsBoolean() && !(given.has(seq) && given.get(seq).getAsBoolean())) return reply(3, "required terms not agreed", null);
                }
                agreements.add(String.valueOf(userId), given);
                return ok(null);
            case "imageNotices":
                JsonArray notices = new JsonArray();
                for (JsonElement path : data.getAsJsonArray("imageNotices")) notices.add(server.url(path.getAsString()).toString());
                return ok(notices);
            case "itemList":
                JsonArray items = new JsonArray();
                for (JsonElement item : data.getAsJsonArray("items")) {
                    JsonObject i = item.getAsJsonObject();
                    if (params.get("all").getAsBoolean() || i.get("active").getAsBoolean() && i.get("storeCode").equals(params.get("storeCode"))) items.add(i);
                }
                return ok(items);
        }
        if (user == null) return reply(2, "not logged in", null);
        switch (api) {
            case "logout":
                sessions.remove(token);
                return ok(null);
            case "withdraw":
                for (String provider : new ArrayList<>(user.getAsJsonObject("mappings").keySet())) unmap(userId, provider);
                users.remove(userId);
                sessions.values().removeIf(s -> s[0].equals(userId));
                return ok(null);
            case "addMapping":
                return addMapping(token, userId, string(params, "providerName"), string(params, "accessToken"));
            case "addMappingForcibly":
                return addMappingForcibly(token, userId, params);
            case "changeLogin":
                JsonObject ticket = tickets.remove(string(params, "forcingMappingKey"));
                if (ticket == null) return reply(3, "no such ticket", null);
                sessions.remove(token);
                return session(string(ticket, "mappedUserId"), string(ticket, "providerName"));
            case "removeMapping":
                if (user.getAsJsonObject("mappings").has(string(params, "providerName"))) unmap(userId, string(params, "providerName"));
                return ok(authToken(token, userId, session[1]));
            case "issueTransferAccount":
            case "renewTransferAccount":
                String password = string(params, "password");
                user.add("transfer", json("password", password == null ? UUID.randomUUID().toString().substring(0, 8) : password));
                return ok(user.get("transfer"));
            case "queryTransferAccount":
                return user.has("transfer") ? ok(user.get("transfer")) : reply(3, "no transfer account", null);
            case "registerPush":
                user.add("push", params);
                return ok(null);
            case "queryPush":
            case "queryTokenInfo":
                return user.has("push") ? ok(user.get("push")) : reply(3, "push not registered", null);
            case "recordPurchase":
                return recordPurchase(user, params);
            case "notConsumedItems":
                return ok(receipts(user, params, "CONSUMABLE"));
            case "activatedPurchases":
            case "subscriptionsStatus":
                return ok(receipts(user, params, "SUBSCRIPTION"));
            case "retryTransaction":
                return ok(json("successList", receipts(user, params, "CONSUMABLE")));
            case "setGameUserData":
            case "traceLevelUp":
                params.addProperty("api", api);
                analytics(userId).add(params);
                return ok(null);
            case "requestTemporaryWithdrawal":
                user.add("temporaryWithdrawal", json("gracePeriodDate", System.currentTimeMillis() + 7 * 86400000L));
                return ok(user.get("temporaryWithdrawal"));
            case "cancelTemporaryWithdrawal":
                user.remove("temporaryWithdrawal");
                return ok(null);
            default:
                return reply(404, "unknown api " + api, null);
        }
    }

    public synchronized JsonArray analytics(String userId) {
        JsonObject user = users.get(userId);
        if (!user.has("analytics")) user.add("analytics", new JsonArray());
        return user.getAsJsonArray("analytics");
    }

    private JsonObject recordPurchase(JsonObject user, JsonObject params) {
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (!item.get("storeCode").equals(params.get("storeCode")) || !(item.get("itemSeq").equals(params.get("itemSeq")) || item.get("productId").equals(params.get("productId")))) continue;
            JsonObject receipt = item.deepCopy();
            receipt.add("purchaseToken", params.get("purchaseToken"));
            receipt.add("payload", params.get("payload"));
            if (!user.has("receipts")) user.add("receipts", new JsonArray());
            user.getAsJsonArray("receipts").add(receipt);
            return ok(receipt);
        }
        return reply(3, "no such item", null);
    }

    /** The user's receipts of one product type, of this store or of all stores. */
    private static JsonArray receipts(JsonObject user, JsonObject params, String productType) {
        JsonArray receipts = new JsonArray();
        if (!user.has("receipts")) return receipts;
        for (JsonElement receipt : user.getAsJsonArray("receipts")) {
            JsonObject r = receipt.getAsJsonObject();
            boolean store = params.get("allStores").getAsBoolean() || r.get("storeCode").equals(params.get("storeCode"));
            if (store && r.get("productType").getAsString().equals(productType)) receipts.add(r);
        }
        return receipts;
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An IdP access token stands for its IdP user: the first login with it makes a new user. */
    private JsonObject login(String provider, String idpUserId) {
        String userId = owners.get(provider + ":" + idpUserId);
        if (userId == null) {
            userId = "user" + ++userCount;
            users.put(userId, json("mappings", new JsonObject()));
            map(userId, provider, idpUserId);
        }
        return session(userId, provider);
    }

    private JsonObject session(String userId, String provider) {
        JsonObject user = users.get(userId);
        if (user.has("banned")) return reply(3004, "banned member", json("userId", userId));
        String token = UUID.randomUUID().toString();
        sessions.put(token, new String[] {userId, provider});
        return ok(authToken(token, userId, provider));
    }

    private JsonObject authToken(String token, String userId, String provider) {
        JsonObject user = users.get(userId);
        JsonArray authList = new JsonArray();
        for (Map.Entry<String, JsonElement> mapping : user.getAsJsonObject("mappings").entrySet()) {
            authList.add(json("providerName", mapping.getKey(), "userId", mapping.getValue()));
        }
        return json("accessToken", token, "userId", userId, "providerName", provider, "authList", authList, "temporaryWithdrawal", user.get("temporaryWithdrawal"));
    }

    private void map(String userId, String provider, String idpUserId) {
        users.get(userId).getAsJsonObject("mappings").addProperty(provider, idpUserId);
        owners.put(provider + ":" + idpUserId, userId);
    }

    private void unmap(String userId, String provider) {
        owners.remove(provider + ":" + users.get(userId).getAsJsonObject("mappings").remove(provider).getAsString());
    }

    private JsonObject addMapping(String token, String userId, String provider, String idpUserId) {
        String owner = owners.get(provider + ":" + idpUserId);
        if (owner != null && !owner.equals(userId)) {
            String key = UUID.randomUUID().toString();
            JsonObject ticket = json("forcingMappingKey", key, "mappedUserId", owner, "providerName", provider, "idPUserId", idpUserId);
            tickets.put(key, ticket);
            return reply(3302, "already mapped to another member", ticket);
        }
        map(userId, provider, idpUserId);
        return ok(authToken(token, userId, sessions.get(token)[1]));
    }

    /** Moves the IdP account to this user, named by a ticket or by provider and access token. */
    private JsonObject addMappingForcibly(String token, String userId, JsonObject params) {
        JsonObject source = params;
        String key = string(params, "forcingMappingKey");
        if (key != null) {
            source = tickets.remove(key);
            if (source == null) return reply(3, "no such ticket", null);
            source.add("accessToken", source.get("idPUserId"));
        }
        String provider = string(source, "providerName"), idpUserId = string(source, "accessToken");
        String owner = owners.get(provider + ":" + idpUserId);
        if (source.has("mappedUserId") && !string(source, "mappedUserId").equals(owner)) return reply(3, "not mapped to " + string(source, "mappedUserId"), null);
        if (owner != null) unmap(owner, provider);
        return addMapping(token, userId, provider, idpUserId);
    }

    /** 201 (update recommended) below the latest version, else 200. */
    private JsonObject launching(JsonObject params) {
        JsonObject launching = data.getAsJsonObject("launching");
        int code = Version.parse(string(params, "appVersion")).compareTo(Version.parse(string(launching, "latestVersion"))) < 0 ? 201 : 200;
        return ok(json("statusCode", code, "sandbox", launching.get("sandbox"), "contactUrl", url(launching, "contactPath"), "communityUrl", url(launching, "communityPath")));
    }

    private String url(JsonObject json, String pathKey) {
        return server.url(string(json, pathKey)).toString();
    }

    private static JsonObject json(Object... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) json.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        return json;
    }

    private static JsonObject ok(Object payload) {
        return reply(0, "OK", payload);
    }

    private static JsonObject reply(int code, String message, Object payload) {
        return json("result", json("isSuccessful", code == 0, "resultCode", code, "resultMessage", message), "data", payload);
    }
}
