// Stand-in for the debug API's handle of a program spawned by SymDbgExec's native exec (which
// this build never binds); no caller uses a member of it.
package symantec.tools.debug;

public class SymDbgProcess {
}
