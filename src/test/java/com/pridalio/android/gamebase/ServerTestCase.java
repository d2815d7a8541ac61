/*
 * Test base: a server stand-in, an Activity and the SDK initialized for each test.
 */
package com.pridalio.android.gamebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.base.GamebaseException;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.stub.PlatformServer;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Before every test, subclasses get a new server stub, an Activity already set up by Robolectric
 * and an initialized SDK. After every test, the device login is dropped and the server is stopped,
 * so no session leaks into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected PlatformServer server;
    /**
     * The controller is kept so tests can drive the lifecycle, for example pause and resume.
     */
    protected ActivityController<Activity> controller;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new PlatformServer();
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Initialization runs before each test so every SDK call has a configured instance,
        // connected to the stub's WebSocket URL.
        initialize("1.2.0");
    }

    @After
    public void stopServer() throws Exception {
        // This clears the local login so the next test starts logged out, as the not-logged-in
        // checks expect.
        AuthManager.logoutOnDevice();
        server.stop();
    }

    protected Result<LaunchingInfo> initialize(String appVersion) throws InterruptedException {
        return call(r -> Gamebase.initialize(activity, new GamebaseConfiguration("sample", appVersion, "GG", server.webSocketUrl()), r));
    }

    /** Runs the call with a new Result and waits for its callback. */
    @SuppressWarnings("unchecked")
    protected static <T> Result<T> call(Consumer<Result> call) throws InterruptedException {
        // The raw Consumer<Result> lets one helper serve both callback interfaces, at the cost of
        // the unchecked cast.
        Result<T> result = new Result<>();
        call.accept(result);
        return result.await();
    }

    /** Runs the call, answers the screen it started for result (no token: canceled) and waits. */
    @SuppressWarnings("unchecked")
    protected <T> Result<T> answered(Consumer<Result> call, String tokenKey, String token) throws InterruptedException {
        Result<T> result = new Result<>();
        call.accept(result);
        // This takes the next activity started for result. If the call started none, Robolectric
        // gives null and this line throws.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // A null token is still put as an extra, but the result code becomes RESULT_CANCELED.
        Gamebase.onActivityResult(requestCode, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putExtra(tokenKey, token));
        return result.await();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 4000 times with 5 ms sleeps, so about 20 seconds plus looper time, before
        // the final assert fails the test.
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            // Idling the main looper runs callbacks posted to it, and the sleep gives other
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static Map<String, Object> credential(String accessToken) {
        // Collections.singletonMap accepts a null value, so a guest login with no token still
        // builds a credential.
        return Collections.singletonMap("access_token", accessToken);
    }

    /** Logs in; the guest ignores the token. */
    protected AuthToken login(String providerName, String accessToken) throws InterruptedException {
        return this.<AuthToken>call(r -> Gamebase.login(activity, providerName, credential(accessToken), r)).data;
    }

    /** Catches one callback's data and error. */
    public static class Result<T> implements GamebaseDataCallback<T>, GamebaseCallback {
        public T data;
        public GamebaseException error;
        /**
         * The flag is volatile because the callback can run on another thread than the one waiting
         * in await.
         */
        private volatile boolean done;

        @Override
        public void onCallback(T data, GamebaseException exception) {
            // data is set before the call that sets done, so a waiter that sees done also sees
            // data and error.
            this.data = data;
            onCallback(exception);
        }

        @Override
        public void onCallback(GamebaseException exception) {
            error = exception;
            done = true;
        }

        public Result<T> await() throws InterruptedException {
            waitUntil(() -> done);
            return this;
        }
    }
}
