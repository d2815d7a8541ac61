/* TODO */
package com.pridalio.android.gamebase.serverpush;

public interface ServerPushEvent {
}
