/*
 * Unity's warn log to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class d_2 extends UnityActionRegistry.Action {
    public d_2() {
        super("logger.warn", message -> Gamebase.Logger.warn(string(message, "message"), extra(message)));
    }
}
