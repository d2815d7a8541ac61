/*
 * Callback of a call without data: the error is null on success.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.base.GamebaseException;

public interface GamebaseCallback {
    void onCallback(GamebaseException exception);
}
