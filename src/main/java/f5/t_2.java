/*
 * The observers (a): d adds, e removes, a removes all; b tells them a change.
 */
package f5;

import com.pridalio.android.gamebase.GamebaseCore;
import com.pridalio.android.gamebase.observer.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class t_2 {
    public static final t_2 a = new t_2();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void d(Observer observer) {
        observers.add(observer);
    }

    public void e(Observer observer) {
        observers.remove(observer);
    }

    public void a() {
        observers.clear();
    }

    public void b(String type, String data) {
        GamebaseCore.post(() -> {
            for (Observer observer : observers) observer.onUpdate(type, data);
        });
    }
}
