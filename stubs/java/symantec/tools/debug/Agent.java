// Stand-in for the debuggee half's agent. EmptyApp parks its thread here; RemoteDebugger (through
// the JDK's debug interface) calls load and run on that thread to load and start a program.
package symantec.tools.debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Agent {
	static Thread emptyAppThread;

	public static void setEmptyAppThread(Thread t) {
		emptyAppThread = t;
	}

	static Class load(String name) {
		try {
			return Class.forName(name);
		} catch (Throwable e) {
			return null;
		}
	}

	// Starts the class's main in a thread group of its own; args are one per line
	static ThreadGroup run(String className, String args) throws Exception {
		Class c = Class.forName(className);
		String[] argv = args.length() == 0 ? new String[0] : args.split("\n");
		ThreadGroup group = new ThreadGroup(className);
		new MainThread(new Agent(), group, c, argv);
		return group;
	}

	// Runs main, waits for the program's other threads, then ends the VM: the program's end
	void runMain(Class c, String[] argv) {
		Method main;
		try {
			main = c.getMethod("main", String[].class);
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("main");
		}
		if (!Modifier.isStatic(main.getModifiers()))
			throw new NoSuchMethodError("main");
		int status = 0;
		try {
			main.invoke(null, new Object[] { argv });
		} catch (IllegalAccessException e) {
			throw new IllegalAccessError(e.getMessage());
		} catch (InvocationTargetException e) {
			System.err.print("Exception in thread \"main\" ");
			e.getTargetException().printStackTrace();
			status = 1;
		}
		Thread[] list = new Thread[Thread.currentThread().getThreadGroup().activeCount() + 8];
		int n = Thread.currentThread().getThreadGroup().enumerate(list, true);
		for (int i = 0; i < n; i++)
			if (list[i] != Thread.currentThread() && !list[i].isDaemon())
				try { list[i].join(); } catch (InterruptedException e) { }
		System.out.flush();
		Runtime.getRuntime().exit(status);
	}

	static void error(String msg) {
		System.err.println("Error: " + msg);
	}
}
