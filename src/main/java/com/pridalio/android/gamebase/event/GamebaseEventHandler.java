/* TODO */
package com.pridalio.android.gamebase.event;

public interface GamebaseEventHandler {
}
