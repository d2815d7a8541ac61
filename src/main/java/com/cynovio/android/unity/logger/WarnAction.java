/*
 * Unity's warn log to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class WarnAction extends UnityActionRegistry.Action {
    public WarnAction() {
        // Forwards the "message" text and the "extra" string pairs at warn level; missing keys
        // arrive as null.
        super("logger.warn", message -> Gamebase.Logger.warn(string(message, "message"), extra(message)));
    }
}
