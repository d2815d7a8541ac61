/*
 * Runs Gamebase's account flows against the server of ServerTestCase and checks both each
 * callback's result and the state Gamebase keeps afterwards: user id, last provider, mappings and
 * ban info. The helpers call and answered pass a Result as the callback, and the test reads its
 * data or error; login hands back the logged-in result directly. Within each test the steps depend
 * on their order: every logout ends the session, so the next login shows whether an identity
 * survived it.
 */
package com.pridalio.android.gamebase;

import static com.pridalio.android.gamebase.base.GamebaseError.*;
import static org.junit.Assert.*;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.auth.data.TemporaryWithdrawalInfo;
import com.pridalio.android.gamebase.auth.mapping.data.ForcingMappingTicket;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountInfo;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountRenewConfiguration;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class AuthTest extends ServerTestCase {
    private static final String GUEST = GamebaseAuthProvider.GUEST;
    private static final String GOOGLE = GamebaseAuthProvider.GOOGLE;

    /**
     * Asserting no error here makes a failed logout stop the test at once, not at a later,
     * harder-to-read check.
     */
    private void logout() throws InterruptedException {
        assertNull(call(r -> Gamebase.logout(activity, r)).error);
    }

    private String userId(Result<AuthToken> result) {
        return result.data.getUserId();
    }

    @Test
    public void initializeGivesLaunchingInfoAndStatus() throws Exception {
        // The same status, 201, must come from the initialize result and later from
        // Gamebase.Launching, and sandbox mode must be on.
        assertEquals(201, initialize("1.1.0").data.getStatusCode());
        assertTrue(Gamebase.isInitialized());
        assertTrue(Gamebase.isSandbox());
        assertEquals(201, Gamebase.Launching.getLaunchingStatus());
    }

    @Test
    public void unansweredRequestEndsWith101() throws Exception {
        // With the launching request left unanswered, initialize is expected to end with code 101
        // and leave Gamebase uninitialized, so login is refused with NOT_INITIALIZED.
        server.ignore("launching");
        assertEquals(101, initialize("1.2.0").error.getCode());
        assertFalse(Gamebase.isInitialized());
        assertEquals(NOT_INITIALIZED, call(r -> Gamebase.login(activity, GUEST, r)).error.getCode());
    }

    @Test
    public void loginLogoutAndLoginForLastProvider() throws Exception {
        assertEquals(NOT_LOGGED_IN, call(r -> Gamebase.loginForLastLoggedInProvider(activity, r)).error.getCode());
        String guestId = login(GUEST, null).getUserId();
        logout();
        assertNull(Gamebase.getUserID());
        // A guest who logs out and back in keeps the same user id.
        assertEquals(guestId, login(GUEST, null).getUserId());
        logout();
        // With "g-1" the Google login succeeds and its access token is kept; with a null token, as
        // in the last step, it ends as AUTH_USER_CANCELED.
        String userId = userId(answered(r -> Gamebase.login(activity, GOOGLE, r), "access_token", "g-1"));
        assertEquals("g-1", Gamebase.getAuthProviderAccessToken(GOOGLE));
        logout();
        assertEquals(userId, userId(call(r -> Gamebase.loginForLastLoggedInProvider(activity, r))));
        assertEquals(AUTH_USER_CANCELED, answered(r -> Gamebase.login(activity, GOOGLE, r), "access_token", null).error.getCode());
    }

    @Test
    public void withdrawEndsTheAccountAndBanStopsLogin() throws Exception {
        String userId = login(GUEST, null).getUserId();
        assertNull(call(r -> Gamebase.withdraw(activity, r)).error);
        // Withdrawing clears the last provider, and the next guest login makes a new user.
        assertNull(Gamebase.getLastLoggedInProvider());
        String newId = login(GUEST, null).getUserId();
        assertNotEquals(userId, newId);
        logout();
        // Once banned, that user's login fails and getBanInfo names the user.
        server.ban(newId);
        assertEquals(AUTH_BANNED_MEMBER, call(r -> Gamebase.login(activity, GUEST, r)).error.getCode());
        assertEquals(newId, Gamebase.getBanInfo().getUserId());
    }

    @Test
    public void mappingAddedRemovedForcedOrChangingLogin() throws Exception {
        // g-1 first goes to a separate Google user, so mapping g-1 to the guest below conflicts.
        login(GOOGLE, "g-1");
        logout();
        String guestId = login(GUEST, null).getUserId();
        assertNull(call(r -> Gamebase.addMapping(activity, Map.of("provider_name", GOOGLE, "access_token", "g-2"), r)).error);
        assertEquals("g-2", Gamebase.getAuthProviderProfile(GOOGLE).getUserId());
        assertNull(call(r -> Gamebase.removeMapping(activity, GOOGLE, r)).error);
        // After the map-form addMapping and removeMapping, only the guest mapping is left.
        assertEquals(List.of(GUEST), Gamebase.getAuthMappingList());
        Result<AuthToken> mapping = answered(r -> Gamebase.addMapping(activity, GOOGLE, r), "access_token", "g-1");
        assertEquals(AUTH_ADD_MAPPING_ALREADY_MAPPED_TO_OTHER_MEMBER, mapping.error.getCode());
        // The conflict error carries a ForcingMappingTicket under "forcingMappingTicket"; using it
        // moves g-1 to this guest.
        ForcingMappingTicket ticket = (ForcingMappingTicket) mapping.error.getExtra("forcingMappingTicket");
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, ticket, r)).error);
        assertEquals("g-1", Gamebase.getAuthProviderUserID(GOOGLE));
        // "nobody" does not match g-1's user, so forcing fails; the credential form then maps g-3
        // to the guest.
        assertNotNull(call(r -> Gamebase.addMappingForcibly(activity, GOOGLE, "nobody", credential("g-1"), r)).error);
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, credential("g-3"), GOOGLE, r)).error);
        logout();
        login(GamebaseAuthProvider.FACEBOOK, "f-1");
        // A Facebook user trying g-3, which is now the guest's, gets a ticket, and changeLogin
        // with it switches to the guest's account.
        ForcingMappingTicket other = (ForcingMappingTicket) call(r -> Gamebase.addMapping(activity, GOOGLE, credential("g-3"), r)).error.getExtra("forcingMappingTicket");
        assertEquals(guestId, userId(call(r -> Gamebase.changeLogin(activity, other, r))));
    }

    @Test
    public void transferAccount() throws Exception {
        String userId = login(GUEST, null).getUserId();
        // queryTransferAccount must return the password that issueTransferAccount made; renewing
        // sets it to "secret", which after logout logs the same user in through Google.
        String password = this.<TransferAccountInfo>call(r -> Gamebase.issueTransferAccount(r)).data.getPassword();
        assertEquals(password, this.<TransferAccountInfo>call(r -> Gamebase.queryTransferAccount(r)).data.getPassword());
        assertNull(call(r -> Gamebase.renewTransferAccount(new TransferAccountRenewConfiguration("secret"), r)).error);
        logout();
        assertEquals(userId, userId(call(r -> Gamebase.transferAccountWithIdPLogin("secret", GOOGLE, r))));
    }

    @Test
    public void temporaryWithdrawal() throws Exception {
        login(GUEST, null);
        Result<TemporaryWithdrawalInfo> requested = call(r -> Gamebase.TemporaryWithdrawal.requestWithdrawal(activity, r));
        logout();
        // The login after requesting withdrawal carries the withdrawal info in its text;
        // cancelling and then withdrawing at once ends the session.
        assertTrue(login(GUEST, null).toString().contains(requested.data.toString()));
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.cancelWithdrawal(activity, r)).error);
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.withdrawImmediately(activity, r)).error);
        assertNull(Gamebase.getUserID());
    }
}
