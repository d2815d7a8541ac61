/*
 * The short example against the server stand-in.
 */
package com.pridalio.android.gamebase;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.cynovio.android.unity.logger.CynoVioUnityLogger;
import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;

import org.junit.Test;

public class GamebaseExample extends ServerTestCase {
    @Test
    public void run() throws Exception {
        // Each Result is passed as the callback, and await gives it back for reading once
        // answered.
        Result<LaunchingInfo> launching = new Result<>();
        // Initialization connects to the server's WebSocket URL, and login starts only after its
        // result is awaited.
        Gamebase.initialize(activity, new GamebaseConfiguration("sample", "1.2.0", "GG", server.webSocketUrl()), launching);
        System.out.println("launching status: " + launching.await().data.getStatusCode());
        Result<AuthToken> login = new Result<>();
        Gamebase.login(activity, GamebaseAuthProvider.GUEST, login);
        System.out.println("guest user: " + login.await().data.getUserId());
        // The logger posts to the collector URL of the same server, whose logs are read at the
        // end.
        Gamebase.Logger.initialize(activity, new LoggerConfiguration("sample", server.collectorUrl()));
        Gamebase.Logger.info("example ran");
        CynoVioUnityLogger.initialize();
        // Messages sent back toward Unity are printed; logger.setLoggerListener makes later log
        // outcomes come back this way.
        UnityActionRegistry.setSender(message -> System.out.println("to Unity: " + message));
        UnityActionRegistry.dispatch("{\"scheme\":\"logger.setLoggerListener\"}");
        UnityActionRegistry.dispatch("{\"scheme\":\"logger.info\",\"message\":\"from Unity\"}");
        // Two logs: the Java info and the one dispatched as logger.info.
        waitUntil(() -> server.logs().size() == 2);
        System.out.println("logs: " + server.logs());
    }
}
