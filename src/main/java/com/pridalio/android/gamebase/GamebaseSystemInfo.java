/*
 * SDK version, country codes, device language, carrier and store code.
 */
package com.pridalio.android.gamebase;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class GamebaseSystemInfo {
    private static final GamebaseSystemInfo INSTANCE = new GamebaseSystemInfo();
    private volatile String storeCode;

    public static GamebaseSystemInfo getInstance() {
        return INSTANCE;
    }

    private TelephonyManager telephony() {
        Context context = GamebaseCore.getInstance().getContext();
        // Null before initialize has stored a context.
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getSDKVersion() {
        // Sent as sdkVersion in the launching call.
        return "1.0.0";
    }

    public String getCountryCode() {
        String usim = getCountryCodeOfUSIM();
        // The SIM's country wins; e.g. with no SIM this gets "" and falls back to the locale's
        // country.
        return usim.isEmpty() ? getCountryCodeOfDevice() : usim;
    }

    public String getCountryCodeOfUSIM() {
        TelephonyManager telephony = telephony();
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        // Uppercased to match the locale's upper-case country codes; no telephony service or no
        // value gives an empty string.
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }

    public String getCountryCodeOfDevice() {
        // Taken from the default locale at call time, and can be empty.
        return Locale.getDefault().getCountry();
    }

    public String getDeviceLanguageCode() {
        // The default locale's language, which DisplayLanguage falls back to when no code is set.
        return Locale.getDefault().getLanguage();
    }

    public String getCarrierCode() {
        TelephonyManager telephony = telephony();
        // Empty when there's no context; otherwise whatever the telephony service reports.
        return telephony == null ? "" : telephony.getNetworkOperator();
    }

    public String getCarrierName() {
        TelephonyManager telephony = telephony();
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String code) {
        // Set by initialize from the configuration; null until then.
        storeCode = code;
    }
}
