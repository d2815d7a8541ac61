/*
 * Unity's info log to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class InfoAction extends UnityActionRegistry.Action {
    public InfoAction() {
        // Hands the "message" string and the "extra" string pairs to the info level; missing keys
        // become null.
        super("logger.info", message -> Gamebase.Logger.info(string(message, "message"), extra(message)));
    }
}
