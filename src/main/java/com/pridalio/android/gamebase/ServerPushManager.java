/*
 * Server push: to the listeners and event handlers; kickout logs out.
 */
package com.pridalio.android.gamebase;

import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.event.GamebaseEventHandlerManager;
import com.pridalio.android.gamebase.serverpush.ServerPushEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each server push to the registered listeners and to the event handlers. Because the list
 * is a CopyOnWriteArrayList, adding or removing a listener during dispatch does not disturb the
 * loop that is running.
 */
public final class ServerPushManager {
    private static final ServerPushManager INSTANCE = new ServerPushManager();
    private final List<ServerPushEvent> listeners = new CopyOnWriteArrayList<>();

    public static ServerPushManager getInstance() {
        return INSTANCE;
    }

    public void onServerPush(JsonObject push) {
        // Both "type" and "data" must be present; a missing key makes get return null, and
        // getAsString then throws.
        String type = push.get("type").getAsString();
        String data = push.get("data").getAsString();
        // Logout runs on the calling thread before the notification is posted, so listeners run
        // after the device is logged out.
        if ("kickout".equals(type)) AuthManager.logoutOnDevice();
        GamebaseCore.post(() -> {
            for (ServerPushEvent listener : listeners) listener.onReceive(type, data);
            // The event name carries a prefix: a "kickout" push dispatches "serverPush.kickout".
            GamebaseEventHandlerManager.dispatch("serverPush." + type, data);
        });
    }

    public void addServerPushEvent(ServerPushEvent listener) {
        listeners.add(listener);
    }

    public void removeServerPushEvent(ServerPushEvent listener) {
        listeners.remove(listener);
    }

    public void removeAllServerPushEvent() {
        listeners.clear();
    }
}
