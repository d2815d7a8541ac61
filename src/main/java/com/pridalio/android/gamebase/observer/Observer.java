/* TODO */
package com.pridalio.android.gamebase.observer;

public interface Observer {
}
