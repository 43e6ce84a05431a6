package com.welmeno.jct;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
* non buffered panel
* and proxy for the owner draw service
*/
class JctOwnerDrawPanel extends JctPanel {

	public JctOwnerDrawPanel(JctOwnerDrawable p) {
		super();
		// Children keep the bounds given to them, since there is no layout manager.
		setLayout(null); // don't use layout mgr
		ivParent= p;
		return;
	}

	public void paintG(Graphics g) {
		// All drawing goes to the owner; this panel adds nothing of its own.
		ivParent.ownerDraw(g, this);
		return;
	}

	// url loads progressively
	public boolean imageUpdate(
		Image img,
		int infoFlags,
		int x,
		int y,
		int w,
		int h) {

		// repaint once the image is complete
		if ((infoFlags & ImageObserver.ALLBITS) != 0) {
			// The short delay lets repaints that arrive close together merge into one.
			repaint(10);
			if ((infoFlags &
				(ImageObserver.ABORT | ImageObserver.ALLBITS)) != 0) {
				// Returning false tells the image producer no more updates are needed.
				return false;
			}
			return true;
		}

		if ((infoFlags &
			(ImageObserver.ABORT | ImageObserver.ALLBITS)) != 0) {
			return false;
		}

		return true;
	}

	private JctOwnerDrawable ivParent;
}
