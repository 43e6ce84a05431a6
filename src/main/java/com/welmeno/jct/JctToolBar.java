package com.welmeno.jct;

import java.awt.Insets;
import java.awt.LayoutManager;

public class JctToolBar extends Jct3DPanel
{
	/**
	 *  The orientation of the toolbar.
	 */
	public static final int ORIENTATION_VERTICAL = 1;

	/**
	 *  The orientation of the toolbar.
	 */
	public static final int ORIENTATION_HORIZONTAL = 2;
	private int ivOrientation = ORIENTATION_HORIZONTAL;

	public JctToolBar()
	{
		super(1, 1, 2, 1, 0, "");
		setOrientation(ivOrientation);
		setDragMode(true);
		setFloatMode(true);
	}

	/**
	 * Adds one pixel above and below the insets of the superclass.
	 */
	public Insets insets()
	{
		Insets i = super.insets();
		i.top++;
		i.bottom++;
		return i;
	}

	/**
	 *  Set the toolbar's orientation.
	 */

	public void setOrientation(int orientation)
	{
		ivOrientation = orientation;
		if (ivOrientation == ORIENTATION_VERTICAL)
		{
			// The vertical and horizontal bars differ only in the first flow-layout argument, 42
			// versus 0.
			super.setLayout(new JctFlowLayout(42, 5, 2, 2));
		}
		else
			if (ivOrientation == ORIENTATION_HORIZONTAL)
			{
				super.setLayout(new JctFlowLayout(0, 5, 2, 2));
			}
	}

	/**
	 *  Gets the toolbar's orientation.
	 *
	 * @return ORIENTATION_VERTICAL or ORIENTATION_HORIZONTAL
	 */

	public int getOrientation()
	{
		return ivOrientation;
	}

	/**
	 * Ignores all layouts, including null; setOrientation() alone sets the layout.
	 */
	public void setLayout(LayoutManager pLayout)
	{
		// The layout is fixed by the orientation.
	}
}
