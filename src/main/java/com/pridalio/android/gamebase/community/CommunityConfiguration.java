/* TODO */
package com.pridalio.android.gamebase.community;

public class CommunityConfiguration {
}
