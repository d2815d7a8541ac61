/*
 * Purchase: item lists and receipts; the store's paid answer is recorded.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.purchase.PurchasableConfiguration;
import com.pridalio.android.gamebase.base.purchase.PurchasableItem;
import com.pridalio.android.gamebase.base.purchase.PurchasableReceipt;
import com.pridalio.android.gamebase.base.purchase.PurchasableRetryTransactionResult;
import com.pridalio.android.gamebase.base.purchase.PurchasableSubscriptionStatus;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Item lists, unconsumed and activated receipts, retries and subscription statuses each take one
 * request. A purchase works differently: it stores its params and callback in static fields,
 * starts the store activity, and ends in onActivityResult. There the purchase is either recorded
 * with the server or reported as canceled. A second purchase started before the first returns
 * overwrites the stored params and callback.
 */
public final class PurchaseManager {
    /**
     * Request code passed to startActivityForResult. The store's result comes back tagged with it.
     */
    static final int REQUEST_CODE = 0x6a02;
    private static final String PURCHASE_ACTION = "com.pridalio.android.gamebase.STORE_PURCHASE";
    /**
     * These type tokens are built once and reused by every list request that uses them.
     */
    private static final Type ITEMS = new TypeToken<List<PurchasableItem>>() { }.getType();
    private static final Type RECEIPTS = new TypeToken<List<PurchasableReceipt>>() { }.getType();
    /**
     * Params of the pending purchase. onActivityResult adds the purchase token to them and sends
     * them as the record request.
     */
    private static volatile JsonObject purchase;
    private static volatile GamebaseDataCallback<PurchasableReceipt> purchaseCallback;

    private PurchaseManager() {
    }

    /**
     * Every request in this class passes through here, so each one carries storeCode next to the
     * given pairs. For example, params("all", false) holds both "all" and storeCode.
     */
    private static JsonObject params(Object... keysAndValues) {
        JsonObject params = GamebaseCore.params(keysAndValues);
        params.addProperty("storeCode", GamebaseSystemInfo.getInstance().getStoreCode());
        return params;
    }

    private static void purchase(Activity activity, JsonObject params, GamebaseDataCallback<PurchasableReceipt> callback) {
        // The purchase flow checks for initialization here; the list requests in this class make
        // no such check.
        if (!GamebaseCore.getInstance().isInitialized()) {
            GamebaseCore.answer(callback, null, GamebaseError.newError(PurchaseManager.class.getName(), GamebaseError.NOT_INITIALIZED));
            return;
        }
        // The params and callback are saved before the activity starts, because the result arrives
        // in a static call that has no other link to this request.
        purchase = params;
        purchaseCallback = callback;
        Intent intent = new Intent(PURCHASE_ACTION);
        // Each param becomes a string extra and a JSON null becomes a null extra. A number such as
        // itemSeq 42 travels as "42".
        for (String key : params.keySet()) intent.putExtra(key, params.get(key).isJsonNull() ? null : params.get(key).getAsString());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The store's answer: a paid purchase carries its purchase token. */
    static void onActivityResult(int resultCode, Intent data) {
        // A missing result intent counts as having no token.
        String purchaseToken = data == null ? null : data.getStringExtra("purchaseToken");
        // Success needs both RESULT_OK and a token. RESULT_OK without a token, or any other result
        // code, is reported as PURCHASE_USER_CANCELED.
        if (resultCode == Activity.RESULT_OK && purchaseToken != null) {
            // Adds the token to the stored params, so the record request carries storeCode, the
            // item key and the token.
            purchase.addProperty("purchaseToken", purchaseToken);
            GamebaseCore.getInstance().request("recordPurchase", purchase, PurchasableReceipt.class, purchaseCallback);
        } else {
            GamebaseCore.answer(purchaseCallback, null, GamebaseError.newError(PurchaseManager.class.getName(), GamebaseError.PURCHASE_USER_CANCELED));
        }
    }

    public static void requestItemListPurchasable(Activity activity, GamebaseDataCallback<List<PurchasableItem>> callback) {
        // The only difference from requestItemListAtIAPConsole is "all" set to false instead of
        // true.
        GamebaseCore.getInstance().request("itemList", params("all", false), ITEMS, callback);
    }

    public static void requestItemListAtIAPConsole(Activity activity, GamebaseDataCallback<List<PurchasableItem>> callback) {
        GamebaseCore.getInstance().request("itemList", params("all", true), ITEMS, callback);
    }

    public static void requestItemListOfNotConsumed(Activity activity, PurchasableConfiguration configuration, GamebaseDataCallback<List<PurchasableReceipt>> callback) {
        // configuration must not be null, because isAllStores is read from it directly.
        GamebaseCore.getInstance().request("notConsumedItems", params("allStores", configuration.isAllStores()), RECEIPTS, callback);
    }

    public static void requestPurchase(Activity activity, long itemSeq, GamebaseDataCallback<PurchasableReceipt> callback) {
        purchase(activity, params("itemSeq", itemSeq), callback);
    }

    public static void requestPurchase(Activity activity, String productId, GamebaseDataCallback<PurchasableReceipt> callback) {
        purchase(activity, params("productId", productId), callback);
    }

    public static void requestPurchase(Activity activity, String productId, String payload, GamebaseDataCallback<PurchasableReceipt> callback) {
        purchase(activity, params("productId", productId, "payload", payload), callback);
    }

    public static void requestActivatedPurchases(Activity activity, PurchasableConfiguration configuration, GamebaseDataCallback<List<PurchasableReceipt>> callback) {
        GamebaseCore.getInstance().request("activatedPurchases", params("allStores", configuration.isAllStores()), RECEIPTS, callback);
    }

    public static void requestRetryTransaction(Activity activity, GamebaseDataCallback<PurchasableRetryTransactionResult> callback) {
        // Retries always ask with allStores set to false.
        GamebaseCore.getInstance().request("retryTransaction", params("allStores", false), PurchasableRetryTransactionResult.class, callback);
    }

    public static void requestSubscriptionsStatus(Activity activity, PurchasableConfiguration configuration, GamebaseDataCallback<List<PurchasableSubscriptionStatus>> callback) {
        // This type token is built on each call, unlike ITEMS and RECEIPTS.
        Type statuses = new TypeToken<List<PurchasableSubscriptionStatus>>() { }.getType();
        GamebaseCore.getInstance().request("subscriptionsStatus", params("allStores", configuration.isAllStores()), statuses, callback);
    }
}
