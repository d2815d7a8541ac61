package com.pridalio.android.gamebase.serverpush;

public interface ServerPushEvent {
    void onReceive(String type, String data);
}
