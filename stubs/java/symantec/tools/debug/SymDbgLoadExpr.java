// Stand-in for the debug API's answer to loading expression bytecode: status, the expression's
// pc and its result signature.
package symantec.tools.debug;

public class SymDbgLoadExpr {
	public int status;
	public int pc;
	public String sig;

	SymDbgLoadExpr(int status, int pc, String sig) {
		this.status = status;
		this.pc = pc;
		this.sig = sig;
	}
}
