/*
 * Unity's fatal log to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class FatalAction extends UnityActionRegistry.Action {
    public FatalAction() {
        // Passes the "message" text and the "extra" map to the fatal level; absent keys arrive as
        // null.
        super("logger.fatal", message -> Gamebase.Logger.fatal(string(message, "message"), extra(message)));
    }
}
