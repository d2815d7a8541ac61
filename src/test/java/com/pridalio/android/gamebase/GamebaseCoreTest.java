package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridalio.android.gamebase.base.GamebaseError;

import org.junit.Test;

public class GamebaseCoreTest extends ServerTestCase {
    @Test
    public void initializeGivesLaunchingInfoAndStatus() throws Exception {
        assertEquals(201, initialize("1.1.0").data.getStatusCode());
        assertTrue(Gamebase.isInitialized());
        assertTrue(Gamebase.isSandbox());
        assertEquals(201, Gamebase.Launching.getLaunchingStatus());
    }

    @Test
    public void unansweredRequestEndsWith101() throws Exception {
        server.ignore("launching");
        assertEquals(101, initialize("1.2.0").error.getCode());
        assertFalse(Gamebase.isInitialized());
        assertEquals(GamebaseError.NOT_INITIALIZED, call(r -> Gamebase.login(activity, GamebaseAuthProvider.GUEST, r)).error.getCode());
    }
}
