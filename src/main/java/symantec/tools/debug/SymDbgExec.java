package symantec.tools.debug;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 *  The SymDbgExec class provides an alternate to the Runtime class
 * when executing commands under the debugger. Commands are spawned
 * through native code.
 */
public class SymDbgExec {
    private native SymDbgProcess exec(String [] tokens, String[] envp)
		    throws IOException;

    /**
     * Spawns the passed command and returns a SymDbgProcess for
     * the executing application.
     */
    public SymDbgProcess exec(String command) throws IOException {
	// The first tokenizer only counts tokens to size the array. It is consumed, so a fresh one is
	// made to fill the array.
	StringTokenizer st = new StringTokenizer(command);
	String [] tokens = new String[st.countTokens()];

	int index = 0;
	st = new StringTokenizer(command);

	while (st.hasMoreTokens()) {
	    tokens[index++] = st.nextToken();
	}

	SecurityManager security = System.getSecurityManager();

	if (security != null) {
	    // Only the program name, the first token, is passed to the security check.
	    security.checkExec(tokens[0]);
	}

	// A null environment goes to the native spawn.
	return exec(tokens, null);
    }
}
