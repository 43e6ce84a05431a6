package GalteTro.Navigator;

import static org.junit.Assert.*;

import Garrinia.Common.MsgDialog;
import Garrinia.KnowledgeServer.Server.Server;

import browser.Browser;

import com.welmeno.jct.JctNode;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The documentation tree's jobs: the pages server/doccontrol.html (socket) and
 * server/doccontrol-local.html (in-process) in the browser stand-in, against a real Server on
 * loopback, with the user's clicks made by a Robot on the display of the environment.
 */
public class DocControlTest
{
	// The server's folder, from the repository root or from server/ itself
	static final File SERVER = (new File("server").isDirectory() ? new File("server") : new File(".")).getAbsoluteFile();
	/**
	 * The shipped configuration; serverErrorDialog swaps it for a temporary copy.
	 */
	static final File CONFIG = new File(SERVER, "knowledgeserver.cfg");
	static int port;
	static Robot robot;
	static Browser b;

	/** Also bounds @After, whose close waits for the event thread. */
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	@BeforeClass
	public static void startServer() throws Exception
	{
		// This must be set before the Server is constructed, which reads the configuration.
		System.setProperty("ks.config", CONFIG.getPath());
		// Binding port 0 picks a free port, and the socket is closed again so the Server can bind
		// it.
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();
		new Server(port);
	}

	@After
	public void close() throws Exception
	{
		// This undoes serverErrorDialog's temporary configuration, even when that test fails, so
		// the next test gets the shipped one.
		System.setProperty("ks.config", CONFIG.getPath());
		// Windows are disposed on the event thread. Message dialogs left open by a failed step
		// close first, then the browser does.
		EventQueue.invokeAndWait(new Runnable() { public void run() {
			Window[] w = Window.getWindows();
			for (int i = 0; i < w.length; i++)
				if (w[i] instanceof MsgDialog)
					w[i].dispose();
			if (b != null)
				b.close();
		} });
	}

	/** Opens a shipped page as served from server/, with the test server's port. */
	public static Browser open(String page) throws Exception
	{
		// ISO-8859-1 both ways carries every byte of the page through unchanged.
		String html = new String(Files.readAllBytes(new File(SERVER, page).toPath()), "ISO-8859-1");
		// The page's port value becomes the test server's port. CODEBASE "." has to point at
		// server/, since the copy lies in the temporary directory.
		html = html.replace("VALUE=\"9010\"", "VALUE=\"" + port + "\"")
			.replace("CODEBASE=\".\"", "CODEBASE=\"" + SERVER.toURI() + "\"");
		File f = File.createTempFile("page", ".html");
		f.deleteOnExit();
		Files.write(f.toPath(), html.getBytes("ISO-8859-1"));
		// b is kept for close() and for the helpers that read b.applet and b.shown.
		return b = Browser.open(f.getPath());
	}

	DocNavigator nav()
	{
		return ((DocControl) b.applet).gDocNav;
	}

	/**
	 * Runs c on the event thread and returns its result. An exception thrown by c is rethrown on
	 * the calling thread.
	 */
	public static <T> T onEdt(final Callable<T> c) throws Exception
	{
		final Object[] r = new Object[1];
		EventQueue.invokeAndWait(new Runnable() { public void run() {
			try { r[0] = c.call(); } catch (Exception e) { r[0] = e; }
		} });
		if (r[0] instanceof Exception)
			throw (Exception) r[0];
		return (T) r[0];
	}

	public static void waitFor(String what, Callable<Boolean> c) throws Exception
	{
		// Polls every 50 ms for up to 30 s. Each check runs on the event thread, so it never sees
		// the tree halfway through an update.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50))
			if (onEdt(c).booleanValue())
				return;
		fail("timed out waiting for " + what);
	}

	static JctNode find(JctNode n, String sequence, String language)
	{
		if (n == null)
			return null;
		DocData d = (DocData) n.getUserData();
		// Matching ignores case. The root's language is "".
		if (d != null && d.getSequence().equalsIgnoreCase(sequence) && d.getLanguage().equalsIgnoreCase(language))
			return n;
		// Depth-first search; the first match wins.
		for (int i = 0; i < n.getNumChildren(); i++) {
			JctNode f = find(n.getChildAt(i), sequence, language);
			if (f != null)
				return f;
		}
		return null;
	}

	/** The tree's node of a sequence and language ("" for the root), once it is there. */
	JctNode node(String sequence, String language) throws Exception
	{
		// nav() and its Tree are null until the applet has built them, so both are awaited before
		// searching.
		waitFor("the navigator", new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(nav() != null && nav().Tree != null);
		} });
		return node(nav(), sequence, language);
	}

	public static JctNode node(final DocNavigator nav, final String sequence, final String language) throws Exception
	{
		final JctNode[] n = new JctNode[1];
		waitFor("node " + sequence + " " + language, new Callable<Boolean>() { public Boolean call() {
			n[0] = find(nav.Tree.getRoot(), sequence, language);
			return Boolean.valueOf(n[0] != null);
		} });
		return n[0];
	}

	/**
	 * Pixel offsets from the left edge of a node's cursor box: the handle lies 11 px left of it,
	 * the check box 8 px in and the caption 45 px in.
	 */
	public static final int HANDLE = -11, CHECK = 8, CAPTION = 45;

	void click(JctNode n, int part) throws Exception
	{
		click(nav(), n, part);
	}

	/** A user's click on a node: its expand handle, its check box or its caption. */
	public static void click(final DocNavigator nav, final JctNode n, final int part) throws Exception
	{
		Point p = onEdt(new Callable<Point>() { public Point call() {
			// The owner-draw panel's screen origin is where the tree's drawing starts; it is found
			// by class name, and the tree itself is the fallback.
			Component area = drawArea(nav.Tree);
			Rectangle r = n.getCursorBBox();
			// Subtracting the tree coordinates of the panel's origin removes the scroll offset.
			// For example, s (100,200), o (0,30) and r (20,90, height 16) with CHECK give
			// (128,268).
			Point o = nav.Tree.translateToTreeCoordinates(new Point(0, 0));
			Point s = area.getLocationOnScreen();
			return new Point(s.x - o.x + r.x + part, s.y - o.y + r.y + r.height / 2);
		} });
		clickAt(p);
	}

	static Component drawArea(Container c)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++)
			if (cs[i].getClass().getName().endsWith("JctOwnerDrawPanel"))
				return cs[i];
		return c;
	}

	public static void clickAt(Point p) throws Exception
	{
		// One Robot is created on first use and reused.
		if (robot == null)
			robot = new Robot();
		robot.mouseMove(p.x, p.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Waiting for idle lets the click's events be handled before the caller checks state.
		robot.waitForIdle();
	}

	public static byte check(final JctNode n) throws Exception
	{
		return onEdt(new Callable<Byte>() { public Byte call() {
			// The check state is read on the event thread.
			return Byte.valueOf(((DocData) n.getUserData()).getCheck());
		} }).byteValue();
	}

	void waitCheck(final JctNode n, final byte state) throws Exception
	{
		waitFor("check state " + state, new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(((DocData) n.getUserData()).getCheck() == state);
		} });
	}

	/** The message dialog once it shows; its text is read from its label. */
	static MsgDialog dialog() throws Exception
	{
		final MsgDialog[] d = new MsgDialog[1];
		waitFor("a message dialog", new Callable<Boolean>() { public Boolean call() {
			Window[] w = Window.getWindows();
			for (int i = 0; i < w.length; i++)
				if (w[i] instanceof MsgDialog && w[i].isShowing())
					d[0] = (MsgDialog) w[i];
			return Boolean.valueOf(d[0] != null);
		} });
		return d[0];
	}

	/** Clicks a dialog's button, again while the dialog stays (a click before it is mapped is lost). */
	static void press(final MsgDialog d, final String label) throws Exception
	{
		// Retries every 500 ms for up to 30 s and returns on the first round that finds the dialog
		// gone.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(500)) {
			Point p = onEdt(new Callable<Point>() { public Point call() {
				if (!d.isShowing())
					return null;
				Button button = button(d, label);
				Point s = button.getLocationOnScreen();
				return new Point(s.x + button.getWidth() / 2, s.y + button.getHeight() / 2);
			} });
			if (p == null)
				return;
			clickAt(p);
		}
		fail("the dialog stays");
	}

	static Button button(Container c, String label)
	{
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (cs[i] instanceof Button && ((Button) cs[i]).getLabel().equals(label))
				return (Button) cs[i];
			// Nested containers are searched depth-first.
			if (cs[i] instanceof Container && button((Container) cs[i], label) != null)
				return button((Container) cs[i], label);
		}
		return null;
	}

	/**
	 * Each entry of b.shown is a URL, a space and the target frame, so the end of an entry names
	 * both.
	 */
	boolean shown(String end)
	{
		for (int i = 0; i < b.shown.size(); i++)
			if (((String) b.shown.elementAt(i)).endsWith(end))
				return true;
		return false;
	}

	String printShown()
	{
		for (int i = 0; i < b.shown.size(); i++)
			if (((String) b.shown.elementAt(i)).indexOf("/print/ks") > 0)
				return (String) b.shown.elementAt(i);
		return null;
	}

	/** Start: root, languages and products, in socket mode and in-process mode. */
	@Test
	public void startBuildsTree() throws Exception
	{
		String[] pages = { "doccontrol.html", "doccontrol-local.html" };
		for (int i = 0; i < pages.length; i++) {
			open(pages[i]);
			assertEquals(DocResource.DOC_ROOT_TEXT, node("0000R", "").getCaption());
			assertEquals("English", node("0000L", "EN").getCaption());
			assertEquals("German", node("0000L", "DE").getCaption());
			assertEquals("Search server", node("00020", "EN").getCaption());
			assertEquals("Search server", node("00030", "DE").getCaption());
			assertEquals(i == 1, ((DocControl) b.applet).isLocal());
			// Closing inside the loop lets the second page start from a fresh browser.
			close();
		}
	}

	/** Expanding a product and then one of its folders queries their children. */
	@Test
	public void expandProductAndFolder() throws Exception
	{
		open("doccontrol.html");
		click(node("00020", "EN"), HANDLE);
		assertEquals("Release Notes", node("000200003F", "EN").getCaption());
		click(node("0002000010", "EN"), HANDLE);
		assertEquals("System Requirements", node("00020000100001F", "EN").getCaption());
		assertEquals("Starting the Server", node("00020000100002F", "EN").getCaption());
	}

	/** A check goes down to the children; parents up to the root turn grey with some children checked or grey, checked with all. */
	@Test
	public void checkAndUncheck() throws Exception
	{
		open("doccontrol.html");
		click(node("00020", "EN"), HANDLE);
		JctNode folder = node("0002000010", "EN");
		click(folder, HANDLE);
		JctNode file = node("00020000100002F", "EN");
		// Checking the folder checks both of its files. The product turns grey because its other
		// child, Release Notes, stays unchecked.
		click(folder, CHECK);
		waitCheck(folder, DocData.CHECKED);
		assertEquals(DocData.CHECKED, check(file));
		assertEquals(DocData.GREYCHECKED, check(node("00020", "EN")));
		click(file, CHECK);
		waitCheck(file, DocData.UNCHECKED);
		assertEquals(DocData.GREYCHECKED, check(folder));
		assertEquals(DocData.GREYCHECKED, check(node("00020", "EN")));
		// Grey goes all the way up to the root.
		assertEquals(DocData.GREYCHECKED, check(node("0000R", "")));
		click(file, CHECK);
		// With both files checked again, the folder turns back to checked.
		waitCheck(folder, DocData.CHECKED);
		// one file of the two checked, then none: the grey above it is cleared again
		click(node("00020000100001F", "EN"), CHECK);
		click(file, CHECK);
		// Once neither file is checked, the folder turns unchecked.
		waitCheck(folder, DocData.UNCHECKED);
		assertEquals(DocData.UNCHECKED, check(node("0000R", "")));
	}

	/** DisplayFiles=true: a click on a document opens it through showDocument. */
	@Test
	public void openDocumentOnClick() throws Exception
	{
		open("doccontrol.html");
		click(node("00020", "EN"), HANDLE);
		click(node("000200003F", "EN"), CAPTION);
		waitFor("the document", new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(shown("userguide/en/release.html doc"));
		} });
	}

	/** sendPrint above MaxPrintSize asks first: No cancels, Yes shows the print page. */
	@Test
	public void printCheckedWithSizeQuestion() throws Exception
	{
		open("doccontrol-local.html");
		click(node("00020", "EN"), HANDLE);
		JctNode folder = node("0002000010", "EN");
		click(folder, CHECK);
		waitCheck(folder, DocData.CHECKED);
		b.call("sendPrint()");
		press(dialog(), "No");
		// One second gives a wrongly shown print page time to appear before the check.
		Thread.sleep(1000);
		assertNull(printShown());
		b.call("sendPrint()");
		press(dialog(), "Yes");
		waitFor("the print page", new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(printShown() != null);
		} });
		String url = printShown();
		// The part before the space is a file URL of the written print page.
		String text = new String(Files.readAllBytes(new File(new java.net.URL(url.substring(0, url.indexOf(' '))).toURI()).toPath()));
		assertTrue(text.contains("System Requirements") && text.contains("Starting the Server"));
		// Release Notes was never checked, so it must not be in the print.
		assertFalse(text.contains("Release Notes"));
	}

	/** The page script's calls, made as the browser stand-in makes them. */
	@Test
	public void pageScriptCalls() throws Exception
	{
		open("doccontrol.html");
		node("00020", "EN");
		// expandTo answers at once, and the selection follows later, hence the wait.
		assertEquals(Boolean.TRUE, b.call("expandTo(\"00020000100002F\", \"EN\")"));
		waitFor("the selection", new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(((DocControl) b.applet).getTitle().equals("Starting the Server"));
		} });
		assertTrue(((String) b.call("getURL()")).endsWith("userguide/en/install/starting.html"));
		assertEquals("EN", b.call("getLanguage()"));
		assertEquals(Boolean.FALSE, b.call("getChecked()"));
		assertEquals("System Requirements", b.call("getTitle(\"00020000100001F\", \"EN\")"));
		b.call("setDefaultFrame(\"other\")");
		click(node("00020000100002F", "EN"), CAPTION);
		waitFor("the document in the other frame", new Callable<Boolean>() { public Boolean call() {
			return Boolean.valueOf(shown("userguide/en/install/starting.html other"));
		} });
		onlyTree("DE", "EN");
		// the selection went with the old tree
		assertEquals("", b.call("getTitle()"));
		onlyTree("EN", "DE");
	}

	/** Sets the output language by the page's script and waits for a tree of that language only. */
	void onlyTree(final String language, final String other) throws Exception
	{
		// The list ends with a comma. The tree is rebuilt, which is why the test waits for the
		// other language to go.
		b.call("setOutputLanguages(\"" + language + ",\", 0)");
		waitFor("a tree in " + language + " only", new Callable<Boolean>() { public Boolean call() {
			JctNode root = nav().Tree.getRoot();
			return Boolean.valueOf(find(root, "0000L", language) != null && find(root, "0000L", other) == null);
		} });
	}

	/** A server error (the print file cannot be written) is shown in the error dialog. */
	@Test
	public void serverErrorDialog() throws Exception
	{
		// The temporary configuration no longer sits in server/, so Root and LinguisticsPath
		// become absolute. PrintPath points under the configuration file itself, where no
		// directory can be made, which forces the IO error.
		String cfg = new String(Files.readAllBytes(CONFIG.toPath()), "ISO-8859-1")
			.replace("Root=collections", "Root=" + new File(SERVER, "collections"))
			.replace("LinguisticsPath=ling", "LinguisticsPath=" + new File(SERVER, "ling"))
			.replace("PrintPath=print", "PrintPath=" + CONFIG + "/print");
		File f = File.createTempFile("kscfg", ".cfg");
		f.deleteOnExit();
		Files.write(f.toPath(), cfg.getBytes("ISO-8859-1"));
		// close() sets the shipped configuration back.
		System.setProperty("ks.config", f.getPath());
		open("doccontrol.html");
		click(node("00020", "EN"), HANDLE);
		click(node("000200003F", "EN"), CHECK);
		b.call("sendPrint()");
		MsgDialog d = dialog();
		// The server's error text is read from the applet's field, not from the dialog.
		assertEquals("sendData encountered IO Exception", ((DocControl) b.applet).gsServerError);
		press(d, "OK");
	}
}
