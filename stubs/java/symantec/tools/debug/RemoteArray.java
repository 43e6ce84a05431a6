// Stand-in for the debug API's remote array: an array of the debuggee and its elements.
package symantec.tools.debug;

import com.sun.jdi.ArrayReference;
import java.util.List;

public class RemoteArray extends RemoteObject {
	RemoteArray(RemoteDebugger debugger, ArrayReference ref) {
		super(debugger, TP_ARRAY, ref);
	}

	public int getSize() {
		return ((ArrayReference)ref).length();
	}

	public RemoteValue[] getElements() throws Exception {
		return getElements(0, getSize() - 1);
	}

	public RemoteValue[] getElements(int first, int last) throws Exception {
		if (last < first)
			return new RemoteValue[0];
		List l = ((ArrayReference)ref).getValues(first, last - first + 1);
		RemoteValue[] list = new RemoteValue[l.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = debugger.value((com.sun.jdi.Value)l.get(i));
		return list;
	}
}
