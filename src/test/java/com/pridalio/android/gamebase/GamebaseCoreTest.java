package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.stub.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamebaseCoreTest {
    private PlatformServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Result<LaunchingInfo> initialize(String appVersion) throws InterruptedException {
        Result<LaunchingInfo> result = new Result<>();
        Gamebase.initialize(activity, new GamebaseConfiguration("sample", appVersion, "GG", server.webSocketUrl()), result);
        return result.await();
    }

    @Test
    public void initializeGivesLaunchingInfoAndStatus() throws Exception {
        Result<LaunchingInfo> result = initialize("1.2.0");
        assertNull(result.error);
        assertEquals(200, result.data.getStatusCode());
        assertTrue(Gamebase.isInitialized());
        assertTrue(Gamebase.isSandbox());
        assertEquals(200, Gamebase.Launching.getLaunchingStatus());
        assertEquals("GG", Gamebase.Purchase.getStoreCode());
    }

    @Test
    public void launchingStatusFollowsAppVersion() throws Exception {
        assertEquals(201, initialize("1.1.0").data.getStatusCode());
        assertEquals(300, initialize("0.8").data.getStatusCode());
        assertEquals(303, initialize("0.9.9").data.getStatusCode());
    }

    @Test
    public void unansweredRequestEndsWith101() throws Exception {
        server.ignore("launching");
        Result<LaunchingInfo> result = initialize("1.2.0");
        assertEquals(101, result.error.getCode());
    }
}
