/*
 * The short example: under Robolectric it starts the server stand-in, initializes Gamebase with an
 * Activity, logs in as guest, lists the items and prints what comes back.
 */
package com.pridalio.android.gamebase;

import android.app.Activity;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.base.purchase.PurchasableItem;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;
import com.pridalio.android.gamebase.stub.PlatformServer;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamebaseExample {
    @Test
    public void run() throws Exception {
        PlatformServer server = new PlatformServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result<LaunchingInfo> launching = new Result<>();
        Gamebase.initialize(activity, new GamebaseConfiguration("sample", "1.2.0", "GG", server.webSocketUrl()), launching);
        System.out.println("launching: " + launching.await().data + " error: " + launching.error);
        Result<AuthToken> login = new Result<>();
        Gamebase.login(activity, GamebaseAuthProvider.GUEST, login);
        System.out.println("guest login: " + login.await().data + " error: " + login.error);
        Result<List<PurchasableItem>> items = new Result<>();
        Gamebase.Purchase.requestItemListPurchasable(activity, items);
        System.out.println("items: " + items.await().data + " error: " + items.error);
        server.stop();
    }
}
