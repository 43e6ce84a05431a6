// Stand-in for the debug API's answer to evaluating an expression: status and result (a
// RemoteValue, or the exception's text when the status is 2).
package symantec.tools.debug;

public class SymDbgExprResult {
	public int status;
	public Object result;

	SymDbgExprResult(int status, Object result) {
		this.status = status;
		this.result = result;
	}
}
