/*
 * Registers eight action objects with UnityActionRegistry in one static initialize call; the class
 * has only a private constructor, so it is used without instances.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;

import d5.a_2;
import d5.b_2;
import d5.c_2;
import d5.d_2;
import d5.e_2;
import d5.f_2;
import d5.g_2;
import d5.h_2;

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
        UnityActionRegistry.registerAction(new c_2());
        UnityActionRegistry.registerAction(new e_2());

        UnityActionRegistry.registerAction(new a_2());
        UnityActionRegistry.registerAction(new h_2());

        UnityActionRegistry.registerAction(new f_2());
        UnityActionRegistry.registerAction(new b_2());
        UnityActionRegistry.registerAction(new d_2());
        UnityActionRegistry.registerAction(new g_2());
    }
}
