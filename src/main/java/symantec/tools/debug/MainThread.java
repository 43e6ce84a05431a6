/*
 * Runs the debugged class's main method through the agent on a non-daemon thread named "main" in
 * the given group. The thread starts itself from its constructor and reports a missing or
 * inaccessible main method.
 */
package symantec.tools.debug;

import java.io.IOException;

/**
 * Thread that runs the main method of the debugged class.
 */
class MainThread extends Thread {
    Agent agent;
    ThreadGroup group;
    Class clazz;
    String[] argv;

    /**
     * Construct and start this special thread.
     */
    public MainThread(Agent a, ThreadGroup tg, Class c, String[] args)
            throws IOException {

	super(tg, "main");

	setPriority(NORM_PRIORITY);
	setDaemon(false);

	agent = a;
	group = tg;
	clazz = c;
	argv = args;

	// The thread starts as soon as construction finishes, so callers must not call start again; a
	// second call throws IllegalThreadStateException.
	start();
    }

    public void run() {

	try {
	    agent.runMain(clazz, argv);

	} catch (NoSuchMethodError x) {
	    System.out.println(
		"Error: \"public static void main(String argv[])\"" +
		" method not found in " + clazz.getName());
	    Runtime.getRuntime().exit(1);

	} catch (IllegalAccessError x) {
	    Agent.error(
		"\"public static void main(String argv[])\" method" +
		" not found in " + clazz.getName());
	}
    }
}
