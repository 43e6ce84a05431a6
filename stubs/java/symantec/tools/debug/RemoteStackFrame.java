// Stand-in for the debug API's stack frame: the location of one frame of a stopped thread; the
// locals are read from the thread's frame at the same depth when asked for.
package symantec.tools.debug;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Value;
import java.util.List;
import java.util.Map;

public class RemoteStackFrame {
	RemoteThread thread;
	int depth;
	Location loc;

	RemoteStackFrame(RemoteThread thread, int depth, Location loc) {
		this.thread = thread;
		this.depth = depth;
		this.loc = loc;
	}

	public int getPC() {
		return (int)loc.codeIndex();
	}

	public String getMethodName() {
		return loc.method().name();
	}

	public RemoteClass getRemoteClass() {
		return thread.debugger.remoteClass(loc.declaringType());
	}

	public int getLineNumber() {
		return loc.lineNumber();
	}

	public RemoteStackVariable[] getLocalVariables() throws Exception {
		StackFrame frame = ((com.sun.jdi.ThreadReference)thread.ref).frame(depth);
		List vars;
		try {
			vars = frame.visibleVariables();
		} catch (AbsentInformationException e) {
			return new RemoteStackVariable[0];
		}
		Map values = frame.getValues(vars);
		// an instance method's frame lists its object first, as "this"
		ObjectReference self = frame.thisObject();
		int first = self == null ? 0 : 1;
		RemoteStackVariable[] list = new RemoteStackVariable[first + vars.size()];
		if (self != null)
			list[0] = new RemoteStackVariable("this", false, thread.debugger.value(self));
		for (int i = first; i < list.length; i++) {
			LocalVariable v = (LocalVariable)vars.get(i - first);
			list[i] = new RemoteStackVariable(v.name(), v.isArgument(),
							  thread.debugger.value((Value)values.get(v)));
		}
		return list;
	}

	public String toString() {
		return loc.declaringType().name() + "." + getMethodName() + ":" + getLineNumber();
	}
}
