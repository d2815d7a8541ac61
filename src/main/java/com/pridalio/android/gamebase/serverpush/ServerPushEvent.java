/*
 * Hears a push from the server: its type and data.
 */
package com.pridalio.android.gamebase.serverpush;

public interface ServerPushEvent {
    void onReceive(String type, String data);
}
