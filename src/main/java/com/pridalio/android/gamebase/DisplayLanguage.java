/*
 * The display language: the device's until one is set.
 */
package com.pridalio.android.gamebase;

public final class DisplayLanguage {
    /**
     * Null means unset, and then the device's current language is returned, following any later
     * change of the default locale.
     */
    private static volatile String displayLanguage;

    private DisplayLanguage() {
    }

    public static String getDisplayLanguageCode() {
        return displayLanguage == null ? GamebaseSystemInfo.getInstance().getDeviceLanguageCode() : displayLanguage;
    }

    public static void setDisplayLanguageCode(String code) {
        // Passing null goes back to the device language.
        displayLanguage = code;
    }
}
