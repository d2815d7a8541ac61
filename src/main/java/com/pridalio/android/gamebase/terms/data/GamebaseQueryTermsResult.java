/*
 * The terms and each content, whether required and agreed.
 */
package com.pridalio.android.gamebase.terms.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * Fields are filled only by reflection, as Gson does; contents is null, not empty, when the data
 * has no contents.
 */
public class GamebaseQueryTermsResult {
    private int termsSeq;
    private String termsVersion;
    private List<Content> contents;

    public int getTermsSeq() {
        return termsSeq;
    }

    public String getTermsVersion() {
        return termsVersion;
    }

    public List<Content> getContents() {
        return contents;
    }

    /**
     * Each termsContentSeq is the kind of key GamebaseUpdateTermsConfiguration's agreements map
     * takes; required and agreed default to false when missing from the data.
     */
    public static class Content {
        private int termsContentSeq;
        private String name;
        private boolean required;
        private boolean agreed;

        public int getTermsContentSeq() {
            return termsContentSeq;
        }

        public String getName() {
            return name;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isAgreed() {
            return agreed;
        }
    }

    @Override
    public String toString() {
        // Gson renders the nested contents too, leaving null fields out.
        return new Gson().toJson(this);
    }
}
