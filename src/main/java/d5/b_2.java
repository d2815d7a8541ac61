/* TODO */
package d5;

public class b_2 {
}
