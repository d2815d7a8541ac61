/*
 * Unity's fatal log to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;

public class f_2 extends UnityActionRegistry.Action {
    public f_2() {
        super("logger.fatal", message -> Gamebase.Logger.fatal(string(message, "message"), extra(message)));
    }
}
