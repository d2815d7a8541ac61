/*
 * Unity's debug log to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class b_2 extends UnityActionRegistry.Action {
    public b_2() {
        super("logger.debug", message -> Gamebase.Logger.debug(string(message, "message"), extra(message)));
    }
}
