/* TODO */
package d5;

public class h_2 {
}
