// IDE stand-in for the debugger kernel (symantec.tools.java.VEDbgJavaKernel): libVEDbgJavaKernel
// hands VEDbgJavaIntf's natives here. Commands are read one per line from stdin; replies printed.
//
// A line is "[&][rt] command parameters": "rt" sends it on the runtime channel, "&" goes on
// without waiting for the reply. "sleep MS" pauses, "wait" waits for every reply, "#" comments.
// A parameter "$name" is a handle from an earlier reply: frameN (call stack), class:NAME
// (call stack, srcinfo), var:NAME (getdata, evaluate). End of input ends the kernel.
package ide;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class VEDbgJavaIDE implements Runnable {

	static final String[] COMMANDS = { "connect", "load", "callstack", "stepinto", "stepover",
		"go", "getdata", "srcinfo", "setbpt", "close", "clearbpt", "threads", "thread",
		"threadmode", "compile", "break", "noexceptions", "catch", "stepout", "exec", "loadexpr",
		"evaluate", "condbpt", "condcount", "exprrange", "reload", "free" };

	// One command channel of the kernel: its queue, its command and its data block
	static class Channel {
		String prefix;
		Vector queue = new Vector();
		String[] current;
		byte[] data = new byte[65536];

		Channel(String prefix) {
			this.prefix = prefix;
		}

		byte[] at(int end) {
			if (end > data.length) {
				byte[] b = new byte[end * 2];
				System.arraycopy(data, 0, b, 0, data.length);
				data = b;
			}
			return data;
		}

		int getByte(int at) {
			return at(at + 1)[at] & 0xff;
		}

		int getInt(int at) {
			at(at + 4);
			return (data[at] & 0xff) | (data[at + 1] & 0xff) << 8 | (data[at + 2] & 0xff) << 16
				| (data[at + 3] & 0xff) << 24;
		}

		void setByte(int at, int value) {
			at(at + 1)[at] = (byte)value;
		}

		void setInt(int at, int value) {
			for (int i = 0; i < 4; i++)
				at(at + 4)[at + i] = (byte)(value >> (8 * i));
		}

		byte[] getBlock(int at, int size) {
			byte[] b = new byte[size];
			System.arraycopy(at(at + size), at, b, 0, size);
			return b;
		}

		void setBlock(int at, byte[] b, int size) {
			System.arraycopy(b, 0, at(at + size), at, size);
		}

		int[] getWords(int at, int count) {
			int[] w = new int[count];
			for (int i = 0; i < count; i++)
				w[i] = getInt(at + 4 * i);
			return w;
		}
	}

	static Channel main = new Channel("");
	static Channel runtime = new Channel("rt ");
	static Hashtable handles = new Hashtable();
	static int pending;
	static final Object lock = new Object();

// The natives of VEDbgJavaIntf

	public static int Initialize(Object intf, String type, String mode, String dir, String file) {
		System.out.println("ide: kernel started: " + type + " " + mode + " " + dir + " " + file);
		Thread t = new Thread(new VEDbgJavaIDE(), "IDE commands");
		t.setDaemon(true);
		t.start();
		return 1;
	}

	public static int GetCommand(Object intf) { return take(main); }
	public static void FinishedCommand(Object intf, int status) { finished(main, status); }
	public static int GetRuntimeCommand(Object intf) { return take(runtime); }
	public static void FinishedRuntimeCommand(Object intf, int status) { finished(runtime, status); }
	public static int GetDataByte(Object intf, int at) { return main.getByte(at); }
	public static void SetDataByte(Object intf, int at, int v) { main.setByte(at, v); }
	public static int GetRuntimeDataByte(Object intf, int at) { return runtime.getByte(at); }
	public static void SetRuntimeDataByte(Object intf, int at, int v) { runtime.setByte(at, v); }
	public static int GetDataInt(Object intf, int at) { return main.getInt(at); }
	public static int GetRuntimeDataInt(Object intf, int at) { return runtime.getInt(at); }
	public static void SetDataInt(Object intf, int at, int v) { main.setInt(at, v); }
	public static void SetRuntimeDataInt(Object intf, int at, int v) { runtime.setInt(at, v); }
	public static byte[] GetDataBlock(Object intf, int at, int size) { return main.getBlock(at, size); }
	public static void SetDataBlock(Object intf, int at, byte[] b, int size) { main.setBlock(at, b, size); }
	public static byte[] GetRuntimeDataBlock(Object intf, int at, int size) { return runtime.getBlock(at, size); }
	public static void SetRuntimeDataBlock(Object intf, int at, byte[] b, int size) { runtime.setBlock(at, b, size); }
	public static int[] GetDataWordBlock(Object intf, int at, int count) { return main.getWords(at, count); }
	public static int[] GetRuntimeDataWordBlock(Object intf, int at, int count) { return runtime.getWords(at, count); }

	public static void OutputDebugMessage(Object intf, int type, String msg) {
		System.out.println((type == 0 ? "console: " : "debug: ") + msg);
	}

	// The IDE runs the class's main in the kernel's own VM
	public static void RunMain(Object intf, Class c, String[] args) {
		try {
			c.getMethod("main", String[].class).invoke(null, new Object[] { args });
		} catch (Throwable e) {
			System.out.println("ide: RunMain " + c.getName() + ": " + e);
		}
	}

// Reading the commands

	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				boolean async = line.startsWith("&");
				StringTokenizer st = new StringTokenizer(async ? line.substring(1) : line);
				String[] w = new String[st.countTokens()];
				for (int i = 0; i < w.length; i++)
					w[i] = st.nextToken();
				if (w.length == 0)
					continue;
				if (w[0].equals("sleep")) {
					Thread.sleep(Integer.parseInt(w[1]));
					continue;
				}
				if (w[0].equals("wait")) {
					waitFor(0);
					continue;
				}
				Channel c = main;
				if (w[0].equals("rt") && w.length > 1) {
					c = runtime;
					String[] v = new String[w.length - 1];
					System.arraycopy(w, 1, v, 0, v.length);
					w = v;
				}
				if (code(w[0]) < 0) {
					System.out.println("ide: unknown command: " + line);
					continue;
				}
				System.out.println("> " + line);
				synchronized (lock) {
					pending++;
					c.queue.addElement(w);
					lock.notifyAll();
				}
				if (!async)
					waitFor(0);
			}
			waitFor(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.flush();
		System.exit(0);
	}

	static void waitFor(int count) throws InterruptedException {
		synchronized (lock) {
			while (pending > count)
				lock.wait();
		}
	}

	static int code(String name) {
		for (int i = 0; i < COMMANDS.length; i++)
			if (COMMANDS[i].equals(name))
				return i;
		try {
			return Integer.parseInt(name);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	// Hands the next command to the kernel with its parameters in the data block
	static int take(Channel c) {
		String[] w;
		synchronized (lock) {
			while (c.queue.isEmpty())
				try {
					lock.wait();
				} catch (InterruptedException e) {
				}
			w = (String[])c.queue.elementAt(0);
			c.queue.removeElementAt(0);
		}
		c.current = w;
		java.util.Arrays.fill(c.data, (byte)0);
		try {
			put(c, code(w[0]), w);
		} catch (Exception e) {
			System.out.println("ide: bad parameters for " + w[0] + ": " + e);
		}
		return code(w[0]);
	}

	static int num(String s) {
		if (s.startsWith("$")) {
			Integer h = (Integer)handles.get(s.substring(1));
			if (h == null)
				throw new IllegalArgumentException("no handle " + s);
			return h.intValue();
		}
		return Integer.parseInt(s);
	}

	static String join(String[] w, int from) {
		StringBuffer b = new StringBuffer();
		for (int i = from; i < w.length; i++)
			b.append(i > from ? " " : "").append(w[i]);
		return b.toString();
	}

	static byte[] bytes(String s) {
		byte[] b = new byte[s.length()];
		s.getBytes(0, s.length(), b, 0);
		return b;
	}

	static byte[] file(String name) throws Exception {
		File f = new File(name);
		byte[] b = new byte[(int)f.length()];
		FileInputStream in = new FileInputStream(f);
		for (int n = 0; n < b.length; )
			n += in.read(b, n, b.length - n);
		in.close();
		return b;
	}

	// The parameters at the offsets VEDbgJavaKernel and VEDbgJavaDebug read them from
	static void put(Channel c, int code, String[] w) throws Exception {
		byte[] b;
		switch (code) {
		case 0:		// connect [host/port]
		case 17:	// catch exceptionclass
			b = bytes(join(w, 1));
			c.setByte(1, b.length);
			c.setBlock(5, b, b.length);
			break;
		case 1:		// load runflag Class.class args
			c.setByte(1, num(w[1]));
			b = bytes(join(w, 2));
			c.setByte(2, b.length);
			c.setBlock(3, b, b.length);
			break;
		case 6:		// getdata handle [first last]
			c.setInt(1, num(w[1]));
			if (w.length > 3) {
				c.setInt(5, 1);
				c.setInt(9, num(w[2]));
				c.setInt(13, num(w[3]));
			}
			break;
		case 7:		// srcinfo File.java [class]
			b = bytes(w[1]);
			c.setByte(1, b.length);
			c.setBlock(9, b, b.length);
			if (w.length > 2) {
				c.setByte(5, w[2].length());
				c.setBlock(9 + b.length + 1, bytes(w[2]), w[2].length());
			}
			break;
		case 8:		// setbpt class line
		case 10:	// clearbpt class line
		case 23:	// condcount class line
			c.setInt(1, num(w[1]));
			c.setInt(5, num(w[2]));
			break;
		case 22:	// condbpt class line limit [expression]
			c.setInt(1, num(w[1]));
			c.setInt(5, num(w[2]));
			c.setInt(9, num(w[3]));
			c.setInt(13, w.length > 4 ? num(w[4]) : 0);
			break;
		case 12:	// thread index
		case 21:	// evaluate pc
		case 24:	// exprrange pc
			c.setInt(1, num(w[1]));
			break;
		case 13:	// threadmode index suspend|resume
			c.setInt(1, num(w[1]));
			c.setInt(5, w[2].equals("suspend") ? 0 : 1);
			break;
		case 14:	// compile javac-arguments
		case 19:	// exec class args
			b = bytes(join(w, 1));
			c.setByte(1, w.length - 1);
			c.setInt(2, b.length);
			c.setBlock(6, b, b.length);
			break;
		case 20:	// loadexpr bytecodefile
			b = file(w[1]);
			c.setInt(1, b.length);
			c.setBlock(5, b, b.length);
			break;
		case 25:	// reload class name(signature) classfile
			b = file(w[3]);
			c.setInt(1, w[1].length());
			c.setInt(5, w[2].length());
			c.setInt(9, b.length);
			c.setBlock(13, bytes(w[1]), w[1].length());
			c.setBlock(13 + w[1].length(), bytes(w[2]), w[2].length());
			c.setBlock(13 + w[1].length() + w[2].length(), b, b.length);
			break;
		case 26:	// free handle...
			c.setInt(1, w.length - 1);
			for (int i = 1; i < w.length; i++)
				c.setInt(1 + 4 * i, num(w[i]));
			break;
		}
	}

// Printing the replies

	static int pos;

	static int dword(Channel c) {
		pos += 4;
		return c.getInt(pos - 4);
	}

	static String string(Channel c) {
		int len = c.getByte(pos) | c.getByte(pos + 1) << 8;
		pos += 2 + len;
		return new String(c.getBlock(pos - len, len), 0);
	}

	static void finished(Channel c, int status) {
		String[] w = c.current;
		int code = code(w[0]);
		StringBuffer out = new StringBuffer(c.prefix + "reply " + w[0] + " status=" + status);
		try {
			reply(c, code, status, out);
		} catch (Exception e) {
			out.append("\nide: reply not readable: " + e);
		}
		System.out.println(out);
		synchronized (lock) {
			pending--;
			lock.notifyAll();
		}
	}

	static void reply(Channel c, int code, int status, StringBuffer out) {
		if (code == 1)
			out.append(" process=" + c.getInt(2));
		if (code == 20)
			out.append(" pc=" + c.getInt(1));
		if (code == 24)
			out.append(" lines=" + c.getInt(1) + "-" + c.getInt(5));
		if (code == 21 && status == 19) {
			pos = 5;
			out.append(" exception=" + string(c));
		}
		if (status != 0)
			return;
		switch (code) {
		case 2: {	// callstack
			int count = c.getInt(1);
			out.append(" frames=" + count + (c.getByte(5) != 0 ? " top" : ""));
			pos = 6;
			for (int i = 0; i < count; i++) {
				int pc = dword(c);
				String method = string(c), cls = string(c), file = string(c);
				int line = dword(c), src = dword(c), ctx = dword(c);
				out.append("\n  frame" + i + " " + cls + "." + method + " " + file + ":" + line +
					   " pc=" + pc);
				handles.put("frame" + i, new Integer(ctx));
				handles.put("class:" + cls, new Integer(src));
			}
			break;
		}
		case 6:		// getdata
		case 21: {	// evaluate
			int count = c.getInt(1);
			out.append(" count=" + count);
			pos = 5;
			for (int i = 0; i < count; i++)
				variable(c, out);
			break;
		}
		case 7: {	// srcinfo
			int count = c.getByte(1);
			out.append(" classes=" + count);
			pos = 9;
			for (int i = 0; i < count; i++) {
				String name = string(c);
				handles.put("class:" + name, new Integer(dword(c)));
				out.append("\n  class " + name);
			}
			break;
		}
		case 11: {	// threads
			int count = c.getInt(1), current = c.getInt(5);
			out.append(" threads=" + count + " current=" + current);
			pos = 9;
			for (int i = 0; i < count; i++)
				out.append("\n  thread" + i + " " + string(c) + " [" + string(c) + "]");
			break;
		}
		case 23:	// condcount
			out.append(" count=" + c.getInt(1));
			break;
		}
	}

	// One variable: name, access, (member: tags), has a value, (type, text, argument, object,
	// (object: array size, handle))
	static void variable(Channel c, StringBuffer out) {
		String name = string(c);
		out.append("\n  " + name);
		if (dword(c) == 1)
			out.append(" <" + string(c) + ">");
		if (dword(c) == 0)
			return;
		int type = dword(c);
		out.append(" = " + string(c) + " type=" + type);
		if (dword(c) != 0)
			out.append(" argument");
		if (dword(c) != 0) {
			out.append(" size=" + dword(c));
			int ctx = dword(c);
			handles.put("var:" + name, new Integer(ctx));
		}
	}
}
