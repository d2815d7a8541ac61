package com.pridalio.android.gamebase.event;

public interface GamebaseEventHandler {
    void onEventHandler(String category, String data);
}
