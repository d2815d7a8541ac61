/*
 * Test helper: catches one callback's data and error; await runs the main looper until it came.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.base.GamebaseException;

public class Result<T> implements GamebaseDataCallback<T>, GamebaseCallback {
    public T data;
    public GamebaseException error;
    private volatile boolean done;

    @Override
    public void onCallback(T data, GamebaseException exception) {
        this.data = data;
        onCallback(exception);
    }

    @Override
    public void onCallback(GamebaseException exception) {
        error = exception;
        done = true;
    }

    public Result<T> await() throws InterruptedException {
        ServerTestCase.waitUntil(() -> done);
        return this;
    }
}
