/*
 * Unity's info log to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class c_2 extends UnityActionRegistry.Action {
    public c_2() {
        super("logger.info", message -> Gamebase.Logger.info(string(message, "message"), extra(message)));
    }
}
