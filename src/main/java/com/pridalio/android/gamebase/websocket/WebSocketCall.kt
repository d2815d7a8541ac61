/*
 * Runs one server call through retryWithDelayCallInTimeout.
 */
@file:JvmName("WebSocketCall")

package com.pridalio.android.gamebase.websocket

import com.pridalio.android.gamebase.GamebaseDataCallback
import com.pridalio.android.gamebase.base.GamebaseError
import com.pridalio.android.gamebase.socket.WebSocketClient
import com.pridalio.android.gamebase.socket.WebSocketRequest
import com.pridalio.android.gamebase.socket.WebSocketResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failing request from cancelling the others; requests run on the IO
 * dispatcher, so the callback is invoked there, not on the caller's thread.
 */
private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

fun request(
    webSocketClient: WebSocketClient?,
    webSocketRequest: WebSocketRequest,
    timeoutMs: Long,
    callback: GamebaseDataCallback<WebSocketResponse>
) {
    scope.launch {
        // The first branch passes the failure as error with no data; the second passes the
        // response, adding an error from its resultCode and resultMessage when isSuccessful is
        // false, so a failed answer still comes with its data.
        retryWithDelayCallInTimeout(timeoutMs, sendRequest)(webSocketClient, webSocketRequest).fold(
            { callback.onCallback(null, it) },
            {
                callback.onCallback(
                    it,
                    if (it.isSuccessful()) null else GamebaseError.newErrorWithAppendMessage(
                        "com.pridalio.android.gamebase.websocket.WebSocketCall",
                        it.getResultCode(),
                        it.getResultMessage()
                    )
                )
            }
        )
    }
}
