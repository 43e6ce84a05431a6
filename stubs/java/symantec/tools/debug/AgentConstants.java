// Stand-in for the debug API's shared constants: the type codes of remote values (RemoteValue
// fixes byte 1, char 2, array 9 and the object kinds 15 to 19).
package symantec.tools.debug;

interface AgentConstants {
	int TP_BYTE = 1, TP_CHAR = 2, TP_SHORT = 3, TP_INT = 4, TP_LONG = 5, TP_FLOAT = 6,
		TP_DOUBLE = 7, TP_BOOLEAN = 8, TP_ARRAY = 9, TP_CLASS = 15, TP_THREAD = 16,
		TP_OBJECT = 17, TP_STRING = 18, TP_THREADGROUP = 19;
}
