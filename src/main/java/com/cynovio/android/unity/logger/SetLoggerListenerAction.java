/*
 * Unity's setLoggerListener: each log's outcome goes back to Unity.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener;

public class SetLoggerListenerAction extends UnityActionRegistry.Action {
    public SetLoggerListenerAction() {
        // Each dispatch installs a fresh listener whose callbacks reach Unity through the
        // registry's send.
        super("logger.setLoggerListener", message -> Gamebase.Logger.setLoggerListener(new LoggerListener() {
            @Override
            public void onSuccess(String log) {
                // Reaches Unity only once setSender has run; otherwise send drops it.
                UnityActionRegistry.send("logger.onSuccess", log);
            }

            @Override
            public void onError(String log, Exception e) {
                // Only the log goes back under logger.onError; the exception is not passed on to
                // Unity.
                UnityActionRegistry.send("logger.onError", log);
            }
        }));
    }
}
