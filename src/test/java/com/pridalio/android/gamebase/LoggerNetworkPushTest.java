/*
 * Checks that logs from Java and from Unity messages reach the server's collector, that network
 * changes reach observers, and that server pushes reach push listeners and event handlers. Each
 * test records what it hears in the shared heard list, whose order some assertions check, and
 * waits with waitUntil because posts, notifications and pushes arrive asynchronously. logs reduces
 * each collected log to a short string so a whole run compares as one set.
 */
package com.pridalio.android.gamebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.cynovio.android.unity.core.UnityActionRegistry;
import com.cynovio.android.unity.logger.CynoVioUnityLogger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.Gamebase.Logger;
import com.pridalio.android.gamebase.event.GamebaseEventHandler;
import com.pridalio.android.gamebase.observer.Observer;
import com.pridalio.android.gamebase.serverpush.ServerPushEvent;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class LoggerNetworkPushTest extends ServerTestCase {
    private final List<String> heard = new ArrayList<>();

    /** Each log as level, message, "k" with the extra, "t" with a stack trace. */
    private Set<String> logs(int count) throws InterruptedException {
        waitUntil(() -> server.logs().size() == count);
        // A TreeSet makes the check independent of arrival order, since posts are asynchronous;
        // equal strings collapse, while the wait counts the server's raw logs.
        Set<String> logs = new TreeSet<>();
        for (JsonElement element : server.logs()) {
            JsonObject log = element.getAsJsonObject();
            logs.add(log.get("level").getAsString() + " " + log.get("message").getAsString() + (log.has("k") ? "k" : "") + (log.has("stackTrace") ? "t" : ""));
        }
        return logs;
    }

    @Test
    public void eachLevelAndFormReachesTheCollector() throws Exception {
        Logger.initialize(activity, new LoggerConfiguration("key", server.collectorUrl()));
        Map<String, String> extra = Map.of("k", "v");
        // Five levels in three forms plus two reports make 17: "d%d" with 1 arrives as "d1", the
        // extra adds "k", and each report is ERROR with a stack trace.
        Logger.debug("d%d", 1);
        Logger.debug("d", extra);
        Logger.debug("d");
        Logger.info("i%d", 1);
        Logger.info("i", extra);
        Logger.info("i");
        Logger.warn("w%d", 1);
        Logger.warn("w", extra);
        Logger.warn("w");
        Logger.error("e%d", 1);
        Logger.error("e", extra);
        Logger.error("e");
        Logger.fatal("f%d", 1);
        Logger.fatal("f", extra);
        Logger.fatal("f");
        Logger.report("r", new Exception());
        Logger.report("r", new Exception(), extra);
        assertEquals(Set.of("DEBUG d1", "DEBUG dk", "DEBUG d", "INFO i1", "INFO ik", "INFO i", "WARN w1", "WARN wk", "WARN w",
                "ERROR e1", "ERROR ek", "ERROR e", "FATAL f1", "FATAL fk", "FATAL f", "ERROR rt", "ERROR rkt"), logs(17));
    }

    /** Dispatches Unity's message for the logger's scheme and fields. */
    private static void unity(String schemeAndFields) {
        // Single quotes become double so the JSON is written unescaped; the argument closes the
        // scheme, so unity("info','message':'x") sends {"scheme":"logger.info","message":"x"}.
        UnityActionRegistry.dispatch(("{'scheme':'logger." + schemeAndFields + "'}").replace('\'', '"'));
    }

    @Test
    public void unityMessagesReachTheLoggerAndAnswersComeBack() throws Exception {
        UnityActionRegistry.setSender(heard::add);
        CynoVioUnityLogger.initialize();
        String initialize = "initialize','collectorUrl':'" + server.collectorUrl();
        // Only this first initialize has an appKey.
        unity(initialize + "','appKey':'key");
        unity("setLoggerListener");
        // The user field k=v lands in each later log, hence the trailing "k" in every expected
        // entry.
        unity("setUserField','key':'k','value':'v");
        for (String level : List.of("debug", "info", "warn", "error", "fatal")) unity(level + "','message':'" + level);
        assertEquals(Set.of("DEBUG debugk", "ERROR errork", "FATAL fatalk", "INFO infok", "WARN warnk"), logs(5));
        // Re-initializing without an appKey and logging once more yields a sixth answer, and only
        // five of the six are logger.onSuccess.
        unity(initialize);
        unity("info','message':'no app key");
        waitUntil(() -> heard.size() == 6);
        assertEquals(5, heard.stream().filter(answer -> answer.contains("logger.onSuccess")).count());
        // An unknown scheme is not handled, so dispatch returns false.
        assertFalse(UnityActionRegistry.dispatch("{\"scheme\":\"unknown\"}"));
    }

    @Test
    public void networkStateAndItsChangesReachTheObservers() throws Exception {
        // Robolectric starts with a connected mobile network.
        assertTrue(Gamebase.Network.isConnected());
        assertEquals(ConnectivityManager.TYPE_MOBILE, Gamebase.Network.getType());
        Observer observer = (type, data) -> heard.add(type + " " + data);
        Gamebase.addObserver(observer);
        Gamebase.addObserver((type, data) -> heard.add("other"));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Clearing the active network makes the state after the loss read as NONE.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The first registered network callback is taken as Gamebase's.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        Runnable lost = () -> callback.onLost(ShadowNetwork.newInstance(1));
        lost.run();
        // Both observers hear the first loss, the removed one none after it, and after
        // removeAllObserver no one.
        waitUntil(() -> heard.size() == 2);
        Gamebase.removeObserver(observer);
        lost.run();
        waitUntil(() -> heard.size() == 3);
        Gamebase.removeAllObserver();
        lost.run();
        // Running the main looper's pending tasks lets any late notification land before the list
        // is compared.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("network NONE", "other", "other"), heard);
        assertEquals("NONE", Gamebase.Network.getTypeName());
        assertFalse(Gamebase.Network.isConnected());
    }

    @Test
    public void serverPushReachesListenersAndHandlersAndKickoutLogsOut() throws Exception {
        ServerPushEvent listener = (type, data) -> heard.add(type + " " + data);
        GamebaseEventHandler handler = (category, data) -> heard.add(category);
        Gamebase.addServerPushEvent(listener);
        Gamebase.addEventHandler(handler);
        login(GamebaseAuthProvider.GUEST, null);
        // A kickout push reaches the listener as type and data and the handler as
        // "serverPush.kickout", and it logs the user out.
        server.push("kickout", "bye");
        waitUntil(() -> heard.size() == 2);
        assertNull(Gamebase.getUserID());
        // Of the listeners and handlers added and removed here, only the last handler, which
        // records data, still hears the notice push.
        Gamebase.removeServerPushEvent(listener);
        Gamebase.removeEventHandler(handler);
        Gamebase.addServerPushEvent(listener);
        Gamebase.removeAllServerPushEvent();
        Gamebase.addEventHandler(handler);
        Gamebase.removeAllEventHandler();
        Gamebase.addEventHandler((category, data) -> heard.add(data));
        server.push("notice", "hi");
        waitUntil(() -> heard.size() == 3);
        assertEquals(List.of("kickout bye", "serverPush.kickout", "hi"), heard);
        // Clears the handlers so this one does not stay registered for later tests.
        Gamebase.removeAllEventHandler();
    }
}
