/* TODO */
package com.cynovio.android.unity.core;

public final class UnityActionRegistry {
    public static void registerAction(Object action) {}
}
