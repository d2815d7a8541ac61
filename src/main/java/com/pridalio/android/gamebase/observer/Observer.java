package com.pridalio.android.gamebase.observer;

public interface Observer {
    void onUpdate(String type, String data);
}
