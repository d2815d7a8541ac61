/*
 * Network state; each change goes to the observers.
 */
package com.pridalio.android.gamebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.pridalio.android.gamebase.observer.ObserverManager;

/**
 * Singleton around ConnectivityManager. Until initialize runs, the queries report not connected,
 * type -1 and the name "NONE".
 */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();
    private volatile ConnectivityManager connectivityManager;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a default-network callback. Each time a network becomes available or is lost, the
     * callback sends the current type name to the observers under the key "network".
     */
    void initialize(Context context) {
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // The name comes from the active network at the time of the callback, not from the
                // network passed in.
                ObserverManager.INSTANCE.onUpdate("network", getTypeName());
            }

            @Override
            public void onLost(@NonNull Network network) {
                ObserverManager.INSTANCE.onUpdate("network", getTypeName());
            }
        });
    }

    /**
     * Returns null before initialize has run or when there is no active network.
     */
    private NetworkInfo info() {
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public boolean isConnected() {
        NetworkInfo info = info();
        return info != null && info.isConnected();
    }

    public int getType() {
        NetworkInfo info = info();
        // Returns -1 when there is no active network info, and otherwise the ConnectivityManager
        // type constant.
        return info == null ? -1 : info.getType();
    }

    public String getTypeName() {
        NetworkInfo info = info();
        // Returns "NONE" unless the active network is connected.
        return isConnected() ? info.getTypeName() : "NONE";
    }
}
