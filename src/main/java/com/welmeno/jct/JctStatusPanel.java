/*
 * A captioned Jct3DPanel whose preferred size is raised to an optional fixed size; its minimum
 * equals its preferred size, so layouts do not shrink it.
 */
package com.welmeno.jct;

import java.awt.Dimension;

public class JctStatusPanel extends Jct3DPanel
{

	Dimension ivFixedSize;

	public JctStatusPanel()
	{
		super(1, 1, 2, 0, 0, "JctStatusPanel");
	}

	public JctStatusPanel(String pCaption)
	{
		super(1, 1, 2, 0, 0, pCaption);
	}

	public JctStatusPanel(String pCaption, Dimension pFixedSize)
	{
		super(1, 1, 2, 0, 0, pCaption);
		ivFixedSize = pFixedSize;
	}

	public Dimension minimumSize()
	{
		return preferredSize();
	}

	public Dimension preferredSize()
	{
		Dimension pref = super.preferredSize();
		// Each dimension is raised on its own: fixed 100x20 over a natural 80x24 gives 100x24.
		if (ivFixedSize != null)
		{
			pref.width = Math.max(ivFixedSize.width, pref.width);
			pref.height = Math.max(ivFixedSize.height, pref.height);
		}
		return pref;
	}
}
