/*
 * Unity's setUserField: a field every later log carries.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class g_2 extends UnityActionRegistry.Action {
    public g_2() {
        super("logger.setUserField", message -> Gamebase.Logger.setUserField(string(message, "key"), string(message, "value")));
    }
}
