package symantec.tools.java;

import symantec.tools.debug.RemoteValue;

/**
 * Holds one variable's display data together with the RemoteValue it came from. The fields are set
 * only by the constructor.
 */
class VEDbgJavaDataRec {
	public String _tn;	// Variable name
	public String _tm;	// Member name
	public String _ttn;	// Type name
	public String _td;	// Description
	public boolean _ts;	// True if the variable has a value (in scope)
	public RemoteValue _rv;	// RemoteValue

	/**
	 * The parameter order differs from the field order: hasValue comes before description.
	 */
	VEDbgJavaDataRec(String name, String member, String type, boolean hasValue, String description, RemoteValue rval)
	{
		_tn = name; _tm = member; _ttn = type; _ts = hasValue; _td = description; _rv = rval;
	}
}
