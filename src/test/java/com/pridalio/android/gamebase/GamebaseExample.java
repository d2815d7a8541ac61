/*
 * The short example: with the server stand-in, initializes, logs in as guest and lists items.
 */
package com.pridalio.android.gamebase;

import com.pridalio.android.gamebase.auth.data.AuthToken;
import com.pridalio.android.gamebase.base.purchase.PurchasableItem;
import com.pridalio.android.gamebase.launching.data.LaunchingInfo;

import org.junit.Test;

import java.util.List;

public class GamebaseExample extends ServerTestCase {
    @Test
    public void run() throws Exception {
        Result<LaunchingInfo> launching = new Result<>();
        Gamebase.initialize(activity, new GamebaseConfiguration("sample", "1.2.0", "GG", server.webSocketUrl()), launching);
        System.out.println("launching: " + launching.await().data + " error: " + launching.error);
        Result<AuthToken> login = new Result<>();
        Gamebase.login(activity, GamebaseAuthProvider.GUEST, login);
        System.out.println("guest login: " + login.await().data + " error: " + login.error);
        Result<List<PurchasableItem>> items = new Result<>();
        Gamebase.Purchase.requestItemListPurchasable(activity, items);
        System.out.println("items: " + items.await().data + " error: " + items.error);
    }
}
