/*
 * Lays out up to two child panes on either side of a draggable bar, left and right for
 * MODE_VERTICAL or top and bottom for MODE_HORIZONTAL. The bar is always child 0, so the
 * index-taking add shifts callers past it and layout treats children 1 and 2 as the panes. The bar
 * position comes from one of three settings, checked in order: a maxed side, an absolute pixel
 * offset from one edge, or a fraction of the panel size. A press on the bar starts a drag: drag
 * events move a target point and a SplitterTimer, and the release stops the timer and reruns
 * layout.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

public class JctSplitterPanel extends JctPanel
{
	/**
	 * MODE_VERTICAL splits along x with a vertical bar and an east-west resize cursor;
	 * MODE_HORIZONTAL splits along y.
	 */
	public final static int MODE_VERTICAL = 1;
	public final static int MODE_HORIZONTAL = 2;

	/**
	 * SIDE_TOP equals SIDE_LEFT and SIDE_BOTTOM equals SIDE_RIGHT, so layout and updatePos accept
	 * either pair in either mode.
	 */
	public final static int SIDE_TOP = 1;
	public final static int SIDE_BOTTOM = 2;

	public final static int SIDE_LEFT = 1;
	public final static int SIDE_RIGHT = 2;

	/**
	 * Bar thickness in pixels; it is added to the first pane's extent to find where the second
	 * pane starts.
	 */
	private int ivSpliterW = 4;
	/**
	 * Any value other than the two MODE constants makes layout skip all positioning and only
	 * revalidate the panes.
	 */
	private int ivOrientation = 0;
	private JctPanel ivSpliter;
	/**
	 * Fraction of the width or height given to the first pane; nothing clamps it to the range 0 to
	 * 1.
	 */
	private float ivSpliterPercent = .5f;
	private boolean ivDragActive = false;
	private boolean ivSplitterFixed = false;
	/**
	 * Pixel offset of the bar from the edge named by ivSplitterFixedSide; updatePos rewrites it on
	 * every accepted drag, even when absolute mode is off.
	 */
	private int ivSplitterFixedPosition;
	private int ivSplitterFixedSide;
	private boolean ivSplitOnTop = false;

	private boolean ivIsNetscape30 = false;

	private boolean ivBarPosUpdated = false;
	/**
	 * Where the bar should go during a drag; updatePos writes it and ping moves the bar there.
	 */
	private Point ivBarDest = new Point(0, 0);
	private SplitterTimer ivSplitterTimer;
	/**
	 * When set, layout ignores both other position settings and gives the whole panel to the side
	 * named by ivMaxSplitterVisible.
	 */
	private boolean ivMaxSplitterSideEnable = false;
	private int ivMaxSplitterVisible = SIDE_LEFT;

	public JctSplitterPanel()
	{
		this(MODE_VERTICAL, 4, new Jct3DPanel(2, 1, 2, 0, 0, ""));
	}

	public JctSplitterPanel(int pMode)
	{
		this(pMode, 4, new Jct3DPanel(2, 1, 2, 0, 0, ""));
	}

	public JctSplitterPanel(int pMode, int pWidth)
	{
		this(pMode, pWidth, new Jct3DPanel(2, 1, 2, 0, 0, ""));
	}

	/**
	 * The parameter shadows the field of the same name; init copies it into the field.
	 */
	public JctSplitterPanel(int pMode, int pWidth, JctPanel ivSpliter)
	{
		init(ivSpliter, pMode);
		ivSpliterW = pWidth;
	}

	/**
	 * The bar is added before any other child so it takes index 0, which add(Component, int),
	 * layout and handleEvent rely on. The null layout leaves all positioning to the overridden
	 * layout method.
	 */
	private void init(JctPanel pSpliter, int pMode)
	{
		ivOrientation = pMode;
		ivSpliter = pSpliter;
		ivSpliter.setOverCursorActive(true);
		ensureOverCursor();
		add(ivSpliter);
		setLayout(null);

		// Matches one browser runtime by its java.vendor and browser.version system properties;
		// handleEvent then re-adds the bar at index 0 once.
		if (System.getProperty("java.vendor").equals("Netscape Communications Corporation") && System.getProperty("browser.version").equals("3.0"))
		{
			ivIsNetscape30 = true;
		}
	}

	private void ensureOverCursor()
	{
		if (ivOrientation == MODE_VERTICAL)
		{
			ivSpliter.setOverCursor(Frame.E_RESIZE_CURSOR);
		}
		else
			if (ivOrientation == MODE_HORIZONTAL)
			{
				ivSpliter.setOverCursor(Frame.N_RESIZE_CURSOR);
			}
	}

	public Component add(Component pComp)
	{
		super.add(pComp);
		return pComp;
	}

	/**
	 * Maps caller index 0 to 1 and 1 to 2 so the panes land behind the bar; other values,
	 * including -1 for append, pass through unchanged.
	 */
	public Component add(Component pComp, int pIndex)
	{
		// Index 0 is taken by the splitter bar itself.
		int newIndex = pIndex;
		if (newIndex == 0)
		{
			newIndex = 1;
		}
		else
			if (newIndex == 1)
			{
				newIndex = 2;
			}
		return super.add(pComp, newIndex);
	}

	/**
	 * Read by layout only while setMaxedSplitterSideEnable(true) is in effect.
	 */
	public void setMaxedSplitterSide(int pMaxedSide)
	{
		ivMaxSplitterVisible = pMaxedSide;
		invalidate();
		validate();
	}

	public int getMaxedSplitterSide()
	{
		return ivMaxSplitterVisible;
	}

	public void setMaxedSplitterSideEnable(boolean pAble)
	{
		ivMaxSplitterSideEnable = pAble;
		invalidate();
		validate();
	}

	public boolean getMaxedSplitterSideEnable()
	{

		return ivMaxSplitterSideEnable;
	}

	public void setSplitterValue(float pValue)
	{
		ivSpliterPercent = pValue;
		invalidate();
		validate();
	}

	/**
	 * Converts a whole percent to a fraction, so 25 becomes 0.25; getSplitterPercent truncates
	 * back, so 0.337 reads as 33.
	 */
	public void setSplitterPercent(int pPercent)
	{
		setSplitterValue((float) ((float) pPercent / 100.0));
	}

	public int getSplitterPercent()
	{
		return (int) (getSplitterValue() * 100.0);
	}

	public float getSplitterValue()
	{
		return ivSpliterPercent;
	}

	/**
	 * The cursor is refreshed only once the bar exists, because ivSpliter is null until init runs.
	 */
	public void setSplitterMode(int pMode)
	{
		ivOrientation = pMode;
		if (ivSpliter != null)
		{
			ensureOverCursor();
		}

		invalidate();
		validate();
		repaint(10);
	}

	public int getSplitterMode()
	{
		return ivOrientation;
	}

	/**
	 * Stores the side and offset even when pEnable is false, so updatePos and a later enable reuse
	 * them.
	 */
	public void setSplitterAbsoluteMode(boolean pEnable, int pSide, int pPosition)
	{
		ivSplitterFixed = pEnable;
		ivSplitterFixedSide = pSide;
		ivSplitterFixedPosition = pPosition;
		invalidate();
		validate();
	}

	public void setSplitterAbsoluteFixedSide(int pSide)
	{
		ivSplitterFixedSide = pSide;
		invalidate();
		validate();
	}

	public int getSplitterAbsoluteFixedSide()
	{
		return ivSplitterFixedSide;
	}

	public void setSplitterAbsoluteMode(boolean pEnable)
	{
		setSplitterAbsoluteMode(pEnable, SIDE_LEFT, 50);
	}

	public boolean isSplitterAbsoluteMode()
	{
		return ivSplitterFixed;
	}

	public boolean getSplitterAbsoluteMode()
	{
		return ivSplitterFixed;
	}

	/**
	 * Calls layout directly instead of invalidate and validate, so the panes move at once.
	 */
	public void setSplitterAbsoluteFixedValue(int pPosition)
	{
		ivSplitterFixedPosition = pPosition;
		layout();
	}

	public int getSplitterAbsoluteFixedValue()
	{
		return ivSplitterFixedPosition;
	}

	/**
	 * Forwards the flag to the bar as well, so the bar's resize cursor follows the panel's
	 * setting.
	 */
	public void setOverCursorActive(boolean pMode)
	{
		if (ivSpliter != null)
		{
			ivSpliter.setOverCursorActive(pMode);
		}
		super.setOverCursorActive(pMode);
	}

	/**
	 * Takes the first pane's extent part1Pos from the maxed side, the absolute offset or the
	 * fraction, in that order, then puts the bar at part1Pos and the second pane at part1Pos plus
	 * the bar thickness. Example: width 400, fraction 0.5 and thickness 4 give pane one 0 to 200,
	 * the bar at 200 and pane two at 204 with width 196.
	 */
	public synchronized void layout()
	{
		Dimension size = size();
		Component c1 = null, c2 = null;

		if (countComponents() > 1)
		{
			c1 = getComponent(1);
		}
		if (countComponents() > 2)
		{
			c2 = getComponent(2);
		}


		int part2Pos = 0;
		if (ivOrientation == MODE_VERTICAL)
		{
			int part1Pos;
			if (ivMaxSplitterSideEnable)
			{
				if (ivMaxSplitterVisible == SIDE_RIGHT)
				{
					// Maxing the second side puts the bar just left of the left edge, so pane two
					// starts at 0 and fills the width; maxing the first gives pane one the full
					// width and pushes the bar and pane two beyond the right edge.
					part1Pos = -ivSpliterW;
				}
				else
				{
					part1Pos = size.width;
				}
			}
			else
				if (ivSplitterFixed)
				{
					if (ivSplitterFixedSide == SIDE_LEFT)
					{
						part1Pos = ivSplitterFixedPosition;
					}
					else
					{
						// Offset from the right edge: width 400 and offset 50 put the bar at 350.
						part1Pos = size.width - ivSplitterFixedPosition;
					}

					// A negative result, such as an offset larger than the width, is raised to 1.
					if (part1Pos < 0) {part1Pos = 1;}
				}
				else
				{
					part1Pos = (int) (size.width * ivSpliterPercent);
				}

			part2Pos = part1Pos + ivSpliterW;
			ivSpliter.reshape(part1Pos, 0, ivSpliterW, size.height);
			if (c1 != null)
			{
				c1.reshape(0, 0, part1Pos, size.height);
			}
			if (c2 != null)
			{
				c2.reshape(part2Pos, 0, size.width - part2Pos, size.height);
			}
		}
		else
			if (ivOrientation == MODE_HORIZONTAL)
			{
				int part1Pos;
				if (ivMaxSplitterSideEnable)
				{
					if (ivMaxSplitterVisible == SIDE_BOTTOM)
					{
						part1Pos = -ivSpliterW;
					}
					else
					{
						part1Pos = size.height;
					}
				}
				else
					if (ivSplitterFixed)
					{
						if (ivSplitterFixedSide == SIDE_TOP)
						{
							part1Pos = ivSplitterFixedPosition;
						}
						else
						{
							part1Pos = size.height - ivSplitterFixedPosition;
						}

						if (part1Pos < 0)
						{
							part1Pos = 1;
						}
					}
					else
					{
						part1Pos = (int) (size.height * ivSpliterPercent);
					}

				part2Pos = part1Pos + ivSpliterW;
				ivSpliter.reshape(0, part1Pos, size.width, ivSpliterW);
				if (c1 != null)
				{
					c1.reshape(0, 0, size.width, part1Pos);
				}
				if (c2 != null)
				{
					c2.reshape(0, part2Pos, size.width, size.height - part2Pos);
				}
			}

		// Each pane is revalidated after reshaping so its own children are laid out for the new
		// size.
		if (c1 != null)
		{
			c1.invalidate();
			c1.validate();
			repaintNonNative(c1);
		}
		if (c2 != null)
		{
			c2.invalidate();
			c2.validate();
			repaintNonNative(c2);
		}
	}

	/**
	 * Skips classes from java.awt itself and asks any other component to repaint within 10 ms.
	 */
	private void repaintNonNative(Component pComp)
	{
		if (!pComp.getClass().getName().startsWith("java.awt"))
		{
			pComp.repaint(10);
		}
	}

	/**
	 * Sums the children's preferred extents along the split axis, bar included, and takes the
	 * largest across it; minimumSize does the same with minimum sizes.
	 */
	public Dimension preferredSize()
	{
		Dimension prefSize = new Dimension(0, 0);
		if (ivOrientation == MODE_VERTICAL)
		{
			int prefHeight = 0;
			int prefWidth = 0;
			Dimension elementSize;
			for (int i = 0; i < countComponents(); i++)
			{
				elementSize = getComponent(i).preferredSize();
				prefHeight = Math.max(elementSize.height, prefHeight);
				prefWidth += elementSize.width;
			}
			prefSize.width = prefWidth;
			prefSize.height = prefHeight;
			return prefSize;
		}
		else
		{
			int prefHeight = 0;
			int prefWidth = 0;
			Dimension elementSize;
			for (int i = 0; i < countComponents(); i++)
			{
				elementSize = getComponent(i).preferredSize();
				prefWidth = Math.max(elementSize.width, prefWidth);
				prefHeight += elementSize.height;
			}
			prefSize.width = prefWidth;
			prefSize.height = prefHeight;
			return prefSize;
		}
	}

	public Dimension minimumSize()
	{
		Dimension minSize = new Dimension(0, 0);
		if (ivOrientation == MODE_VERTICAL)
		{
			int minHeight = 0;
			int minWidth = 0;
			Dimension elementSize;
			for (int i = 0; i < countComponents(); i++)
			{
				elementSize = getComponent(i).minimumSize();
				minHeight = Math.max(elementSize.height, minHeight);
				minWidth += elementSize.width;
			}
			minSize.width = minWidth;
			minSize.height = minHeight;
			return minSize;
		}
		else
		{
			int minHeight = 0;
			int minWidth = 0;
			Dimension elementSize;
			for (int i = 0; i < countComponents(); i++)
			{
				elementSize = getComponent(i).minimumSize();
				minWidth = Math.max(elementSize.width, minWidth);
				minHeight += elementSize.height;
			}
			minSize.width = minWidth;
			minSize.height = minHeight;
			return minSize;
		}
	}

	/**
	 * Events are only observed here and every event still goes on to super.handleEvent.
	 * ivDragActive ties a drag together: a press on the bar sets it, and drag and release events
	 * count only while it is set.
	 */
	public boolean handleEvent(Event evt)
	{
		if (!ivSplitOnTop && ivIsNetscape30)
		{
			Component child = getComponent(0);
			// Move child to top.
			remove(child);
			// Uses super.add so the index-shifting override does not move the bar to index 1;
			// ivSplitOnTop limits this to the first event.
			super.add(child, 0);
			ivSplitOnTop = true;
		}
		if (evt.id == Event.MOUSE_DRAG && ivDragActive)
		{
			processMouseDrag(evt, evt.x, evt.y);
		}
		else
			if (evt.id == Event.MOUSE_UP && ivDragActive)
			{
				ivDragActive = false;
				processMouseUp(evt, evt.x, evt.y);
			}
			else
				if (evt.id == Event.MOUSE_DOWN && evt.target == ivSpliter)
				{
					ivDragActive = true;
					processMouseDown(evt, evt.x, evt.y);
				}

		return super.handleEvent(evt);
	}

	private boolean processMouseDown(Event pEvt, int pX, int pY)
	{
		return false;
	}

	/**
	 * Accepts only positions inside the panel minus one bar thickness: with width 400 and
	 * thickness 4, x from 1 to 396. For x = 100 the bar target becomes 98, centring the bar under
	 * the pointer, the fraction 0.25, and the offset 100 from the left or 300 from the right.
	 */
	private void updatePos(Event pEvt, int pX, int pY)
	{

		Dimension size = size();
		Rectangle bounds = ivSpliter.bounds();

		if (ivOrientation == MODE_VERTICAL)
		{
			if (pX <= 0 || pX > size.width - ivSpliterW)
			{
				return;
			}
			ivBarDest.x = pX - (bounds.width / 2);
			ivBarDest.y = bounds.y;
			ivSpliterPercent = (float) pX / (float) size.width;
			// Any side value other than SIDE_LEFT, including the initial 0, is measured from the
			// far edge.
			if (ivSplitterFixedSide == SIDE_LEFT)
			{
				ivSplitterFixedPosition = pX;
			}
			else
			{
				ivSplitterFixedPosition = size.width - pX;
			}

		}
		else
			if (ivOrientation == MODE_HORIZONTAL)
			{
				if (pY <= 0 || pY > size.height - ivSpliterW)
				{
					return;
				}
				ivBarDest.x = bounds.x;
				ivBarDest.y = pY - (bounds.height / 2);
				ivSpliterPercent = (float) pY / (float) size.height;

				if (ivSplitterFixedSide == SIDE_TOP)
				{
					ivSplitterFixedPosition = pY;
				}
				else
				{
					ivSplitterFixedPosition = size.height - pY;
				}
			}
	}

	/**
	 * The timer is created on the first drag event after a press and reused until the release
	 * clears it.
	 */
	private synchronized void processMouseDrag(Event pEvt, int pX, int pY)
	{
		if (ivSplitterTimer == null)
		{
			ivSplitterTimer = new SplitterTimer(this);
			ivSplitterTimer.start();
		}
		updatePos(pEvt, pX, pY);
	}

	/**
	 * Moves only the bar, not the panes, and only when it is away from ivBarDest; the panes follow
	 * at the next layout.
	 */
	synchronized void ping()
	{
		try
		{
			Rectangle bounds = ivSpliter.bounds();
			if (bounds.x != ivBarDest.x || bounds.y != ivBarDest.y)
			{
				ivSpliter.move(ivBarDest.x, ivBarDest.y);
			}
		}
		catch (Exception e) {e.printStackTrace(System.out);}
	}

	/**
	 * Order matters: the last pointer position is applied, ping moves the bar there, and layout
	 * resizes the panes from the new fraction or offset. Any exception stops the remaining steps
	 * and is printed, and the method still returns true.
	 */
	private boolean processMouseUp(Event pEvt, int pX, int pY)
	{
		try
		{
			ivSplitterTimer.terminate();
			ivSplitterTimer = null;
			updatePos(pEvt, pX, pY);
			ping();
			layout();
		}
		catch (Exception e) {e.printStackTrace(System.out);}

		return true;
	}

}
