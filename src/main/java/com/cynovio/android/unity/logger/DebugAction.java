/*
 * Unity's debug log to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class DebugAction extends UnityActionRegistry.Action {
    public DebugAction() {
        // Forwards the "message" string and the "extra" map of string pairs; either is null when
        // its key is absent.
        super("logger.debug", message -> Gamebase.Logger.debug(string(message, "message"), extra(message)));
    }
}
