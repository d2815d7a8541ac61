/*
 * The SDK's debug flag: a sets it, b reads it.
 */
package com.pridalio.android.gamebase;

public final class n1_2 {
    private static volatile boolean debug;

    private n1_2() {
    }

    public static void a(boolean value) {
        debug = value;
    }

    public static boolean b() {
        return debug;
    }
}
