/*
 * Server push: to the listeners and event handlers; kickout logs out.
 */
package com.pridalio.android.gamebase;

import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.event.GamebaseEventHandlerManager;
import com.pridalio.android.gamebase.serverpush.ServerPushEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class j2_2 {
    private static final j2_2 INSTANCE = new j2_2();
    private final List<ServerPushEvent> listeners = new CopyOnWriteArrayList<>();

    public static j2_2 c() {
        return INSTANCE;
    }

    public void a(JsonObject push) {
        String type = push.get("type").getAsString();
        String data = push.get("data").getAsString();
        if ("kickout".equals(type)) h1_2.logoutOnDevice();
        GamebaseCore.post(() -> {
            for (ServerPushEvent listener : listeners) listener.onReceive(type, data);
            GamebaseEventHandlerManager.a("serverPush." + type, data);
        });
    }

    public void f(ServerPushEvent listener) {
        listeners.add(listener);
    }

    public void k(ServerPushEvent listener) {
        listeners.remove(listener);
    }

    public void o() {
        listeners.clear();
    }
}
