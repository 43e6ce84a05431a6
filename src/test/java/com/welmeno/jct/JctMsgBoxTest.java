package com.welmeno.jct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.net.URL;

import org.junit.Test;

/**
 * The message box as JctMsgBox.main shows it (DISPLAY from the environment): a long text is
 * wrapped onto several lines, and pressing Ok closes the box.
 */
public class JctMsgBoxTest {

	@Test(timeout = 20000)
	public void wrapsTheTextAndOkClosesTheBox() throws Exception {
		// as JctMsgBox.main: the icons are looked up under dat/ in the start directory
		JctManager.getManager().setJctDataPath(new URL(new JctLoaderUtil(new String[0]).getStartPath(), "dat/"));
		String text = "This message is long enough that the message box has to wrap it onto more than one line.";
		JctMsgBox box = new JctMsgBox(null, text, false);
		box.show();
		// show() can return before the window is on screen.
		while (!box.isShowing())
			Thread.sleep(50);
		// The empty invokeAndWait lets the events already queued, such as the layout, run before
		// anything is measured.
		EventQueue.invokeAndWait(new Runnable() { public void run() {} });

		JctLabelArea area = box.getTextArea();
		int lineHeight = area.getFontMetrics(area.getFont()).getHeight();
		// A height of two lines or more means the text was broken over at least two lines.
		assertTrue("text wraps", area.size().height >= 2 * lineHeight);
		assertTrue("the wrapped text fits", area.preferredSize().height <= area.size().height);

		JctViewContainerTest.click(JctViewContainerTest.find(box, JctButton.class), 5, 5);
		while (box.isShowing())
			Thread.sleep(50);

		assertFalse(box.isDisplayable());
		assertEquals(0, box.getPressed());
	}
}
