/*
 * Unity's logger initialize: app key and collector URL to Gamebase.Logger.
 */
package d5;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.pridalio.android.gamebase.Gamebase;
import com.pridalio.android.gamebase.GamebaseCore;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;

public class a_2 extends UnityActionRegistry.Action {
    public a_2() {
        super("logger.initialize", message -> Gamebase.Logger.initialize(GamebaseCore.E().getContext(), new LoggerConfiguration(string(message, "appKey"), string(message, "collectorUrl"))));
    }
}
