/* TODO */
package d5;

public class c_2 {
}
