/*
 * Wraps one byte, passing 1 to the RemoteValue constructor, and prints it through
 * RemoteValue.toHex.
 */
package symantec.tools.debug;

/**
 * The remote byte class.
 */
public class RemoteByte extends RemoteValue {

    private byte value;

    RemoteByte(byte b) {
	super(1);
	value = b;
    }

    public byte get() {
	return value;
    }

    public String typeName() {
	return new String("byte");
    }

    public String toString() {
	return RemoteValue.toHex(value);
    }
}
