package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;

import org.junit.Test;

public class GamebaseCoreTest extends ServerTestCase {
    @Test
    public void initializeGivesLaunchingInfoAndStatus() throws Exception {
        initialize("1.2.0");
        assertTrue(Gamebase.isInitialized());
        assertTrue(Gamebase.isSandbox());
        assertEquals(200, Gamebase.Launching.getLaunchingStatus());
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
        assertFalse(Gamebase.isInitialized());
        Result<AuthToken> login = call(r -> Gamebase.login(activity, GamebaseAuthProvider.GUEST, r));
        assertEquals(GamebaseError.NOT_INITIALIZED, login.error.getCode());
    }
}
