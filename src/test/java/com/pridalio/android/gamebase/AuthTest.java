package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthTest extends ServerTestCase {
    private static final String GUEST = GamebaseAuthProvider.GUEST;
    private static final String GOOGLE = GamebaseAuthProvider.GOOGLE;
    private static final String FACEBOOK = GamebaseAuthProvider.FACEBOOK;

    @Before
    public void initialize() throws Exception {
        initialize("1.2.0");
    }

    private void logout() throws InterruptedException {
        assertNull(call(r -> Gamebase.logout(activity, r)).error);
    }

    /** Answers the IdP sign-in screen the SDK started. */
    private void answerSignIn(int resultCode, String accessToken) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GOOGLE, started.intent.getStringExtra("provider_name"));
        Gamebase.onActivityResult(started.requestCode, resultCode, new Intent().putExtra("access_token", accessToken));
    }

    /** Makes another user own the IdP account, then lets the logged-in guest try to map it. */
    private ForcingMappingTicket conflict(String providerName, String accessToken) throws InterruptedException {
        login(providerName, accessToken);
        logout();
        login(GUEST, null);
        Result<AuthToken> mapping = call(r -> Gamebase.addMapping(activity, providerName, credential(accessToken), r));
        assertEquals(GamebaseError.AUTH_ADD_MAPPING_ALREADY_MAPPED_TO_OTHER_MEMBER, mapping.error.getCode());
        return (ForcingMappingTicket) mapping.error.getExtra("forcingMappingTicket");
    }

    @Test
    public void guestLoginKeepsItsUserAndGetters() throws Exception {
        AuthToken token = login(GUEST, null);
        assertEquals(token.getUserId(), Gamebase.getUserID());
        assertEquals(token.getAccessToken(), Gamebase.getAccessToken());
        assertEquals(GUEST, Gamebase.getLastLoggedInProvider());
        assertEquals(Collections.singletonList(GUEST), Gamebase.getAuthMappingList());
        assertNotNull(Gamebase.getAuthProviderUserID(GUEST));
        logout();
        assertNull(Gamebase.getUserID());
        assertEquals(GamebaseError.NOT_LOGGED_IN, call(r -> Gamebase.issueTransferAccount(r)).error.getCode());
        assertEquals(token.getUserId(), login(GUEST, null).getUserId());
    }

    @Test
    public void idpLoginWithCredentialAndSignInScreen() throws Exception {
        Map<String, Object> credential = new HashMap<>(credential("g-1"));
        credential.put("provider_name", GOOGLE);
        Result<AuthToken> byCredential = call(r -> Gamebase.login(activity, credential, r));
        assertEquals(GOOGLE, byCredential.data.getProviderName());
        assertEquals("g-1", Gamebase.getAuthProviderAccessToken(GOOGLE));
        assertEquals("g-1", Gamebase.getAuthProviderProfile(GOOGLE).getUserId());
        String userId = Gamebase.getUserID();
        logout();

        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.login(activity, GOOGLE, bySignIn);
        answerSignIn(Activity.RESULT_OK, "g-1");
        assertEquals(userId, bySignIn.await().data.getUserId());

        Result<AuthToken> canceled = new Result<>();
        Gamebase.login(activity, GOOGLE, canceled);
        answerSignIn(Activity.RESULT_CANCELED, null);
        assertEquals(GamebaseError.AUTH_USER_CANCELED, canceled.await().error.getCode());
    }

    @Test
    public void loginForLastLoggedInProvider() throws Exception {
        assertEquals(GamebaseError.NOT_LOGGED_IN, call(r -> Gamebase.loginForLastLoggedInProvider(activity, r)).error.getCode());
        String userId = login(GOOGLE, "g-1").getUserId();
        logout();
        Result<AuthToken> result = call(r -> Gamebase.loginForLastLoggedInProvider(activity, r));
        assertEquals(userId, result.data.getUserId());
    }

    @Test
    public void withdrawEndsTheAccount() throws Exception {
        String userId = login(GUEST, null).getUserId();
        assertNull(call(r -> Gamebase.withdraw(activity, r)).error);
        assertNull(Gamebase.getUserID());
        assertNull(Gamebase.getLastLoggedInProvider());
        assertNotEquals(userId, login(GUEST, null).getUserId());
    }

    @Test
    public void bannedLoginGivesBanInfo() throws Exception {
        String userId = login(GUEST, null).getUserId();
        logout();
        server.ban(userId);
        Result<AuthToken> result = call(r -> Gamebase.login(activity, GUEST, r));
        assertEquals(GamebaseError.AUTH_BANNED_MEMBER, result.error.getCode());
        assertEquals(userId, Gamebase.getBanInfo().getUserId());
    }

    @Test
    public void addAndRemoveMapping() throws Exception {
        login(GUEST, null);
        assertNull(call(r -> Gamebase.addMapping(activity, GOOGLE, credential("g-1"), r)).error);
        Map<String, Object> credential = new HashMap<>(credential("f-1"));
        credential.put("provider_name", FACEBOOK);
        assertNull(call(r -> Gamebase.addMapping(activity, credential, r)).error);
        assertEquals(Arrays.asList(GUEST, GOOGLE, FACEBOOK), Gamebase.getAuthMappingList());
        assertNull(call(r -> Gamebase.removeMapping(activity, GOOGLE, r)).error);
        assertEquals(Arrays.asList(GUEST, FACEBOOK), Gamebase.getAuthMappingList());

        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.addMapping(activity, GOOGLE, bySignIn);
        answerSignIn(Activity.RESULT_OK, "g-2");
        assertNull(bySignIn.await().error);
        assertEquals("g-2", Gamebase.getAuthProviderUserID(GOOGLE));
    }

    @Test
    public void mappingOwnedByAnotherUserIsForcedOrChangesLogin() throws Exception {
        ForcingMappingTicket ticket = conflict(GOOGLE, "g-1");
        String guestId = Gamebase.getUserID();
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, ticket, r)).error);
        assertTrue(Gamebase.getAuthMappingList().contains(GOOGLE));

        ForcingMappingTicket other = conflict(FACEBOOK, "f-1");
        Result<AuthToken> changed = call(r -> Gamebase.changeLogin(activity, other, r));
        assertEquals(other.getMappedUserId(), changed.data.getUserId());

        Result<AuthToken> wrongOwner = call(r -> Gamebase.addMappingForcibly(activity, GOOGLE, "nobody", credential("g-1"), r));
        assertNotNull(wrongOwner.error);
        assertNull(call(r -> Gamebase.addMappingForcibly(activity, GOOGLE, guestId, credential("g-1"), r)).error);
        assertEquals("g-1", Gamebase.getAuthProviderUserID(GOOGLE));
        Result<AuthToken> byExtraData = new Result<>();
        Gamebase.addMappingForcibly(activity, credential("g-3"), GOOGLE, byExtraData);
        assertNull(byExtraData.await().error);
        Result<AuthToken> bySignIn = new Result<>();
        Gamebase.addMappingForcibly(activity, GOOGLE, guestId, bySignIn);
        answerSignIn(Activity.RESULT_CANCELED, null);
        assertEquals(GamebaseError.AUTH_USER_CANCELED, bySignIn.await().error.getCode());
    }

    @Test
    public void transferAccount() throws Exception {
        String userId = login(GUEST, null).getUserId();
        Result<TransferAccountInfo> issued = call(r -> Gamebase.issueTransferAccount(r));
        assertEquals(issued.data.getPassword(), this.<TransferAccountInfo>call(r -> Gamebase.queryTransferAccount(r)).data.getPassword());
        Result<TransferAccountInfo> renewed = call(r -> Gamebase.renewTransferAccount(new TransferAccountRenewConfiguration("secret"), r));
        assertEquals("secret", renewed.data.getPassword());
        logout();
        assertNotNull(call(r -> Gamebase.transferAccountWithIdPLogin("wrong", GOOGLE, r)).error);
        Result<AuthToken> transferred = call(r -> Gamebase.transferAccountWithIdPLogin("secret", GOOGLE, r));
        assertEquals(userId, transferred.data.getUserId());
    }

    @Test
    public void temporaryWithdrawal() throws Exception {
        login(GUEST, null);
        Result<TemporaryWithdrawalInfo> requested = call(r -> Gamebase.TemporaryWithdrawal.requestWithdrawal(activity, r));
        assertTrue(requested.data.getGracePeriodDate() > System.currentTimeMillis());
        logout();
        assertEquals(requested.data.getGracePeriodDate(), login(GUEST, null).getTemporaryWithdrawal().getGracePeriodDate());
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.cancelWithdrawal(activity, r)).error);
        logout();
        assertNull(login(GUEST, null).getTemporaryWithdrawal());
        assertNull(call(r -> Gamebase.TemporaryWithdrawal.withdrawImmediately(activity, r)).error);
        assertNull(Gamebase.getUserID());
    }
}
