/*
 * Test helper: catches one callback's data and error, and await runs the main looper until it came.
 */
package com.pridalio.android.gamebase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        long end = System.currentTimeMillis() + 20000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no callback", done);
        return this;
    }
}
