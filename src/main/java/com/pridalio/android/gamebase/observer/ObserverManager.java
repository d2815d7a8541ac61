/*
 * The observers; onUpdate tells them a change.
 */
package com.pridalio.android.gamebase.observer;

import com.pridalio.android.gamebase.GamebaseCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObserverManager {
    public static final ObserverManager INSTANCE = new ObserverManager();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * A duplicate add means the observer hears each update twice.
     */
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void removeAllObserver() {
        observers.clear();
    }

    /**
     * Only the Runnable goes to GamebaseCore.post; observers is read when it runs, not now, so an
     * observer removed in between is skipped, while type and data are the values captured here.
     */
    public void onUpdate(String type, String data) {
        GamebaseCore.post(() -> {
            for (Observer observer : observers) observer.onUpdate(type, data);
        });
    }
}
