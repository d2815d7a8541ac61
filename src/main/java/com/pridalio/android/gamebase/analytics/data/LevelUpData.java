/* TODO */
package com.pridalio.android.gamebase.analytics.data;

public class LevelUpData {
}
