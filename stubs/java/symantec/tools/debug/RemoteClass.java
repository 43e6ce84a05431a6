// Stand-in for the debug API's remote class: a loaded debuggee class, its static fields, its line
// breakpoints (plain and conditional) and the catching of its exceptions. Answers "" on success
// or the error's text.
package symantec.tools.debug;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Field;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ExceptionRequest;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class RemoteClass extends RemoteObject {
	ReferenceType type;
	private Hashtable breakpoints = new Hashtable();	// line -> BreakpointRequest
	private ExceptionRequest catchRequest;

	RemoteClass(RemoteDebugger debugger, ReferenceType type) {
		super(debugger, TP_CLASS, type.classObject());
		this.type = type;
	}

	public String getName() {
		return type.name();
	}

	public String getSourceFileName() {
		try {
			return type.sourceName();
		} catch (AbsentInformationException e) {
			return null;
		}
	}

	List fields() {
		Vector v = new Vector();
		List all = type.allFields();
		for (int i = 0; i < all.size(); i++)
			if (((Field)all.get(i)).isStatic())
				v.addElement(all.get(i));
		return v;
	}

	public RemoteValue getFieldValue(int n) throws Exception {
		return debugger.value(type.getValue((Field)fields().get(n)));
	}

	public RemoteField getMethod(String name) {
		List l = type.methodsByName(name);
		return l.isEmpty() ? null : new RemoteField((Method)l.get(0));
	}

	public String setBreakpointMethod(RemoteField method) {
		Location loc = ((Method)method.member).location();
		return setBreakpoint(loc.lineNumber(), loc, 1, 0, 0);
	}

	public String setBreakpointLine(int line) {
		return setBreakpoint(line, null, 1, 0, 0);
	}

	// Stops on the limit-th pass; conditions are expressions, which can't be loaded (see
	// RemoteDebugger.loadExpressionClass), so no expression pc is known
	public String setCondBreakpointLine(int line, int exprPc, int limit) {
		if (exprPc != 0)
			return "Error:  no expression at " + exprPc;
		return setBreakpoint(line, null, 3, exprPc, limit);
	}

	private String setBreakpoint(int line, Location loc, int kind, int exprPc, int limit) {
		if (loc == null) {
			List l;
			try {
				l = type.locationsOfLine(line);
			} catch (AbsentInformationException e) {
				return "Error:  no line numbers in " + getName();
			}
			if (l.isEmpty())
				return "Error:  no code at line " + line + " of " + getName();
			loc = (Location)l.get(0);
		}
		clearBreakpointLine(line);
		BreakpointRequest r = debugger.vm.eventRequestManager().createBreakpointRequest(loc);
		r.putProperty(BreakpointSet.class, new BreakpointSet((int)loc.codeIndex(), 0, null, kind,
								      exprPc, limit));
		r.enable();
		breakpoints.put(new Integer(line), r);
		return "";
	}

	public String clearBreakpointLine(int line) {
		BreakpointRequest r = (BreakpointRequest)breakpoints.remove(new Integer(line));
		if (r == null)
			return "Error:  no breakpoint at line " + line + " of " + getName();
		debugger.vm.eventRequestManager().deleteEventRequest(r);
		return "";
	}

	// How often the conditional breakpoint on the line was passed
	public int getCondBreakpointLimitCount(int line) throws Exception {
		BreakpointRequest r = (BreakpointRequest)breakpoints.get(new Integer(line));
		BreakpointSet b = r == null ? null : (BreakpointSet)r.getProperty(BreakpointSet.class);
		if (b == null || b.type != 3)
			throw new Exception("no conditional breakpoint at line " + line);
		return b.count;
	}

	public void catchExceptions() {
		if (catchRequest != null)
			return;
		catchRequest = debugger.vm.eventRequestManager().createExceptionRequest(type, true, true);
		catchRequest.enable();
		debugger.catchList.addElement(this);
	}

	public void ignoreExceptions() {
		if (catchRequest == null)
			return;
		debugger.vm.eventRequestManager().deleteEventRequest(catchRequest);
		catchRequest = null;
		debugger.catchList.removeElement(this);
	}
}
