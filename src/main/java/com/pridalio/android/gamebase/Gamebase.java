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
import com.pridalio.android.gamebase.observer.ObserverManager;
import com.pridalio.android.gamebase.serverpush.ServerPushEvent;
import com.pridalio.android.gamebase.terms.GamebaseTermsConfiguration;
import com.pridalio.android.gamebase.terms.data.GamebaseQueryTermsResult;
import com.pridalio.android.gamebase.terms.data.GamebaseUpdateTermsConfiguration;
import com.pridalio.android.gamebase.toastlogger.LogLevel;
import com.pridalio.android.gamebase.toastlogger.LoggerConfiguration;
import com.pridalio.android.gamebase.toastlogger.LoggerDebugMode;
import com.pridalio.android.gamebase.toastlogger.LoggerManager;
import com.pridalio.android.gamebase.toastlogger.data.LoggerListener;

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
        // written through DisplayLanguage instead of GamebaseSystemInfo.
        return GamebaseSystemInfo.getInstance().getDeviceLanguageCode();
    }
    /**
     * @return Display language code
     */
    public static String getDisplayLanguageCode() {
        // Read through DisplayLanguage rather than GamebaseSystemInfo; setDisplayLanguageCode writes through
        // the same class, so the two methods form a pair.
        return DisplayLanguage.getDisplayLanguageCode();
    }
    /**
     * @param displayLanguageCode Language code to set.
     */
    public static void setDisplayLanguageCode(String displayLanguageCode) {
        // The code is handed over as given, null included, with no check in this method.
        DisplayLanguage.setDisplayLanguageCode(displayLanguageCode);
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
        // All three arguments go unchanged to the GamebaseCore singleton from getInstance(); the launching
        // result comes back later through launchingCallback, not as a return value.
        GamebaseCore.getInstance().initialize(activity, configuration, launchingCallback);
    }

    /**
     * Check if Gamebase SDK is initialized.
     *
     * @return If true, Gamebase SDK is initialized.
     */
    public static boolean isInitialized() {
        // Asks the same GamebaseCore singleton that initialize uses, so the answer reflects state
        // held there, not in this class.
        return GamebaseCore.getInstance().isInitialized();
    }

    /**
     * @return If true, current Gamebase is using sandbox server.
     */
    public static boolean isSandbox() {
        return LaunchingManager.getInstance().isSandbox();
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
        // Reads only DebugMode, although setDebugMode writes the flag to two places.
        return DebugMode.isDebugMode();
    }
    /**
     * If debug is true, Toast SDK will run in debug mode(debug log output, ...)
     *
     * @param debug The desired state of debug.
     */
    public static void setDebugMode(boolean debug) {
        // Sets DebugMode first and then passes the same flag to LoggerDebugMode in package toastlogger, so after the call
        // both hold the value; dropping the second call would leave them out of step.
        DebugMode.setDebugMode(debug);
        LoggerDebugMode.setDebugMode(debug);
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
        GamebaseCore.getInstance().onActivityResult(requestCode, resultCode, data);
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
        AuthManager.login(activity, providerName, credentialInfo, callback);
    }
    /**
     * Executes a login or OTP login.
     *
     * @param activity           The activity for authentication.
     * @param credentialInfo    The information of credential.
     * @param callback           The callback.
     */
    public static void login(@NonNull Activity activity, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        AuthManager.login(activity, credentialInfo, callback);
    }
    /**
     * Executes a login if user have logged in once before.
     *
     * @param activity           The activity for authentication.
     * @param callback           The callback.
     */
    public static void loginForLastLoggedInProvider(@NonNull Activity activity, @Nullable GamebaseDataCallback<AuthToken> callback) {
        AuthManager.loginForLastLoggedInProvider(activity, null, callback);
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
        AuthManager.loginForLastLoggedInProvider(activity, credentialInfo, callback);
    }

    /**
     * Logouts from your Gamebase account.
     *
     * @param activity           The activity for logout.
     * @param callback           The callback.
     */
    public static void logout(@NonNull Activity activity, @Nullable GamebaseCallback callback) {
        AuthManager.logout(activity, callback);
    }

    /**
     * Routed to AuthManager.withdraw; TemporaryWithdrawal.withdrawImmediately calls this method, so both entry
     * points share one path.
     */
    public static void withdraw(@NonNull Activity activity, @Nullable GamebaseCallback callback) {
        AuthManager.withdraw(activity, callback);
    }

    /**
     * Get the last logged-in provider name.
     *
     * @return The last logged-in provider name.
     */
    @Nullable
    public static String getLastLoggedInProvider() {
        // Annotated @Nullable, so callers must handle a null result.
        return AuthManager.getLastLoggedInProvider();
    }
    /**
     * Get the currently valid access token.
     *
     * @return The access token.
     */
    @Nullable
    public static String getAccessToken() {
        return AuthManager.getAccessToken();
    }
    /**
     * Get the currently logged-in member number.
     *
     * @return The member number.
     */
    @Nullable
    public static String getUserID() {
        return AuthManager.getUserID();
    }
    /**
     * Get the user ID of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The user ID.
     */
    public static String getAuthProviderUserID(String providerName) {
        return AuthManager.getAuthProviderUserID(providerName);
    }
    /**
     * Get the access token of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The access token.
     */
    public static String getAuthProviderAccessToken(String providerName) {
        return AuthManager.getAuthProviderAccessToken(providerName);
    }
    /**
     * Get the profile of the given auth provider.
     *
     * @param providerName The Gamebase auth provider name.
     * @return The profile.
     */
    public static AuthProviderProfile getAuthProviderProfile(String providerName) {
        return AuthManager.getAuthProviderProfile(providerName);
    }

    public static BanInfo getBanInfo() {
        return AuthManager.getBanInfo();
    }

    /**
     * Adds event handler. Set the listener to get each events of Pause, Resume, Login and Error.
     *
     * @param gamebaseEventHandler Set the listener to get each events of Pause, Resume, Login and Error.
     */
    public static void addEventHandler(@NonNull GamebaseEventHandler gamebaseEventHandler) {
        GamebaseEventHandlerManager.addEventHandler(gamebaseEventHandler);
    }
    /**
     * Removes an event handler you added with Gamebase.AddEventHandler({@link GamebaseEventHandler}) before.
     */
    public static void removeEventHandler(GamebaseEventHandler gamebaseEventHandler) {
        // Takes the handler object that was added; unlike addEventHandler, the parameter is not
        // annotated @NonNull.
        GamebaseEventHandlerManager.removeEventHandler(gamebaseEventHandler);
    }
    /**
     * Removes all event handlers you added with Gamebase.AddEventHandler({@link GamebaseEventHandler}) before.
     */
    public static void removeAllEventHandler() {
        GamebaseEventHandlerManager.removeAllEventHandler();
    }

    /* TransferAccount */
    public static void issueTransferAccount(@NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        // Issue, renew and query each report a TransferAccountInfo through the callback; none of
        // them takes an Activity.
        AuthManager.issueTransferAccount(callback);
    }

    public static void renewTransferAccount(@NonNull TransferAccountRenewConfiguration configuration, @NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        AuthManager.renewTransferAccount(configuration, callback);
    }

    public static void queryTransferAccount(@NonNull GamebaseDataCallback<TransferAccountInfo> callback) {
        AuthManager.queryTransferAccount(callback);
    }

    /**
     * Unlike login, this takes a transfer password and provider name with no Activity, and its
     * callback yields an AuthToken rather than a TransferAccountInfo.
     */
    public static void transferAccountWithIdPLogin(@NonNull String transferPassword, @NonNull String providerName, @NonNull GamebaseDataCallback<AuthToken> callback) {
        AuthManager.transferAccountWithIdPLogin(transferPassword, providerName, callback);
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
        AuthManager.addMapping(activity, providerName, credentialInfo, callback);
    }
    /**
     * Adds a mapping to the current account using the given credential.
     *
     * @param activity       A main activity.
     * @param credentialInfo The information of credential.
     * @param callback       The callback.
     */
    public static void addMapping(@NonNull Activity activity, @Nullable Map<String, Object> credentialInfo, @Nullable GamebaseDataCallback<AuthToken> callback) {
        AuthManager.addMapping(activity, credentialInfo, callback);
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
        AuthManager.removeMapping(activity, providerName, callback);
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
        AuthManager.addMappingForcibly(activity, probableProviderName, probableUserID, probableExtraData, callback);
    }
    /**
     * Forcibly adds a mapping using the given ticket.
     *
     * @param activity        The activity.
     * @param forcingTicket       The forcing mapping ticket.
     * @param callback            callback
     */
    public static void addMappingForcibly(@NonNull Activity activity, @NonNull ForcingMappingTicket forcingTicket, @Nullable GamebaseDataCallback<AuthToken> callback) {
        AuthManager.addMappingForcibly(activity, forcingTicket, callback);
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
        // the provider name, there is no user ID, and the map is @NonNull; it goes to AuthManager.addMappingForcibly.
        AuthManager.addMappingForcibly(activity, forcingExtraData, probableProviderName, callback);
    }

    public static void changeLogin(@NonNull Activity activity, @NonNull ForcingMappingTicket forcingTicket, @Nullable GamebaseDataCallback<AuthToken> callback) {
        AuthManager.changeLogin(activity, forcingTicket, callback);
    }

    /**
     * Returns the Gamebase authentication providers mapped to the currently logged-in member number.
     *
     * @return The auth mapping provider names.
     */
    public static List<String> getAuthMappingList() {
        return AuthManager.getAuthMappingList();
    }

    /* Push */
    public static final class Push {
        public static void registerPush(@NonNull Activity activity, @NonNull PushConfiguration configuration, @NonNull GamebaseCallback callback) {
            // This overload calls PushManager.registerPush directly rather than chaining to the four-argument one
            // with default notification options.
            PushManager.registerPush(activity, configuration, callback);
        }

        public static void registerPush(@NonNull Activity activity, @NonNull PushConfiguration configuration, @NonNull GamebaseNotificationOptions gamebaseNotificationOptions, @NonNull GamebaseCallback callback) {
            PushManager.registerPush(activity, configuration, gamebaseNotificationOptions, callback);
        }

        public static void queryNotificationAllowed(@NonNull Context context, @NonNull GamebaseDataCallback<Boolean> callback) {
            // Takes a Context, not an Activity, and reports a Boolean through the callback.
            PushManager.queryNotificationAllowed(context, callback);
        }

        public static void queryPush(@NonNull Activity activity, @NonNull GamebaseDataCallback<PushConfiguration> callback) {
            PushManager.queryPush(activity, callback);
        }

        public static void queryTokenInfo(@NonNull Activity activity, @NonNull GamebaseDataCallback<GamebasePushTokenInfo> callback) {
            PushManager.queryTokenInfo(activity, callback);
        }

        public static GamebaseNotificationOptions getNotificationOptions(@NonNull Context context) {
            return PushManager.getNotificationOptions(context);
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
            PurchaseManager.requestItemListPurchasable(activity, callback);
        }

        /**
         * Request list of items to be managed in IAP console.
         *
         * @param activity The activity.
         * @param callback The callback with purchasable all item list.
         */
        public static void requestItemListAtIAPConsole(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<List<PurchasableItem>> callback) {
            PurchaseManager.requestItemListAtIAPConsole(activity, callback);
        }

        /**
         * Request list of items that purchased, but not consumed yet.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for item list.
         * @param callback              The callback.
         */
        public static void requestItemListOfNotConsumed(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            PurchaseManager.requestItemListOfNotConsumed(activity, purchasableConfiguration, callback);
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
            PurchaseManager.requestPurchase(activity, itemId, callback);
        }

        /**
         * Request purchase with productId.
         *
         * @param activity The activity to present purchase window.
         * @param productId The productId to buy.
         * @param callback The callback with purchasable receipt.
         */
        public static void requestPurchase(final @NonNull Activity activity, @NonNull String productId, @NonNull final GamebaseDataCallback<PurchasableReceipt> callback) {
            // Without a payload this calls PurchaseManager.requestPurchase rather than chaining to the payload overload
            // with null.
            PurchaseManager.requestPurchase(activity, productId, callback);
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
            // payload has no nullability annotation and is passed as given to PurchaseManager.requestPurchase.
            PurchaseManager.requestPurchase(activity, productId, payload, callback);
        }

        /**
         * Request a list of currently active purchases.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for activate purchases.
         * @param callback              The callback.
         */
        public static void requestActivatedPurchases(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableReceipt>> callback) {
            PurchaseManager.requestActivatedPurchases(activity, purchasableConfiguration, callback);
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
            PurchaseManager.requestRetryTransaction(activity, callback);
        }

        /**
         * Request the status of subscriptions.
         *
         * @param activity              The activity to present purchase window.
         * @param purchasableConfiguration The configuration for subscriptions status.
         * @param callback              The callback.
         */
        public static void requestSubscriptionsStatus(final @NonNull Activity activity, @NonNull PurchasableConfiguration purchasableConfiguration, @NonNull final GamebaseDataCallback<List<PurchasableSubscriptionStatus>> callback) {
            PurchaseManager.requestSubscriptionsStatus(activity, purchasableConfiguration, callback);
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
            GamebaseSystemInfo.getInstance().setStoreCode(storeCode);
        }
    }

    /* WebView */
    public static final class WebView {
        public static void openWebBrowser(final @NonNull Activity activity, final @NonNull String url) {
            WebViewManager.openWebBrowser(activity, url);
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
            WebViewManager.showWebView(activity, url, gamebaseWebViewConfiguration, gamebaseCallback, permission, callback);
        }
        public static void closeWebView(final @NonNull Activity activity) {
            WebViewManager.closeWebView(activity);
        }
    }

    /* Terms */
    public static final class Terms {
        public static boolean isShowingTermsView() {
            return TermsManager.isShowingTermsView();
        }

        public static void showTermsView(@NonNull Activity activity, @NonNull final GamebaseDataCallback<GamebaseDataContainer> callback) {
            TermsManager.showTermsView(activity, null, callback);
        }

        public static void showTermsView(@NonNull Activity activity, GamebaseTermsConfiguration gamebaseTermsConfiguration, @NonNull final GamebaseDataCallback<GamebaseDataContainer> callback) {
            TermsManager.showTermsView(activity, gamebaseTermsConfiguration, callback);
        }

        public static void queryTerms(@NonNull Activity activity, @NonNull GamebaseDataCallback<GamebaseQueryTermsResult> callback) {
            TermsManager.queryTerms(activity, callback);
        }

        public static void updateTerms(@NonNull Activity activity, @NonNull GamebaseUpdateTermsConfiguration gamebaseUpdateTermsConfiguration, @NonNull GamebaseCallback callback) {
            TermsManager.updateTerms(activity, gamebaseUpdateTermsConfiguration, callback);
        }
    }

    /* Temporary withdrawal */
    public static final class TemporaryWithdrawal {
        public static void requestWithdrawal(final @NonNull Activity activity, @NonNull final GamebaseDataCallback<TemporaryWithdrawalInfo> callback) {
            AuthManager.requestTemporaryWithdrawal(callback);
        }

        public static void cancelWithdrawal(final @NonNull Activity activity, @NonNull final GamebaseCallback callback) {
            AuthManager.cancelTemporaryWithdrawal(callback);
        }

        public static void withdrawImmediately(final @NonNull Activity activity, @NonNull final GamebaseCallback callback) {
            // Delegates to the top-level Gamebase.withdraw, so immediate withdrawal follows the
            // same AuthManager.withdraw path.
            Gamebase.withdraw(activity, callback);
        }
    }

    /* Contact */
    /**
     * Show you contact page
     */
    public static final class Contact {
        public static void openContact(final @NonNull Activity activity, @Nullable final GamebaseCallback callback) {
            ContactManager.openContact(activity, null, callback);
        }

        public static void openContact(final @NonNull Activity activity, @Nullable ContactConfiguration contactConfiguration, @Nullable final GamebaseCallback callback) {
            ContactManager.openContact(activity, contactConfiguration, callback);
        }

        public static void requestContactURL(final @Nullable GamebaseDataCallback<String> callback) {
            ContactManager.requestContactURL(null, callback);
        }

        public static void requestContactURL(@Nullable ContactConfiguration contactConfiguration, @Nullable final GamebaseDataCallback<String> callback) {
            ContactManager.requestContactURL(contactConfiguration, callback);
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
            ImageNoticeManager.showImageNotices(activity, configuration, callback, webViewCallback);
        }
        public static void closeImageNotices(final @NonNull Activity activity) {
            ImageNoticeManager.closeImageNotices(activity);
        }
    }

    /* Analytics */
    /**
     * Game user analytics.
     */
    public static final class Analytics {
        public static void setGameUserData(final @NonNull GameUserData data) {
            AnalyticsManager.setGameUserData(data);
        }

        /**
         * Traces a level up of the user.
         *
         * @param data Up game data object
         */
        public static void traceLevelUp(final @Nullable LevelUpData data) {
            // Unlike setGameUserData, data is @Nullable here and is passed to AnalyticsManager.traceLevelUp as given.
            AnalyticsManager.traceLevelUp(data);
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
            LoggerManager.initialize(context, configuration);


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
            // String.format runs before LoggerManager.log, so a mismatch throws here: info("%d", "x") raises
            // IllegalFormatConversionException, while info("%s done", "x") logs "x done".
            LoggerManager.log(LogLevel.e, String.format(format, extras));
        }
        /**
         * Logs information level: public static variables and values, method catch, etc
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void info(@NonNull String message, Map<String, String> extra) {
            // No formatting is applied; message and extra go to LoggerManager.log. A call such as info("a",
            // null) picks this overload, since Java prefers a fixed-arity match over varargs.
            LoggerManager.log(LogLevel.e, message, extra);
        }
        /**
         * Logs information level: public static variables and values, method catch, etc
         *
         * @param message Data to print
         */
        public static void info(@NonNull String message) {
            // Java selects this overload over the varargs one when only a message is given, so
            // info("100%") is logged as is instead of failing in String.format.
            LoggerManager.log(LogLevel.e, message);
        }

        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void warn(@NonNull String format, Object... extras) {
            // Each level has its own constant from LogLevel: d for debug, e for info, f for warn, g
            // for error and h for fatal; all three overloads of a level use the same one.
            LoggerManager.log(LogLevel.f, String.format(format, extras));
        }
        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void warn(@NonNull String message, Map<String, String> extra) {
            LoggerManager.log(LogLevel.f, message, extra);
        }
        /**
         * Logs warn level: The information that need to be shown to user.
         *
         * @param message Data to print
         */
        public static void warn(@NonNull String message) {
            LoggerManager.log(LogLevel.f, message);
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
            LoggerManager.log(LogLevel.g, String.format(format, extras));
        }
        /**
         * Logs error level: Used in the logic of indirectly stopping the app(ex: network error, missing of required resource)
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void error(@NonNull String message, Map<String, String> extra) {
            LoggerManager.log(LogLevel.g, message, extra);
        }
        /**
         * Logs error level: Used in the logic of indirectly stopping the app(ex: network error, missing of required resource)
         *
         * @param message Data to print
         */
        public static void error(@NonNull String message) {
            LoggerManager.log(LogLevel.g, message);
        }

        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param format Data to print
         * @param extras Information to insert instead of placeholders in format
         */
        public static void fatal(@NonNull String format, Object... extras) {
            LoggerManager.log(LogLevel.h, String.format(format, extras));
        }
        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void fatal(@NonNull String message, Map<String, String> extra) {
            LoggerManager.log(LogLevel.h, message, extra);
        }
        /**
         * Logs fatal level: Critical exception when the app stops working(ex: initialization failed)
         *
         * @param message Data to print
         */
        public static void fatal(@NonNull String message) {
            LoggerManager.log(LogLevel.h, message);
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
            LoggerManager.log(LogLevel.d, String.format(format, extras));
        }
        /**
         * Logs debug level: information for debugging.
         *
         * @param message Data to print
         * @param extra   A kind of extra info to add in log and report
         */
        public static void debug(@NonNull String message, Map<String, String> extra) {
            LoggerManager.log(LogLevel.d, message, extra);
        }
        /**
         * Logs debug level: information for debugging.
         *
         * @param message Data to print
         */
        public static void debug(@NonNull String message) {
            LoggerManager.log(LogLevel.d, message);
        }

        /**
         * Reports a log with the given throwable.
         *
         * @param message   Data to print
         * @param throwable Throwable to use
         */
        public static void report(@NonNull String message, Throwable throwable) {
            LoggerManager.report(message, throwable, null);
        }
        /**
         * Reports a log with the given throwable.
         *
         * @param message   Data to print
         * @param throwable Throwable to use
         * @param extra     A kind of extra info to add in log and report
         */
        public static void report(@NonNull String message, Throwable throwable, final Map<String, String> extra) {
            LoggerManager.report(message, throwable, extra);
        }

        public static void setLoggerListener(LoggerListener listener) {
            LoggerManager.setLoggerListener(listener);
        }

        /**
         * Set user data to TOAST Logger.
         *
         * @param key   User define key to set.
         * @param value Value of a key.
         */
        public static void setUserField(@NonNull String key, @NonNull Object value) {
            LoggerManager.setUserField(key, value);
        }
    }

    public static final class Network {
        public static boolean isConnected() {
            return NetworkManager.getInstance().isConnected();
        }

        public static int getType() {
            // The type is returned as an int from getType(); getTypeName reads a String from the same
            // object.
            return NetworkManager.getInstance().getType();
        }

        public static String getTypeName() {
            return NetworkManager.getInstance().getTypeName();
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
            return PermissionsUtil.checkPermissions(context, permissionList);
        }
        public static void requestPermissions(@NonNull Context context, @NonNull List<String> permissionList, PermissionsUtil.a_2 requestPermissionListener) {
            // The listener type is PermissionsUtil.a_2; the request goes to PermissionsUtil.requestPermissions with
            // a Context rather than an Activity.
            PermissionsUtil.requestPermissions(context, permissionList, requestPermissionListener);
        }
    }

    /* Launching */
    public static final class Launching {
        public static int getLaunchingStatus() {
            return LaunchingManager.getInstance().getLaunchingStatus();
        }

        public static LaunchingInfo getLaunchingInformations() {
            return LaunchingManager.getInstance().getLaunchingInfo();
        }
    }

    /* Observer */
    /**
     * Registers an observer.
     */
    public static void addObserver(@NonNull Observer observer) {
        ObserverManager.INSTANCE.addObserver(observer);
    }
    /**
     * Unregisters an input observer.
     */
    public static void removeObserver(@NonNull Observer observer) {
        ObserverManager.INSTANCE.removeObserver(observer);
    }
    /**
     * Unregisters every observers you have registered before.
     */
    public static void removeAllObserver() {
        ObserverManager.INSTANCE.removeAllObserver();
    }

    /* ServerPush */
    public static void addServerPushEvent(ServerPushEvent serverPushCallback) {
        ServerPushManager.getInstance().addServerPushEvent(serverPushCallback);
    }

    public static void removeServerPushEvent(ServerPushEvent serverPushCallback) {
        // Takes the same ServerPushEvent instance that was added.
        ServerPushManager.getInstance().removeServerPushEvent(serverPushCallback);
    }

    public static void removeAllServerPushEvent() {
        ServerPushManager.getInstance().removeAllServerPushEvent();
    }

    /* Community */
    /**
     * Show you community page
     */
    public static final class Community {
        public static void openCommunity(final @NonNull Activity activity, @Nullable CommunityConfiguration communityConfiguration, @Nullable final GamebaseCallback callback) {
            CommunityManager.openCommunity(activity, communityConfiguration, callback);
        }
    }
}
