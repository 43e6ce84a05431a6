/*
 * Checks the message events a JctViewContainer sends when it is clicked. Each test builds a
 * container, registers the shared listener and shows it in a Frame. It then posts synthetic mouse
 * events to the system event queue and blocks in awaitMessage until the listener has stored an
 * event. The listener and awaitMessage share the test instance's monitor: the event thread writes
 * ivMessage and calls notifyAll, and the test thread waits on it. closeFrame disposes the frame
 * after every test.
 */
package com.welmeno.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

/**
 * The messages the applets rest on: a JctViewContainer shown in a Frame (DISPLAY from the
 * environment) and clicked with mouse events posted to the system event queue.
 */
public class JctViewContainerTest {

	private Frame ivFrame;
	/**
	 * The last event received; it is written on the event dispatch thread and read on the test
	 * thread, always under the test instance's lock.
	 */
	private JctViewContainerMessageEvent ivMessage;

	private final JctViewContainerMessageListener ivListener = new JctViewContainerMessageListener() {
		public void jctViewContainerMessage(JctViewContainerMessageEvent evt) {
			// Locks the outer test instance, the same monitor that the synchronized awaitMessage
			// waits on, so notifyAll wakes it.
			synchronized (JctViewContainerTest.this) {
				ivMessage = evt;
				JctViewContainerTest.this.notifyAll();
			}
		}
	};

	@After
	public void closeFrame() {
		if (ivFrame != null)
			ivFrame.dispose();
	}

	/** The example can be switched on before the container is shown, as a designer's saved property is. */
	@Test(timeout = 20000)
	public void theExampleBuildsBeforeTheContainerIsShown() throws Exception {
		JctViewContainer vc = new JctViewContainer(JctViewContainer.MODE_TREE);
		vc.setShowExample(true);
		// The example tree is built without any frame or layout, giving the root five children.
		assertEquals(5, vc.getRoot().getNumChildren());
	}

	@Test(timeout = 20000)
	public void expandingATreeNodeSendsSubtype1WithTheNode() throws Exception {
		JctViewContainer vc = new JctViewContainer(JctViewContainer.MODE_TREE);
		JctNode root = vc.addNode(new JctNode("Root", null));
		root.addChild(new JctNode("Child", null));
		vc.addJctViewContainerMessageListener(ivListener);
		show(vc);

		Component area = find(vc, JctOwnerDrawPanel.class);
		Point handle = null;
		// Before layout a node has zero width and handleOf returns null, so the test polls until
		// the container has placed the root.
		while (handle == null) {	// the nodes are placed when the container lays out
			Thread.sleep(50);
			handle = handleOf(root, area);
		}
		click(area, handle.x, handle.y);

		JctViewContainerMessageEvent evt = awaitMessage();
		assertEquals(JctViewContainerMessageEvent.EVT_NODE_EXPAND, evt.getSubType());
		assertSame(root, evt.getTopic());
	}

	@Test(timeout = 20000)
	public void clickingADetailsHeaderSendsSubtype3WithTheColumn() throws Exception {
		JctViewContainer vc = new JctViewContainer(JctViewContainer.MODE_DETAILS, 2);
		vc.addNode(new JctNode("Row", null));
		vc.setDetailsColumnHeader(1, new java.awt.Label("Size"));
		vc.setDetailsColumnSize(1, 100);
		vc.addJctViewContainerMessageListener(ivListener);
		show(vc);

		// In details mode the clickable header lives in the owner-draw panel inside the JctGrid,
		// not in the first such panel of the container.
		Component area = find((Container)find(vc, JctGrid.class), JctOwnerDrawPanel.class);
		// header row is 25 high; the node column is 200 wide, then comes detail column 1
		click(area, vc.getDetailsColumnSize(0) + 50, 12);

		JctViewContainerMessageEvent evt = awaitMessage();
		assertEquals(JctViewContainerMessageEvent.EVT_DETAIL_COLUMN_HEADER_CLICK, evt.getSubType());
		// For a header click the event's topic is the column index, boxed as an Integer.
		assertEquals(new Integer(1), evt.getTopic());
	}

	private void show(JctViewContainer vc) throws Exception {
		ivFrame = new Frame("JctViewContainerTest");
		ivFrame.add("Center", vc);
		ivFrame.setBounds(50, 50, 500, 300);
		// Showing is asynchronous, so the loop polls until the container reports isShowing.
		ivFrame.show();
		while (!vc.isShowing())
			Thread.sleep(50);
		// An empty task run through invokeAndWait returns only after the event thread has handled
		// everything queued before it, such as the first layout and paint.
		EventQueue.invokeAndWait(new Runnable() { public void run() {} });
	}

	/**
	 * Searches depth first in component order and returns the first component of the given class,
	 * or null when there is none.
	 */
	static Component find(Container c, Class type) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component comp = c.getComponent(i);
			if (type.isInstance(comp))
				return comp;
			if (comp instanceof Container) {
				Component found = find((Container)comp, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Scans the area row by row and returns the top-left pixel that hits the node's expand handle,
	 * or null if none does.
	 */
	private static Point handleOf(JctNode node, Component area) {
		for (int y = 0; y < area.getHeight(); y++)
			for (int x = 0; x < area.getWidth(); x++)
				if (node.bounds().width > 0 && node.isHitHandle(x, y))
					return new Point(x, y);
		return null;
	}

	// a left button press and release as the window system would deliver them
	static void click(Component target, int x, int y) {
		// Events posted to the system queue are dispatched on the event thread like real input;
		// the press carries BUTTON1_DOWN_MASK, and the release, 1 ms later, carries no modifiers.
		EventQueue q = target.getToolkit().getSystemEventQueue();
		long now = System.currentTimeMillis();
		q.postEvent(new MouseEvent(target, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		q.postEvent(new MouseEvent(target, MouseEvent.MOUSE_RELEASED, now + 1, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private synchronized JctViewContainerMessageEvent awaitMessage() throws InterruptedException {
		while (ivMessage == null)
			wait(100);
		assertNotNull(ivMessage);
		return ivMessage;
	}
}
