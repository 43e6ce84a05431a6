/*
 * Drives the search applet through real mouse and keyboard input against a server started for the
 * test, then checks the hits of a search limited to one folder of the documentation tree. The
 * applet's fields are read inside onEdt callbacks, and the test waits for them before using them.
 * The steps run in order: wait for the server's answer, select the third tab, expand a node and
 * check a folder, type the query, and wait for hits. Every hit must lie under one collection path.
 */
package Garrinia.KnowledgeServer.Client;

import static org.junit.Assert.*;

import GalteTro.Navigator.DocControlTest;
import GalteTro.Navigator.DocNavigator;

import Garrinia.JavaWrappers.QF.QFResult;

import browser.Browser;

import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The search applet of server/client-doc.html with the documentation tree as its search
 * component, in the browser stand-in against a real Server on loopback.
 */
public class DocumentationTabTest
{
	/**
	 * The 120-second limit covers the server start, the click retries and both waits.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	/** The Documentation tab shows the tree; a search with a folder checked finds only its documents. */
	@Test
	public void documentationTabLimitsSearch() throws Exception
	{
		DocControlTest.startServer();
		final Browser b = DocControlTest.open("client-doc.html");
		try {
			final Client client = (Client) b.applet;
			// The tab labels and the panel's screen location are only usable once collectionNames
			// is set and the tab panel is on screen.
			DocControlTest.waitFor("the server's answer", new Callable<Boolean>() { public Boolean call() {
				return Boolean.valueOf(client.collectionNames != null && client.tabPanel.isShowing());
			} });
			// Each of the first two tabs is taken to be its label width plus 16 pixels wide,
			// starting at x = 2. For example, widths 50 and 60 give x = 2 + 66 + 76 = 144, so the
			// click lands at 164 pixels from the panel's left and 11 pixels below its top.
			Point tab = DocControlTest.onEdt(new Callable<Point>() { public Point call() {
				String[] labels = client.tabPanel.getPanelLabels();
				FontMetrics fm = client.tabPanel.getFontMetrics(client.tabPanel.getFont());
				int x = 2;
				for (int i = 0; i < 2; i++)
					x += fm.stringWidth(labels[i]) + 16;
				Point p = client.tabPanel.getLocationOnScreen();
				assertEquals("Documentation", labels[2]);
				return new Point(p.x + x + 20, p.y + 11);
			} });
			// A click can be lost, so the test tries up to ten times, 300 ms apart, until the
			// third tab is current; the assertion below fails if none took.
			for (int i = 0; i < 10 && client.tabPanel.currentTabIndex() != 2; i++) {
				DocControlTest.clickAt(tab);
				Thread.sleep(300);
			}
			assertEquals(2, client.tabPanel.currentTabIndex());
			DocNavigator nav = (DocNavigator) client.searchComponent;
			// The HANDLE click expands node 00020 so that its child folder can be looked up; the
			// CHECK click then checks that folder.
			DocControlTest.click(nav, DocControlTest.node(nav, "00020", "EN"), DocControlTest.HANDLE);
			final com.welmeno.jct.JctNode folder = DocControlTest.node(nav, "0002000010", "EN");
			DocControlTest.click(nav, folder, DocControlTest.CHECK);
			assertEquals(0, DocControlTest.check(folder));

			// Clicking into the query field gives it the focus, so the robot's key presses go
			// there.
			DocControlTest.clickAt(DocControlTest.onEdt(new Callable<Point>() { public Point call() {
				Point p = client.queryText.getLocationOnScreen();
				return new Point(p.x + 20, p.y + client.queryText.getHeight() / 2);
			} }));
			Robot robot = new Robot();
			// The trailing newline becomes an Enter key press, which submits the query.
			String word = "server\n";
			for (int i = 0; i < word.length(); i++) {
				int key = KeyEvent.getExtendedKeyCodeForChar(word.charAt(i));
				robot.keyPress(key);
				robot.keyRelease(key);
			}
			DocControlTest.waitFor("the hits", new Callable<Boolean>() { public Boolean call() {
				return Boolean.valueOf(client.results.hitList != null);
			} });
			// Builds a space-separated list of each hit's URL from "/collections/" onward.
			// Splitting on the install path gives one piece more than the number of matches: three
			// hits give "", "x ", "x ", "x ", and 4 − 1 = 3.
			String urls = DocControlTest.onEdt(new Callable<String>() { public String call() {
				String u = "";
				QFResult[] r = client.results.hitList.getResultArray();
				for (int i = 0; i < client.results.hitList.getNumActualHits(); i++)
					u += r[i].getURL().substring(r[i].getURL().indexOf("/collections/")) + " ";
				return u;
			} });
			assertEquals(3, urls.split(" ").length);
			assertEquals(3, urls.split("/collections/userguide/en/install/").length - 1);
		} finally {
			// Closing runs on the event thread and sits in finally, so the browser closes even
			// when an assertion fails.
			EventQueue.invokeAndWait(new Runnable() { public void run() { b.close(); } });
		}
	}
}
