/*
 * Unity's error log to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class e_2 extends UnityActionRegistry.Action {
    public e_2() {
        super("logger.error", message -> Gamebase.Logger.error(string(message, "message"), extra(message)));
    }
}
