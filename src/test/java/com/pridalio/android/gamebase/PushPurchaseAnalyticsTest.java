/*
 * Exercises Gamebase's push, purchase and analytics calls against the server stub that
 * ServerTestCase starts before each test. Each test sends an SDK call through call or answered,
 * which block until the callback fills a Result, and then checks its data or error code. Push,
 * receipt and analytics checks log in as a guest first, because the stub answers user-bound APIs
 * only for a known session. Item lists are queried without a login. Analytics are checked by
 * reading back the array the stub records for the logged-in user.
 */
package com.pridalio.android.gamebase;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pridalio.android.gamebase.analytics.data.GameUserData;
import com.pridalio.android.gamebase.analytics.data.LevelUpData;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.purchase.PurchasableConfiguration;
import com.pridalio.android.gamebase.base.purchase.PurchasableReceipt;
import com.pridalio.android.gamebase.base.push.PushConfiguration;
import com.pridalio.android.gamebase.base.push.data.GamebaseNotificationOptions;

import org.junit.Test;

import java.util.List;

public class PushPurchaseAnalyticsTest extends ServerTestCase {
    /**
     * Built from the builder with nothing set and passed to the receipt queries that take a store
     * configuration. The overloads without one, further down, run after setStoreCode instead.
     */
    private static final PurchasableConfiguration THIS_STORE = PurchasableConfiguration.newBuilder().build();

    @Test
    public void registerAndQueryPush() throws Exception {
        PushConfiguration configuration = new PushConfiguration(true, false, false);
        // No one is logged in yet, because stopServer logs out on the device after every test, so
        // registering push must fail here.
        assertEquals(GamebaseError.NOT_LOGGED_IN, call(r -> Gamebase.Push.registerPush(activity, configuration, r)).error.getCode());
        login(GamebaseAuthProvider.GUEST, null);
        GamebaseNotificationOptions options = new GamebaseNotificationOptions(true, false, true, 1);
        // The overload that also takes notification options must succeed once a guest session
        // exists.
        assertNull(call(r -> Gamebase.Push.registerPush(activity, configuration, options, r)).error);
        // The options are compared as Gson JSON, so the getter must give back the same fields and
        // values, not necessarily the same instance.
        assertEquals(new Gson().toJson(options), new Gson().toJson(Gamebase.Push.getNotificationOptions(activity)));
        // This is a substring check on the serialized data, so field order and extra fields do not
        // matter.
        assertTrue(new Gson().toJson(call(r -> Gamebase.Push.queryPush(activity, r)).data).contains("\"pushEnabled\":true"));
        // This depends on the token field coming first in the data's string form.
        assertTrue(call(r -> Gamebase.Push.queryTokenInfo(activity, r)).data.toString().startsWith("{\"token\":"));
        assertEquals(Boolean.TRUE, call(r -> Gamebase.Push.queryNotificationAllowed(activity, r)).data);
    }

    @Test
    public void itemLists() throws Exception {
        // The purchasable list and the console list are expected to differ in size, 2 against 4,
        // for the item data the stub loads.
        assertEquals(2, this.<List<?>>call(r -> Gamebase.Purchase.requestItemListPurchasable(activity, r)).data.size());
        assertEquals(4, this.<List<?>>call(r -> Gamebase.Purchase.requestItemListAtIAPConsole(activity, r)).data.size());
    }

    @Test
    public void purchaseAndReceipts() throws Exception {
        login(GamebaseAuthProvider.GUEST, null);
        // answered starts the purchase and returns RESULT_OK with purchaseToken t-1 to the started
        // screen, so the receipt should be for item sequence 1.
        assertEquals(1, this.<PurchasableReceipt>answered(r -> Gamebase.Purchase.requestPurchase(activity, 1, r), "purchaseToken", "t-1").data.getItemSeq());
        // A null token makes answered return RESULT_CANCELED, which must surface as
        // PURCHASE_USER_CANCELED instead of data.
        assertEquals(GamebaseError.PURCHASE_USER_CANCELED, answered(r -> Gamebase.Purchase.requestPurchase(activity, "gem_10", r), "purchaseToken", null).error.getCode());
        // The third overload carries the payload p-1, which must appear in the receipt's string
        // form.
        assertTrue(answered(r -> Gamebase.Purchase.requestPurchase(activity, "pass_month", "p-1", r), "purchaseToken", "t-2").data.toString().contains("p-1"));

        // The stub keeps receipts in purchase order, so index 0 is the earliest matching purchase.
        assertEquals(1, this.<List<PurchasableReceipt>>call(r -> Gamebase.Purchase.requestItemListOfNotConsumed(activity, THIS_STORE, r)).data.get(0).getItemSeq());
        assertEquals(2, this.<List<PurchasableReceipt>>call(r -> Gamebase.Purchase.requestActivatedPurchases(activity, THIS_STORE, r)).data.get(0).getItemSeq());
        assertTrue(call(r -> Gamebase.Purchase.requestSubscriptionsStatus(activity, THIS_STORE, r)).data.toString().contains("pass_month"));
        // The whole string is compared, so any extra field or a second receipt in the success list
        // fails this check.
        assertEquals("{\"successList\":[{\"itemSeq\":1}]}", call(r -> Gamebase.Purchase.requestRetryTransaction(activity, r)).data.toString());
        Gamebase.Purchase.setStoreCode("AS");
        // After setStoreCode, the overloads without a configuration must give no unconsumed items
        // and one activated purchase.
        assertEquals(0, this.<List<?>>call(r -> Gamebase.Purchase.requestItemListOfNotConsumed(activity, r)).data.size());
        assertEquals(1, this.<List<?>>call(r -> Gamebase.Purchase.requestActivatedPurchases(activity, r)).data.size());
    }

    @Test
    public void analyticsReachTheServerForTheUser() throws Exception {
        // The user id is kept to read the analytics the stub stored for this user.
        String userId = login(GamebaseAuthProvider.GUEST, null).getUserId();
        Gamebase.Analytics.setGameUserData(new GameUserData(3, "channel", "character", "class"));
        // The wait below looks for exactly two entries and reads the second as the level-4 trace,
        // so a record sent by this null call would shift that index.
        Gamebase.Analytics.traceLevelUp(null);
        Gamebase.Analytics.traceLevelUp(new LevelUpData(4, 1000));
        // This is the live array the stub appends to, so waitUntil polls it without fetching
        // again.
        JsonArray sent = server.analytics(userId);
        waitUntil(() -> sent.size() == 2);
        assertEquals(4, sent.get(1).getAsJsonObject().get("userLevel").getAsInt());
    }
}
