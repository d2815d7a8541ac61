/*
 * Unity's logger initialize: app key and collector URL to Gamebase.Logger.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;
import com.pridalio.android.gamebase.GamebaseCore;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;

public class InitializeAction extends UnityActionRegistry.Action {
    public InitializeAction() {
        // Uses the context GamebaseCore stored at initialize, which is null before that; "appKey"
        // and "collectorUrl" come from the message and are null when absent.
        super("logger.initialize", message -> Gamebase.Logger.initialize(GamebaseCore.getInstance().getContext(), new LoggerConfiguration(string(message, "appKey"), string(message, "collectorUrl"))));
    }
}
