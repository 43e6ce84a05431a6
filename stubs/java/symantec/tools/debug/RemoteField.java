// Stand-in for the debug API's remote field: a field or method of a debuggee class.
package symantec.tools.debug;

import com.sun.jdi.Field;
import com.sun.jdi.Method;
import com.sun.jdi.TypeComponent;
import java.lang.reflect.Modifier;

public class RemoteField {
	TypeComponent member;

	RemoteField(TypeComponent member) {
		this.member = member;
	}

	public String getName() {
		return member.name();
	}

	// The modifiers, each followed by a space ("private static ")
	public String getModifiers() {
		String s = Modifier.toString(member.modifiers());
		return s.length() > 0 ? s + " " : s;
	}

	public String getType() {
		return member instanceof Field ? ((Field)member).typeName()
			: ((Method)member).returnTypeName();
	}

	public String getTypedName() {
		return getType() + " " + getName();
	}
}
