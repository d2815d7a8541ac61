/* TODO */
package d5;

public class e_2 {
}
