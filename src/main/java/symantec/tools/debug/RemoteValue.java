package symantec.tools.debug;

/**
 * The RemoteValue class and its sub-classes represent type and
 * and value information for remote or interpreter-based execution.
 *
 * RemoteValue is abstract.
 *
 */
public abstract class RemoteValue implements AgentConstants {

    private int type;	// Type code of this value

    /**
     * Creates a remote value of the given type.
     *
     * @param type	The type code of the value.
     *
     */
    RemoteValue(int type) {
	this.type = type;
    }

    /**
     * Returns the type of this remote variable.
     */
    public final int getType() {
	return type;
    }

    /**
     * Returns a boolean indicating whether this variable represents
     * an object, i.e. one of the type codes 15 through 19.
     */
    public final boolean isObject() {
	if (type == 17
	    || type == 16
	    || type == 19
	    || type == 15
	    || type == 18)
	    return true;
	else
	    return false;
    }

    /**
     * Returns a boolean indicating whether this variable is a String.
     */
    public final boolean isString() {
	if (type == 18)
	    return true;
	else
	    return false;
    }

    /**
     * Returns a boolean indicating whether this variable represents
     * an array.
     */
    public final boolean isArray() {
	if (type == 9)
	    return true;
	else
	    return false;
    }

    /**
     * Returns the name of the type of the remote object.
     */
    public abstract String typeName() throws Exception;

    /**
     * Returns a description of the value. By default this is the
     * value returned by toString.
     */
    public String description() {
	return toString();
    }

    /**
     * Converts an integer into 0xFFFFFFFF form, returning it as a String
     * value. 
     */
    public static String toHex(int val) {
	// Eight nibbles cover any int, so eight digits plus the "0x" prefix fit in ten chars.
	char rawhex[] = new char[8];
	char hex[] = new char[10];
	int pos = 0;

	// A do-while loop so that zero still yields one digit, "0x0".
	do {
	    int digit = val & 0xF;

	    rawhex[pos++] = (char)((digit < 10) ? ('0' + digit)
			    : ('a' + (digit - 10)));
	    // The unsigned shift treats negative values as 32-bit unsigned, so -1 gives "0xffffffff"
	    // and the loop ends after eight digits.
	    val >>>= 4;
	} while (val > 0);

	hex[0] = '0';
	hex[1] = 'x';

	int index = 2;

	// Digits were stored least significant first, so copy them in reverse. For example, 255 gives
	// "0xff".
	while (--pos >= 0)
	    hex[index++] = rawhex[pos];

	return new String(hex, 0, index);
    }

    /**
     * Converts a hex string into its numerical equivalent. 
     * The string is expected to be in an unsigned hex string
     * (i.e., up to 8 hex digits).
     */
    public static int fromHex(String val) {
	// The "0x" prefix is optional and matching ignores case, so "0xFF" and "ff" both return 255.
	String digits = val.startsWith("0x") ? val.substring(2).toLowerCase()
		: val.toLowerCase();

	if (val.length() == 0)
	    throw new NumberFormatException();

	int intval = 0;
	int pos = 0;

	while (pos < digits.length()) {
	    char c = digits.charAt(pos);

	    // Any character other than a hex digit throws NumberFormatException. This includes spaces
	    // and a sign.
	    if (c >= '0' && c <= '9')
		intval = intval * 16 + (c - '0');
	    else if (c >= 'a' && c <= 'f')
		intval = intval * 16 + (c - 'a' + 10);
	    else
		throw new NumberFormatException();

	    pos++;
	}

	return intval;
    }
}
