/*
 * Auth: login, logout, withdraw, mapping, transfer account, temporary withdrawal.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.auth.data.BanInfo;
import com.pridalio.android.gamebase.auth.data.TemporaryWithdrawalInfo;
import com.pridalio.android.gamebase.auth.mapping.data.ForcingMappingTicket;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountInfo;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountRenewConfiguration;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.GamebaseException;
import com.pridalio.android.gamebase.base.auth.AuthProviderProfile;
import com.pridalio.android.gamebase.socket.WebSocketResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AuthManager {
    /**
     * Error domain for every error this class creates.
     */
    private static final String DOMAIN = AuthManager.class.getName();
    /**
     * GamebaseCore.onActivityResult routes results with this code here, and it checks this code
     * before PurchaseManager's, so the two codes must differ for purchases to be reached.
     */
    static final int REQUEST_CODE = 0x6a01;
    /**
     * Intent action the sign-in screen is started with; the provider name travels as the
     * PROVIDER_NAME extra.
     */
    private static final String SIGN_IN_ACTION = "com.pridalio.android.gamebase.IDP_SIGN_IN";
    private static final String PROVIDER_NAME = "provider_name";
    private static final String ACCESS_TOKEN = "access_token";
    /**
     * Preferences key holding the provider of the last successful login; withdraw removes it and
     * logout keeps it.
     */
    private static final String LAST_PROVIDER = "lastProvider";
    /**
     * Last access token obtained per provider, kept in memory across logout so
     * loginForLastLoggedInProvider can log in again without the sign-in screen.
     */
    private static final Map<String, String> idpAccessTokens = Collections.synchronizedMap(new HashMap<>());
    /**
     * Null means logged out; set by each successful auth response and cleared by logout, withdraw
     * and logoutOnDevice.
     */
    private static volatile AuthToken authToken;
    /**
     * Filled when the server answers with a banned-member error and cleared by the next successful
     * auth response.
     */
    private static volatile BanInfo banInfo;
    /**
     * Callback of the sign-in screen in progress; only one is held, so a newer sign-in replaces
     * it.
     */
    private static volatile GamebaseDataCallback<String> signIn;

    private AuthManager() {
    }

    /**
     * Private preferences file "gamebase.auth" holding the guest device key and the last provider.
     */
    private static SharedPreferences preferences() {
        return GamebaseCore.getInstance().getContext().getSharedPreferences("gamebase.auth", Context.MODE_PRIVATE);
    }

    /** The guest's device key, the credential's access token or the sign-in screen's. */
    private static void credential(Activity activity, String providerName, Map<String, Object> credentialInfo, GamebaseDataCallback<String> callback) {
        // Checked first, so an uninitialized SDK fails before any device key is made or any screen
        // is started.
        if (!GamebaseCore.getInstance().isInitialized()) {
            callback.onCallback(null, GamebaseError.newError(DOMAIN, GamebaseError.NOT_INITIALIZED));
        } else if (GamebaseAuthProvider.GUEST.equals(providerName)) {
            // The first guest login generates a random UUID; later guest logins read back and
            // reuse that stored key.
            String deviceKey = preferences().getString("deviceKey", UUID.randomUUID().toString());
            // Writing back each time changes nothing for an existing key and persists a freshly
            // made one.
            preferences().edit().putString("deviceKey", deviceKey).apply();
            callback.onCallback(deviceKey, null);
        } else if (credentialInfo != null && credentialInfo.get(ACCESS_TOKEN) != null) {
            callback.onCallback(credentialInfo.get(ACCESS_TOKEN).toString(), null);
        } else {
            // Stored before the screen starts so onActivityResult finds it when the result comes
            // back.
            signIn = callback;
            // The result arrives through GamebaseCore.onActivityResult with REQUEST_CODE, which
            // must be called from the activity's own onActivityResult for the callback to run.
            activity.startActivityForResult(new Intent(SIGN_IN_ACTION).putExtra(PROVIDER_NAME, providerName), REQUEST_CODE);
        }
    }

    static void onActivityResult(int resultCode, Intent data) {
        // Taking and clearing the callback together means a repeated or stray result finds null
        // and is ignored.
        GamebaseDataCallback<String> callback = signIn;
        signIn = null;
        if (callback == null) return;
        // A missing intent or missing extra counts the same as a cancel.
        String accessToken = data == null ? null : data.getStringExtra(ACCESS_TOKEN);
        // Only RESULT_OK with a token succeeds; e.g. RESULT_CANCELED, or RESULT_OK without the
        // extra, both give AUTH_USER_CANCELED.
        if (resultCode == Activity.RESULT_OK && accessToken != null) callback.onCallback(accessToken, null);
        else callback.onCallback(null, GamebaseError.newError(DOMAIN, GamebaseError.AUTH_USER_CANCELED));
    }

    /**
     * Gets the provider's token through credential, remembers it per provider, adds providerName
     * and accessToken to the given params and sends the call; credential errors go straight to the
     * game's callback.
     */
    private static void withCredential(Activity activity, String api, String providerName, Map<String, Object> credentialInfo, JsonObject params, GamebaseDataCallback<AuthToken> callback) {
        credential(activity, providerName, credentialInfo, (accessToken, e) -> {
            if (e != null) {
                GamebaseCore.answer(callback, null, e);
                return;
            }
            // Saved before the server answers, so the token stays cached even if this call then
            // fails.
            idpAccessTokens.put(providerName, accessToken);
            params.addProperty("providerName", providerName);
            params.addProperty("accessToken", accessToken);
            GamebaseCore.getInstance().request(api, params, (response, error) -> onAuthToken(response, error, callback));
        });
    }

    /**
     * Updates the shared login state from one auth response before the game hears of it.
     */
    private static void onAuthToken(WebSocketResponse response, GamebaseException e, GamebaseDataCallback<AuthToken> callback) {
        AuthToken token = null;
        if (e == null) {
            token = response.getData(AuthToken.class);
            authToken = token;
            // A successful response clears any earlier ban.
            banInfo = null;
            // Remembered for loginForLastLoggedInProvider across app restarts.
            preferences().edit().putString(LAST_PROVIDER, token.getProviderName()).apply();
        } else if (e.getCode() == GamebaseError.AUTH_BANNED_MEMBER) {
            // Ban details are read from the error response and kept for getBanInfo, while the
            // current token stays as it was.
            banInfo = response.getData(BanInfo.class);
        } else if (e.getCode() == GamebaseError.AUTH_ADD_MAPPING_ALREADY_MAPPED_TO_OTHER_MEMBER) {
            // The ticket rides on the exception so the game can pass it to addMappingForcibly or
            // changeLogin.
            e.putExtra("forcingMappingTicket", response.getData(ForcingMappingTicket.class));
        }
        // The token is null on every error path.
        GamebaseCore.answer(callback, token, e);
    }

    /**
     * Not-initialized takes precedence over not-logged-in; null means the call may go ahead.
     */
    private static GamebaseException loginError() {
        if (!GamebaseCore.getInstance().isInitialized()) return GamebaseError.newError(DOMAIN, GamebaseError.NOT_INITIALIZED);
        return authToken == null ? GamebaseError.newError(DOMAIN, GamebaseError.NOT_LOGGED_IN) : null;
    }

    /**
     * Already answers the callback with the error, so callers only need to return when this is
     * true.
     */
    private static boolean failed(GamebaseDataCallback<?> callback) {
        GamebaseException e = loginError();
        if (e != null) GamebaseCore.answer(callback, null, e);
        return e != null;
    }

    /**
     * Same check for callbacks without data.
     */
    private static boolean failed(GamebaseCallback callback) {
        GamebaseException e = loginError();
        if (e != null) GamebaseCore.answer(callback, e);
        return e != null;
    }

    /**
     * For calls that need a logged-in user and whose reply is a new auth token, handled like a
     * login.
     */
    private static void authCall(String api, JsonObject params, GamebaseDataCallback<AuthToken> callback) {
        if (!failed(callback)) GamebaseCore.getInstance().request(api, params, (response, e) -> onAuthToken(response, e, callback));
    }

    /** On success the user is logged out on the device. */
    private static void leave(String api, GamebaseCallback callback) {
        if (failed(callback)) return;
        GamebaseCore.getInstance().request(api, new JsonObject(), (response, e) -> {
            // The token is dropped only on success, so a failed logout leaves the user logged in;
            // cached provider tokens are kept.
            if (e == null) authToken = null;
            GamebaseCore.answer(callback, e);
        });
    }

    private static String providerName(Map<String, Object> credentialInfo) {
        // A null map gives a null provider name.
        return credentialInfo == null ? null : (String) credentialInfo.get(PROVIDER_NAME);
    }

    public static void login(Activity activity, String providerName, Map<String, Object> credentialInfo, GamebaseDataCallback<AuthToken> callback) {
        // Guest needs no credential; other providers use credentialInfo's access_token or else
        // open the sign-in screen.
        withCredential(activity, "login", providerName, credentialInfo, new JsonObject(), callback);
    }

    public static void login(Activity activity, Map<String, Object> credentialInfo, GamebaseDataCallback<AuthToken> callback) {
        // Takes the provider from the map's provider_name key.
        login(activity, providerName(credentialInfo), credentialInfo, callback);
    }

    public static void loginForLastLoggedInProvider(Activity activity, Map<String, Object> credentialInfo, GamebaseDataCallback<AuthToken> callback) {
        String providerName = getLastLoggedInProvider();
        // Before initialization a missing provider is not reported here; login then fails with
        // NOT_INITIALIZED instead.
        if (providerName == null && GamebaseCore.getInstance().isInitialized()) {
            GamebaseCore.answer(callback, null, GamebaseError.newError(DOMAIN, GamebaseError.NOT_LOGGED_IN));
            return;
        }
        // A token cached by an earlier login in this process is reused when the caller gives no
        // credentialInfo, which skips the sign-in screen; an explicit map wins.
        String accessToken = idpAccessTokens.get(providerName);
        if (credentialInfo == null && accessToken != null) credentialInfo = Collections.singletonMap(ACCESS_TOKEN, accessToken);
        login(activity, providerName, credentialInfo, callback);
    }

    public static void logout(Activity activity, GamebaseCallback callback) {
        // Ends the session on the server and device; the last provider stays for
        // loginForLastLoggedInProvider.
        leave("logout", callback);
    }

    public static void withdraw(Activity activity, GamebaseCallback callback) {
        leave("withdraw", e -> {
            // Only on success is the last provider forgotten, so loginForLastLoggedInProvider then
            // reports NOT_LOGGED_IN.
            if (e == null) preferences().edit().remove(LAST_PROVIDER).apply();
            GamebaseCore.answer(callback, e);
        });
    }

    /** Logs the user out on the device alone, as a kickout push asks. */
    static void logoutOnDevice() {
        // No server call; only the local token is dropped, so getUserID and getAccessToken return
        // null from then on.
        authToken = null;
    }

    public static String getLastLoggedInProvider() {
        // Null before initialize has set a context; otherwise the stored provider, or null if
        // none.
        return GamebaseCore.getInstance().getContext() == null ? null : preferences().getString(LAST_PROVIDER, null);
    }

    public static String getAccessToken() {
        // Reads the volatile field once so a concurrent logout can't null it between the check and
        // the use.
        AuthToken token = authToken;
        return token == null ? null : token.getAccessToken();
    }

    public static String getUserID() {
        AuthToken token = authToken;
        return token == null ? null : token.getUserId();
    }

    public static String getAuthProviderUserID(String providerName) {
        // Looked up in the current token's auth list; null when logged out or when the provider
        // isn't mapped.
        AuthProviderProfile profile = getAuthProviderProfile(providerName);
        return profile == null ? null : profile.getUserId();
    }

    public static String getAuthProviderAccessToken(String providerName) {
        // Answers from the in-memory cache, so it can return a token even after logout.
        return idpAccessTokens.get(providerName);
    }

    public static AuthProviderProfile getAuthProviderProfile(String providerName) {
        AuthToken token = authToken;
        if (token == null) return null;
        for (AuthProviderProfile profile : token.getAuthList()) {
            // The first profile whose provider name is exactly equal wins; case matters.
            if (profile.getProviderName().equals(providerName)) return profile;
        }
        return null;
    }

    public static BanInfo getBanInfo() {
        // Set only by a banned-member error; null otherwise.
        return banInfo;
    }

    public static List<String> getAuthMappingList() {
        // A new list on each call, empty when logged out.
        List<String> names = new ArrayList<>();
        AuthToken token = authToken;
        if (token != null) {
            for (AuthProviderProfile profile : token.getAuthList()) names.add(profile.getProviderName());
        }
        return names;
    }

    public static void issueTransferAccount(GamebaseDataCallback<TransferAccountInfo> callback) {
        // Needs a logged-in user; the reply's data is read as TransferAccountInfo.
        if (!failed(callback)) GamebaseCore.getInstance().request("issueTransferAccount", new JsonObject(), TransferAccountInfo.class, callback);
    }

    public static void renewTransferAccount(TransferAccountRenewConfiguration configuration, GamebaseDataCallback<TransferAccountInfo> callback) {
        // Only the new password from the configuration is sent.
        if (!failed(callback)) GamebaseCore.getInstance().request("renewTransferAccount", GamebaseCore.params("password", configuration.getPassword()), TransferAccountInfo.class, callback);
    }

    public static void queryTransferAccount(GamebaseDataCallback<TransferAccountInfo> callback) {
        if (!failed(callback)) GamebaseCore.getInstance().request("queryTransferAccount", new JsonObject(), TransferAccountInfo.class, callback);
    }

    public static void transferAccountWithIdPLogin(String transferPassword, String providerName, GamebaseDataCallback<AuthToken> callback) {
        // No login check here; request still answers NOT_INITIALIZED before initialize, and a
        // success stores the token and last provider as login does.
        GamebaseCore.getInstance().request("transferAccountWithIdPLogin", GamebaseCore.params("password", transferPassword, "providerName", providerName),
                (response, e) -> onAuthToken(response, e, callback));
    }

    public static void addMapping(Activity activity, String providerName, Map<String, Object> credentialInfo, GamebaseDataCallback<AuthToken> callback) {
        // Needs a logged-in user, then gets the new provider's token the way login does and sends
        // it as addMapping.
        if (!failed(callback)) withCredential(activity, "addMapping", providerName, credentialInfo, new JsonObject(), callback);
    }

    public static void addMapping(Activity activity, Map<String, Object> credentialInfo, GamebaseDataCallback<AuthToken> callback) {
        addMapping(activity, providerName(credentialInfo), credentialInfo, callback);
    }

    public static void removeMapping(Activity activity, String providerName, GamebaseCallback callback) {
        // The reply is handled as an auth token, so on success the current token is replaced; the
        // game only sees the error.
        authCall("removeMapping", GamebaseCore.params("providerName", providerName), (token, e) -> GamebaseCore.answer(callback, e));
    }

    public static void addMappingForcibly(Activity activity, String providerName, String userId, Map<String, Object> extraData, GamebaseDataCallback<AuthToken> callback) {
        // extraData serves as the credential map, and mappedUserId is added to the params.
        if (!failed(callback)) withCredential(activity, "addMappingForcibly", providerName, extraData, GamebaseCore.params("mappedUserId", userId), callback);
    }

    public static void addMappingForcibly(Activity activity, ForcingMappingTicket ticket, GamebaseDataCallback<AuthToken> callback) {
        // Uses the ticket from an already-mapped error; the ticket must not be null.
        authCall("addMappingForcibly", GamebaseCore.params("forcingMappingKey", ticket.getForcingMappingKey()), callback);
    }

    public static void addMappingForcibly(Activity activity, Map<String, Object> extraData, String providerName, GamebaseDataCallback<AuthToken> callback) {
        // Same as the userId variant but without mappedUserId in the params.
        if (!failed(callback)) withCredential(activity, "addMappingForcibly", providerName, extraData, new JsonObject(), callback);
    }

    public static void changeLogin(Activity activity, ForcingMappingTicket ticket, GamebaseDataCallback<AuthToken> callback) {
        // On success the ticket's account becomes the current login and its token is stored.
        authCall("changeLogin", GamebaseCore.params("forcingMappingKey", ticket.getForcingMappingKey()), callback);
    }

    public static void requestTemporaryWithdrawal(GamebaseDataCallback<TemporaryWithdrawalInfo> callback) {
        // Needs a logged-in user; the reply is read as TemporaryWithdrawalInfo.
        if (!failed(callback)) GamebaseCore.getInstance().request("requestTemporaryWithdrawal", new JsonObject(), TemporaryWithdrawalInfo.class, callback);
    }

    public static void cancelTemporaryWithdrawal(GamebaseCallback callback) {
        // The reply's data is read as Object and dropped; only the error reaches the game.
        if (!failed(callback)) GamebaseCore.getInstance().request("cancelTemporaryWithdrawal", new JsonObject(), Object.class, (data, e) -> GamebaseCore.answer(callback, e));
    }
}
