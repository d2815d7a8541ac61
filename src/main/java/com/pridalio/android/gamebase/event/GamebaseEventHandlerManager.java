/* TODO */
package com.pridalio.android.gamebase.event;

public class GamebaseEventHandlerManager {
    public static void b(GamebaseEventHandler h) {}
    public static void e(GamebaseEventHandler h) {}
    public static void d() {}
}
