/*
 * How the image notices show: the title of their dialog.
 */
package com.pridalio.android.gamebase.imagenotice;

public class ImageNoticeConfiguration {
    private final String title;

    public ImageNoticeConfiguration(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
