/*
 * An SDK error: domain, code, message and extras.
 */
package com.pridalio.android.gamebase.base;

import java.util.HashMap;
import java.util.Map;

/**
 * domain and code are fixed at construction; only extras can change later.
 */
public class GamebaseException extends Exception {
    private final String domain;
    private final int code;
    /**
     * Starts empty for each exception. putExtra replaces any value under the same key, and
     * getExtra returns null for a key that is absent.
     */
    private final Map<String, Object> extras = new HashMap<>();

    public GamebaseException(String domain, int code, String message, Throwable cause) {
        super(message, cause);
        this.domain = domain;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
