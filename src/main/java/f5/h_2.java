/* TODO */
package f5;

import java.util.Map;

public final class h_2 {
    public static void a(android.content.Context c, com.pridalio.android.gamebase.toastlogger.LoggerConfiguration l) {}
    public static void f(s4.c_2 l, String m) {}
    public static void g(s4.c_2 l, String m, Map<String, String> x) {}
    public static void e(String m, Throwable t, Map<String, String> x) {}
    public static void c(com.pridalio.android.gamebase.toastlogger.data.LoggerListener l) {}
    public static void d(String k, Object v) {}
}
