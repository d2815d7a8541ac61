package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.auth.data.TemporaryWithdrawalInfo;
import com.pridalio.android.gamebase.auth.mapping.data.ForcingMappingTicket;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountInfo;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountRenewConfiguration;
import com.pridalio.android.gamebase.base.GamebaseError;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class AuthTest extends ServerTestCase {
    private static final String GUEST = GamebaseAuthProvider.GUEST;
    private static final String GOOGLE = GamebaseAuthProvider.GOOGLE;

    @Before
    public void initialize() throws Exception {
        initialize("1.2.0");
    }

    private void logout() throws InterruptedException {
        assertNull(call(r -> Gamebase.logout(activity, r)).error);
    }

    /** Answers the IdP sign-in screen the SDK started, then waits for the call's result. */
    private void answerSignIn(Result<AuthToken> result, String accessToken) throws InterruptedException {
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        Gamebase.onActivityResult(requestCode, accessToken == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putExtra("access_token", accessToken));
        result.await();
    }

    /** Makes another user own the IdP account, then lets the guest try to map it. */
    private ForcingMappingTicket conflict(String providerName, String accessToken) throws InterruptedException {
        login(providerName, accessToken);
        logout();
        login(GUEST, null);
        Result<AuthToken> mapping = call(r -> Gamebase.addMapping(activity, providerName, credential(accessToken), r));
        assertEquals(GamebaseError.AUTH_ADD_MAPPING_ALREADY_MAPPED_TO_OTHER_MEMBER, mapping.error.getCode());
        return (ForcingMappingTicket) mapping.error.getExtra("forcingMappingTicket");
    }

    @Test
    public void guestLoginKeepsItsUser() throws Exception {
        AuthToken token = login(GUEST, null);
        assertEquals(token.getAccessToken(), Gamebase.getAccessToken());
        logout();
        assertNull(Gamebase.getUserID());
        assertEquals(token.getUserId(), login(GUEST, null).getUserId());
    }

    @Test
    public void idpLoginWithCredentialOrSignInScreen() throws Exception {
        Result<AuthToken> byCredential = call(r -> Gamebase.login(activity, Map.of("provider_name", GOOGLE, "access_token", "g-1"), r));
        assertEquals("g-1", Gamebase.getAuthProviderAccessToken(GOOGLE));
        assertEquals("g-1", Gamebase.getAuthProviderProfile(GOOGLE).getUserId());
        logout();
        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.login(activity, GOOGLE, bySignIn);
        answerSignIn(bySignIn, "g-1");
        assertEquals(byCredential.data.getUserId(), bySignIn.data.getUserId());
        Result<AuthToken> canceled = new Result<>();
        Gamebase.login(activity, GOOGLE, canceled);
        answerSignIn(canceled, null);
        assertEquals(GamebaseError.AUTH_USER_CANCELED, canceled.error.getCode());
    }

    @Test
    public void loginForLastLoggedInProvider() throws Exception {
        assertEquals(GamebaseError.NOT_LOGGED_IN, call(r -> Gamebase.loginForLastLoggedInProvider(activity, r)).error.getCode());
        String userId = login(GOOGLE, "g-1").getUserId();
        logout();
        assertEquals(userId, this.<AuthToken>call(r -> Gamebase.loginForLastLoggedInProvider(activity, r)).data.getUserId());
    }

    @Test
    public void withdrawEndsTheAccount() throws Exception {
        String userId = login(GUEST, null).getUserId();
        assertNull(call(r -> Gamebase.withdraw(activity, r)).error);
        assertNull(Gamebase.getLastLoggedInProvider());
        assertNotEquals(userId, login(GUEST, null).getUserId());
    }

    @Test
    public void bannedLoginGivesBanInfo() throws Exception {
        String userId = login(GUEST, null).getUserId();
        logout();
        server.ban(userId);
        assertEquals(GamebaseError.AUTH_BANNED_MEMBER, call(r -> Gamebase.login(activity, GUEST, r)).error.getCode());
        assertEquals(userId, Gamebase.getBanInfo().getUserId());
    }

    @Test
    public void addAndRemoveMapping() throws Exception {
        login(GUEST, null);
        assertNull(call(r -> Gamebase.addMapping(activity, Map.of("provider_name", GOOGLE, "access_token", "g-1"), r)).error);
        assertNull(call(r -> Gamebase.removeMapping(activity, GOOGLE, r)).error);
        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.addMapping(activity, GOOGLE, bySignIn);
        answerSignIn(bySignIn, "g-2");
        assertEquals(Arrays.asList(GUEST, GOOGLE), Gamebase.getAuthMappingList());
        assertEquals("g-2", Gamebase.getAuthProviderUserID(GOOGLE));
    }

    @Test
    public void mappingOwnedByAnotherUserIsForcedOrChangesLogin() throws Exception {
        ForcingMappingTicket ticket = conflict(GOOGLE, "g-1");
        String guestId = Gamebase.getUserID();
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, ticket, r)).error);
        assertEquals("g-1", Gamebase.getAuthProviderUserID(GOOGLE));

        ForcingMappingTicket other = conflict(GamebaseAuthProvider.FACEBOOK, "f-1");
        Result<AuthToken> changed = call(r -> Gamebase.changeLogin(activity, other, r));
        assertEquals(other.getMappedUserId(), changed.data.getUserId());
        assertNotNull(call(r -> Gamebase.addMappingForcibly(activity, GOOGLE, "nobody", credential("g-1"), r)).error);
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, GOOGLE, guestId, credential("g-1"), r)).error);
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, credential("g-3"), GOOGLE, r)).error);
        assertEquals("g-3", Gamebase.getAuthProviderUserID(GOOGLE));
        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.addMappingForcibly(activity, GOOGLE, guestId, bySignIn);
        answerSignIn(bySignIn, null);
        assertEquals(GamebaseError.AUTH_USER_CANCELED, bySignIn.error.getCode());
    }

    @Test
    public void transferAccount() throws Exception {
        String userId = login(GUEST, null).getUserId();
        Result<TransferAccountInfo> issued = call(r -> Gamebase.issueTransferAccount(r));
        assertEquals(issued.data.getPassword(), this.<TransferAccountInfo>call(r -> Gamebase.queryTransferAccount(r)).data.getPassword());
        TransferAccountRenewConfiguration renew = new TransferAccountRenewConfiguration("secret");
        assertNull(call(r -> Gamebase.renewTransferAccount(renew, r)).error);
        logout();
        assertNotNull(call(r -> Gamebase.transferAccountWithIdPLogin("wrong", GOOGLE, r)).error);
        assertEquals(userId, this.<AuthToken>call(r -> Gamebase.transferAccountWithIdPLogin("secret", GOOGLE, r)).data.getUserId());
    }

    @Test
    public void temporaryWithdrawal() throws Exception {
        login(GUEST, null);
        Result<TemporaryWithdrawalInfo> requested = call(r -> Gamebase.TemporaryWithdrawal.requestWithdrawal(activity, r));
        logout();
        assertEquals(requested.data.getGracePeriodDate(), login(GUEST, null).getTemporaryWithdrawal().getGracePeriodDate());
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.cancelWithdrawal(activity, r)).error);
        logout();
        assertNull(login(GUEST, null).getTemporaryWithdrawal());
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.withdrawImmediately(activity, r)).error);
        assertNull(Gamebase.getUserID());
    }
}
