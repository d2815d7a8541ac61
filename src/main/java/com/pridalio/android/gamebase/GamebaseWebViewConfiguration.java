/*
 * How the web view dialog looks: its title.
 */
package com.pridalio.android.gamebase;

public class GamebaseWebViewConfiguration {
    private final String title;

    public GamebaseWebViewConfiguration(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
