// Stand-in for the debug API's remote object: an object of the debuggee seen through the JDK's
// debug interface; its fields are the instance fields.
package symantec.tools.debug;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import java.util.List;
import java.util.Vector;

public class RemoteObject extends RemoteValue {
	RemoteDebugger debugger;
	ObjectReference ref;

	RemoteObject(RemoteDebugger debugger, int type, ObjectReference ref) {
		super(type);
		this.debugger = debugger;
		this.ref = ref;
	}

	public String typeName() {
		return ref.referenceType().name();
	}

	public String description() {
		if (ref instanceof StringReference)
			return ((StringReference)ref).value();
		return toString();
	}

	public String toString() {
		return "(" + typeName() + ")" + toHex((int)ref.uniqueID());
	}

	List fields() {
		Vector v = new Vector();
		List all = ref.referenceType().allFields();
		for (int i = 0; i < all.size(); i++)
			if (!((Field)all.get(i)).isStatic())
				v.addElement(all.get(i));
		return v;
	}

	public RemoteField[] getFields() throws Exception {
		List l = fields();
		RemoteField[] list = new RemoteField[l.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = new RemoteField((Field)l.get(i));
		return list;
	}

	public RemoteValue getFieldValue(int n) throws Exception {
		return debugger.value(ref.getValue((Field)fields().get(n)));
	}
}
