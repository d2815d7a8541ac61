/* TODO */
package com.pridalio.android.gamebase.imagenotice;

public class ImageNoticeConfiguration {
}
