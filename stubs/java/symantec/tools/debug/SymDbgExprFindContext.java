// Stand-in for the debug API's answer to where an expression can be evaluated: status and the
// first and last source line.
package symantec.tools.debug;

public class SymDbgExprFindContext {
	public int status;
	public int start;
	public int end;

	SymDbgExprFindContext(int status, int start, int end) {
		this.status = status;
		this.start = start;
		this.end = end;
	}
}
