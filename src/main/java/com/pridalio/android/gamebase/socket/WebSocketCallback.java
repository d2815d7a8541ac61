/*
 * Hears the answer to one request, or its error.
 */
package com.pridalio.android.gamebase.socket;

import com.pridalio.android.gamebase.base.GamebaseException;

import connection.WebSocketInfo;

public interface WebSocketCallback {
    void onResponse(WebSocketInfo webSocketInfo, WebSocketResponse response, GamebaseException e);
}
