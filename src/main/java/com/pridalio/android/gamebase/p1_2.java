/* TODO */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import java.util.Map;
import com.pridalio.android.gamebase.auth.data.*;
import com.pridalio.android.gamebase.auth.mapping.data.*;
import com.pridalio.android.gamebase.auth.transfer.data.*;
import com.pridalio.android.gamebase.base.auth.*;
import com.pridalio.android.gamebase.base.purchase.*;
import com.pridalio.android.gamebase.base.push.*;
import com.pridalio.android.gamebase.base.push.data.*;
import com.pridalio.android.gamebase.base.data.*;
import com.pridalio.android.gamebase.terms.*;
import com.pridalio.android.gamebase.terms.data.*;
import com.pridalio.android.gamebase.contact.*;
import com.pridalio.android.gamebase.community.*;
import com.pridalio.android.gamebase.imagenotice.*;
import com.pridalio.android.gamebase.analytics.data.*;

public final class p1_2 {
    static final int REQUEST_CODE = 0x6a02;
    static void onActivityResult(int resultCode, Intent data) {}
    public static void f(Activity a, GamebaseDataCallback<List<PurchasableItem>> cb) {}
    public static void b(Activity a, GamebaseDataCallback<List<PurchasableItem>> cb) {}
    public static void g(Activity a, PurchasableConfiguration c, GamebaseDataCallback<List<PurchasableReceipt>> cb) {}
    public static void a(Activity a, long id, GamebaseDataCallback<PurchasableReceipt> cb) {}
    public static void d(Activity a, String id, GamebaseDataCallback<PurchasableReceipt> cb) {}
    public static void e(Activity a, String id, String payload, GamebaseDataCallback<PurchasableReceipt> cb) {}
    public static void c(Activity a, PurchasableConfiguration c, GamebaseDataCallback<List<PurchasableReceipt>> cb) {}
    public static void h(Activity a, GamebaseDataCallback<PurchasableRetryTransactionResult> cb) {}
    public static void i(Activity a, PurchasableConfiguration c, GamebaseDataCallback<List<PurchasableSubscriptionStatus>> cb) {}
}
