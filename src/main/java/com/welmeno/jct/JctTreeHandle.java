/*
 * Draws one tree node's connector: a 9-pixel box with a minus sign when expanded or a plus when
 * collapsed, then a dashed line at mid-height to the right edge. A node without children gets only
 * the dashed line, starting at the box's centre column. getTopConnect and getBottomConnect give
 * where vertical tree lines meet the box, or the centre row for childless nodes. ivMode starts as
 * MODE_NO_CHILDREN, and setMode does not repaint.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

class JctTreeHandle extends JctCanvas
{
	public final static int MODE_EXPANDED = 1;
	public final static int MODE_COLLAPSED = 2;
	public final static int MODE_NO_CHILDREN = 3;

	private int ivHandleSize = 9;
	private Insets ivHandleInsets = new Insets(2, 2, 2, 2);
	/**
	 * The 10-pixel right inset makes preferredSize 9 + 10 = 19 wide by 9 high.
	 */
	private Insets ivInsets = new Insets(0, 0, 0, 10);
	private int ivMode = MODE_NO_CHILDREN;
	private Color ivTreeLineColor = Color.black;

	JctTreeHandle()
	{
		setBufferMode(1);
	}

	public void setMode(int pMode)
	{
		ivMode = pMode;
	}

	public int getMode()
	{
		return ivMode;
	}

	/**
	 * For a box node this is x 4 at y 9, the middle of the box's bottom edge.
	 */
	Point getBottomConnect()
	{
		if (ivMode == MODE_NO_CHILDREN) {return getHandleCenter();}
		return new Point(ivInsets.left + (ivHandleSize / 2), ivInsets.top + ivHandleSize);
	}

	Point getTopConnect()
	{
		if (ivMode == MODE_NO_CHILDREN) {return getHandleCenter();}
		return new Point(ivInsets.left + (ivHandleSize / 2), ivInsets.top);
	}

	private Point getHandleCenter()
	{
		Dimension d = size();
		return new Point(ivInsets.left + (ivHandleSize / 2), (d.height / 2));
	}

	public void paint(Graphics g, Component component)
	{
		Dimension d = size();
		Rectangle trect;

		// Width and height are one less than the size because drawRect covers width + 1 pixels, so
		// the box spans 0 to 8. The minus runs from x 2 to 6 at y 4, and the plus bar from y 2 to
		// 6 at x 4.
		trect = new Rectangle(ivInsets.left, ivInsets.top, ivHandleSize - 1, ivHandleSize - 1);
		if (ivMode == MODE_EXPANDED || ivMode == MODE_COLLAPSED)
		{
			g.drawRect(trect.x, trect.y, trect.width, trect.height);
			g.drawLine(trect.x + ivHandleInsets.left, trect.y + (trect.height / 2),
				trect.x + trect.width - ivHandleInsets.right, trect.y + (trect.height / 2));
			if (ivMode == MODE_COLLAPSED)
			{
				g.drawLine(trect.x + (trect.width / 2), trect.y + ivHandleInsets.top,
					trect.x + (trect.width / 2), trect.y + trect.height - ivHandleInsets.bottom);
			}
			Color c = g.getColor();
			g.setColor(ivTreeLineColor);
			JctDrawUtil.drawDashedLine(g, trect.x + trect.width, d.height / 2, d.width, d.height / 2, 3);
			g.setColor(c);
		}
		if (ivMode == MODE_NO_CHILDREN)
		{
			Color c = g.getColor();
			g.setColor(ivTreeLineColor);
			JctDrawUtil.drawDashedLine(g, trect.x + (trect.width / 2), d.height / 2, d.width, d.height / 2, 3);
			g.setColor(c);
		}
	}

	void setTreeLineColor(Color pColor)
	{
		ivTreeLineColor = pColor;
	}

	public Dimension preferredSize()
	{
		return new Dimension(ivHandleSize + ivInsets.left + ivInsets.right, ivHandleSize + ivInsets.top + ivInsets.bottom);
	}
}
