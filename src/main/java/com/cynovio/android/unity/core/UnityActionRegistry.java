/*
 * Unity's actions by scheme: dispatch runs the one a message names; send answers Unity.
 */
package com.cynovio.android.unity.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class UnityActionRegistry {
    /**
     * Keyed by each action's scheme, so registering a second action with the same scheme replaces
     * the first; the concurrent map allows registering and dispatching at the same time.
     */
    private static final Map<String, Action> actions = new ConcurrentHashMap<>();
    /**
     * Null until setSender runs, and until then send drops every message.
     */
    private static volatile UnitySender sender;

    private UnityActionRegistry() {
    }

    /**
     * Unity's side of the bridge: send receives each outgoing message already serialized as a JSON
     * string.
     */
    public interface UnitySender {
        void send(String message);
    }

    /** An action for one scheme; run gets Unity's message. */
    public abstract static class Action {
        /**
         * Key that registerAction stores the action under; dispatch matches it against the
         * message's "scheme" field.
         */
        private final String scheme;
        /**
         * Gets the whole parsed message, scheme included, so each action reads its own keys from
         * it.
         */
        private final Consumer<JsonObject> run;

        protected Action(String scheme, Consumer<JsonObject> run) {
            this.scheme = scheme;
            this.run = run;
        }

        /**
         * Null when the key is absent, so actions pass null on to their targets rather than
         * failing on a missing field.
         */
        protected static String string(JsonObject message, String key) {
            return message.has(key) ? message.get(key).getAsString() : null;
        }

        /**
         * Reads the message's "extra" object as string pairs; Gson gives null when "extra" is
         * absent.
         */
        protected static Map<String, String> extra(JsonObject message) {
            return new Gson().fromJson(message.get("extra"), new TypeToken<Map<String, String>>() { }.getType());
        }
    }

    /**
     * A later action with the same scheme overrides this one.
     */
    public static void registerAction(Action action) {
        actions.put(action.scheme, action);
    }

    public static void setSender(UnitySender unitySender) {
        sender = unitySender;
    }

    /** Runs the action the message's scheme names; false for an unknown scheme. */
    public static boolean dispatch(String message) {
        // Expects a JSON object with a "scheme" string; e.g.
        // {"scheme":"logger.info","message":"hi"} runs the action registered as logger.info with
        // the whole object.
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        Action action = actions.get(json.get("scheme").getAsString());
        if (action != null) action.run.accept(json);
        return action != null;
    }

    /**
     * Wraps the payload as {"scheme": scheme, "data": data}, with the same "scheme" key that
     * dispatch reads on the way in.
     */
    public static void send(String scheme, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("scheme", scheme);
        message.addProperty("data", data);
        // Copies the volatile field once, so the null check and the call see the same sender even
        // if setSender runs between them.
        UnitySender unitySender = sender;
        if (unitySender != null) unitySender.send(message.toString());
    }
}
