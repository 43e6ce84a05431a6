// Stand-in for the debug API's thread group of the debuggee.
package symantec.tools.debug;

import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import java.util.List;
import java.util.Vector;

public class RemoteThreadGroup extends RemoteObject {
	RemoteThreadGroup(RemoteDebugger debugger, ThreadGroupReference ref) {
		super(debugger, TP_THREADGROUP, ref);
	}

	public String getName() {
		return ((ThreadGroupReference)ref).name();
	}

	public RemoteThread[] listThreads(boolean recurse) throws Exception {
		Vector v = new Vector();
		add(v, (ThreadGroupReference)ref, recurse);
		RemoteThread[] list = new RemoteThread[v.size()];
		v.copyInto(list);
		return list;
	}

	private void add(Vector v, ThreadGroupReference g, boolean recurse) {
		List l = g.threads();
		for (int i = 0; i < l.size(); i++)
			v.addElement(debugger.thread((ThreadReference)l.get(i)));
		if (recurse) {
			l = g.threadGroups();
			for (int i = 0; i < l.size(); i++)
				add(v, (ThreadGroupReference)l.get(i), true);
		}
	}
}
