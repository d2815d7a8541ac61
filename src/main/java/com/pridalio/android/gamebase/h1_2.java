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

public final class h1_2 {
    static final int REQUEST_CODE = 0x6a01;
    static void onActivityResult(int resultCode, Intent data) {}
    public static void t(Activity a, String p, Map<String, Object> c, GamebaseDataCallback<AuthToken> cb) {}
    public static void u(Activity a, Map<String, Object> c, GamebaseDataCallback<AuthToken> cb) {}
    public static void z(Activity a, Map<String, Object> c, GamebaseDataCallback<AuthToken> cb) {}
    public static void c(Activity a, GamebaseCallback cb) {}
    public static void r(Activity a, GamebaseCallback cb) {}
    public static String B() { return null; }
    public static String a() { return null; }
    public static String C() { return null; }
    public static String y(String p) { return null; }
    public static String b(String p) { return null; }
    public static AuthProviderProfile p(String p) { return null; }
    public static BanInfo x() { return null; }
    public static void m(GamebaseDataCallback<TransferAccountInfo> cb) {}
    public static void n(TransferAccountRenewConfiguration c, GamebaseDataCallback<TransferAccountInfo> cb) {}
    public static void w(GamebaseDataCallback<TransferAccountInfo> cb) {}
    public static void o(String pw, String p, GamebaseDataCallback<AuthToken> cb) {}
    public static void g(Activity a, String p, Map<String, Object> c, GamebaseDataCallback<AuthToken> cb) {}
    public static void i(Activity a, Map<String, Object> c, GamebaseDataCallback<AuthToken> cb) {}
    public static void e(Activity a, String p, GamebaseCallback cb) {}
    public static void f(Activity a, String p, String u, Map<String, Object> x, GamebaseDataCallback<AuthToken> cb) {}
    public static void d(Activity a, ForcingMappingTicket t, GamebaseDataCallback<AuthToken> cb) {}
    public static void k(Activity a, Map<String, Object> x, String p, GamebaseDataCallback<AuthToken> cb) {}
    public static void s(Activity a, ForcingMappingTicket t, GamebaseDataCallback<AuthToken> cb) {}
    public static List<String> q() { return null; }
    public static void A(GamebaseDataCallback<TemporaryWithdrawalInfo> cb) {}
    public static void l(GamebaseCallback cb) {}
}
