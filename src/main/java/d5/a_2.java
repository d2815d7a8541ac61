/* TODO */
package d5;

public class a_2 {
}
