/*
 * The agreements to send, by content seq.
 */
package com.pridalio.android.gamebase.terms.data;

import java.util.Map;

/**
 * No getters, so the fields are read only by reflection such as Gson, which writes the Integer
 * keys as strings: {12=true} becomes {"12":true}.
 */
public class GamebaseUpdateTermsConfiguration {
    private final int termsSeq;
    private final String termsVersion;
    private final Map<Integer, Boolean> agreements;

    public GamebaseUpdateTermsConfiguration(int termsSeq, String termsVersion, Map<Integer, Boolean> agreements) {
        this.termsSeq = termsSeq;
        this.termsVersion = termsVersion;
        this.agreements = agreements;
    }
}
