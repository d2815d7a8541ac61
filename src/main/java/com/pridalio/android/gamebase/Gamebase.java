/*
 * Presents the SDK to games as one static facade: top-level methods cover system info,
 * initialization, debug mode, login, mapping, account transfer, observers and server push, while
 * nested classes group push, purchase, web view, terms, withdrawal, contact, image notice,
 * analytics, logging, network, utility and launching calls. No method keeps state of its own. Each
 * one either forwards its arguments unchanged to an internal helper or singleton, chains to a
 * fuller overload after filling omitted arguments with null or a default, formats a log message
 * first, or, in the deprecated cases, does nothing.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalio.android.gamebase.analytics.data.GameUserData;
import com.pridalio.android.gamebase.analytics.data.LevelUpData;
import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.auth.data.BanInfo;
import com.pridalio.android.gamebase.auth.data.TemporaryWithdrawalInfo;
import com.pridalio.android.gamebase.auth.mapping.data.ForcingMappingTicket;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountInfo;
import com.pridalio.android.gamebase.auth.transfer.data.TransferAccountRenewConfiguration;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.GamebaseException;
import com.pridalio.android.gamebase.base.auth.AuthProviderProfile;
import com.pridalio.android.gamebase.base.data.GamebaseDataContainer;
import com.pridalio.android.gamebase.base.purchase.PurchasableConfiguration;
import com.pridalio.android.gamebase.base.purchase.PurchasableItem;
import com.pridalio.android.gamebase.base.purchase.PurchasableReceipt;
import com.pridalio.android.gamebase.base.purchase.PurchasableRetryTransactionResult;
import com.pridalio.android.gamebase.base.purchase.PurchasableSubscriptionStatus;
import com.pridalio.android.gamebase.base.push.PushConfiguration;
import com.pridalio.android.gamebase.base.push.data.GamebaseNotificationOptions;
import com.pridalio.android.gamebase.base.push.data.GamebasePushTokenInfo;
import com.pridalio.android.gamebase.base.ui.SimpleAlertDialog;
import com.pridalio.android.gamebase.base.ui.SimpleToast;
import com.pridalio.android.gamebase.base.util.PermissionsUtil;
import com.pridalio.android.gamebase.community.CommunityConfiguration;
import com.pridalio.android.gamebase.contact.ContactConfiguration;
import com.pridalio.android.gamebase.event.GamebaseEventHandler;
import com.pridalio.android.gamebase.event.GamebaseEventHandlerManager;
import com.pridalio.android.gamebase.imagenotice.ImageNoticeConfiguration;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.observer.Observer;
import com.pridalio.android.gamebase.serverpush.ServerPushEvent;
import com.pridalio.android.gamebase.terms.GamebaseTermsConfiguration;
import com.pridalio.android.gamebase.terms.data.GamebaseQueryTermsResult;
import com.pridalio.android.gamebase.terms.data.GamebaseUpdateTermsConfiguration;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener;

import f4.c_2;

import f5.g_2;
import f5.h_2;
import f5.t_2;

import java.util.List;
import java.util.Map;

/**
 * This class is the entry point for the Gamebase SDK. You can manage login, push, launching, termsOfService, etc. through this class.
 * 
 */
@SuppressWarnings("WeakerAccess")
public final class Gamebase {

    /**
     * @return Current Gamebase SDK's version.
     */
    public static String getSDKVersion() {
        // Every system-info getter reads the GamebaseSystemInfo singleton on each call instead of
        // caching, so the value can differ between calls if that singleton's state changes.
        return GamebaseSystemInfo.getInstance().getSDKVersion();
    }

    /**
     * @return Current Country code
     */
    public static String getCountryCode() {
        // A single combined country code; the USIM and device sources are exposed separately
        // below, and no choice between them is made in this class.
        return GamebaseSystemInfo.getInstance().getCountryCode();
    }
    /**
     * @return Country code from USIM.
     */
    public static String getCountryCodeOfUSIM() {
        // Passes through whatever GamebaseSystemInfo holds for the SIM; no fallback to the device
        // code is applied here.
        return GamebaseSystemInfo.getInstance().getCountryCodeOfUSIM();
    }
    /**
     * @return Country code of the device.
     */
    public static String getCountryCodeOfDevice() {
        return GamebaseSystemInfo.getInstance().getCountryCodeOfDevice();
    }
    /**
     * @return Device's language code
     */
    public static String getDeviceLanguageCode() {
        // This is the device language, distinct from the display language below, which is read and
        // written through g_2 instead of GamebaseSystemInfo.
        return GamebaseSystemInfo.getInstance().getDeviceLanguageCode();
    }
    /**
     * @return Display language code
     */
    public static String getDisplayLanguageCode() {
        // Read through g_2 rather than GamebaseSystemInfo; setDisplayLanguageCode writes through
        // the same class, so the two methods form a pair.
        return g_2.a();
    }
    /**
     * @param displayLanguageCode Language code to set.
     */
    public static void setDisplayLanguageCode(String displayLanguageCode) {
        // The code is handed over as given, null included, with no check in this method.
        g_2.b(displayLanguageCode);
    }
    /**
     * @return Carrier's code
     */
    public static String getCarrierCode() {
        // Carrier code and name come from the same singleton as the country and language getters.
        return GamebaseSystemInfo.getInstance().getCarrierCode();
    }
    /**
     * @return Carrier's name
     */
    public static String getCarrierName() {
        return GamebaseSystemInfo.getInstance().getCarrierName();
    }

    /**
     * Initializes Gamebase SDK.
     *
     * @param activity                 The activity for Gamebase initialization.
     * @param configuration            The configuration for Gamebase initialization.
     * @param launchingCallback        The launching callback.
     */
    public static void initialize(@NonNull Activity activity, @NonNull GamebaseConfiguration configuration, @NonNull GamebaseDataCallback<LaunchingInfo> launchingCallback) {
        // All three arguments go unchanged to the GamebaseCore singleton from E(); the launching
        // result comes back later through launchingCallback, not as a return value.
        GamebaseCore.E().k(activity, configuration, launchingCallback);
    }

    /**
     * Check if Gamebase SDK is initialized.
     *
     * @return If true, Gamebase SDK is initialized.
     */
    public static boolean isInitialized() {
        // Asks the same GamebaseCore singleton that initialize uses, so the answer reflects state
        // held there, not in this class.
        return GamebaseCore.E().N();
    }

    /**
     * @return If true, current Gamebase is using sandbox server.
     */
    public static boolean isSandbox() {
        // Uses the c2_2.I() accessor, the same one Launching.getLaunchingStatus and
        // getLaunchingInformations read, so sandbox mode and launching data come from one object.
        return c2_2.I().N();
    }
    /**
     * @return true if the given exception means success.
     */
    public static boolean isSuccess(GamebaseException e) {
        // Leaves the meaning of e entirely to GamebaseError.isSuccess, so callbacks can share one
        // success test rather than each inspecting the exception themselves.
        return GamebaseError.isSuccess(e);
    }

    /**
     * Check if Toast SDK is running in debug mode(debug log output, ...).
     *
     * @return If true, Toast SDK is running in debug mode.
     */
    public static boolean isDebugMode() {
        // Reads only n1_2, although setDebugMode writes the flag to two places.
        return n1_2.b();
    }
    /**
     * If debug is true, Toast SDK will run in debug mode(debug log output, ...)
     *
     * @param debug The desired state of debug.
     */
    public static void setDebugMode(boolean debug) {
        // Sets n1_2 first and then passes the same flag to c_2 in package f4, so after the call
        // both hold the value; dropping the second call would leave them out of step.
        n1_2.a(debug);
        c_2.g(debug);
    }
    /**
     * Processes an Activity.onActivityResult() request.
     *
     * @param requestCode The requestCode received from onActivityResult().
     * @param resultCode  The resultCode received from onActivityResult().
     * @param data        The data received from onActivityResult().
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No requestCode is filtered here: every result the host forwards is handed to
        // GamebaseCore unchanged, together with resultCode and data.
        GamebaseCore.E().i(requestCode, resultCode, data);
    }

    /**
     * Does nothing.
     *
     * @param context context
     * @deprecated This method does nothing.
     */
    @Deprecated
    public static void activeApp(Context context) {
    }

    /* Login */
    /**
     * Executes a login or OTP login.
     *
     * @param activity           The activity for authentication.
     * @param providerName       The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param callback           The callback.
     */
    public static void login(@NonNull Activity activity, @NonNull String providerName, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Supplies null credentials and chains to the four-argument overload, so both
        // provider-name login paths end in h1_2.t.
        Gamebase.login(activity, providerName, null, callback);
    }
    /**
     * Executes a login or OTP login.
     *
     * @param activity           The activity for authentication.
     * @param providerName       The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param credentialInfo    The information of credential.
     * @param callback           The callback.
     */
    public static void login(@NonNull Activity activity, @NonNull String providerName, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Provider-name logins go to h1_2.t, while the credential-only overload below calls
        // h1_2.u; callback is @Nullable, so callers may pass none.
        h1_2.t(activity, providerName, credentialInfo, callback);
    }
    /**
     * Executes a login or OTP login.
     *
     * @param activity           The activity for authentication.
     * @param credentialInfo    The information of credential.
     * @param callback           The callback.
     */
    public static void login(@NonNull Activity activity, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // No provider name is passed; the map is handed to h1_2.u unchanged, a separate entry from
        // the provider-name overloads.
        h1_2.u(activity, credentialInfo, callback);
    }
    /**
     * Executes a login if user have logged in once before.
     *
     * @param activity           The activity for authentication.
     * @param callback           The callback.
     */
    public static void loginForLastLoggedInProvider(@NonNull Activity activity, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Calls h1_2.z directly with null credentials instead of chaining to the three-argument
        // overload, though both reach the same method.
        h1_2.z(activity, null, callback);
    }
    /**
     * Executes a login if user have logged in once before.
     *
     * @param activity           The activity for authentication.
     * @param credentialInfo    The information of credential.
     * @param callback           The callback.
     */
    public static void loginForLastLoggedInProvider(@NonNull Activity activity, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // credentialInfo may be null, which makes this call identical to the two-argument form.
        h1_2.z(activity, credentialInfo, callback);
    }

    /**
     * Logouts from your Gamebase account.
     *
     * @param activity           The activity for logout.
     * @param callback           The callback.
     */
    public static void logout(@NonNull Activity activity, @Nullable GamebaseCallback callback) {
        // Logout goes through h1_2.c with only the activity and callback; no provider is named.
        h1_2.c(activity, callback);
    }

    /**
     * Routed to h1_2.r; TemporaryWithdrawal.withdrawImmediately calls this method, so both entry
     * points share one path.
     */
    public static void withdraw(@NonNull Activity activity, @Nullable GamebaseCallback callback) {
        h1_2.r(activity, callback);
    }

    /**
     * Get the last logged-in provider name.
     *
     * @return The last logged-in provider name.
     */
    @Nullable
    public static String getLastLoggedInProvider() {
        // Annotated @Nullable, so callers must handle a null result.
        return h1_2.B();
    }
    /**
     * Get the currently valid access token.
     *
     * @return The access token.
     */
    @Nullable
    public static String getAccessToken() {
        return h1_2.a();
    }
    /**
     * Get the currently logged-in member number.
     *
     * @return The member number.
     */
    @Nullable
    public static String getUserID() {
        // Like getAccessToken and getLastLoggedInProvider, the result is @Nullable and comes
        // straight from h1_2 without a check here.
        return h1_2.C();
    }
    /**
     * Get the user ID of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The user ID.
     */
    public static String getAuthProviderUserID(String providerName) {
        // The provider-scoped getters here carry no nullability annotation, and the value from
        // h1_2.y is returned without a check.
        return h1_2.y(providerName);
    }
    /**
     * Get the access token of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The access token.
     */
    public static String getAuthProviderAccessToken(String providerName) {
        return h1_2.b(providerName);
    }
    /**
     * Get the profile of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The profile.
     */
    public static AuthProviderProfile getAuthProviderProfile(String providerName) {
        return h1_2.p(providerName);
    }

    public static BanInfo getBanInfo() {
        // Returns the result of h1_2.x directly; the method has no nullability annotation, so
        // callers should not assume a BanInfo is present.
        return h1_2.x();
    }

    /**
     * Adds event handler. Set the listener to get each events of Pause, Resume, Login and Error.
     *
     * @param gamebaseEventHandler Set the listener to get each events of Pause, Resume, Login and Error.
     */
    public static void addEventHandler(@NonNull GamebaseEventHandler gamebaseEventHandler) {
        // Add, remove and remove-all all use static methods on GamebaseEventHandlerManager, so
        // handlers are kept there rather than in this class.
        GamebaseEventHandlerManager.b(gamebaseEventHandler);
    }
    /**
     * Removes an event handler you added with Gamebase.AddEventHandler({@link GamebaseEventHandler}) before.
     */
    public static void removeEventHandler(GamebaseEventHandler gamebaseEventHandler) {
        // Takes the handler object that was added; unlike addEventHandler, the parameter is not
        // annotated @NonNull.
        GamebaseEventHandlerManager.e(gamebaseEventHandler);
    }
    /**
     * Removes all event handlers you added with Gamebase.AddEventHandler({@link GamebaseEventHandler}) before.
     */
    public static void removeAllEventHandler() {
        // Clears handlers in bulk through GamebaseEventHandlerManager.d without taking a handler
        // argument.
        GamebaseEventHandlerManager.d();
    }

    /* TransferAccount */
    public static void issueTransferAccount(@NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        // Issue, renew and query each report a TransferAccountInfo through the callback; none of
        // them takes an Activity.
        h1_2.m(callback);
    }

    public static void renewTransferAccount(@NonNull TransferAccountRenewConfiguration configuration, @NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        // The renew configuration is passed unchanged to h1_2.n alongside the callback.
        h1_2.n(configuration, callback);
    }

    public static void queryTransferAccount(@NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        h1_2.w(callback);
    }

    /**
     * Unlike login, this takes a transfer password and provider name with no Activity, and its
     * callback yields an AuthToken rather than a TransferAccountInfo.
     */
    public static void transferAccountWithIdPLogin(@NonNull String transferPassword, @NonNull String providerName, @NonNull GamebaseDataCallback<AuthToken> callback) {
        h1_2.o(transferPassword, providerName, callback);
    }

    /* Mapping */
    /**
     * Adds a mapping of the given auth provider to the current account.
     *
     * @param activity     A main activity.
     * @param providerName The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param callback     The callback.
     */
    public static void addMapping(@NonNull Activity activity, @NonNull String providerName, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Fills in null credentials and calls the four-argument overload, so both provider-name
        // mapping overloads reach h1_2.g.
        Gamebase.addMapping(activity, providerName, null, callback);
    }
    /**
     * Adds a mapping of the given auth provider to the current account.
     *
     * @param activity       A main activity.
     * @param providerName   The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param credentialInfo The information of credential.
     * @param callback       The callback.
     */
    public static void addMapping(@NonNull Activity activity, @NonNull String providerName, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        h1_2.g(activity, providerName, credentialInfo, callback);
    }
    /**
     * Adds a mapping to the current account using the given credential.
     *
     * @param activity       A main activity.
     * @param credentialInfo The information of credential.
     * @param callback       The callback.
     */
    public static void addMapping(@NonNull Activity activity, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Credential-only mapping goes to h1_2.i, a separate entry from the provider-name form.
        h1_2.i(activity, credentialInfo, callback);
    }
    /**
     * Remove the Mapping from the logged-in member information.
     *
     * @param activity           The activity.
     * @param callback           The callback
     */
    public static void removeMapping(@NonNull Activity activity, @NonNull String providerName, @Nullable GamebaseCallback callback) {
        // Also takes providerName, which the javadoc omits, to name the mapping to remove; the
        // callback carries no data.
        h1_2.e(activity, providerName, callback);
    }
    /**
     * Forcibly adds a mapping of the given auth provider.
     *
     * @param activity           The activity.
     * @param probableProviderName The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param probableUserID     The user ID.
     * @param callback           The callback
     */
    public static void addMappingForcibly(@NonNull Activity activity, @NonNull String probableProviderName, @NonNull String probableUserID, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Passes null as extra data and chains to the five-argument overload, which calls h1_2.f.
        Gamebase.addMappingForcibly(activity, probableProviderName, probableUserID, null, callback);
    }
    /**
     * Forcibly adds a mapping of the given auth provider.
     *
     * @param activity        The activity.
     * @param probableProviderName  The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param probableUserID      The user ID.
     * @param probableExtraData   Extra data.
     * @param callback            callback
     */
    public static void addMappingForcibly(@NonNull Activity activity, @NonNull String probableProviderName, @NonNull String probableUserID, @Nullable Map<String, Object> probableExtraData, @Nullable GamebaseDataCallback<AuthToken> callback) {
        h1_2.f(activity, probableProviderName, probableUserID, probableExtraData, callback);
    }
    /**
     * Forcibly adds a mapping using the given ticket.
     *
     * @param activity        The activity.
     * @param forcingTicket       The forcing mapping ticket.
     * @param callback            callback
     */
    public static void addMappingForcibly(@NonNull Activity activity, @NonNull ForcingMappingTicket forcingTicket, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Ticket-based forced mapping goes to h1_2.d; changeLogin below takes the same ticket type
        // but calls h1_2.s.
        h1_2.d(activity, forcingTicket, callback);
    }
    /**
     * Forcibly adds a mapping of the given auth provider.
     *
     * @param activity        The activity.
     * @param forcingExtraData    Extra data.
     * @param probableProviderName  The Gamebase auth provider name. ({@link GamebaseAuthProvider})
     * @param callback            callback
     */
    public static void addMappingForcibly(@NonNull Activity activity, @NonNull Map<String, Object> forcingExtraData, @NonNull String probableProviderName, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Argument order differs from the five-argument overload: the extra-data map comes before
        // the provider name, there is no user ID, and the map is @NonNull; it goes to h1_2.k.
        h1_2.k(activity, forcingExtraData, probableProviderName, callback);
    }

    public static void changeLogin(@NonNull Activity activity, @NonNull ForcingMappingTicket forcingTicket, @Nullable GamebaseDataCallback<AuthToken> callback) {
        // Shares the ForcingMappingTicket input with addMappingForcibly but reaches h1_2.s, and
        // yields an AuthToken through the callback.
        h1_2.s(activity, forcingTicket, callback);
    }

    /**
     * Returns the Gamebase authentication providers mapped to the currently logged-in member number.
     *
     * @return The auth mapping provider names.
     */
    public static List<String> getAuthMappingList() {
        // Returns the List from h1_2.q as is; this method adds no copy or null check.
        return h1_2.q();
    }

    /* Push */
    public static final class Push {
        public static void registerPush(@NonNull Activity activity, @NonNull PushConfiguration configuration, @NonNull GamebaseCallback callback) {
            // This overload calls q1_2.c directly rather than chaining to the four-argument one
            // with default notification options.
            q1_2.c(activity, configuration, callback);
        }

        public static void registerPush(@NonNull Activity activity, @NonNull PushConfiguration configuration, @NonNull GamebaseNotificationOptions gamebaseNotificationOptions, @NonNull GamebaseCallback callback) {
            // The notification options are passed alongside the configuration to q1_2.d.
            q1_2.d(activity, configuration, gamebaseNotificationOptions, callback);
        }

        public static void queryNotificationAllowed(@NonNull Context context, @NonNull GamebaseDataCallback<Boolean> callback) {
            // Takes a Context, not an Activity, and reports a Boolean through the callback.
            q1_2.e(context, callback);
        }

        public static void queryPush(@NonNull Activity activity, @NonNull GamebaseDataCallback<PushConfiguration> callback) {
            q1_2.b(activity, callback);
        }

        public static void queryTokenInfo(@NonNull Activity activity, @NonNull GamebaseDataCallback<GamebasePushTokenInfo> callback) {
            q1_2.f(activity, callback);
        }

        public static GamebaseNotificationOptions getNotificationOptions(@NonNull Context context) {
            // Unlike the other push calls, this is synchronous and returns the options directly
            // from q1_2.a.
            return q1_2.a(context);
        }
    }

    /* Purchase */
    public static final class Purchase {

        /**
         * Request list of items to be purchased at this moment.
         *
         * @param activity The activity to present purchase window.
         * @param callback The callback with purchasable item list.
         */
        public static void requestItemListPurchasable(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<List<PurchasableItem>> callback) {
            // Purchasable items go to p1_2.f, while items in the IAP console use p1_2.b; both
            // report a List of PurchasableItem.
            p1_2.f(activity, callback);
        }

        /**
         * Request list of items to be managed in IAP console.
         *
         * @param activity The activity.
         * @param callback The callback with purchasable all item list.
         */
        public static void requestItemListAtIAPConsole(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<List<PurchasableItem>> callback) {
            p1_2.b(activity, callback);
        }

        /**
         * Request list of items that purchased, but not consumed yet.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for item list.
         * @param callback              The callback.
         */
        public static void requestItemListOfNotConsumed(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            // The configuration goes unchanged with the callback to p1_2.g.
            p1_2.g(activity, purchasableConfiguration, callback);
        }
        /**
         * Request list of items that purchased, but not consumed yet.
         *
         * @param activity              The activity to present purchase window.
         * @param callback              The callback.
         * @deprecated Use {@link Gamebase.Purchase#requestItemListOfNotConsumed(Activity, PurchasableConfiguration, GamebaseDataCallback)} instead.
         */
        @Deprecated
        public static void requestItemListOfNotConsumed(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            // Builds a configuration from the builder with nothing set and calls the
            // three-argument overload, so both end in p1_2.g.
            requestItemListOfNotConsumed(activity, PurchasableConfiguration.newBuilder().build(), callback);
        }

        /**
         * Request purchase.
         *
         * @param activity The activity to present purchase window.
         * @param itemId   The item key to buy.
         * @param callback The callback with purchasable receipt.
         */
        public static void requestPurchase(final @NonNull Activity activity, long itemId, @NonNull final GamebaseDataCallback<PurchasableReceipt> callback) {
            // itemId is a long, so a numeric argument selects this overload (p1_2.a) and a String
            // selects the productId overload (p1_2.d).
            p1_2.a(activity, itemId, callback);
        }

        /**
         * Request purchase with productId.
         *
         * @param activity The activity to present purchase window.
         * @param productId The productId to buy.
         * @param callback The callback with purchasable receipt.
         */
        public static void requestPurchase(final @NonNull Activity activity, @NonNull String productId, @NonNull final GamebaseDataCallback<PurchasableReceipt> callback) {
            // Without a payload this calls p1_2.d rather than chaining to the payload overload
            // with null.
            p1_2.d(activity, productId, callback);
        }
        /**
         * Request purchase.
         *
         * @param activity           The activity to present purchase window.
         * @param productId                 The productId to buy.
         * @param payload                   The payload.
         * @param callback                  The callback with purchasable receipt.
         */
        public static void requestPurchase(final @NonNull Activity activity, @NonNull String productId, String payload, @NonNull final GamebaseDataCallback<PurchasableReceipt> callback) {
            // payload has no nullability annotation and is passed as given to p1_2.e.
            p1_2.e(activity, productId, payload, callback);
        }

        /**
         * Request a list of currently active purchases.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for activate purchases.
         * @param callback              The callback.
         */
        public static void requestActivatedPurchases(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            // Active purchases are requested from p1_2.c with the given configuration unchanged.
            p1_2.c(activity, purchasableConfiguration, callback);
        }
        /**
         * Request a list of currently active purchases from all stores.
         *
         * @param activity              The activity to present purchase window.
         * @param callback              The callback.
         * @deprecated Use {@link Gamebase.Purchase#requestActivatedPurchases(Activity, PurchasableConfiguration, GamebaseDataCallback)} instead.
         */
        @Deprecated
        public static void requestActivatedPurchases(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            // Unlike the deprecated item-list overload, the default here sets setAllStores(true),
            // which matches the javadoc's description of all stores.
            requestActivatedPurchases(activity, PurchasableConfiguration.newBuilder().setAllStores(true).build(), callback);
        }

        /**
         * Request a retry of transactions.
         *
         * @param activity The activity to present purchase window.
         * @param callback The callback with purchasable receipt.
         */
        @Deprecated
        public static void requestRetryTransaction(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<PurchasableRetryTransactionResult> callback) {
            // Deprecated but still forwards to p1_2.h; its callback yields a
            // PurchasableRetryTransactionResult.
            p1_2.h(activity, callback);
        }

        /**
         * Request the status of subscriptions.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for subscriptions status.
         * @param callback              The callback.
         */
        public static void requestSubscriptionsStatus(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableSubscriptionStatus>> callback) {
            // Subscription status comes back as a List through the callback from p1_2.i.
            p1_2.i(activity, purchasableConfiguration, callback);
        }

        /**
         * @return Store code that set previously.
         */
        @Deprecated
        public static String getStoreCode() {
            // The store code lives on GamebaseSystemInfo, so the deprecated getter and setter work
            // on the same singleton.
            return GamebaseSystemInfo.getInstance().getStoreCode();
        }
        /**
         * Set store code.
         *
         * @param storeCode The store code to set.
         */
        @Deprecated
        public static void setStoreCode(String storeCode) {
            // Written through GamebaseSystemInfo.k; getStoreCode reads the value back from the
            // same singleton.
            GamebaseSystemInfo.getInstance().k(storeCode);
        }
    }

    /* WebView */
    public static final class WebView {
        public static void openWebBrowser(final @NonNull Activity activity, final @NonNull String url) {
            // Opens the url through s1_2.b, separate from the in-app showWebView path that ends in
            // s1_2.c.
            s1_2.b(activity, url);
        }

        public static void showWebView(final @NonNull Activity activity, final @NonNull String url) {
            // Fills configuration, both callbacks and the permission list with null and chains to
            // the six-argument overload.
            Gamebase.WebView.showWebView(activity, url, null, null, null, null);
        }
        public static void showWebView(final @NonNull Activity activity, final @NonNull String url, final GamebaseWebViewConfiguration gamebaseWebViewConfiguration) {
            // Passes null for the two callbacks and the permission list.
            Gamebase.WebView.showWebView(activity, url, gamebaseWebViewConfiguration, null, null, null);
        }
        public static void showWebView(final @NonNull Activity activity, final @NonNull String url, final GamebaseWebViewConfiguration gamebaseWebViewConfiguration, final GamebaseCallback gamebaseCallback, final List<String> permission, final GamebaseDataCallback<String> callback) {
            // Every showWebView overload ends here; gamebaseCallback and the String-typed callback
            // are separate listeners, and no argument beyond activity and url is annotated
            // @NonNull.
            s1_2.c(activity, url, gamebaseWebViewConfiguration, gamebaseCallback, permission, callback);
        }
        public static void closeWebView(final @NonNull Activity activity) {
            // Closing goes through s1_2.a with just the activity.
            s1_2.a(activity);
        }
    }

    /* Terms */
    public static final class Terms {
        public static boolean isShowingTermsView() {
            // A synchronous check through r1_2.d; no Activity is needed.
            return r1_2.d();
        }

        public static void showTermsView(@NonNull Activity activity, @NonNull final GamebaseDataCallback<GamebaseDataContainer> callback) {
            // Passes a null configuration to the same r1_2.b call as the overload below.
            r1_2.b(activity, null, callback);
        }

        public static void showTermsView(@NonNull Activity activity, GamebaseTermsConfiguration gamebaseTermsConfiguration, @NonNull final GamebaseDataCallback<GamebaseDataContainer> callback) {
            r1_2.b(activity, gamebaseTermsConfiguration, callback);
        }

        public static void queryTerms(@NonNull Activity activity, @NonNull GamebaseDataCallback<GamebaseQueryTermsResult> callback) {
            // Results come back as a GamebaseQueryTermsResult through the callback from r1_2.a.
            r1_2.a(activity, callback);
        }

        public static void updateTerms(@NonNull Activity activity, @NonNull GamebaseUpdateTermsConfiguration gamebaseUpdateTermsConfiguration, @NonNull GamebaseCallback callback) {
            // The update configuration goes with the callback to r1_2.c.
            r1_2.c(activity, gamebaseUpdateTermsConfiguration, callback);
        }
    }

    /* Temporary withdrawal */
    public static final class TemporaryWithdrawal {
        public static void requestWithdrawal(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<TemporaryWithdrawalInfo> callback) {
            // Only the callback is passed on to h1_2.A, which reports a TemporaryWithdrawalInfo.
            h1_2.A(callback);
        }

        public static void cancelWithdrawal(final @NonNull Activity activity, @NonNull final GamebaseCallback callback) {
            // Cancellation goes to h1_2.l with the callback alone.
            h1_2.l(callback);
        }

        public static void withdrawImmediately(final @NonNull Activity activity, @NonNull final GamebaseCallback callback) {
            // Delegates to the top-level Gamebase.withdraw, so immediate withdrawal follows the
            // same h1_2.r path.
            Gamebase.withdraw(activity, callback);
        }
    }

    /* Contact */
    /**
     * Show you contact page
     */
    public static final class Contact {
        public static void openContact(final @NonNull Activity activity, @Nullable final GamebaseCallback callback) {
            // A null configuration is passed straight to m1_2.a, the same method the
            // three-argument overload calls.
            m1_2.a(activity, null, callback);
        }

        public static void openContact(final @NonNull Activity activity, @Nullable ContactConfiguration contactConfiguration, @Nullable final GamebaseCallback callback) {
            m1_2.a(activity, contactConfiguration, callback);
        }

        public static void requestContactURL(final @Nullable GamebaseDataCallback<String> callback) {
            // Needs no Activity; it passes a null configuration to m1_2.b and returns the URL
            // through the callback as a String.
            m1_2.b(null, callback);
        }

        public static void requestContactURL(@Nullable ContactConfiguration contactConfiguration, @Nullable final GamebaseDataCallback<String> callback) {
            m1_2.b(contactConfiguration, callback);
        }
    }

    /* ImageNotice */
    public static final class ImageNotice {
        public static void showImageNotices(final @NonNull Activity activity, final @Nullable GamebaseCallback callback) {
            // Passes null for the configuration and the web view callback; callback moves to the
            // third position of the fuller overload.
            Gamebase.ImageNotice.showImageNotices(activity, null, callback, null);
        }
        public static void showImageNotices(final @NonNull Activity activity, final @Nullable ImageNoticeConfiguration configuration, @Nullable final GamebaseCallback callback, final @Nullable GamebaseDataCallback<String> webViewCallback) {
            // Every argument except activity may be null per the annotations; all go unchanged to
            // o1_2.b.
            o1_2.b(activity, configuration, callback, webViewCallback);
        }
        public static void closeImageNotices(final @NonNull Activity activity) {
            // Closing goes through o1_2.a with only the activity.
            o1_2.a(activity);
        }
    }

    /* Analytics */
    /**
     * Game user analytics.
     */
    public static final class Analytics {
        public static void setGameUserData(final @NonNull GameUserData data) {
            // Game user data is @NonNull and handed unchanged to g0_2.a.
            g0_2.a(data);
        }

        /**
         * Traces a level up of the user.
         *
         * @param data Up game data object
         */
        public static void traceLevelUp(final @Nullable LevelUpData data) {
            // Unlike setGameUserData, data is @Nullable here and is passed to g0_2.b as given.
            g0_2.b(data);
        }
    }

    /* Logger */
    /**
     * Functions for logging
     */
    public static final class Logger {
        /**
         * Initializes logger library
         *
         * @param configuration logger configuration
         */
        public static void initialize(@NonNull Context context, @NonNull LoggerConfiguration configuration) {
            // The configuration is handed to h_2.a with the context; every level method below goes
            // through the same h_2 class.
            h_2.a(context, configuration);


        }
        /**
         * Does nothing.
         *
         * @param callback     callback
         * @deprecated Use {@link Gamebase.Logger#initialize(Context, LoggerConfiguration)} instead.
         */
        @Deprecated
        public static void initialize(@NonNull Context context, @NonNull GamebaseCallback callback) {

        }

        /**
         * Logs information level: public static variables and values, method catch, etc
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void info(@NonNull String format, Object... extras) {
            // String.format runs before h_2.f, so a mismatch throws here: info("%d", "x") raises
            // IllegalFormatConversionException, while info("%s done", "x") logs "x done".
            h_2.f(s4.c_2.e, String.format(format, extras));
        }
        /**
         * Logs information level: public static variables and values, method catch, etc
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void info(@NonNull String message, Map<String, String> extra) {
            // No formatting is applied; message and extra go to h_2.g. A call such as info("a",
            // null) picks this overload, since Java prefers a fixed-arity match over varargs.
            h_2.g(s4.c_2.e, message, extra);
        }
        /**
         * Logs information level: public static variables and values, method catch, etc
         *
         * @param message Data to print
         */
        public static void info(@NonNull String message) {
            // Java selects this overload over the varargs one when only a message is given, so
            // info("100%") is logged as is instead of failing in String.format.
            h_2.f(s4.c_2.e, message);
        }

        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void warn(@NonNull String format, Object... extras) {
            // Each level has its own constant from s4.c_2: d for debug, e for info, f for warn, g
            // for error and h for fatal; all three overloads of a level use the same one.
            h_2.f(s4.c_2.f, String.format(format, extras));
        }
        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void warn(@NonNull String message, Map<String, String> extra) {
            // The extra map is passed as given to h_2.g, with no copy or null check here.
            h_2.g(s4.c_2.f, message, extra);
        }
        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param message Data to print
         */
        public static void warn(@NonNull String message) {
            h_2.f(s4.c_2.f, message);
        }

        /**
         * Logs error level: Used in the logic of indirectly stopping the app(ex: network error, missing of required resource)
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void error(@NonNull String format, Object... extras) {
            // String.format uses the default locale, so a pattern like "%.2f" with 1.5 yields
            // "1.50" on some devices and "1,50" on others.
            h_2.f(s4.c_2.g, String.format(format, extras));
        }
        /**
         * Logs error level: Used in the logic of indirectly stopping the app(ex: network error, missing of required resource)
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void error(@NonNull String message, Map<String, String> extra) {
            h_2.g(s4.c_2.g, message, extra);
        }
        /**
         * Logs error level: Used in the logic of indirectly stopping the app(ex: network error, missing of required resource)
         *
         * @param message Data to print
         */
        public static void error(@NonNull String message) {
            h_2.f(s4.c_2.g, message);
        }

        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void fatal(@NonNull String format, Object... extras) {
            // Fatal calls reach the same h_2.f as every other level; only the s4.c_2.h constant
            // marks them as fatal.
            h_2.f(s4.c_2.h, String.format(format, extras));
        }
        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void fatal(@NonNull String message, Map<String, String> extra) {
            h_2.g(s4.c_2.h, message, extra);
        }
        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param message Data to print
         */
        public static void fatal(@NonNull String message) {
            h_2.f(s4.c_2.h, message);
        }

        /**
         * Logs debug level: information for debugging.
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void debug(@NonNull String format, Object... extras) {
            // A call with only a message resolves to the single-argument overload, so debug("x
            // %s") is logged literally; debug("x %s", new Object[0]) would reach here and throw
            // MissingFormatArgumentException.
            h_2.f(s4.c_2.d, String.format(format, extras));
        }
        /**
         * Logs debug level: information for debugging.
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void debug(@NonNull String message, Map<String, String> extra) {
            h_2.g(s4.c_2.d, message, extra);
        }
        /**
         * Logs debug level: information for debugging.
         *
         * @param message Data to print
         */
        public static void debug(@NonNull String message) {
            h_2.f(s4.c_2.d, message);
        }

        /**
         * Reports a log with the given throwable.
         *
         * @param message   Data to print
         * @param throwable Throwable to use
         */
        public static void report(@NonNull String message, Throwable throwable) {
            // Passes null as extra to h_2.e, the same method the three-argument overload calls.
            h_2.e(message, throwable, null);
        }
        /**
         * Reports a log with the given throwable.
         *
         * @param message   Data to print
         * @param throwable Throwable to use
         * @param extra     A kind of extra info to add in log and report
         */
        public static void report(@NonNull String message, Throwable throwable, final Map<String, String> extra) {
            // The throwable is not annotated and goes with message and extra to h_2.e unchanged.
            h_2.e(message, throwable, extra);
        }

        public static void setLoggerListener(LoggerListener listener) {
            // The listener is handed to h_2.c; this method keeps no reference of its own.
            h_2.c(listener);
        }

        /**
         * Set user data to TOAST Logger.
         *
         * @param key   User define key to set.
         * @param value Value of a key.
         */
        public static void setUserField(@NonNull String key, @NonNull Object value) {
            // Key and value go to h_2.d as given; value may be any Object.
            h_2.d(key, value);
        }
    }

    public static final class Network {
        public static boolean isConnected() {
            // Each network call fetches g2_2.b() anew and queries it, so the result reflects that
            // object's state at call time.
            return g2_2.b().h();
        }

        public static int getType() {
            // The type is returned as an int from e(); getTypeName reads a String from the same
            // object.
            return g2_2.b().e();
        }

        public static String getTypeName() {
            return g2_2.b().g();
        }
    }

    /* System */
    public static final class Util {
        public static void showToast(@NonNull Context context, @NonNull String message, int length) {
            // length is passed through unchanged to SimpleToast.
            SimpleToast.showToast(context, message, length);
        }

        public static void showAlert(@NonNull Context context, @NonNull String title, @NonNull String message) {
            // Both showAlert overloads pass false as the last argument; this one also passes a
            // null click listener.
            SimpleAlertDialog.show(context, title, message, null, false);
        }
        public static void showAlert(@NonNull Context context, @NonNull String title, @NonNull String message, DialogInterface.OnClickListener listener) {
            SimpleAlertDialog.show(context, title, message, listener, false);
        }

        public static boolean checkPermissions(@NonNull Context context, @NonNull List<String> permissionList) {
            // Returns the answer of PermissionsUtil.e for the whole list as one boolean.
            return PermissionsUtil.e(context, permissionList);
        }
        public static void requestPermissions(@NonNull Context context, @NonNull List<String> permissionList, PermissionsUtil.a_2 requestPermissionListener) {
            // The listener type is PermissionsUtil.a_2; the request goes to PermissionsUtil.c with
            // a Context rather than an Activity.
            PermissionsUtil.c(context, permissionList, requestPermissionListener);
        }
    }

    /* Launching */
    public static final class Launching {
        public static int getLaunchingStatus() {
            // Reads the launching status as an int from the same c2_2.I() object that isSandbox
            // uses.
            return c2_2.I().L();
        }

        public static LaunchingInfo getLaunchingInformations() {
            // Returns the LaunchingInfo held by c2_2.I() directly, the same type initialize
            // delivers through its callback.
            return c2_2.I().J();
        }
    }

    /* Observer */
    /**
     * Registers an observer.
     */
    public static void addObserver(@NonNull Observer observer) {
        // All observer calls act on the static t_2.a object, so observers added here are removed
        // by removeObserver or removeAllObserver on that same instance.
        t_2.a.d(observer);
    }
    /**
     * Unregisters an input observer.
     */
    public static void removeObserver(@NonNull Observer observer) {
        t_2.a.e(observer);
    }
    /**
     * Unregisters every observers you have registered before.
     */
    public static void removeAllObserver() {
        t_2.a.a();
    }

    /* ServerPush */
    public static void addServerPushEvent(ServerPushEvent serverPushCallback) {
        // Server push listeners are kept by the object from j2_2.c(), which add, remove and
        // remove-all all use.
        j2_2.c().f(serverPushCallback);
    }

    public static void removeServerPushEvent(ServerPushEvent serverPushCallback) {
        // Takes the same ServerPushEvent instance that was added.
        j2_2.c().k(serverPushCallback);
    }

    public static void removeAllServerPushEvent() {
        j2_2.c().o();
    }

    /* Community */
    /**
     * Show you community page
     */
    public static final class Community {
        public static void openCommunity(final @NonNull Activity activity, @Nullable CommunityConfiguration communityConfiguration, @Nullable final GamebaseCallback callback) {
            // A null configuration is allowed and passed to j1_2.a unchanged.
            j1_2.a(activity, communityConfiguration, callback);
        }
    }
}
