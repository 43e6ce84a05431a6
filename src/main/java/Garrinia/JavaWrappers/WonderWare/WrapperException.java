/*
 * Checked exception carrying a message for failures reported by the wrapper.
 */
package Garrinia.JavaWrappers.WonderWare;

public class WrapperException extends Exception {
	public WrapperException(String s) {
		super(s);
	}
}
