/*
 * Network state; each change goes to the observers (f5.t_2.a).
 */
package com.pridalio.android.gamebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import f5.t_2;

public final class g2_2 {
    private static final g2_2 INSTANCE = new g2_2();
    private volatile ConnectivityManager connectivityManager;

    public static g2_2 b() {
        return INSTANCE;
    }

    void a(Context context) {
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                t_2.a.b("network", g());
            }

            @Override
            public void onLost(@NonNull Network network) {
                t_2.a.b("network", g());
            }
        });
    }

    private NetworkInfo info() {
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public boolean h() {
        NetworkInfo info = info();
        return info != null && info.isConnected();
    }

    public int e() {
        NetworkInfo info = info();
        return info == null ? -1 : info.getType();
    }

    public String g() {
        NetworkInfo info = info();
        return h() ? info.getTypeName() : "NONE";
    }
}
