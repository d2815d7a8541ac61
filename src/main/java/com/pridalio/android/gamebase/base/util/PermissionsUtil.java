/* TODO */
package com.pridalio.android.gamebase.base.util;

public class PermissionsUtil {
    public interface a_2 {}
    public static boolean e(android.content.Context c, java.util.List<String> p) { return false; }
    public static void c(android.content.Context c, java.util.List<String> p, a_2 l) {}
}
