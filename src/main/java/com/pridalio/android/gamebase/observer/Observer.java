/*
 * Hears the SDK's state changes: a type and its data.
 */
package com.pridalio.android.gamebase.observer;

public interface Observer {
    void onUpdate(String type, String data);
}
