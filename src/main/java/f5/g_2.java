/*
 * The display language: a reads it (the device's until b sets one).
 */
package f5;

import com.pridalio.android.gamebase.GamebaseSystemInfo;

public final class g_2 {
    private static volatile String displayLanguage;

    private g_2() {
    }

    public static String a() {
        return displayLanguage == null ? GamebaseSystemInfo.getInstance().getDeviceLanguageCode() : displayLanguage;
    }

    public static void b(String code) {
        displayLanguage = code;
    }
}
