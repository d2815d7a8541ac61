/*
 * The SDK's debug flag.
 */
package com.pridalio.android.gamebase;

public final class DebugMode {
    /**
     * Volatile so a value set on one thread is seen by readers on any other; false until set.
     */
    private static volatile boolean debug;

    private DebugMode() {
    }

    public static void setDebugMode(boolean value) {
        debug = value;
    }

    public static boolean isDebugMode() {
        return debug;
    }
}
