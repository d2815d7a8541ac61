/* TODO */
package com.pridalio.android.gamebase.base.push;

public class PushConfiguration {
}
