// Stand-in for the debug API's remote values of the primitive types other than byte and char
// (those are RemoteByte and RemoteChar): the type's name and the value's text.
package symantec.tools.debug;

class RemotePrimitive extends RemoteValue {
	private String typeName;
	private String text;

	RemotePrimitive(int type, String typeName, String text) {
		super(type);
		this.typeName = typeName;
		this.text = text;
	}

	public String typeName() {
		return typeName;
	}

	public String toString() {
		return text;
	}
}
