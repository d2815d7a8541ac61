/*
 * Callback of a call that hands back data, or null data with the error.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.base.GamebaseException;

public interface GamebaseDataCallback<T> {
    void onCallback(T data, GamebaseException exception);
}
