/*
 * A Jct3DPanel preset with a JctFlowLayout; setLayout ignores null, so a layout always remains.
 */
package com.welmeno.jct;

import java.awt.LayoutManager;

public class JctStatusBar extends Jct3DPanel
{
	public JctStatusBar()
	{
		super(2, 1, 2, 0, 0, "");
		super.setLayout(new JctFlowLayout(0, 2, 2, 2));
	}

	public void setLayout(LayoutManager pLayout)
	{
		if (pLayout == null)
		{
			return;
		}
		super.setLayout(pLayout);
	}
}
