/*
 * The log levels of f5.h_2, each with the name the log collector gets.
 */
package s4;

public enum c_2 {
    d("DEBUG"), e("INFO"), f("WARN"), g("ERROR"), h("FATAL");

    public final String levelName;

    c_2(String levelName) {
        this.levelName = levelName;
    }
}
