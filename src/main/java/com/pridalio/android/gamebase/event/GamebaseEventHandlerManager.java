/*
 * The event handlers: b adds, e removes, d removes all; a tells them.
 */
package com.pridalio.android.gamebase.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GamebaseEventHandlerManager {
    private static final List<GamebaseEventHandler> handlers = new CopyOnWriteArrayList<>();

    private GamebaseEventHandlerManager() {
    }

    public static void b(GamebaseEventHandler handler) {
        handlers.add(handler);
    }

    public static void e(GamebaseEventHandler handler) {
        handlers.remove(handler);
    }

    public static void d() {
        handlers.clear();
    }

    public static void a(String category, String data) {
        for (GamebaseEventHandler handler : handlers) handler.onEventHandler(category, data);
    }
}
