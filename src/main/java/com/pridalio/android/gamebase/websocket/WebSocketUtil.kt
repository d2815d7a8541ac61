/*
 * Sends a request over a WebSocketClient as a suspend call that returns Either, and builds
 * timeout, retry and delay wrappers that share the same (client, request) -> Either signature, so
 * they nest freely. sendRequest turns the client's callback into a cancellable suspension.
 * retryWithDelayCallInTimeout nests them: timeoutCall on the outside, then retryCall, whose first
 * attempt runs directly while each retry goes through delayedCall500Ms. Because the timeout wraps
 * the whole retry loop, every attempt and every 500 ms wait share one time budget. When that
 * budget runs out, the client is disconnected and a code 101 error is returned.
 */
package com.pridalio.android.gamebase.websocket

import arrow.core.Either
import com.pridalio.android.gamebase.GamebaseCallback
import com.pridalio.android.gamebase.base.GamebaseError
import com.pridalio.android.gamebase.base.GamebaseException
import com.pridalio.android.gamebase.base.log.Logger
import com.pridalio.android.gamebase.socket.WebSocketCallback
import com.pridalio.android.gamebase.socket.WebSocketClient
import com.pridalio.android.gamebase.socket.WebSocketRequest
import com.pridalio.android.gamebase.socket.WebSocketResponse
import connection.WebSocketInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

// Runs f once, then retries it with a 500 ms delay, all under a single timeout.
internal val retryWithDelayCallInTimeout: (Long, suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse>) -> suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse> =
    { timeout, f ->
        timeoutCall(
            timeout,
            retryCall(
                f,
                delayedCall500Ms(
                    f
                )
            )
        )
    }

/**
 * Runs f under withTimeout. When the time runs out, it waits for the client's disconnect callback
 * and then returns Left with code 101, wrapping the timeout exception as its cause.
 */
private val timeoutCall: (Long, suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse>) -> suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse> =
    { timeoutMs, f ->
        { webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest ->
            try {
                // When the time runs out, the inner coroutine is cancelled, including any pending
                // sendRequest suspension or retry delay.
                withTimeout(timeoutMs) {
                    f(webSocketClient, webSocketRequest)
                }
            } catch (e: TimeoutCancellationException) {
                Logger.w("WebSocketUtil", "Timeout by SDK : No response until ${timeoutMs}ms.")
                // The result is returned only after the disconnect callback fires; the error
                // passed to that callback is not inspected.
                suspendCoroutine { continuation ->
                    if (null != webSocketClient) {
                        webSocketClient.disconnect(object : GamebaseCallback {
                            override fun onCallback(error: GamebaseException?) {
                                val exception: GamebaseException = GamebaseError.newError(
                                    "com.pridalio.android.gamebase.websocket.WebSocketUtil",
                                    101,
                                    e
                                )

                                // Records the time the disconnect finished, as epoch milliseconds
                                // in string form.
                                exception.putExtra("trackingTime", "" + System.currentTimeMillis())

                                continuation.resumeWith(Result.success(Either.Left(exception)))
                            }
                        })
                    } else {
                        // Without a client there is nothing to disconnect, so the null-client
                        // error (code 999) is returned instead of 101.
                        continuation.resumeWith(Result.success(Either.Left(makeWebSocketClientNullError())))
                    }
                }
            }
        }
    }

/**
 * Calls firstFunc once, and while the result is Left calls iterableFunc up to getRetryCount() more
 * times, stopping at the first Right. For example, a count of 2 with every attempt failing gives 3
 * calls in total and returns the last attempt's error. A count of zero or less gives a single
 * call.
 */
private val retryCall: (
    suspend (
        webSocketClient: WebSocketClient?,
        webSocketRequest: WebSocketRequest
    ) -> Either<GamebaseException, WebSocketResponse>,
    suspend (
        webSocketClient: WebSocketClient?,
        webSocketRequest: WebSocketRequest
    ) -> Either<GamebaseException, WebSocketResponse>
) -> suspend (
    webSocketClient: WebSocketClient?,
    webSocketRequest: WebSocketRequest
) -> Either<GamebaseException, WebSocketResponse> =
    { firstFunc, iterableFunc ->
        { webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest ->
            var result = firstFunc(webSocketClient, webSocketRequest)
            if (result.isLeft()) {
                // The log prefix uses the client's connection id and falls back to the request id
                // when the client, its info or its id is null.
                with(webSocketClient?.getWebSocketInfo()?.getId() ?: webSocketRequest.getId()) {
                    Logger.d(
                        "WebSocketUtil",
                        "[$this] Request failed"
                    )
                }

                var count = webSocketRequest.getRetryCount()
                while (result.isLeft() && count > 0) {
                    // count is decremented before logging, so a count of 2 logs "retry (1)" and
                    // then "retry (0)".
                    count--
                    Logger.d(
                        "WebSocketUtil",
                        "Request retry ($count)"
                    )
                    result = iterableFunc(webSocketClient, webSocketRequest)
                }
            }
            result
        }
    }

/**
 * Only retries pass through this delay, so a first attempt that succeeds is never slowed down.
 */
private val delayedCall500Ms: (
    suspend (
        webSocketClient: WebSocketClient?,
        webSocketRequest: WebSocketRequest
    ) -> Either<GamebaseException, WebSocketResponse>
) -> suspend (
    webSocketClient: WebSocketClient?,
    webSocketRequest: WebSocketRequest
) -> Either<GamebaseException, WebSocketResponse> =
    { f ->
        delayedCall.invoke(
            500,
            f
        )
    }

/**
 * delay is cancellable, so a timeout that fires during the wait ends the call without running f.
 */
private val delayedCall: (Long, suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse>) -> suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse> =
    { delayMs, f ->
        { webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest ->
            delay(
                delayMs
            )
            f(webSocketClient, webSocketRequest)
        }
    }

/**
 * Adapts WebSocketClient.send to a suspension. A callback error becomes Left(e), a null response
 * becomes Left with code 999, and anything else becomes Right.
 */
internal val sendRequest: suspend (webSocketClient: WebSocketClient?, webSocketRequest: WebSocketRequest) -> Either<GamebaseException, WebSocketResponse> =
    { webSocketClient, webSocketRequest ->
        suspendCancellableCoroutine { continuation ->
            if (null != webSocketClient) {
                webSocketClient.send(webSocketRequest, object : WebSocketCallback {
                    override fun onResponse(
                        webSocketInfo: WebSocketInfo,
                        response: WebSocketResponse?,
                        e: GamebaseException?
                    ) {
                        // After a timeout cancels the call, a late callback returns here without
                        // resuming, so the late response is discarded.
                        if (false == continuation.isActive) {
                            return // already cancelled
                        }
                        when {
                            // The error is checked first, so an error wins even when a response is
                            // also present.
                            null != e -> {
                                continuation.resume(Either.Left(e))
                            }
                            null == response -> {
                                continuation.resume(Either.Left(
                                    GamebaseError.newErrorWithAppendMessage(
                                        "com.pridalio.android.gamebase.websocket.WebSocketUtil",
                                        999,
                                        "response is null!"
                                    )
                                ))
                            }
                            else -> {
                                continuation.resume(Either.Right(response))
                            }
                        }
                    }
                })
            } else {
                // A null client fails at once without sending. Under retryCall, each retry repeats
                // this same failure after its 500 ms wait.
                continuation.resumeWith(Result.success(Either.Left(makeWebSocketClientNullError())))
            }

        }
    }

/**
 * Used by both sendRequest and timeoutCall; it carries the same code 999 as the null-response
 * error and differs only in its message.
 */
private val makeWebSocketClientNullError: () -> GamebaseException = {
    GamebaseError.newErrorWithAppendMessage(
        "com.pridalio.android.gamebase.websocket.WebSocketUtil",
        999,
        "webSocket is null!"
    )
}
