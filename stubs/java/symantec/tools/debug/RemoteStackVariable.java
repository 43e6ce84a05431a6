// Stand-in for the debug API's local variable of a stack frame, with its value when read.
package symantec.tools.debug;

public class RemoteStackVariable {
	private String name;
	private boolean argument;
	private RemoteValue value;

	RemoteStackVariable(String name, boolean argument, RemoteValue value) {
		this.name = name;
		this.argument = argument;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	// Only the variables visible at the frame's location are listed
	public boolean inScope() {
		return true;
	}

	public RemoteValue getValue() {
		return value;
	}

	public boolean methodArgument() {
		return argument;
	}
}
