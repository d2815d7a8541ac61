/*
 * The SDK's error codes and GamebaseException factories.
 */
package com.pridalio.android.gamebase.base;

/**
 * Holds the SDK's numeric error codes and the factories that wrap a code and a domain in a
 * GamebaseException.
 */
public final class GamebaseError {
    public static final int NOT_INITIALIZED = 1;
    public static final int NOT_LOGGED_IN = 2;
    public static final int SOCKET_ERROR = 110;
    public static final int AUTH_USER_CANCELED = 3001;
    public static final int AUTH_BANNED_MEMBER = 3004;
    public static final int AUTH_ADD_MAPPING_ALREADY_MAPPED_TO_OTHER_MEMBER = 3302;
    public static final int PURCHASE_USER_CANCELED = 4001;

    private GamebaseError() {
    }

    /**
     * Success means no exception at all; any non-null exception is a failure, whatever its code.
     */
    public static boolean isSuccess(GamebaseException e) {
        return e == null;
    }

    public static GamebaseException newError(String domain, int code) {
        // The message is built from the code, so NOT_INITIALIZED gives "code 1".
        return new GamebaseException(domain, code, "code " + code, null);
    }

    public static GamebaseException newError(String domain, int code, Throwable cause) {
        // The message is taken from cause, so cause must not be null.
        return new GamebaseException(domain, code, cause.getMessage(), cause);
    }

    public static GamebaseException newErrorWithAppendMessage(String domain, int code, String message) {
        // For example, code 3004 with "banned" gives "code 3004: banned".
        return new GamebaseException(domain, code, "code " + code + ": " + message, null);
    }
}
