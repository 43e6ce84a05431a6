/*
 * Wraps one char, passing 2 to the RemoteValue constructor.
 */
package symantec.tools.debug;

/**
 * The remote char class.
 */
public class RemoteChar extends RemoteValue {

    private char value;

    RemoteChar(char c) {
	super(2);
	value = c;
    }

    public char get() {
	return value;
    }

    public String typeName() {
	return new String("char");
    }

    /**
     * A zero char prints as the escape \0 inside quotes, and any other char prints as itself, so
     * 'A' prints as 'A'.
     */
    public String toString() {
	return new String("'" +
	    (value == 0 ? "\\0" : new Character(value).toString()) + "'");
    }
}
