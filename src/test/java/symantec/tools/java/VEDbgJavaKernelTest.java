/*
 * Compiles small debuggee programs into a temporary folder, then starts the debugger kernel four
 * times as a child JVM. Each run is fed one command script on standard input, and its whole
 * transcript is kept in a static string. Tests cut a transcript into reply blocks by finding the
 * echoed command, "> command", and check each block for expected reply text. All scripts run once
 * during class setup, so test methods only read results and may run in any order. What a command
 * shows still depends on the commands before it in the same script.
 */
package symantec.tools.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.ToolProvider;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The debugger kernel started as the README starts it, with the IDE stand-in reading a command
 * script, debugging small programs of its own through the JDI-backed debug API.
 */
public class VEDbgJavaKernelTest {

	/**
	 * Created before the setup method and removed after every test has run; it holds sources and
	 * classes, is passed to the kernel as its directory argument and is on the kernel's classpath.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Transcripts of the four script runs, filled once by runScripts and only read afterwards.
	 */
	static String prog, loop, threads, tools;
	static File dir;

	static final String PROG = "public class Prog {\n"
		+ "	static int total;\n"
		+ "	int[] data = {1, 2, 3};\n"
		+ "	public static void main(String[] args) {\n"
		+ "		Prog p = new Prog();\n"			// 5
		+ "		int n = p.sum(4);\n"			// 6
		+ "		System.out.println(\"sum \" + n);\n"
		+ "	}\n"
		+ "	int sum(int k) {\n"
		+ "		int s = k;\n"				// 10
		+ "		for (int i = 0; i < data.length; i++)\n"
		+ "			s += data[i];\n"
		+ "		total = s;\n"				// 13
		+ "		return s;\n"
		+ "	}\n"
		+ "}\n";

	static final String LOOP = "public class Loop {\n"
		+ "	public static void main(String[] args) {\n"
		+ "		int sum = 0;\n"
		+ "		for (int i = 0; i < 5; i++)\n"
		+ "			sum += i;\n"				// 5
		+ "		for (int i = 0; i < 2; i++) {\n"
		+ "			try {\n"
		+ "				System.out.println(5 / (i - i));\n"	// 8
		+ "			} catch (ArithmeticException e) {\n"
		+ "				System.out.println(\"caught \" + i);\n"
		+ "			}\n"
		+ "		}\n"
		+ "	}\n"
		+ "}\n";

	static final String THREADS = "public class Threads {\n"
		+ "	static int ticks;\n"
		+ "	public static void main(String[] args) throws Exception {\n"
		+ "		Thread w = new Thread(new Runnable() { public void run() { for (;;) { ticks++;"
		+ " try { Thread.sleep(10); } catch (InterruptedException e) { } } } }, \"worker\");\n"
		+ "		w.setDaemon(true);\n"
		+ "		w.start();\n"
		+ "		Thread.sleep(100);\n"
		+ "		Thread.sleep(300);\n"			// 8
		+ "		Thread.sleep(300);\n"			// 9
		+ "		for (int i = 0; i < 1000; i++)\n"	// 10
		+ "			Thread.sleep(20);\n"
		+ "	}\n"
		+ "}\n";

	/**
	 * The v2 copy returns 2, so after a successful method reload both passes print "value 2".
	 */
	static final String CALC = "public class Calc {\n"
		+ "	static int value() { return 1; }\n"
		+ "	public static void main(String[] args) {\n"
		+ "		for (int i = 0; i < 2; i++)\n"
		+ "			System.out.println(\"value \" + value());\n"
		+ "	}\n"
		+ "}\n";

	@BeforeClass
	public static void runScripts() throws Exception {
		dir = tmp.getRoot();
		new File(dir, "out").mkdir();
		new File(dir, "v2").mkdir();
		write("Prog.java", PROG);
		write("Loop.java", LOOP);
		write("Threads.java", THREADS);
		write("Calc.java", CALC);
		write("v2/Calc.java", CALC.replace("return 1;", "return 2;"));
		write("Hello.java", "public class Hello { public static void main(String[] a) {"
		      + " System.out.println(\"hello \" + a[0] + a[1]); } }\n");
		write("Bad.java", "public class Bad { int x = ; }\n");
		// Compiled with -g so that local variable names appear in getdata listings; Hello and Bad
		// are left for the kernel's own compile command.
		javac(new String[] { "-g", "-d", dir.getPath(), path("Prog.java"), path("Loop.java"),
				     path("Threads.java"), path("Calc.java") });
		javac(new String[] { "-g", "-d", path("v2"), path("v2/Calc.java") });

		prog = kernel("connect\n"
			      + "load 0 Prog.class a b\n"
			      + "callstack\n"
			      + "srcinfo Prog.java\n"
			      + "setbpt $class:Prog 13\n"
			      + "stepover\n"
			      + "stepinto\n"
			      + "callstack\n"
			      + "go\n"
			      + "callstack\n"
			      + "getdata $frame0\n"
			      + "getdata $frame1\n"
			      + "getdata $var:p\n"
			      + "getdata $var:data 1 2\n"
			      + "free $var:data\n"
			      + "getdata $var:data\n"
			      + "stepout\n"
			      + "callstack\n"
			      + "go\n"
			      + "go\n");
		// The failed "connect nohost" comes before the real connect. The exception catch is set
		// only after the conditional breakpoint is cleared, and noexceptions before the last go
		// lets both catches print.
		loop = kernel("connect nohost\n"
			      + "connect\n"
			      + "load 0 Loop.class\n"
			      + "srcinfo Loop.java Loop\n"
			      + "condbpt $class:Loop 5 3\n"
			      + "go\n"
			      + "condcount $class:Loop 5\n"
			      + "callstack\n"
			      + "getdata $frame0\n"
			      + "clearbpt $class:Loop 5\n"
			      + "clearbpt $class:Loop 5\n"
			      + "catch java.lang.ArithmeticException\n"
			      + "go\n"
			      + "callstack\n"
			      + "noexceptions\n"
			      + "go\n");
		// "thread 9" names a thread that does not exist. The go's reply is expected inside the "rt
		// break" block, so "&go" lets the script continue to sleep and the runtime-channel
		// commands while the program runs.
		threads = kernel("connect\n"
				 + "load 0 Threads.class\n"
				 + "srcinfo Threads.java Threads\n"
				 + "setbpt $class:Threads 8\n"
				 + "setbpt $class:Threads 9\n"
				 + "setbpt $class:Threads 10\n"
				 + "go\n"
				 + "callstack\n"
				 + "getdata $frame0\n"
				 + "threads\n"
				 + "thread 1\n"
				 + "callstack\n"
				 + "thread 9\n"
				 + "thread 0\n"
				 + "threadmode 1 suspend\n"
				 + "go\n"
				 + "callstack\n"
				 + "getdata $frame0\n"
				 + "threadmode 1 resume\n"
				 + "go\n"
				 + "callstack\n"
				 + "getdata $frame0\n"
				 + "clearbpt $class:Threads 10\n"
				 + "&go\n"
				 + "sleep 300\n"
				 + "rt break\n"
				 + "wait\n"
				 + "rt close\n"
				 + "sleep 2000\n"
				 + "go\n");
		tools = kernel("compile -g -d " + path("out") + " " + path("Hello.java") + "\n"
			       + "compile -d " + path("out") + " " + path("Bad.java") + "\n"
			       + "exec Hello x y\n"
			       + "exec NoSuchClass\n"
			       + "connect\n"
			       + "loadexpr " + path("Calc.class") + "\n"
			       + "evaluate 1\n"
			       + "exprrange 1\n"
			       + "load 0 Calc.class\n"
			       + "reload Calc nothing()V " + path("v2/Calc.class") + "\n"
			       + "reload Calc value()I " + path("v2/Calc.class") + "\n"
			       + "go\n");
	}

	/**
	 * Resolves a name under the temporary root; dir must already be set.
	 */
	static String path(String name) {
		return new File(dir, name).getPath();
	}

	static void write(String name, String text) throws Exception {
		FileWriter w = new FileWriter(new File(dir, name));
		w.write(text);
		w.close();
	}

	/**
	 * Null streams send compiler messages to the test's own console; a nonzero result fails the
	 * whole class setup.
	 */
	static void javac(String[] args) {
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
	}

	/** Starts the kernel as the README does, feeds it the script and returns what it printed. */
	static String kernel(String script) throws Exception {
		// Finds where the kernel's compiled classes live, so the child JVM runs the same classes
		// as the test; dir and out are added for the debuggee classes and Hello.
		String classes = new File(VEDbgJavaKernel.class.getProtectionDomain().getCodeSource()
					  .getLocation().toURI()).getPath();
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-Djava.library.path=" + System.getProperty("java.library.path"),
			"-cp", classes + File.pathSeparator + dir + File.pathSeparator + path("out"),
			"symantec.tools.java.VEDbgJavaKernel", "java", "debug", dir.getPath(), "-");
		// Merging stderr into stdout lets one reader drain both, so the child cannot block on a
		// full error pipe.
		pb.redirectErrorStream(true);
		final Process p = pb.start();
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Draining output while the script is written keeps the child from blocking on a full pipe
		// and never reading its input.
		Thread reader = new Thread() {
			public void run() {
				try {
					InputStream in = p.getInputStream();
					byte[] b = new byte[4096];
					for (int n; (n = in.read(b)) > 0; )
						out.write(b, 0, n);
				} catch (Exception e) {
				}
			}
		};
		reader.start();
		OutputStream in = p.getOutputStream();
		in.write(script.getBytes("ASCII"));
		// Closing stdin gives the kernel end-of-input after the last command.
		in.close();
		// After 90 s the child is destroyed and the partial transcript is returned, so tests fail
		// on missing text rather than hang.
		if (!p.waitFor(90, TimeUnit.SECONDS))
			p.destroy();
		// The bounded join collects output still in the pipe after the process exits.
		reader.join(5000);
		return out.toString();
	}

	/** The reply block of the n-th (from 1) script line "command": its echo up to the next echo. */
	static String block(String out, String command, int n) {
		// Each search starts one character past the previous match, so with n = 3 the third echo
		// of the command is found.
		int at = -1;
		for (int i = 0; i < n; i++)
			at = out.indexOf("> " + command + "\n", at + 1);
		assertTrue("no \"" + command + "\" #" + n + " in:\n" + out, at >= 0);
		// The block ends with the newline before the next echo, or at the end of the transcript if
		// no echo follows.
		int end = out.indexOf("\n> ", at + 1);
		return end < 0 ? out.substring(at) : out.substring(at, end + 1);
	}

	static void has(String block, String text) {
		assertTrue("\"" + text + "\" not in:\n" + block, block.contains(text));
	}

	static int ticks(String block) {
		// Static fields show in a frame listing with their declaration in angle brackets, so the
		// worker's counter is read from main's getdata output.
		Matcher m = Pattern.compile("ticks <static int ticks> = (\\d+)").matcher(block);
		assertTrue(block, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void connect0() {
		has(block(prog, "connect", 1), "reply connect status=1");
		String bad = block(loop, "connect nohost", 1);
		has(bad, "invalid remote access key");
		has(bad, "reply connect status=0");
	}

	@Test
	public void loadAndRunToMain1() {
		has(block(prog, "load 0 Prog.class a b", 1), "reply load status=3 process=");
		has(block(prog, "callstack", 1), "frame0 Prog.main Prog.java:5");
		// This frame1 is main, seen from inside sum; the two arguments "a b" come from the load
		// line.
		has(block(prog, "getdata $frame1", 1), "args = (java.lang.String[])");
		has(block(prog, "getdata $frame1", 1), "argument size=2");
	}

	@Test
	public void callStack2() {
		String b = block(prog, "callstack", 2);
		has(b, "frame0 Prog.sum Prog.java:10");
		has(b, "frame1 Prog.main Prog.java:6");
		// only the top frame moved
		has(block(prog, "callstack", 3), "frames=1 top\n  frame0 Prog.sum Prog.java:13");
	}

	@Test
	public void stepInto3() {
		has(block(prog, "stepinto", 1), "reply stepinto status=2");
		has(block(prog, "callstack", 2), "frame0 Prog.sum Prog.java:10");
	}

	@Test
	public void stepOver4() {
		// main's line 5 to line 6 (stepinto then enters sum from 6)
		has(block(prog, "stepover", 1), "reply stepover status=2");
		has(block(prog, "callstack", 2), "frame1 Prog.main Prog.java:6");
	}

	@Test
	public void stepOut18() {
		has(block(prog, "stepout", 1), "reply stepout status=2");
		has(block(prog, "callstack", 4), "frame0 Prog.main Prog.java:6");
	}

	@Test
	public void continueToBreakpoint5() {
		has(block(prog, "go", 1), "reply go status=3");
		String end = block(prog, "go", 2);
		has(end, "console: sum 10");
		has(end, "console: Application terminated");
		has(end, "reply go status=7");
		// after the end there is nothing to resume: an error, from the ended thread or the closed connection
		String after = block(prog, "go", 3);
		assertTrue(after, after.contains("reply go status=1") || after.contains("reply go status=5"));
	}

	@Test
	public void dataOfFrameObjectArray6() {
		String frame = block(prog, "getdata $frame0", 1);
		has(frame, "count=4\n  this = (Prog)0x");
		has(frame, "\n  k = 4 type=4 argument\n  s = 10 type=4\n"
		    + "  total <static int total> = 0 type=4");
		has(block(prog, "getdata $frame1", 1), "p = (Prog)");
		has(block(prog, "getdata $var:p", 1), "data <int[]> = (int[])");
		// "1 2" asks for two elements starting at index 1, giving data[1] = 2 and data[2] = 3.
		has(block(prog, "getdata $var:data 1 2", 1), "count=2\n  [1] = 2 type=4\n  [2] = 3 type=4");
	}

	@Test
	public void classesOfSourceFile7() {
		has(block(prog, "srcinfo Prog.java", 1), "classes=1\n  class Prog");
		has(block(loop, "srcinfo Loop.java Loop", 1), "classes=1\n  class Loop");
	}

	@Test
	public void setBreakpoint8() {
		has(block(prog, "setbpt $class:Prog 13", 1), "reply setbpt status=0");
		has(block(prog, "callstack", 3), "Prog.sum Prog.java:13");
	}

	@Test
	public void clearBreakpoint10() {
		has(block(loop, "clearbpt $class:Loop 5", 1), "reply clearbpt status=0");
		// no breakpoint left on the line: the second clear fails, the loop runs on to the
		// exception
		has(block(loop, "clearbpt $class:Loop 5", 2), "reply clearbpt status=1");
		has(block(loop, "callstack", 2), "frame0 Loop.main Loop.java:8");
	}

	@Test
	public void conditionalBreakpoint22() {
		has(block(loop, "condbpt $class:Loop 5 3", 1), "reply condbpt status=0");
		has(block(loop, "go", 1), "reply go status=3");
		// The count 3 means the third hit, and i runs 0, 1, 2, so i is 2 there.
		has(block(loop, "getdata $frame0", 1), "i = 2 type=4");	// the third pass
	}

	@Test
	public void conditionalBreakpointCount23() {
		has(block(loop, "condcount $class:Loop 5", 1), "reply condcount status=0 count=3");
	}

	@Test
	public void threadList11() {
		String b = block(threads, "threads", 1);
		// Only main and the worker exist, which is why "thread 9" fails.
		has(b, "threads=2 current=0");
		has(b, "thread0 main (symantec.tools.debug.MainThread)");
		has(b, "thread1 worker (java.lang.Thread)");
	}

	@Test
	public void selectThread12() {
		has(block(threads, "thread 1", 1), "reply thread status=0");
		has(block(threads, "callstack", 2), "Threads$1.run Threads.java:4");
		has(block(threads, "thread 9", 1), "reply thread status=1");
	}

	@Test
	public void suspendResumeThread13() {
		has(block(threads, "threadmode 1 suspend", 1), "reply threadmode status=0");
		int before = ticks(block(threads, "getdata $frame0", 1));
		// suspended, the worker made no tick in main's 300 ms; resumed, it did
		assertEquals(before, ticks(block(threads, "getdata $frame0", 2)));
		assertTrue(ticks(block(threads, "getdata $frame0", 3)) > before);
	}

	@Test
	public void breakOnRuntimeChannel15() {
		String b = block(threads, "rt break", 1);
		has(b, "rt reply break status=0");
		has(b, "reply go status=3");
	}

	@Test
	public void closeOnRuntimeChannel9() {
		has(block(threads, "rt close", 1), "rt reply close status=0");
		// the debuggee's end is reported when its VM goes; the next go answers it, or an error once the connection is closed
		has(threads.substring(threads.indexOf("> rt close\n")), "console: Application terminated");
		String go = block(threads, "go", 4);
		assertTrue(go, go.contains("reply go status=7") || go.contains("reply go status=5"));
	}

	@Test
	public void ignoreAllExceptions16() {
		String end = block(loop, "go", 3);
		// With exceptions ignored again, both passes reach their catch and print.
		has(end, "console: caught 0\nconsole: caught 1");
		has(end, "reply go status=7");
	}

	@Test
	public void catchExceptionClass17() {
		has(block(loop, "catch java.lang.ArithmeticException", 1), "reply catch status=0");
		String b = block(loop, "go", 2);
		// The second go stops when the division throws, and the exception's class name is
		// reported.
		has(b, "Exception raised:  \"java.lang.ArithmeticException\"");
		has(b, "reply go status=5");
	}

	@Test
	public void compile14() {
		has(block(tools, "compile -g -d " + path("out") + " " + path("Hello.java"), 1),
		    "reply compile status=0");
		// The kernel's compile writes into out, which is also on the kernel's classpath for exec.
		assertTrue(new File(dir, "out/Hello.class").exists());
		has(block(tools, "compile -d " + path("out") + " " + path("Bad.java"), 1),
		    "Bad.java:1: error");
	}

	@Test
	public void runClassMain19() {
		// Hello joins its arguments with no separator: "hello " + "x" + "y" gives "hello xy".
		has(block(tools, "exec Hello x y", 1), "hello xy\nreply exec status=0");
		has(block(tools, "exec NoSuchClass", 1), "reply exec status=1");
	}

	@Test
	public void loadExpression20() {
		has(block(tools, "loadexpr " + path("Calc.class"), 1), "reply loadexpr status=8");
	}

	@Test
	public void evaluate21() {
		has(block(tools, "evaluate 1", 1), "reply evaluate status=0 count=0");
	}

	@Test
	public void expressionContextRange24() {
		has(block(tools, "exprrange 1", 1), "reply exprrange status=11");
	}

	@Test
	public void reloadMethod25() {
		has(block(tools, "reload Calc nothing()V " + path("v2/Calc.class"), 1),
		    "reply reload status=21");
		has(block(tools, "reload Calc value()I " + path("v2/Calc.class"), 1), "reply reload status=0");
		// Both loop passes call the reloaded body and print 2.
		has(block(tools, "go", 1), "console: value 2\nconsole: value 2");
	}

	@Test
	public void freeDataContexts26() {
		has(block(prog, "free $var:data", 1), "reply free status=0");
		// After free, the same variable context lists nothing.
		has(block(prog, "getdata $var:data", 1), "reply getdata status=0 count=0");
	}
}
