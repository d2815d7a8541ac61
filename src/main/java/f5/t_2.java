/* TODO */
package f5;

import com.pridalio.android.gamebase.observer.Observer;

public final class t_2 {
    public static final t_2 a = new t_2();
    public void d(Observer o) {}
    public void e(Observer o) {}
    public void a() {}
}
