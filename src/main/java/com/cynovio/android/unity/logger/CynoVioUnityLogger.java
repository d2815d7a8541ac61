/*
 * Registers eight action objects with UnityActionRegistry in one static initialize call; the class
 * has only a private constructor, so it is used without instances.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;

/**
 * CynoVioUnityLogger
 */
public class CynoVioUnityLogger {
    private CynoVioUnityLogger() {
        /* empty */
    }

    /**
     * initialize
     */
    public static void initialize() {
        // Each call builds new instances, so running initialize twice hands the registry a second
        // set of objects.
        UnityActionRegistry.registerAction(new InfoAction());
        UnityActionRegistry.registerAction(new ErrorAction());

        UnityActionRegistry.registerAction(new InitializeAction());
        UnityActionRegistry.registerAction(new SetLoggerListenerAction());

        UnityActionRegistry.registerAction(new FatalAction());
        UnityActionRegistry.registerAction(new DebugAction());
        UnityActionRegistry.registerAction(new WarnAction());
        UnityActionRegistry.registerAction(new SetUserFieldAction());
    }
}
