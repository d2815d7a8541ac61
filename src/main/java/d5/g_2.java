/* TODO */
package d5;

public class g_2 {
}
