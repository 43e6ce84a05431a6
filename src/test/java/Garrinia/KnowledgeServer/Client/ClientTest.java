/*
 * Runs the search applet end to end. startServer builds a test folder with the sample collection,
 * 105 generated pages and a rewritten configuration, then starts one Server on a free port that
 * every test shares. Each test writes and opens a page holding the applet, acts through Robot
 * mouse clicks or posted AWT events, and polls conditions with waitFor until a deadline. A search
 * counts as answered once the client's progress dialog object has changed and hidden, or a dialog
 * shows, and message text is read from private fields by reflection. close disposes the dialogs
 * and the page after each test.
 */
package Garrinia.KnowledgeServer.Client;

import static org.junit.Assert.*;

import Garrinia.Common.MsgDialog;
import Garrinia.KnowledgeServer.Server.Server;
import browser.Browser;

import com.welmeno.jct.JctNode;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The search applet's jobs, each driven through the browser stand-in (under DISPLAY) against a
 * real Server on loopback, started in server/ as the README does. Clicks are real mouse clicks.
 */
public class ClientTest
{
	/**
	 * Found in startServer; every page that open writes passes it to the applet as its Port
	 * parameter.
	 */
	static int port;
	/**
	 * serverDir is the working directory, whose knowledgeserver.cfg and collections/sample are
	 * read; testDir is target/clienttest beside it and holds the files the tests write.
	 */
	static File serverDir, testDir;
	/**
	 * Created once in startServer and shared by all tests, with a 20 ms pause after each event it
	 * generates.
	 */
	static Robot robot;
	Browser b;
	Client c;

	/** A copy of the server's configuration whose collections are the sample plus 105 documents
	 * with the word "paging" (more than a page of 100 hits). */
	@BeforeClass
	public static void startServer() throws Exception
	{
		// Canonical paths resolve the "../" of testDir, so the configuration receives plain
		// absolute paths.
		serverDir = new File(System.getProperty("user.dir")).getCanonicalFile();
		testDir = new File(serverDir, "../target/clienttest").getCanonicalFile();
		File many = new File(testDir, "collections/many");
		many.mkdirs();
		// 105 pages with the word paging are more than one 100-hit page: the first results page
		// holds 100 and the next holds 5.
		for (int i = 0; i < 105; i++)
			write(new File(many, "p" + i + ".html"), "<html><head><title>Page " + i
				+ "</title><meta name=\"description\" content=\"paging document " + i
				+ "\"></head><body>paging text number " + i + "</body></html>");
		copy(new File(serverDir, "collections/sample"), new File(testDir, "collections/sample"));
		StringBuffer cfg = new StringBuffer();
		// Copies the configuration line by line. Root points at the test collections, and
		// LinguisticsPath and PrintPath are resolved against serverDir so they still work from the
		// test folder. A line with no '=' splits into one element that matches no key, so it is
		// copied unchanged.
		for (String line : Files.readAllLines(new File(serverDir, "knowledgeserver.cfg").toPath())) {
			String[] kv = line.split("=", 2);
			if (kv[0].equals("Root"))
				line = "Root=" + new File(testDir, "collections");
			else if (kv[0].equals("LinguisticsPath") || kv[0].equals("PrintPath"))
				line = kv[0] + "=" + new File(serverDir, kv[1]);
			cfg.append(line).append("\n");
		}
		// Adds the generated folder as a second collection, so the collections dialog lists two.
		cfg.append("Collection.many=Many pages\n");
		write(new File(testDir, "knowledgeserver.cfg"), cfg.toString());
		// Set before new Server, so the test configuration is in place when the server starts.
		System.setProperty("ks.config", new File(testDir, "knowledgeserver.cfg").getPath());
		// Binding port 0 makes the system pick a free port; the socket is closed so that the
		// Server can bind that number.
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();
		new Server(port);
		robot = new Robot();
		robot.setAutoDelay(20);
	}

	@AfterClass
	public static void restoreConfig()
	{
		// Points ks.config back at the server folder's own configuration, so later classes in the
		// same JVM do not see the test copy.
		System.setProperty("ks.config", new File(serverDir, "knowledgeserver.cfg").getPath());
	}

	static void write(File f, String text) throws IOException
	{
		Writer w = new FileWriter(f);
		w.write(text);
		w.close();
	}

	static void copy(File from, File to) throws IOException
	{
		to.mkdirs();
		// Recursive; REPLACE_EXISTING overwrites files left by an earlier run.
		for (File f : from.listFiles())
			if (f.isDirectory())
				copy(f, new File(to, f.getName()));
			else
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Opens a page with the applet and the given extra <param>s and waits until it is initialized. */
	void open(String params) throws Exception
	{
		// The page is rewritten on every call. Its codebase is serverDir, and the fixed parameters
		// set English UI and input, date range 6, keyword and phrase modes and document info,
		// followed by the caller's extra params.
		File page = new File(testDir, "client.html");
		write(page, "<html><body><applet code=\"Garrinia.KnowledgeServer.Client.Client.class\" codebase=\""
			+ serverDir.toURI() + "\" width=\"600\" height=\"380\">\n<param name=\"Port\" value=\"" + port
			+ "\">\n<param name=\"UILanguage\" value=\"EN\"><param name=\"InputLanguage\" value=\"EN\"><param name=\"DateRangeID\" value=\"6\">"
			+ "<param name=\"KeywordFlag\" value=\"true\"><param name=\"ExactPhraseInterface\" value=\"true\">"
			+ "<param name=\"DisplayDocInfo\" value=\"true\">\n" + params + "</applet></body></html>");
		b = Browser.open(page.getPath());
		c = (Client)b.applet;
		// Ready once the results panel and collection names exist and the progress dialog is
		// hidden. A showing message dialog also ends the wait, so a start-up error does not run
		// out the deadline.
		waitFor(new Callable() { public Object call() {
			return c.results != null && c.collectionNames != null && !c.tick.isVisible() || dialog(MsgDialog.class) != null; } });
		robot.waitForIdle();
	}

	@After
	public void close() throws Exception
	{
		// Runs on the event thread whether or not the test failed: it disposes every dialog left
		// open, then closes the page.
		if (b != null)
			EventQueue.invokeAndWait(new Runnable() { public void run() {
				for (Window w : Window.getWindows())
					if (w instanceof Dialog) w.dispose();
				b.close();
			} });
	}

	static void waitFor(Callable cond) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		// Polls on the calling thread every 50 ms for up to 20 seconds. Only Boolean.TRUE ends the
		// wait, so null or any other result keeps it polling, and fail ends the test with an
		// AssertionError.
		while (!Boolean.TRUE.equals(cond.call())) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			Thread.sleep(50);
		}
	}

	static Window dialog(Class cl)
	{
		// Returns the first showing window of class cl or a subclass; hidden or disposed windows
		// are skipped, and null means none.
		for (Window w : Window.getWindows())
			if (cl.isInstance(w) && w.isShowing())
				return w;
		return null;
	}

	static Window awaitDialog(final Class cl) throws Exception
	{
		waitFor(new Callable() { public Object call() { return dialog(cl) != null; } });
		// Lets the queue drain so the dialog's components have screen positions before they are
		// clicked.
		robot.waitForIdle();
		return dialog(cl);
	}

	/** The text of the message dialog that is showing; closes it with its OK button. */
	static String message() throws Exception
	{
		final MsgDialog d = (MsgDialog)awaitDialog(MsgDialog.class);
		// Joins the label's lines with '\n', so an empty line in the message gives two newlines in
		// a row.
		String text = String.join("\n", (java.util.Vector)get(get(d, "labelMessage"), "lines"));
		click((Component)get(d, "buttonOK"));
		// Waits until the dialog is gone; otherwise the next awaitAnswer would return at once on
		// this same dialog.
		waitFor(new Callable() { public Object call() { return !d.isShowing(); } });
		robot.waitForIdle();
		return text;
	}

	/** A field of another package or a private one. */
	static Object get(Object o, String name) throws Exception
	{
		Class cl = o.getClass();
		// Walks up from the runtime class to the first class that declares the name. A name
		// declared nowhere walks past Object to a null class and ends in a NullPointerException.
		while (!java.util.Arrays.stream(cl.getDeclaredFields()).anyMatch(f -> f.getName().equals(name)))
			cl = cl.getSuperclass();
		java.lang.reflect.Field f = cl.getDeclaredField(name);
		// setAccessible allows reading private fields and fields of other packages.
		f.setAccessible(true);
		return f.get(o);
	}

	/** A real mouse click at (x, y) of a component (its centre when x < 0). */
	static void click(Component comp, int x, int y)
	{
		Point p = comp.getLocationOnScreen();
		// A negative x selects the centre and also replaces y; otherwise (x, y) is measured from
		// the component's top-left corner on screen.
		if (x < 0) {
			x = comp.getWidth() / 2;
			y = comp.getHeight() / 2;
		}
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Waits until the click's events are handled, so the caller sees their effect.
		robot.waitForIdle();
	}

	static void click(Component comp)
	{
		click(comp, -1, -1);
	}

	void onEdt(Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	/** Types the query, clicks Search and waits for the answer (hits or a message). */
	void search(final String query) throws Exception
	{
		// Sets the text and enables Search together on the event thread, so the button is enabled
		// when it is clicked.
		onEdt(new Runnable() { public void run() { c.queryText.setText(query); c.searchBtn.enable(); } });
		// Kept before the click: awaitAnswer tells the new search's progress dialog from this one.
		TickDialog t = c.tick;
		click(c.searchBtn);
		awaitAnswer(t);
	}

	/** Waits until a new progress dialog has come and gone (or a message shows). */
	void awaitAnswer(final TickDialog old) throws Exception
	{
		waitFor(new Callable() { public Object call() {
			// Done when a different progress dialog exists and is hidden, or when a message or
			// yes/no dialog shows instead.
			return c.tick != old && !c.tick.isVisible() || dialog(MsgDialog.class) != null || dialog(Garrinia.Common.YesNoDlg.class) != null; } });
		robot.waitForIdle();
	}

	/** The titles of the hits, in the list's order. */
	String titles()
	{
		StringBuffer s = new StringBuffer();
		// Column 0 of each row is a Label holding the title. Titles are trimmed and joined with
		// '|', for example "The red car|Growing roses".
		for (int i = 0; i < c.results.hitsUIList.getNumNodes(); i++)
			s.append(i > 0 ? "|" : "").append(((Label)c.results.hitsUIList.getNodeAt(i).getDetailAt(0)).getText().trim());
		return s.toString();
	}

	/** Clicks tab i of a TabPanel. */
	static void clickTab(symantec.itools.awt.TabPanel t, int i)
	{
		// Estimates the tab's x: 10 pixels in, plus each earlier label's width plus 16. Example:
		// for tab 1 with a 50-pixel first label, x = 10 + 50 + 16 = 76. y is 10 below the top when
		// the top inset is over 2, else 10 above the bottom.
		int x = 2 + 8;
		for (int k = 0; k < i; k++)
			x += t.getFontMetrics(t.getFont()).stringWidth(t.getLabel(k)) + 16;
		click(t, x, t.getInsets().top > 2 ? 10 : t.getHeight() - 10);
	}

	/** Clicks row i of a hit list (twice for a double click). */
	static void clickRow(com.welmeno.jct.JctViewContainer list, int i, int clicks)
	{
		java.awt.Rectangle r = list.getNodeAt(i).getCursorBBox();
		// The row box does not include the column header, so the header height is added to reach
		// the row's middle; the click lands at x 40.
		int y = list.getDetailsColumnHeader(1).getHeight() + r.y + r.height / 2 + 2;
		for (int k = 0; k < clicks; k++)
			click(list, 40, y);
	}

	/** Toggles a collection's check box as the list's node event does when it is clicked. */
	void toggle(final AdvOptions d, final JctNode node) throws Exception
	{
		// Posts Event.LIST_SELECT (id 701) with the node as its argument to the collection list,
		// in place of a mouse click on the row.
		onEdt(new Runnable() { public void run() { d.indexViewContainer.postEvent(new java.awt.Event(d.indexViewContainer, 701, node)); } });
	}

	/** Clicks the header of details column k (1 to 6) of a hit list. */
	static void clickHeader(com.welmeno.jct.JctViewContainer list, int k)
	{
		// Finds the centre of column k: 2, plus the widths of columns 1 to k-1, plus half of
		// column k. Example: widths 100 and 80 with k 2 give x = 2 + 100 + 40 = 142.
		int x = 2;
		for (int i = 1; i < k; i++)
			x += list.getDetailsColumnSize(i);
		click(list, x + list.getDetailsColumnSize(k) / 2, 10);
	}

	/** Selects item i of a Choice, as the user's pick does (with the pick's event). */
	void choose(final java.awt.Choice ch, final int i) throws Exception
	{
		onEdt(new Runnable() { public void run() {
			// Choice.select posts no event by itself, so the ACTION_EVENT a user's pick would send
			// is posted with the item's label.
			ch.select(i);
			ch.postEvent(new java.awt.Event(ch, java.awt.Event.ACTION_EVENT, ch.getItem(i)));
		} });
	}

	@Test(timeout = 60000)
	public void startsAndListsCollections() throws Exception
	{
		// The SearchCollections parameter is what limits the checked collections to sample.
		open("<param name=\"SearchCollections\" value=\"sample\">");
		assertEquals(2, c.tabPanel.getPanelLabels().length);
		assertTrue(c.opts.isShowing());
		click(c.opts.advancedButton);
		AdvOptions d = (AdvOptions)awaitDialog(AdvOptions.class);
		assertEquals(2, d.indexViewContainer.getNumNodes());
		// the page's SearchCollections are the ones checked
		assertEquals(1, d.getSelectedCollections());
		assertArrayEquals(new String[] { "sample" }, (String[])get(d, "collectionNames"));
		click(d.cancelButton);
	}

	@Test(timeout = 60000)
	public void searchesByKeywordWithAndOrPhrase() throws Exception
	{
		open("");
		// AND matching finds only the page with both words; OR finds two pages for "red roses";
		// phrase needs the words in sequence.
		search("red car");
		assertEquals("The red car", titles());
		// The options are on tab 0, which is clicked again before each change of setting.
		clickTab(c.tabPanel, 0);
		click(c.opts.orRadioButton);
		search("red roses");
		assertEquals(2, c.results.hitsUIList.getNumNodes());
		clickTab(c.tabPanel, 0);
		click(c.opts.phraseRadioButton);
		search("car stood");
		assertEquals("The red car", titles());
	}

	@Test(timeout = 60000)
	public void optionsTabSetsTheSearchAndResets() throws Exception
	{
		open("");
		// result languages: German only finds the German page, English only does not
		final java.awt.List langs = c.opts.resultLangListBox;
		for (int i = 0; i < langs.getItemCount(); i++)
			if (langs.getItem(i).equals("German")) {
				final Integer g = i;
				// Selects the item by code and posts the LIST_SELECT event that a user's selection
				// would post, after which the all-languages box is expected to be off.
				onEdt(new Runnable() { public void run() {
					langs.select(g);
					langs.postEvent(new java.awt.Event(langs, java.awt.Event.LIST_SELECT, g));
				} });
			}
		assertFalse(c.opts.allLanguagesCheckbox.getState());
		search("rote");
		assertEquals("Gem\u00fcse im Garten", titles());
		search("red");
		assertEquals(Resource.EMPTY_HIT_LIST, message());
		clickTab(c.tabPanel, 0);
		click(c.opts.allLanguagesCheckbox);
		assertEquals(0, c.opts.resultLangListBox.getSelectedIndexes().length);
		search("red");
		assertEquals(2, c.results.hitsUIList.getNumNodes());
		// date range: nothing is from the last week
		clickTab(c.tabPanel, 0);
		choose(c.opts.dateRangeChoice, 0);
		search("red");
		assertEquals(Resource.EMPTY_HIT_LIST, message());
		// open in a new window, standard descriptions (no summary)
		clickTab(c.tabPanel, 0);
		choose(c.opts.dateRangeChoice, 6);
		choose(c.opts.choiceOpenDoc, 1);
		choose(c.opts.choiceDocInfo, 0);
		click(c.opts.orRadioButton);
		search("red");
		clickRow(c.results.hitsUIList, 0, 2);
		// With item 0 of choiceDocInfo, no description is shown for the opened hit.
		assertEquals("", c.results.hitsUIDetailedInfo.getText());
		assertTrue(b.shown.lastElement().toString().endsWith(" _blank"));
		clickTab(c.tabPanel, 0);
		choose(c.opts.languageChoice, 2);
		// Reset is expected to bring back the page's settings even after the language choice was
		// changed: date range 6, open and info items 0 and 1, AND matching, all languages and
		// English input.
		click(c.opts.resetButton);
		assertEquals(6, c.opts.dateRangeChoice.getSelectedIndex());
		assertEquals(0, c.opts.choiceOpenDoc.getSelectedIndex());
		assertEquals(1, c.opts.choiceDocInfo.getSelectedIndex());
		assertEquals(0, c.opts.getMatchTypeID());
		assertTrue(c.opts.andRadioButton.getState());
		assertTrue(c.opts.allLanguagesCheckbox.getState());
		assertEquals("EN", c.opts.getInLanguage().getLanguageCode());
		// word forms: offered for English keywords, not for a phrase
		assertTrue(c.opts.morphCheckBox.isEnabled());
		click(c.opts.morphCheckBox);
		// With word forms on, "drive" finds the trucks page.
		search("drive");
		assertEquals("Trucks and trains", titles());
		clickTab(c.tabPanel, 0);
		click(c.opts.phraseRadioButton);
		assertFalse(c.opts.morphCheckBox.isEnabled());
	}

	@Test(timeout = 60000)
	public void collectionsDialogSelectsCollections() throws Exception
	{
		open("<param name=\"AllowDirectorySearch\" value=\"true\"><param name=\"DirectoryFilterString\" value=\"*\">"
			+ "<param name=\"FileFilterString\" value=\"*.html\">");
		click(c.opts.advancedButton);
		AdvOptions d = (AdvOptions)awaitDialog(AdvOptions.class);
		// the directory rows lie under the list, not over it
		assertTrue(d.indexViewContainer.getHeight() > 100);
		assertTrue(d.directoryPanel.getY() >= d.indexViewContainer.getY() + d.indexViewContainer.getHeight());
		assertEquals("*", d.directoryTextField.getText());
		click(d.clearAllButton);
		click(d.OKButton);
		// OK with nothing checked gives a message and keeps the dialog open, so Select all can be
		// clicked next.
		assertEquals(Resource.NO_INDEX_SELECTED, message());
		click(d.selectAllButton);
		assertEquals(2, d.getSelectedCollections());
		click(d.clearAllButton);
		// The sample row is found by the label in its column 0, not by its position.
		for (int i = 0; i < 2; i++)
			if (((Label)d.indexViewContainer.getNodeAt(i).getDetailAt(0)).getText().equals("sample"))
				toggle(d, d.indexViewContainer.getNodeAt(i));
		click(d.OKButton);
		waitFor(new Callable() { public Object call() { return dialog(AdvOptions.class) == null; } });
		assertArrayEquals(new String[] { "sample" }, c.opts.getCollections());
		assertEquals("*.html", c.opts.getFileType());
		assertEquals("*", c.opts.getDirectories());
		// With AND and only sample chosen, no page has both words, because paging exists only in
		// the generated collection.
		search("paging red");
		assertEquals(Resource.EMPTY_HIT_LIST, message());
		clickTab(c.tabPanel, 0);
		click(c.opts.advancedButton);
		d = (AdvOptions)awaitDialog(AdvOptions.class);
		click(d.selectAllButton);
		// Reset undoes Select all and leaves one collection checked.
		click(d.resetButton);
		assertEquals(1, d.getSelectedCollections());
		click(d.cancelButton);
	}

	@Test(timeout = 90000)
	public void resultsListSortsPagesAndOpens() throws Exception
	{
		open("");
		search("red");
		assertEquals(6, c.results.hitsUIList.getNumDetailsColumns() - 1);
		assertEquals("The red car|Growing roses", titles());
		// Clicking the title header sorts by title, so "Growing roses" moves first.
		clickHeader(c.results.hitsUIList, 1);
		assertEquals("Growing roses|The red car", titles());
		clickRow(c.results.hitsUIList, 1, 1);
		assertEquals("A short note on red cars and their paint", c.results.hitsUIDetailedInfo.getText());
		clickRow(c.results.hitsUIList, 1, 2);
		// A double click opens the hit in the same frame.
		assertTrue(b.shown.lastElement().toString().matches("file:.*/redcar.html _self"));
		search("paging");
		// The first page holds 100 of the 105 paging hits. Next fetches the other 5 and Previous
		// returns to 100, each through a new progress dialog, so the old one is passed to
		// awaitAnswer.
		assertEquals(100, c.results.hitsUIList.getNumNodes());
		assertFalse(c.results.hitsUIPreviousButton.isEnabled());
		assertTrue(c.results.hitsUINextButton.isEnabled());
		TickDialog t = c.tick;
		click(c.results.hitsUINextButton);
		awaitAnswer(t);
		assertEquals(5, c.results.hitsUIList.getNumNodes());
		assertFalse(c.results.hitsUINextButton.isEnabled());
		t = c.tick;
		click(c.results.hitsUIPreviousButton);
		awaitAnswer(t);
		assertEquals(100, c.results.hitsUIList.getNumNodes());
	}

	@Test(timeout = 60000)
	public void highlightsThroughTheServerScript() throws Exception
	{
		open("");
		search("red");
		clickRow(c.results.hitsUIList, 0, 1);
		click(c.results.hitsUIHighlightButton);
		// The hit's URL and the query's keywords go to the server's highlight script, shown in the
		// same frame.
		assertTrue(b.shown.lastElement().toString().matches(".*/Scripts/KS40HLCGI.exe\\?URL=file:.*/redcar.html&keywords=red _self"));
	}

	@Test(timeout = 60000)
	public void highlightsInProcess() throws Exception
	{
		// With TryLocalConnection the client works in process, and highlighting opens a marked
		// copy of the page under another name instead of the original.
		open("<param name=\"TryLocalConnection\" value=\"true\">");
		assertTrue(c.isLocal());
		search("red");
		clickRow(c.results.hitsUIList, 0, 1);
		click(c.results.hitsUIHighlightButton);
		String shown = b.shown.lastElement().toString();
		File copy = new File(new java.net.URL(shown.substring(0, shown.indexOf(' '))).toURI());
		assertTrue(new String(Files.readAllBytes(copy.toPath())).matches("(?s).*The.*red.*car.*"));
		assertNotEquals("redcar.html", copy.getName());
	}

	@Test(timeout = 60000)
	public void loadsTheCookiePageAfterASearch() throws Exception
	{
		open("");
		search("red");
		// The first shown entry is the client's cookie page in serverDir, named after clientName,
		// with target update.
		String shown = b.shown.firstElement().toString();
		assertTrue(shown.endsWith(".html update"));
		String name = shown.substring(shown.lastIndexOf('/') + 1, shown.indexOf(' '));
		assertEquals(c.clientName + ".html", name);
		assertTrue(new String(Files.readAllBytes(new File(serverDir, name).toPath())).contains("ks4Cookie"));
	}

	@Test(timeout = 60000)
	public void showsErrorDialogs() throws Exception
	{
		open("");
		search("nosuchword");
		assertEquals(Resource.EMPTY_HIT_LIST, message());
		// an empty query searches nothing, and the next search is answered
		search("");
		assertFalse(c.tick.isVisible());
		// a blank query with OR matching stops the progress dialog
		click(c.opts.orRadioButton);
		search("   ");
		assertFalse(c.tick.isVisible());
		// a bad query: the server's error is shown
		search("(red");
		assertTrue(message().startsWith("Invalid Query Syntax"));
		// The rest needs a port with no server. A free port is found and released, and a minimal
		// page without codebase sends the applet there; its start ends in the not-found message.
		close();
		ServerSocket s = new ServerSocket(0);
		final int free = s.getLocalPort();
		s.close();
		File page = new File(testDir, "noserver.html");
		write(page, "<applet code=\"Garrinia.KnowledgeServer.Client.Client\" width=\"600\" height=\"380\">"
			+ "<param name=\"Port\" value=\"" + free + "\"></applet>");
		b = Browser.open(page.getPath());
		c = (Client)b.applet;
		assertEquals(Resource.NOT_FOUND_SERVER, message());
	}

	/** The captions of a tree's top nodes, in order. */
	static String captions(com.welmeno.jct.JctViewContainer tree)
	{
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < tree.getNumNodes(); i++)
			s.append(i > 0 ? "|" : "").append(tree.getNodeAt(i).getCaption());
		return s.toString();
	}

	@Test(timeout = 60000)
	public void topicViewFiltersAndSorts() throws Exception
	{
		open("");
		search("red");
		// Tab 1 of the results groups the hits by topic.
		clickTab(c.results.tabPanel1, 1);
		assertTrue(c.results.dispTopicsHits.isShowing());
		final com.welmeno.jct.JctViewContainer tree = c.results.topicsUITree;
		assertEquals("Colours|Vehicles|Garden", captions(tree));
		assertEquals(2, c.results.topicsUIList.getNumNodes());
		// unchecking the topics of the roses page leaves the red car
		for (int i = 0; i < tree.getNumNodes(); i++)
			if (!tree.getNodeAt(i).getCaption().equals("Vehicles")) {
				java.awt.Rectangle r = tree.getNodeAt(i).getCursorBBox();
				// Clicks 8 pixels into each node's box to uncheck every top topic except Vehicles.
				click(tree, r.x + 8, r.y + r.height / 2);
			}
		assertEquals(1, c.results.topicsUIList.getNumNodes());
		assertEquals("The red car", ((Label)c.results.topicsUIList.getNodeAt(0).getDetailAt(0)).getText().trim());
		// Item 1 of the topic choice sorts the top nodes by caption.
		choose(c.results.dispTopicsHits.choice1, 1);
		assertEquals("Colours|Garden|Vehicles", captions(tree));
	}

	@Test(timeout = 60000)
	public void searchesByQuestion() throws Exception
	{
		open("");
		assertTrue(c.opts.questionRadioButton.isEnabled());
		// six words typed as keywords: the client asks whether to search by question
		search("how do goods travel by truck");
		Window d = awaitDialog(SearchTypeDlg.class);
		// yesButton is read by reflection. Yes changes to a question search, which later shows in
		// the question radio button.
		click((Component)get(d, "yesButton"));
		waitFor(new Callable() { public Object call() { return !c.tick.isVisible(); } });
		robot.waitForIdle();
		assertEquals("Trucks and trains", titles());
		assertTrue(c.opts.questionRadioButton.getState());
		search("which colour has the car in the street");
		// The question search ranks the red car first; other hits may follow.
		assertTrue(titles().startsWith("The red car|"));
	}
}
