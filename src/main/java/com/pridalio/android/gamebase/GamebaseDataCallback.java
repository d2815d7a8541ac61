/*
 * Callback of a call with data, or null data and the error.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.base.GamebaseException;

public interface GamebaseDataCallback<T> {
    void onCallback(T data, GamebaseException exception);
}
