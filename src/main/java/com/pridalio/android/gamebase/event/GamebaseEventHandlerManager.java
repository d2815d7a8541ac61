/*
 * The event handlers; dispatch tells them.
 */
package com.pridalio.android.gamebase.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GamebaseEventHandlerManager {
    /**
     * Copy-on-write, so dispatch loops over a snapshot: a handler may add or remove handlers
     * mid-dispatch without a ConcurrentModificationException, and the change applies from the next
     * dispatch.
     */
    private static final List<GamebaseEventHandler> handlers = new CopyOnWriteArrayList<>();

    private GamebaseEventHandlerManager() {
    }

    /**
     * Adding the same handler twice makes it hear each event twice; remove drops one occurrence.
     */
    public static void addEventHandler(GamebaseEventHandler handler) {
        handlers.add(handler);
    }

    public static void removeEventHandler(GamebaseEventHandler handler) {
        handlers.remove(handler);
    }

    public static void removeAllEventHandler() {
        handlers.clear();
    }

    public static void dispatch(String category, String data) {
        for (GamebaseEventHandler handler : handlers) handler.onEventHandler(category, data);
    }
}
