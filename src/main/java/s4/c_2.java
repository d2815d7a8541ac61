/* TODO */
package s4;

public enum c_2 { d, e, f, g, h }
