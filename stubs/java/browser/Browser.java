// Stand-in for a web browser running an applet: reads a page, takes its <applet> tag (code,
// codebase, width, height, <param>s) and runs the applet in a Frame with an AppletStub/AppletContext.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Browser implements AppletStub, AppletContext
{
	public URL documentBase, codeBase;
	public Hashtable params = new Hashtable();
	public Applet applet;
	public Frame frame;
	/** The page's control that a script's calls come from, a button under the applet. */
	public Button control = new Button("script");
	/** Every document shown, as "url target" strings, in order. */
	public Vector shown = new Vector();

	/**
	 * Opens the page (a file name or a URL) and starts its applet. Then each line typed on standard
	 * input is a page script's call of a public applet method, such as getTitle() or
	 * expandTo("00010", "EN"); it comes from the page's control and runs on the event thread, and
	 * its result is printed.
	 */
	public static void main(String[] args) throws Exception {
		Browser b = open(args[0]);
		java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
			if (line.trim().length() > 0)
				System.out.println(line.trim() + " = " + b.call(line.trim()));
	}

	/** Makes one page-script call, "name(arg, ...)": "strings", numbers, true/false, null. */
	public Object call(String script) throws Exception {
		Matcher m = Pattern.compile("(\\w+)\\s*\\((.*)\\)\\s*;?").matcher(script);
		if (!m.matches()) return "not a call";
		Vector args = new Vector();
		Matcher a = Pattern.compile("\"([^\"]*)\"|'([^']*)'|([^,\\s]+)").matcher(m.group(2));
		while (a.find())
			args.addElement(a.group(1) != null ? a.group(1) : a.group(2) != null ? a.group(2) : a.group(3));
		java.lang.reflect.Method[] ms = applet.getClass().getMethods();
		for (int i = 0; i < ms.length; i++) {
			Class[] types = ms[i].getParameterTypes();
			if (!ms[i].getName().equals(m.group(1)) || types.length != args.size()) continue;
			final Object[] values = new Object[types.length];
			for (int j = 0; j < types.length; j++) {
				String v = (String)args.elementAt(j);
				values[j] = v.equals("null") ? null : types[j] == int.class ? (Object)Integer.valueOf(v)
					: types[j] == boolean.class ? (Object)Boolean.valueOf(v) : v;
			}
			final java.lang.reflect.Method method = ms[i];
			final Object[] result = new Object[1];
			// the page's control takes the focus from the applet, as a click on it would
			java.awt.EventQueue.invokeAndWait(new Runnable() { public void run() { control.requestFocus(); } });
			java.awt.EventQueue.invokeAndWait(new Runnable() { public void run() {
				try { result[0] = method.invoke(applet, values); }
				catch (Exception e) { result[0] = e.getCause() != null ? e.getCause() : e; }
			} });
			return result[0];
		}
		return "no such method";
	}

	public static Browser open(String page) throws Exception {
		Browser b = new Browser();
		b.documentBase = page.indexOf(':') > 1 ? new URL(page) : new File(page).getAbsoluteFile().toURI().toURL();
		InputStream in = b.documentBase.openStream();
		String html = new String(in.readAllBytes(), "ISO-8859-1");
		in.close();
		Matcher m = Pattern.compile("(?is)<applet(.*?)>(.*?)</applet>").matcher(html);
		if (!m.find()) throw new IllegalArgumentException("no <applet> in " + page);
		Hashtable attr = attributes(m.group(1));
		Matcher p = Pattern.compile("(?is)<param(.*?)>").matcher(m.group(2));
		while (p.find()) {
			Hashtable a = attributes(p.group(1));
			if (a.get("name") != null && a.get("value") != null)
				b.params.put(((String)a.get("name")).toLowerCase(), a.get("value"));
		}
		String cb = (String)attr.get("codebase");
		b.codeBase = new URL(b.documentBase, cb == null ? "./" : cb.endsWith("/") ? cb : cb + "/");
		String code = (String)attr.get("code");
		if (code.endsWith(".class")) code = code.substring(0, code.length() - 6);
		b.run((Applet)Class.forName(code.replace('/', '.')).getDeclaredConstructor().newInstance(),
			Integer.parseInt((String)attr.get("width")), Integer.parseInt((String)attr.get("height")));
		return b;
	}

	static Hashtable attributes(String s) {
		Hashtable h = new Hashtable();
		Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(s);
		while (m.find())
			h.put(m.group(1).toLowerCase(), m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5));
		return h;
	}

	void run(Applet a, int width, int height) {
		applet = a;
		frame = new Frame(documentBase.toString());
		frame.add("Center", a);
		frame.add("South", control);
		a.setStub(this);
		frame.addNotify();
		frame.setSize(width + frame.getInsets().left + frame.getInsets().right,
			height + control.getPreferredSize().height + frame.getInsets().top + frame.getInsets().bottom);
		a.setSize(width, height);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { close(); }
		});
		a.init();
		frame.validate();
		frame.setVisible(true);
		a.start();
	}

	/** Closes the window as a user would: stop, destroy, dispose (an applet's exception is printed). */
	public void close() {
		try {
			applet.stop();
			applet.destroy();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		frame.dispose();
	}

	// AppletStub
	public boolean isActive() { return frame.isDisplayable(); }
	public URL getDocumentBase() { return documentBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return (String)params.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { applet.setSize(width, height); }

	// AppletContext
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * The name is ignored and the page's one applet is always returned, whereas AppletContext
	 * specifies null for a name that no applet on the page has.
	 */
	public Applet getApplet(String name) { return applet; }
	public Enumeration getApplets() { Vector v = new Vector(); v.addElement(applet); return v.elements(); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	/**
	 * The document is only recorded in shown and printed, and nothing is loaded or displayed,
	 * whereas a browser shows it in the target frame.
	 */
	public void showDocument(URL url, String target) {
		shown.addElement(url + " " + target);
		System.out.println("showDocument " + url + " " + target);
	}
	public void showStatus(String status) { System.out.println("status: " + status); }
	/**
	 * The stream is dropped, so getStream gives null for every key, whereas AppletContext returns
	 * the stream last set under that key.
	 */
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator getStreamKeys() { return new Vector().iterator(); }
}
