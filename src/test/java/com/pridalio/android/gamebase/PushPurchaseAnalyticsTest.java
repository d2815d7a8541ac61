package com.pridalio.android.gamebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.pridalio.android.gamebase.analytics.data.GameUserData;
import com.pridalio.android.gamebase.analytics.data.LevelUpData;
import com.pridalio.android.gamebase.base.GamebaseError;
import com.pridalio.android.gamebase.base.purchase.PurchasableConfiguration;
import com.pridalio.android.gamebase.base.purchase.PurchasableItem;
import com.pridalio.android.gamebase.base.purchase.PurchasableReceipt;
import com.pridalio.android.gamebase.base.purchase.PurchasableRetryTransactionResult;
import com.pridalio.android.gamebase.base.purchase.PurchasableSubscriptionStatus;
import com.pridalio.android.gamebase.base.push.PushConfiguration;
import com.pridalio.android.gamebase.base.push.data.GamebaseNotificationOptions;
import com.pridalio.android.gamebase.base.push.data.GamebasePushTokenInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class PushPurchaseAnalyticsTest extends ServerTestCase {
    private static final PurchasableConfiguration THIS_STORE = PurchasableConfiguration.newBuilder().build();

    @Before
    public void initialize() throws Exception {
        initialize("1.2.0");
    }

    @Test
    public void registerAndQueryPush() throws Exception {
        PushConfiguration configuration = new PushConfiguration(true, false, false);
        assertEquals(GamebaseError.NOT_LOGGED_IN, call(r -> Gamebase.Push.registerPush(activity, configuration, r)).error.getCode());
        login(GamebaseAuthProvider.GUEST, null);
        assertNull(call(r -> Gamebase.Push.registerPush(activity, configuration, r)).error);
        Result<PushConfiguration> queried = call(r -> Gamebase.Push.queryPush(activity, r));
        assertTrue(queried.data.isPushEnabled());
        assertEquals(36, this.<GamebasePushTokenInfo>call(r -> Gamebase.Push.queryTokenInfo(activity, r)).data.getToken().length());

        GamebaseNotificationOptions options = new GamebaseNotificationOptions(true, false, true, 1);
        assertNull(call(r -> Gamebase.Push.registerPush(activity, configuration, options, r)).error);
        assertEquals(options.toString(), Gamebase.Push.getNotificationOptions(activity).toString());
        assertEquals(Boolean.TRUE, call(r -> Gamebase.Push.queryNotificationAllowed(activity, r)).data);
    }

    @Test
    public void itemLists() throws Exception {
        Result<List<PurchasableItem>> purchasable = call(r -> Gamebase.Purchase.requestItemListPurchasable(activity, r));
        assertEquals(2, purchasable.data.size());
        Result<List<PurchasableItem>> console = call(r -> Gamebase.Purchase.requestItemListAtIAPConsole(activity, r));
        assertEquals(4, console.data.size());
    }

    /** Answers the store's purchase screen: paid with a purchase token, or unpaid without one. */
    private void answerStore(String purchaseToken) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        int resultCode = purchaseToken == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        Gamebase.onActivityResult(started.requestCode, resultCode, new Intent().putExtra("purchaseToken", purchaseToken));
    }

    @Test
    public void purchaseAndReceipts() throws Exception {
        login(GamebaseAuthProvider.GUEST, null);
        Result<PurchasableReceipt> bySeq = new Result<>();
        Gamebase.Purchase.requestPurchase(activity, 1, bySeq);
        answerStore("token-1");
        assertEquals(1, bySeq.await().data.getItemSeq());
        Result<PurchasableReceipt> unpaid = new Result<>();
        Gamebase.Purchase.requestPurchase(activity, "gem_10", unpaid);
        answerStore(null);
        assertEquals(GamebaseError.PURCHASE_USER_CANCELED, unpaid.await().error.getCode());
        Result<PurchasableReceipt> withPayload = new Result<>();
        Gamebase.Purchase.requestPurchase(activity, "pass_month", "payload-1", withPayload);
        answerStore("token-2");
        assertEquals("payload-1", withPayload.await().data.getPayload());

        Result<List<PurchasableReceipt>> notConsumed = call(r -> Gamebase.Purchase.requestItemListOfNotConsumed(activity, THIS_STORE, r));
        assertEquals(1, notConsumed.data.get(0).getItemSeq());
        Result<List<PurchasableReceipt>> activated = call(r -> Gamebase.Purchase.requestActivatedPurchases(activity, THIS_STORE, r));
        assertEquals(2, activated.data.get(0).getItemSeq());
        Result<List<PurchasableSubscriptionStatus>> statuses = call(r -> Gamebase.Purchase.requestSubscriptionsStatus(activity, THIS_STORE, r));
        assertEquals("pass_month", statuses.data.get(0).getProductId());
        Result<PurchasableRetryTransactionResult> retried = call(r -> Gamebase.Purchase.requestRetryTransaction(activity, r));
        assertEquals(1, retried.data.getSuccessList().size());

        Gamebase.Purchase.setStoreCode("AS");
        assertEquals(0, this.<List<PurchasableReceipt>>call(r -> Gamebase.Purchase.requestItemListOfNotConsumed(activity, r)).data.size());
        assertEquals(1, this.<List<PurchasableReceipt>>call(r -> Gamebase.Purchase.requestActivatedPurchases(activity, r)).data.size());
    }

    @Test
    public void analyticsReachTheServerForTheUser() throws Exception {
        String userId = login(GamebaseAuthProvider.GUEST, null).getUserId();
        Gamebase.Analytics.setGameUserData(new GameUserData(3, "channel", "character", "class"));
        Gamebase.Analytics.traceLevelUp(null);
        Gamebase.Analytics.traceLevelUp(new LevelUpData(4, 1000));
        JsonArray sent = server.analytics(userId);
        waitUntil(() -> sent.size() == 2);
        assertEquals(4, sent.get(1).getAsJsonObject().get("userLevel").getAsInt());
    }
}
