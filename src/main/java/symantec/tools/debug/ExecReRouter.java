/*
 * Holds one flag that every instance shares, since the field is static.
 */
package symantec.tools.debug;

public class ExecReRouter {
	private static boolean execReRoute;
	
	public void set(boolean er) {
		execReRoute = er;
	}
	
	public boolean check() {
		return execReRoute;
	}

}
