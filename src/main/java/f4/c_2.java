/*
 * The logger's debug flag: while on, f5.h_2 also writes each log to logcat.
 */
package f4;

public final class c_2 {
    private static volatile boolean debug;

    private c_2() {
    }

    public static void g(boolean value) {
        debug = value;
    }

    public static boolean a() {
        return debug;
    }
}
