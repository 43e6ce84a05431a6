/*
 * Wraps one JctNode in a panel so it can sit among detail components; painting and resizing are
 * passed on to the node.
 */
package com.welmeno.jct;

import java.awt.Graphics;

class JctNodeWrap extends JctPanel {

	public JctNodeWrap(JctNode pNode) {
		super();
		ivNode= pNode;
		return;
	}

	public JctNode getNode() {
		return ivNode;
	}

	public void paintG(Graphics g) {
		ivNode.paint(g,this,true);
	}

	// keeps the wrapped node sized to this panel
	public void reshape(int x,int y,int w,int h) {

		// The node always gets origin 0,0, whatever x and y this panel receives; only the width
		// and height follow the panel.
		ivNode.reshape(0,0,w,h);
		super.reshape(x,y,w,h);
		return;
	}

	private JctNode ivNode;
}
