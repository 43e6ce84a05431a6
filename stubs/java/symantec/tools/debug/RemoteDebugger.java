// Stand-in for the debug API's debugger: the JDK's debug interface (JDI) drives a debuggee VM that
// runs EmptyApp with the debug agent; events go to the DebuggerCallback.
package symantec.tools.debug;

import com.sun.jdi.*;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.LaunchingConnector;
import com.sun.jdi.event.*;
import com.sun.jdi.request.*;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class RemoteDebugger implements Runnable {
	VirtualMachine vm;
	private DebuggerCallback callback;
	private ThreadReference invokeThread;	// stopped by an event: debuggee calls run on it
	private boolean stopped;
	private boolean quit;
	private RemoteThreadGroup appGroup;
	private Hashtable remotes = new Hashtable();	// JDI mirror -> RemoteClass or RemoteThread
	Vector catchList = new Vector();
	private Vector pumps = new Vector();
	private int[] memory = new int[2];

	public RemoteDebugger(String javaArgs, DebuggerCallback callback, boolean verbose)
		throws Exception {
		LaunchingConnector c = Bootstrap.virtualMachineManager().defaultConnector();
		Map args = c.defaultArguments();
		((Connector.Argument)args.get("main")).setValue("symantec.tools.debug.EmptyApp");
		((Connector.Argument)args.get("options")).setValue("-cp " +
			System.getProperty("java.class.path") + " " + javaArgs);
		init(c.launch(args), callback, verbose);
	}

	// A remote debuggee: started with -agentlib:jdwp=transport=dt_socket,server=y,address=PORT
	// symantec.tools.debug.EmptyApp; the password is that port
	public RemoteDebugger(String host, String password, DebuggerCallback callback, boolean verbose)
		throws Exception {
		AttachingConnector c = null;
		for (Iterator i = Bootstrap.virtualMachineManager().attachingConnectors().iterator(); i.hasNext(); ) {
			AttachingConnector a = (AttachingConnector)i.next();
			if (a.name().equals("com.sun.jdi.SocketAttach"))
				c = a;
		}
		Map args = c.defaultArguments();
		((Connector.Argument)args.get("hostname")).setValue(host);
		((Connector.Argument)args.get("port")).setValue(password);
		init(c.attach(args), callback, verbose);
	}

	// Waits until EmptyApp's thread reaches the agent and keeps it stopped there
	private void init(VirtualMachine vm, DebuggerCallback callback, boolean verbose)
		throws Exception {
		this.vm = vm;
		this.callback = callback;
		if (verbose)
			vm.setDebugTraceMode(VirtualMachine.TRACE_EVENTS);
		final Process p = vm.process();
		if (p != null) {
			pump(p.getInputStream());
			pump(p.getErrorStream());
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					p.destroy();
				}
			});
		}
		EventRequestManager erm = vm.eventRequestManager();
		ClassPrepareRequest cpr = erm.createClassPrepareRequest();
		cpr.addClassFilter("symantec.tools.debug.Agent");
		cpr.enable();
		ReferenceType agent = ((ClassPrepareEvent)waitFor(ClassPrepareEvent.class)).referenceType();
		erm.deleteEventRequest(cpr);
		BreakpointRequest br = erm.createBreakpointRequest(((Method)agent.methodsByName(
			"setEmptyAppThread").get(0)).location());
		br.enable();
		vm.resume();
		invokeThread = ((BreakpointEvent)waitFor(BreakpointEvent.class)).thread();
		erm.deleteEventRequest(br);
		stopped = true;
		ThreadDeathRequest tdr = erm.createThreadDeathRequest();
		tdr.setSuspendPolicy(EventRequest.SUSPEND_NONE);
		tdr.enable();
		Thread events = new Thread(this, "RemoteDebugger events");
		events.setDaemon(true);
		events.start();
	}

	private Event waitFor(Class kind) throws Exception {
		for (;;) {
			EventSet set = vm.eventQueue().remove();
			for (EventIterator i = set.eventIterator(); i.hasNext(); ) {
				Event e = i.nextEvent();
				if (kind.isInstance(e))
					return e;
				if (e instanceof VMDisconnectEvent)
					throw new Exception("debuggee ended before it was ready");
			}
			set.resume();
		}
	}

	// The debuggee's output goes to the console, line by line
	private void pump(final InputStream in) {
		Thread t = new Thread("RemoteDebugger output") {
			public void run() {
				try {
					BufferedReader r = new BufferedReader(new InputStreamReader(in));
					String line;
					while ((line = r.readLine()) != null)
						callback.printToConsole(line + "\n");
				} catch (Exception e) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
		pumps.addElement(t);
	}

	// Event loop: breakpoints, steps and exceptions stop the debuggee and are reported
	public void run() {
		try {
			for (;;) {
				EventSet set = vm.eventQueue().remove();
				boolean reported = false;
				for (EventIterator i = set.eventIterator(); i.hasNext(); ) {
					Event e = i.nextEvent();
					if (e instanceof VMDisconnectEvent) {
						quit();
						return;
					}
					if (reported)
						continue;
					if (e instanceof BreakpointEvent) {
						BreakpointSet b = (BreakpointSet)e.request().getProperty(BreakpointSet.class);
						b.count++;
						if (b.type != 3 || b.count >= b.limit)
							reported = stop(((BreakpointEvent)e).thread(), 0, null);
					} else if (e instanceof StepEvent)
						reported = stop(((StepEvent)e).thread(), 1, null);
					else if (e instanceof ExceptionEvent)
						reported = stop(((ExceptionEvent)e).thread(), 2,
								((ExceptionEvent)e).exception().referenceType().name());
					else if (e instanceof ThreadDeathEvent) {
						ThreadReference t = ((ThreadDeathEvent)e).thread();
						if (appGroup != null && appGroup.ref.equals(t.threadGroup()))
							callback.threadDeathEvent(thread(t));
					}
				}
				if (!reported)
					set.resume();
			}
		} catch (VMDisconnectedException e) {
			quit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean stop(ThreadReference t, int kind, String exception) throws Exception {
		stopped = true;
		invokeThread = t;
		EventRequestManager erm = vm.eventRequestManager();
		erm.deleteEventRequests(new ArrayList(erm.stepRequests()));
		RemoteThread rt = thread(t);
		if (kind == 0)
			callback.breakpointEvent(rt);
		else if (kind == 1)
			callback.stepEvent(rt);
		else
			callback.exceptionEvent(rt, exception);
		return true;
	}

	private synchronized void quit() {
		if (quit)
			return;
		quit = true;
		try {
			for (int i = 0; i < pumps.size(); i++)
				((Thread)pumps.elementAt(i)).join(5000);
			callback.quitEvent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	synchronized void resumeVM() {
		if (stopped && !quit) {
			stopped = false;
			invokeThread = null;
			vm.resume();
		}
	}

	void step(ThreadReference t, int size, int depth) {
		EventRequestManager erm = vm.eventRequestManager();
		erm.deleteEventRequests(new ArrayList(erm.stepRequests()));
		StepRequest r = erm.createStepRequest(t, size, depth);
		String[] skip = { "java.*", "javax.*", "sun.*", "jdk.*", "com.sun.*", "symantec.tools.debug.*" };
		for (int i = 0; i < skip.length; i++)
			r.addClassExclusionFilter(skip[i]);
		r.addCountFilter(1);
		r.enable();
		resumeVM();
	}

	synchronized RemoteThread thread(ThreadReference t) {
		RemoteThread r = (RemoteThread)remotes.get(t);
		if (r == null)
			remotes.put(t, r = new RemoteThread(this, t));
		return r;
	}

	synchronized RemoteClass remoteClass(ReferenceType t) {
		RemoteClass r = (RemoteClass)remotes.get(t);
		if (r == null)
			remotes.put(t, r = new RemoteClass(this, t));
		return r;
	}

	RemoteValue value(Value v) {
		if (v == null)
			return null;
		if (v instanceof ByteValue)
			return new RemoteByte(((ByteValue)v).value());
		if (v instanceof CharValue)
			return new RemoteChar(((CharValue)v).value());
		if (v instanceof PrimitiveValue) {
			int type = v instanceof BooleanValue ? TP_BOOLEAN : v instanceof ShortValue ? TP_SHORT
				: v instanceof IntegerValue ? TP_INT : v instanceof LongValue ? TP_LONG
				: v instanceof FloatValue ? TP_FLOAT : TP_DOUBLE;
			return new RemotePrimitive(type, v.type().name(), v.toString());
		}
		if (v instanceof ArrayReference)
			return new RemoteArray(this, (ArrayReference)v);
		if (v instanceof ClassObjectReference)
			return remoteClass(((ClassObjectReference)v).reflectedType());
		if (v instanceof ThreadReference)
			return thread((ThreadReference)v);
		if (v instanceof ThreadGroupReference)
			return new RemoteThreadGroup(this, (ThreadGroupReference)v);
		return new RemoteObject(this, v instanceof StringReference ? TP_STRING : TP_OBJECT,
					(ObjectReference)v);
	}

	private static final int TP_BOOLEAN = AgentConstants.TP_BOOLEAN, TP_SHORT = AgentConstants.TP_SHORT,
		TP_INT = AgentConstants.TP_INT, TP_LONG = AgentConstants.TP_LONG,
		TP_FLOAT = AgentConstants.TP_FLOAT, TP_DOUBLE = AgentConstants.TP_DOUBLE,
		TP_STRING = AgentConstants.TP_STRING, TP_OBJECT = AgentConstants.TP_OBJECT;

	// Calls a static method in the debuggee, on the thread stopped by the last event
	private Value invoke(String className, String method, Value[] args) throws Exception {
		ClassType c = (ClassType)vm.classesByName(className).get(0);
		List l = new ArrayList();
		for (int i = 0; i < args.length; i++)
			l.add(args[i]);
		return c.invokeMethod(invokeThread, (Method)c.methodsByName(method).get(0), l,
				      ClassType.INVOKE_SINGLE_THREADED);
	}

	public RemoteClass findClass(String name) throws Exception {
		List l = vm.classesByName(name);
		if (!l.isEmpty())
			return remoteClass((ReferenceType)l.get(0));
		if (invokeThread == null)
			return null;
		Value c = invoke("symantec.tools.debug.Agent", "load", new Value[] { vm.mirrorOf(name) });
		return c == null ? null : remoteClass(((ClassObjectReference)c).reflectedType());
	}

	public RemoteClass[] listClasses() {
		List l = vm.allClasses();
		RemoteClass[] list = new RemoteClass[l.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = remoteClass((ReferenceType)l.get(i));
		return list;
	}

	public RemoteThreadGroup[] listThreadGroups(RemoteThreadGroup group) {
		List l = group == null ? vm.topLevelThreadGroups()
			: ((ThreadGroupReference)group.ref).threadGroups();
		RemoteThreadGroup[] list = new RemoteThreadGroup[l.size()];
		for (int i = 0; i < list.length; i++)
			list[i] = new RemoteThreadGroup(this, (ThreadGroupReference)l.get(i));
		return list;
	}

	// Starts argv[0]'s main with the other arguments in a new thread group of the debuggee
	public RemoteThreadGroup run(int argc, String[] argv) throws Exception {
		if (invokeThread == null)
			return null;
		StringBuffer args = new StringBuffer();
		for (int i = 1; i < argc; i++)
			args.append(i > 1 ? "\n" : "").append(argv[i]);
		Value g;
		try {
			g = invoke("symantec.tools.debug.Agent", "run",
				   new Value[] { vm.mirrorOf(argv[0]), vm.mirrorOf(args.toString()) });
		} catch (InvocationException e) {
			return null;
		}
		appGroup = new RemoteThreadGroup(this, (ThreadGroupReference)g);
		resumeVM();
		return appGroup;
	}

	// Stops the debuggee where it is and reports it as a breakpoint of its first thread
	public void debugBreak() throws Exception {
		if (appGroup == null)
			throw new Exception("no application running");
		vm.suspend();
		synchronized (this) {
			stopped = true;
			invokeThread = null;
		}
		RemoteThread[] list = appGroup.listThreads(true);
		if (list.length == 0)
			throw new Exception("no application thread");
		callback.breakpointEvent(list[0]);
	}

	public void close() {
		if (!quit)
			try {
				vm.exit(0);
			} catch (VMDisconnectedException e) {
			}
	}

	public void closeDebugSocket() {
		try {
			vm.dispose();
		} catch (VMDisconnectedException e) {
		}
	}

	public int freeMemory() {
		return memory("freeMemory", 0);
	}

	public int totalMemory() {
		return memory("totalMemory", 1);
	}

	// Asks the debuggee's Runtime while a thread is stopped by an event, else the last answer
	private int memory(String which, int n) {
		try {
			ObjectReference rt = (ObjectReference)invoke("java.lang.Runtime", "getRuntime", new Value[0]);
			memory[n] = (int)((LongValue)rt.invokeMethod(invokeThread, (Method)rt.referenceType().
				methodsByName(which).get(0), new ArrayList(), ClassType.INVOKE_SINGLE_THREADED)).value();
		} catch (Exception e) {
		}
		return memory[n];
	}

	// Collects the debuggee's garbage; the mirrors kept here stay valid
	public void gc(RemoteObject[] keep) {
		try {
			invoke("java.lang.System", "gc", new Value[0]);
		} catch (Exception e) {
		}
	}

	public int getProcessId() {
		return vm.process() == null ? 0 : (int)vm.process().pid();
	}

	public int getProcessHandle() {
		return getProcessId();
	}

	// Expression bytecode of the IDE can't be loaded into this VM: the API's failure codes
	public SymDbgLoadExpr loadExpressionClass(byte[] code) {
		return new SymDbgLoadExpr(6, 0, null);	// invalid bytecodes
	}

	public SymDbgExprResult evaluateExpression(RemoteThread thread, int pc) {
		return new SymDbgExprResult(1, null);
	}

	public SymDbgExprFindContext getExpressionContextLines(int pc) {
		return new SymDbgExprFindContext(1, 0, 0);	// invalid expression
	}

	// Redefines the class with new bytes; signature is the method's name and JVM signature,
	// "value()I". Answers the API's RM_ codes
	public int reloadMethod(String className, String signature, byte[] classData) {
		List l = vm.classesByName(className);
		if (l.isEmpty())
			return 4;
		ReferenceType type = (ReferenceType)l.get(0);
		int paren = signature.indexOf('(');
		List methods = paren < 0 ? type.methodsByName(signature)
			: type.methodsByName(signature.substring(0, paren), signature.substring(paren));
		if (methods.isEmpty())
			return 3;
		if (((Method)methods.get(0)).isNative())
			return 8;
		Map m = new HashMap();
		m.put(type, classData);
		try {
			vm.redefineClasses(m);
			return 0;
		} catch (LinkageError e) {
			return 1;
		} catch (UnsupportedOperationException e) {
			String s = String.valueOf(e.getMessage());
			return s.indexOf("hierarchy") >= 0 ? 9 : s.indexOf("schema") >= 0 ? 10
				: s.indexOf("class modifiers") >= 0 ? 13 : s.indexOf("method") >= 0 ? 12 : 1;
		}
	}

	public RemoteClass[] getExceptionCatchClassList() {
		RemoteClass[] list = new RemoteClass[catchList.size()];
		catchList.copyInto(list);
		return list;
	}
}
