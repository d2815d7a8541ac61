/* TODO */
package com.pridalio.android.gamebase.base.push.data;

public class GamebaseNotificationOptions {
}
