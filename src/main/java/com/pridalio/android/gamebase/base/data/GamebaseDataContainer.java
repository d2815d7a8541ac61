/*
 * Data handed back to the game as one JSON string.
 */
package com.pridalio.android.gamebase.base.data;

public class GamebaseDataContainer {
    private final String data;

    public GamebaseDataContainer(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
