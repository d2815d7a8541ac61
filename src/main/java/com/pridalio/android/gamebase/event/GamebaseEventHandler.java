/*
 * Hears the SDK's events, such as "serverPush.<type>", with their data.
 */
package com.pridalio.android.gamebase.event;

public interface GamebaseEventHandler {
    void onEventHandler(String category, String data);
}
