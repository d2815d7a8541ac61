/*
 * Unity's error log to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class ErrorAction extends UnityActionRegistry.Action {
    public ErrorAction() {
        // Same shape as the other log levels: the "message" text plus "extra" string pairs, each
        // null when missing.
        super("logger.error", message -> Gamebase.Logger.error(string(message, "message"), extra(message)));
    }
}
