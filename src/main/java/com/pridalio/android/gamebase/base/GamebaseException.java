/*
 * An SDK error: a domain (where it came from), a code, a message, and extras such as a
 * ForcingMappingTicket or the tracking time.
 */
package com.pridalio.android.gamebase.base;

import java.util.HashMap;
import java.util.Map;

public class GamebaseException extends Exception {
    private final String domain;
    private final int code;
    private final Map<String, Object> extras = new HashMap<>();

    public GamebaseException(String domain, int code, String message, Throwable cause) {
        super(message, cause);
        this.domain = domain;
        this.code = code;
    }

    public String getDomain() {
        return domain;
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

    @Override
    public String toString() {
        return "GamebaseException{domain=" + domain + ", code=" + code + ", message=" + getMessage() + ", extras=" + extras + "}";
    }
}
