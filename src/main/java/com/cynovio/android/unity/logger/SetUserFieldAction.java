/*
 * Unity's setUserField: a field every later log carries.
 */
package com.cynovio.android.unity.logger;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class SetUserFieldAction extends UnityActionRegistry.Action {
    public SetUserFieldAction() {
        // Takes "key" and "value" from the message, each null when absent, and hands both to
        // Gamebase.Logger.setUserField.
        super("logger.setUserField", message -> Gamebase.Logger.setUserField(string(message, "key"), string(message, "value")));
    }
}
