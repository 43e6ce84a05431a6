package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.net.URL;

/**
 * Static AWT drawing, hit-testing, sorting and image helpers; holds no state, so every method
 * works only on its arguments.
 */
public class JctDrawUtil
{
	public static final int MODE_LOWERED = 1;
	public static final int MODE_RAISED = 2;

	/**
	 * Side bits for drawPartial3DRect and drawPartialRound3DRect; a side is drawn only when its
	 * bit is set, so these masks pick the sides to keep.
	 */
	static final int FLAG_LEFT = 1;
	static final int FLAG_RIGHT = 2;
	static final int FLAG_TOP = 4;
	static final int FLAG_BOTTOM = 8;

	//For our partial 3D rect
	static final int FLAGS_NO_TOP = (FLAG_LEFT | FLAG_RIGHT | FLAG_BOTTOM);
	static final int FLAGS_NO_BOTTOM = (FLAG_LEFT | FLAG_RIGHT | FLAG_TOP);
	static final int FLAGS_NO_LEFT = (FLAG_RIGHT | FLAG_TOP | FLAG_BOTTOM);
	static final int FLAGS_NO_RIGHT = (FLAG_LEFT | FLAG_TOP | FLAG_BOTTOM);

	//draws a double 3D frame: two groups of lines separated by a margin
	public static void draw3dFrame(Graphics gr, Rectangle r,
		int raisedFirstLine, int width1,
		int raisedSecondLine, int width2, int margin)
	{
		boolean raised;
		int x;

		// Any value other than MODE_RAISED or MODE_LOWERED is treated as lowered.
		if (raisedFirstLine == MODE_RAISED)
		{
			raised = true;
		}
		else if (raisedFirstLine == MODE_LOWERED)
		{
			raised = false;
		}

		//assume default lowered
		else
		{
			raised = false;
		}


		// Each pass insets one pixel per side; width1 of 3 on a 100x50 rect draws 99x49, 97x47 and
		// 95x45.
		for (x=0; x<width1; x++)
		{
			gr.draw3DRect(r.x + x,  //starting offset
				r.y + x,
				r.width - 1 - 2 * x,
				r.height - 1 - 2 * x,
				raised);
		}


		//otherwise the second line keeps the first line's mode
		if (raisedSecondLine == MODE_RAISED)
		{
			raised = true;
		}
		else if (raisedSecondLine == MODE_LOWERED)
		{
			raised = false;
		}

		// Inset continues after a gap of margin pixels, so width1 = 2 and margin = 3 starts the
		// second group at offset 5.
		for (x=(width1 + margin); x < (width1 + margin + width2); x++)
		{
			gr.draw3DRect(r.x + x,  //starting offset plus margin
				r.y + x,
				r.width - 1 - 2 * x,
				r.height - 1 - 2 * x,
				raised);
		}
	}//end draw3dFrame


	public static void updateScrollBar(Component self,
		Scrollbar theScrollBar, int topItem, int bottomItem,
		int visibleAmount)
	{
		int thumbValue;
		int blockUnit;
		int lineUnit;
		int minValue;
		int maxValue;

		//set the scroll bar
		if ((bottomItem - topItem) > visibleAmount)
		{
			//figure out mins & maxs
			//note: to prevent overscroll, minimum should = 0, maximum = numitems - numvis
			minValue = Math.max(topItem, 0);
			// Floor of 2 keeps the range non-empty even when the span barely exceeds
			// visibleAmount.
			maxValue = Math.max(bottomItem - visibleAmount, 2);
			thumbValue = visibleAmount / 2;
			thumbValue = Math.max(thumbValue, 1);
			blockUnit = visibleAmount;
			blockUnit = Math.max(blockUnit, 1);
			lineUnit = visibleAmount / 4;
			lineUnit = Math.max(lineUnit, 1);

			// Compares against a negative number whenever the span exceeds visibleAmount, so in
			// practice the values are reset on every call.
			if (theScrollBar.getMaximum() != visibleAmount - (bottomItem - topItem))
			{
				// Keeps the current position and sets only visible amount and limits.
				theScrollBar.setValues(theScrollBar.getValue(), thumbValue,
					minValue, maxValue + thumbValue);

				//Set scroll steps
				theScrollBar.setLineIncrement(lineUnit);
				theScrollBar.setPageIncrement(blockUnit);
			}

			if (!theScrollBar.isVisible())
			{
				// Showing changes the preferred layout, so the container must be invalidated and
				// validated afterwards.
				theScrollBar.show();

				//Important:  Make sure to invalidate the
				//parent panel's layout so that we can force
				//the layout manager to recalc our new slider's
				//size...
				self.invalidate();
				self.validate();
			}
		}//end if
		else
		{
			if (theScrollBar.isVisible())
			{
				theScrollBar.hide();
				// Resets the position so a later show starts from topItem.
				theScrollBar.setValue(topItem);
				self.invalidate();
				self.validate();
			}
		}//end else
	}//end updateScrollBar


	//overload for JctScrollbars
	public static void updateScrollBar(Component self,
		JctScrollbar theScrollBar, int topItem, int bottomItem,
		int visibleAmount)
	{
		int thumbValue;
		int blockUnit;
		int lineUnit;
		int minValue;
		int maxValue;
		float sliderPercent = 0.0F;


		//set the scroll bar
		if ((bottomItem - topItem) > visibleAmount)
		{
			//figure out mins & maxs
			//note: to prevent overscroll, minimum should = 0, maximum = numitems - numvis
			minValue = Math.max(topItem, 0);
			maxValue = Math.max(bottomItem - visibleAmount, 2);

			// Thumb size matches the visible fraction; 10 visible out of 40 items with range 0..30
			// gives a thumb of 7.
			sliderPercent = ((float)visibleAmount /
				((float)bottomItem - (float)topItem));
			thumbValue = (int)((float)(maxValue - minValue) * sliderPercent);
			thumbValue = Math.max(thumbValue, 1);

			blockUnit = visibleAmount;
			blockUnit = Math.max(blockUnit, 1);
			lineUnit = visibleAmount / 4;
			lineUnit = Math.max(lineUnit, 1);

			//ok, we need to update the scroll bar...
			if ((theScrollBar.getMaximum() != maxValue) ||
				(theScrollBar.getMinimum() != minValue))
			{
				theScrollBar.setLimits(minValue, maxValue);

				theScrollBar.setVisible(thumbValue);
			}

			if (!theScrollBar.isVisible())
			{
				theScrollBar.show();

				//Important:  Make sure to invalidate the
				//parent panel's layout so that we can force
				//the layout manager to recalc our new slider's
				//size...
				self.invalidate();
				self.validate();
			}
		}//end if
		else
		{
			if (theScrollBar.isVisible())
			{
				theScrollBar.hide();
				theScrollBar.setValue(topItem);
				self.invalidate();
				self.validate();
			}
		}//end else
	}//end updateScrollBar



	//generic image-grabber
	public static Image getImage(URL aUrl, String givenName)

	{
		URL nameUrl = null;
		try
		{
			// givenName is appended to the base URL's file path, so the base should end with a
			// separator; port and query of aUrl are not kept.
			nameUrl = new URL(aUrl.getProtocol(), aUrl.getHost(),
				(aUrl.getFile()+givenName));
		}
		catch (Exception e)
		{
			System.out.print(e);
			e.printStackTrace(System.out);
		}


		//check to see if the url was null
		if (nameUrl == null)
		{
			// Returns null when the URL could not be built; the error is printed, not thrown.
			return null;
		}
		else
		{
			// The Toolkit image loads asynchronously, so width and height may be unknown when this
			// returns.
			return Toolkit.getDefaultToolkit().getImage(nameUrl);
		}//end else



	}//end getImage()

	//find the dimensions of a text string as it would appear in a component's current font.
	public static Dimension getTextExtent(Component text, String s)
	{
		//Utility routine to get the pixel extent of a string
		FontMetrics fm = text.getFontMetrics(text.getFont());
		// Height is the full line height from FontMetrics, not just the ascent of the characters
		// in s.
		return new Dimension(fm.stringWidth(s), fm.getHeight());
	}


	public static Dimension getTextExtent(Graphics g, String s)
	{
		//get the FontMetrics of the given graphics object
		FontMetrics fm = g.getFontMetrics(g.getFont());

		//return the width and height
		return new Dimension(fm.stringWidth(s), fm.getHeight());
	}



	//here's an overloaded version that takes a fontMetrics obj instead of
	//  a font...
	public static Dimension getTextExtent(FontMetrics fm, String s)
	{
		//Utility routine to get the pixel extent of a string
		return new Dimension(fm.stringWidth(s), fm.getHeight());
	}





	//renders a string offscreen and computes its rotated extent and pixel positions.
	//Pass in angle in radians
	static void drawString(Component text, Graphics g, String s,
		int x, int y, int angle)
	{


		Dimension originalExtent = JctDrawUtil.getTextExtent(text, s);

		//create an image to draw a string on
		Image i = text.createImage(originalExtent.width, originalExtent.height);

		//our graphics object for drawing onto the image we just created
		Graphics gr = i.getGraphics();

		//draw the string at a slight offset so that it does not clip on the edge
		//of our new graphics
		gr.drawString(s, 0, (int)(originalExtent.height * .6666667f));

		//dipose of our graphics object- we're done with it...it cant be reused afterwards...
		gr.dispose();

		//Here is where some basic rotation formulas come in.

		//This is the total extent after rotation
		//xPrime = x * cos(t) - y * sin(t)
		//yPrime = x * sin(t) + y * cos(t)
		Dimension newExtent = new Dimension();
		// Uses only one rotation term, so for angles beyond 90 degrees the extent can come out
		// negative.
		newExtent.width = (int)((double)(originalExtent.width * java.lang.Math.cos(angle)) -
			(double)(originalExtent.height * java.lang.Math.sin(angle)));
		newExtent.height = (int)((double)(originalExtent.width * java.lang.Math.sin(angle)) +
			(double)(originalExtent.height * java.lang.Math.cos(angle)));

		//if we draw a line directly from point to point for rotation, there
		//will be holes in the line.  The best way is to scale dot by dot...

		//center of rotation(the lazy way)
		int cX = originalExtent.width / 2;
		int cY = originalExtent.height / 2;

		int transX;
		int transY;

		//for every x
		for (x = 0; x<originalExtent.width; x++)
		{
			//for every y
			for (y = 0; y<originalExtent.height; y++)
			{
				//do the translation
				transX = (int)((double)(Math.cos(angle) * (x - cX)) -
					(double)(Math.sin(angle) * (y - cY)) + cX);
				transY = (int)((double)(Math.sin(angle) * (x - cX)) -
					(double)(Math.cos(angle) * (y - cY)) + cY);
			}//next y
		}//next x

	}//end drawString()



	//UTILITY ROUTINE : adds the offsets of the component and all of its
	//parents to the given coordinates
	public static Point translateToDesktop(int px, int py, Component myParent)
	{
		// Adds bounds offsets up to the top-level window, whose own bounds are screen coordinates.
		Point retPoint = new Point(px, py);
		Component currentParent = myParent;

		while (currentParent != null)
		{
			//grab the parent's bounds rect
			Rectangle rect = currentParent.bounds();

			//adjust the XY to account for relative offsets
			retPoint.x += rect.x;
			retPoint.y += rect.y;

			//make sure to soak up the parent's parent's...and so on...offsets etc.
			currentParent = currentParent.getParent();
		}//wend

		//return the final coordinates
		return retPoint;
	}//end translateToDesktop



	public static boolean isParentSpace(int x, int y, Container cont)
	{
		int x2 = 0;
		//return false if any child contains the point
		for (x2 = 0; x2 < cont.countComponents(); x2++)
		{
			// The point must be in this container's coordinates, since child bounds are relative
			// to it.
			if (cont.getComponent(x2).bounds().inside(x, y))
			{
				return false;
			}
		}//next x

		//if we got here, and no one is in the space, we hit the
		//parent. Return true
		return true;
	}//end isParentSpace()


	/**
	 * Returns the first child in container order whose bounds hold the point, or the container
	 * itself when none does; it never returns null.
	 */
	public static Component compHitTest(int x, int y, Container cont)
	{
		int index = 0;

		for (index = 0; index < cont.countComponents(); index++)
		{
			Component c = cont.getComponent(index);

			if (c.bounds().inside(x, y))
			{
				return c;
			}
		}//next checkControl

		//if we got here, then no child controls were hit...
		return cont;
	}//end compHitTest()


	//This one is rather expensive
	static Component iterativeHitTest(int x, int y, Container c, Point relPoint)
	{
		Component hitTestResult;
		Rectangle tmpRect;

		Component parent = c;
		// c must be a Container or this cast throws.
		hitTestResult = compHitTest(x, y, (Container)parent);

		//IMPORTANT: parent needs to be directly under the mouse,
		//and the relPoint needs to reference THOSE coordinates!!!

		if (hitTestResult != null)
		{
			tmpRect = hitTestResult.bounds();

			//update the relative points...
			relPoint.x = x - tmpRect.x;
			relPoint.y = y - tmpRect.y;
		}





		//okay, now for the main event
		while ((parent instanceof Container) && (hitTestResult instanceof Container))
		{
			//if result and parent are the same, then the parent hasn't changed...
			if (parent == hitTestResult)
			{
				// compHitTest returns the parent itself when no child was hit, which ends the
				// descent.
				break;
			}

			if (hitTestResult == null)
			{
				break;
			}

			//we've found a container (control) under the mouse...make it our
			//new parent, translate the mouse coords
			parent = hitTestResult;
			tmpRect = parent.bounds();

			//update the relative coordinates
			x -= tmpRect.x;
			y -= tmpRect.y;


			hitTestResult = compHitTest(x, y, (Container)parent);

			if (hitTestResult != null)
			{

				//the down deep hit test which need be done again-
				//because the parent EXTENDS to the base nested parent,
				//but the actual click contact should be deeper...
				tmpRect = hitTestResult.bounds();

				//update the relative points...
				relPoint.x = x - tmpRect.x;
				relPoint.y = y - tmpRect.y;
			}
		}//end while

		//return the deepest component found under the point
		return hitTestResult;
	}//end iterativeHitTest


	/**
	 * Returns null when the top-level ancestor is not a Frame, for example a Dialog or a component
	 * that has not been added.
	 */
	public static Frame getParentFrame(Component c)
	{
		Frame returnFrame = null;
		Component parent = c;

		//move up the parent chain to the top-level component
		while (parent.getParent() != null)
		{
			parent = parent.getParent();
		} //loop

		//cast and return the frame
		if (parent instanceof Frame)
		{
			returnFrame = (Frame)parent;
		}
		else
		{
			returnFrame = null;
		}

		return returnFrame;
	}//end getParent


	//draw a dashed line with a Bresenham-style stepper
	private static void drawDashedLine2(Graphics g, int x0, int y0, int x1, int y1,
		int numPixels)
	{

		int x;
		int y;

		int xDist;  //x offset
		int yDist;  //y offset

		int incE;
		int incNE;
		int d;

		Point leftPoint = new Point();
		Point rightPoint = new Point();

		//STEP 1: which point is to the "left" (west) and which is the "right"
		if (x0 < x1)
		{
			leftPoint.x = x0;
			leftPoint.y = y0;
			rightPoint.x = x1;
			rightPoint.y = y1;
		}
		else
		{
			leftPoint.x = x1;
			leftPoint.y = y1;
			rightPoint.x = x0;
			rightPoint.y = y0;
		}

		int dashCount = 0;
		xDist = rightPoint.x - leftPoint.x;
		yDist = rightPoint.y - leftPoint.y;

		// Midpoint stepper for the first octant only: y only increases and at most one pixel per x
		// step.
		d = 2 * yDist - xDist;
		incE = 2 * yDist;
		incNE = 2 * (yDist - xDist);

		//draw the initial pixel
		x = leftPoint.x;
		y = leftPoint.y;
		g.drawLine(x, y, x, y);
		Point rememberPoint = new Point(leftPoint.x, leftPoint.y);
		Point lastPoint = new Point(leftPoint.x, leftPoint.y);

		while (x < rightPoint.x)
		{
			int sx = x;
			int sy = y;

			if (d <= 0)
			{
				d += incE;
				x++;
			}
			else
			{
				d += incNE;
				x++;
				y++;
			}

			// Every numPixels+1 steps one single-step segment is drawn, so dashes are short and
			// the gaps are long.
			if (dashCount == numPixels)
			{
				g.drawLine(sx, sy, x, y);
				dashCount = 0;

			}
			else
			{
				dashCount++;
			}
		}//wend





	}//end drawDashedLine2



	/**
	 * Draws dots, not strokes: one pixel every numPixels along x, or along y for vertical lines.
	 * numPixels must be positive or the loop never ends.
	 */
	public static void drawDashedLine(Graphics g, int x0, int y0, int x1, int y1,
		int numPixels /*dash size*/)
	{
		//step along the x axis in increments of numPixels, scaling the other
		//axis by the slope of the line.
		int x;
		int y;

		float xDist;  //x offset
		float yDist;  //y offset

		int leftX;  //leftmost point X
		int leftY;  //leftmost point Y

		//STEP 1: which point is to the "left" (west) and which is the "right"
		if (x0 < x1)
		{
			leftX = x0;
			leftY = y0;
			x = x1;
			y = y1;
		}
		else
		{
			leftX = x1;
			leftY = y1;
			x = x0;
			y = y0;
		}

		//STEP 2: find the slope of our line in terms of the distance between X and Y
		yDist = y - leftY;
		xDist = x - leftX;  //if this is 0 then slope is VERTICAL

		// Stepping along x leaves steep lines sparse; only an exact vertical line is stepped along
		// y.
		if (xDist != 0)
		{
			//calculate slope
			float slope = yDist / xDist;

			float cur_y = leftY;

			//step through our line in increments of numPixels
			for (int cur_x = leftX; cur_x < x; cur_x += numPixels)
			{
				//draw a single pixel
				g.drawLine(cur_x, (int)cur_y, cur_x, (int)cur_y);

				//increment y in terms of slope
				cur_y += (slope * numPixels);
			}
		}
		else
		{
			//our line is vertical...how easy...
			int cur_x = leftX;
			int highY = java.lang.Math.min(leftY, y);
			int lowY = java.lang.Math.max(leftY, y);
			float cur_y = highY;

			// The end pixel itself is never drawn, because the test is strict.
			while (cur_y < lowY)
			{
				g.drawLine(cur_x, (int)cur_y, cur_x, (int)cur_y);
				cur_y += numPixels;
			}
		}

	}//end drawDashedLine



	//utility routine to determine WHICH mouse button was pressed (limited to left or
	//not left)
	public static boolean isLeftMouse(java.awt.Event e)
	{
		boolean returnVal = true;
		// AWT 1.0 flags the right button with META_MASK and the middle button with ALT_MASK.
		if ((e.modifiers & Event.META_MASK) > 0)
		{
			return false;
		}

		if ((e.modifiers & Event.ALT_MASK) > 0)
		{
			return false;
		}

		return returnVal;
	}//end isLeftMouse



	//this routine does a low-rent alpha fillRect by drawing a pixel about
	//every other pixel...
	public static void dotFill(Graphics g, int x1, int y1, int width, int height)
	{
		int x, y;

		//configurable
		int step = 2;

		//we will "lace" our rows to avoid vertical tearing
		int laceOffset = 0;
		// Alternate rows shift by one pixel, giving a checkerboard rather than vertical stripes.
		for (y = y1; y < (y1 + height); y += step)
		{
			//whitle down our lace
			if (laceOffset > 0)
			{
				laceOffset = 0;  //reset the lace offset
			}
			else
			{
				laceOffset = 1;
			}

			for (x = x1; x < (x1 + width); x+= step)
			{
				g.drawLine(x + laceOffset, y, x + laceOffset, y);
			}
		}//next y
	}//end dotFill()


	//now with dashes
	public static void drawDashedRect(Graphics g, int x, int y, int width,
		int height, int interval)
	{
		//top line
		drawDashedLine(g, x, y, x+width, y, interval);

		//left line
		drawDashedLine(g, x, y, x, y+height, interval);

		//right line
		drawDashedLine(g, x+width, y, x+width, y+height, interval);

		//bottom line
		drawDashedLine(g, x, (y + height), (x + width), (y + height), interval);
	}//end




	//median-of-three quicksort for objects accessed through the JctSorter interface
	public static void quickSort(JctSorter sorter, int firstIndex, int lastIndex)
	{
		//our pivots.  For the moment, let the first be the first,
		//the last the last and the middle a median of the first
		//and the last
		Object first = sorter.getAt(firstIndex);
		// Reads the first, middle and last elements and writes them back sorted, a median of
		// three.
		Object median = sorter.getAt((firstIndex + lastIndex) / 2);
		Object end = sorter.getAt(lastIndex);

		//sort the three nodes if there are more than 2 elements.
		//note that Object has no compare, so we have to do it
		//indirectly (by using the JctSorter IF)
		if (lastIndex - firstIndex > 1)
		{
			if (sorter.compareTo(first, median) > 0)
			{
				Object temp = first;
				first = median;
				median = temp;
			}//end if
		}//end if

		// Always runs, so a two-element range is sorted here without recursing.
		if (sorter.compareTo(first, end) > 0)
		{
			Object temp = first;
			first = end;
			end = temp;
		}//end if

		if (lastIndex - firstIndex > 1)
		{
			if (sorter.compareTo(median, end) > 0)
			{
				Object temp = median;
				median = end;
				end = temp;
			}//end if
		}//end if

		if (lastIndex - firstIndex > 1)
		{
			sorter.setAt((firstIndex + lastIndex) / 2, median);
		}//end if

		//move the first and last into position
		sorter.setAt(firstIndex, first);
		sorter.setAt(lastIndex, end);

		//if there are more than two elements in the list, then....
		if ((lastIndex - firstIndex) > 2)
		{
			//move the pivot next to the first element
			sorter.swap((firstIndex + 1), ((firstIndex + lastIndex) / 2));
			int i = firstIndex + 1;
			int j = lastIndex;
			Object pivot = sorter.getAt(firstIndex + 1);

			//partition around the pivot
			while (i < j)
			{
				//trade the data members
				do
				{
					i ++;
				}
				while (sorter.compareTo(sorter.getAt(i), pivot) < 0);
				do
				{
					j--;
				}
				while (sorter.compareTo(sorter.getAt(j), pivot) > 0);

				//re-swap
				sorter.swap(i, j);
			}//wend

			//undo the last swap and put the pivot in place
			sorter.swap(i, j);
			sorter.swap(j, (firstIndex + 1));

			//recursively sort the subfiles
			quickSort(sorter, firstIndex, (j-1));
			quickSort(sorter, (j + 1), lastIndex);
		}

	}//end qsort()




	/**
	 * Sorts ss between cLower and cUpper, both inclusive, in place, using the same scheme as the
	 * JctSorter version; null entries throw.
	 */
	public static void quickSort(String[] ss, int cLower, int cUpper)
	{
		//median of three
		String a1 = ss[cLower];
		String a2 = ss[(cLower + cUpper) / 2];
		String a3 = ss[cUpper];

		if ((cUpper - cLower) > 1)
		{
			if (a1.compareTo(a2) > 0)
			{
				String temp = a1;
				a1 = a2;
				a2 = temp;
			}
		}

		//order the first and the last
		if (a1.compareTo(a3) > 0)
		{
			String temp = a1;
			a1 = a3;
			a3 = temp;
		}

		//Try again
		if ((cUpper - cLower) > 1)
		{
			if (a2.compareTo(a3) > 0)
			{
				String temp = a2;
				a2 = a3;
				a3 = temp;
			}
		}

		if ((cUpper - cLower) > 1)
		{
			ss[(cLower + cUpper) / 2] = a2;
		}

		//place the three in the proper spots
		ss[cLower] = a1;
		ss[cUpper] = a3;

		//now, how many still to be sorted?
		if ((cUpper - cLower) > 2)
		{
			//there is enough to be sorted: now set up the sorting spot
			//Out of the middle goes the first after
			swap(ss, (cLower + 1), ((cLower + cUpper) / 2));

			//we know that we need to sort between the pivot
			int i = cLower + 1;
			int j = cUpper;

			//our pivot is now in cLower+1
			String p = ss[cLower + 1];

			while (i < j)
			{
				do
				{
					i++;
				}
				while (ss[i].compareTo(p) < 0);

				do
				{
					j--;
				}
				while (ss[j].compareTo(p) > 0);

				//we can swap, so swap
				swap(ss, i, j);
			}

			//undo the last swap
			swap(ss, i, j);

			//and now swap the pivot back in the middle
			swap(ss, j, (cLower + 1));

			//recursively sort both sides of the pivot
			quickSort(ss, cLower, j - 1);
			quickSort(ss, j + 1, cUpper);
		}
	}

	private static void swap(String[] ss, int l, int u)
	{
		String temp;
		temp = ss[l];
		ss[l] = ss[u];
		ss[u] = temp;
		return;
	}


	//utility stuff
	private static String min(String s1, String s2)
	{
		return s1.compareTo(s2) < 0 ? s1 : s2;
	}

	private static String max(String s1, String s2)
	{
		return s1.compareTo(s2) > 0 ? s1 : s2;
	}


	//object level functions for our sorter
	private static Object min(JctSorter sorter, Object s1, Object s2)
	{
		return sorter.compareTo(s1, s2) < 0 ? s1 : s2;
	}

	private static Object max(JctSorter sorter, Object s1, Object s2)
	{
		return sorter.compareTo(s1, s2) > 0 ? s1 : s2;
	}






	public static Image emboss(Image sourceImage, Dimension imageSize, Color embossColor)
	{
		Image returnImage = sourceImage;

		// With an empty size the source is returned unchanged.
		if ((imageSize.width > 0) && (imageSize.height > 0))
		{
			try
			{
				int x;
				int y;
				int index;
				int r;
				int g;
				int b;
				int a;

				//array for pixel size of graphic
				int[] bitmap = new int[imageSize.width * imageSize.height];

				//our temp embossed graphic
				int[] embossBitmap = new int[imageSize.width * imageSize.height];

				//grab the pixels of the source image
				PixelGrabber pixGrabber = new PixelGrabber(sourceImage, 0, 0, imageSize.width, imageSize.height,
					bitmap, 0, imageSize.width);

				//make sure all pixels are retrieved
				pixGrabber.grabPixels();

				//get the rgb values that we want to use
				int colorUnMatch = embossColor.getRGB();
				int colorMatch = Color.black.getRGB();

				//loop through the bitmap, change the pixels...
				for (index = 0; index < (imageSize.width * imageSize.height); index++)
				{
					int aBit = 0;

					// aBit is computed but never read.
					if (bitmap[index] == Color.black.getRGB())
					{
						aBit++;
					}

					aBit++;

					//expand the shorthand
					r = (bitmap[index] & 0x00ff0000) >> 16;
					g = (bitmap[index] & 0x0000ff00) >> 8;
					b =  bitmap[index] & 0x000000ff;
					// Signed shift makes a negative for alpha over 127, but the code tests only a
					// != 0.
					a = (bitmap[index] & 0xff000000) >> 24;

					int pixelARGB;
					if ((r == g) && (g == b))
					{
						//image is already grey...dont bother bw'ing it again
						pixelARGB = r;
					}
					else
					{
						//weighted luminance
						final double red = 0.30000000000000004;
						final double green = .59;
						final double blue = .11;

						pixelARGB = (int)(r * red + g * green + b * blue);
						pixelARGB &= 0x000000ff;
					}

					//dark, non-transparent pixels become gray
					if ((pixelARGB <= 180) && (a != 0))
					{
						embossBitmap[index] = Color.gray.getRGB();
					}
					else
					{
						embossBitmap[index] = colorUnMatch;
					}

					//Ok, I transformed the black and white bitmap by thresholding a setting
					//to either gray, or match.  Now I have to create the white pixels for the
					//rubber stamp effect.
				}//next index, lo res


				//loop through by x/y
				for (y = 0; y < (imageSize.height - 1); y++)
				{
					// Stops one short of each edge because every pixel writes to its south-east
					// neighbour.
					for (x = 0; x < (imageSize.width - 1); x++)
					{
						//check the matrix of pixels, see if we're on a gray one
						if (embossBitmap[(x) + (y * imageSize.width)]
							== Color.gray.getRGB())
						{
							//if the pixel to the south-east is the same color as the other color
							//....change it to white
							if (embossBitmap[x + 1 + ((y + 1) * imageSize.width)] == colorUnMatch)
							{
								//change it to white!!!
								embossBitmap[x + 1 + ((y + 1) * imageSize.width)] = Color.white.getRGB();
							}//end if

						}//end if
					}//next X
				}//next Y

				//create a memsrc of the return bitmap
				MemoryImageSource memSrc = new MemoryImageSource(imageSize.width, imageSize.height,
					embossBitmap, 0, imageSize.width);

				//create an image from the memsrc
				returnImage = Toolkit.getDefaultToolkit().createImage(memSrc);

			}//end try
			catch (Exception e)
			{
				e.printStackTrace(System.out);
			}

		}//end if

		//return the emboss image
		return returnImage;
	}//end emboss()




	//simple makeBrighterColor function/routine
	public static Color brighter(Color c, float scaleFactor)
	{
		Color retValue = null;

		// Divides by scaleFactor, so factors below 1 brighten; channels are capped at 255, and
		// zero channels stay zero.
		retValue = new Color(java.lang.Math.min((int)(c.getRed() * (1 / scaleFactor)), 255),
			java.lang.Math.min((int)(c.getGreen() * (1 / scaleFactor)), 255),
			java.lang.Math.min((int)(c.getBlue() * (1 / scaleFactor)), 255));

		return retValue;
	}


	//utility routine to make it look more disabled...
	public static Image ghostConvert(Image sourceImage, Dimension imageSize,
		Color textColor, Color backColor)
	{

		Image returnImage = null;
		int x;
		int y;
		int index;
		int r;
		int g;
		int b;
		int a;

		//array for pixel size of graphic
		int[] bitmap = new int[imageSize.width * imageSize.height];

		//grab the pixels of the source image
		PixelGrabber pixGrabber = new PixelGrabber(sourceImage, 0, 0,
			imageSize.width, imageSize.height,
			bitmap, 0, imageSize.width);
		try
		{
			//make sure all pixels are retrieved
			pixGrabber.grabPixels();

			//simple, take the background color first, loop through bitmap
			//changing all pixels that aren't black to back color
			int rgbBackColor = backColor.getRGB();

			int rgbBlack = Color.black.getRGB();

			//loop through the bitmap, change the pixels...

			for (index = 0; index < (imageSize.width * imageSize.height); index++)
			{
				// Only pure opaque black becomes gray; everything else, transparent pixels
				// included, becomes backColor.
				if (bitmap[index] != rgbBlack)
				{
					bitmap[index] = rgbBackColor;
				}//end if

				else
				{
					bitmap[index] = Color.gray.getRGB();
				}//end else

				//Ok, I transformed the black and white bitmap by thresholding a setting
				//to either gray, or match.  Now I have to create the white pixels for the
				//rubber stamp effect.
			}//next index, lo res



			//loop through by x/y
			for (y = 0; y < (imageSize.height - 1); y++)
			{
				for (x = 0; x < (imageSize.width - 1); x++)
				{
					//check the matrix of pixels, see if we're on a gray one
					if (bitmap[x + (y * imageSize.width)] == Color.gray.getRGB())
					{
						if (bitmap[x + 1 + ((y + 1) * imageSize.width)] == rgbBackColor)
						{
							bitmap[x + 1 + ((y + 1) * imageSize.width)] = Color.white.getRGB();
						}//end if
					}//end if
				}//next X
			}//next Y

			//create a memsrc of the return bitmap
			MemoryImageSource memSrc = new MemoryImageSource(imageSize.width, imageSize.height,
				bitmap, 0, imageSize.width);

			//create an image from the memsrc
			returnImage = Toolkit.getDefaultToolkit().createImage(memSrc);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}

		return returnImage;

	}//end ghostConvert


	//this routine draws a 3D frame on a graphics context
	//assumes color is gray for most of our 3D callers
	static void drawPartial3DRect(Graphics g, Rectangle r, int omitFlags)
	{
		//handy short hand for colors
		Color GRAY = Color.gray;

		//TOP
		g.setColor(Color.white);

		//top
		if ((omitFlags & FLAG_TOP) > 0)
		{
			// Lines reach r.x + r.width, one pixel beyond a fillRect of the same rectangle.
			g.drawLine(r.x, r.y, r.x + r.width, r.y);
		}

		//left
		if ((omitFlags & FLAG_LEFT) > 0)
		{
			g.drawLine(r.x, r.y, r.x, r.y + r.height);
		}

		//BOTTOM
		g.setColor(GRAY);

		//bottom
		if ((omitFlags & FLAG_BOTTOM) > 0)
		{
			g.drawLine(r.x, r.y + r.height, r.x + r.width,
				r.y + r.height);
		}

		//right
		if ((omitFlags & FLAG_RIGHT) > 0)
		{
			g.drawLine(r.x + r.width, r.y, r.x + r.width,
				r.y + r.height);
		}
	}//end drawPartial3DRect()



	//rounded version of drawPartial3DRect().  Works off the corners,
	//regardless of line weight
	static void drawPartialRound3DRect(Graphics g, Rectangle r,
		int omitFlags, int circleDiameter)
	{
		Color WHITE = Color.white;
		g.setColor(WHITE);


		//on the top, left corner
		boolean doArc_TL = (((omitFlags & FLAG_LEFT) > 0) &&
			((omitFlags & FLAG_TOP) > 0));


		//top, right corner
		boolean doArc_TR = (((omitFlags & FLAG_RIGHT) > 0) &&
			((omitFlags & FLAG_TOP) > 0));


		//on the bottom, left corner
		boolean doArc_BL = (((omitFlags & FLAG_LEFT) > 0) &&
			((omitFlags & FLAG_BOTTOM) > 0));

		//on the bottom, right corner
		boolean doArc_BR = (((omitFlags & FLAG_RIGHT) > 0) &&
			((omitFlags & FLAG_BOTTOM) > 0));


		// Arc bounding box is twice circleDiameter, so circleDiameter acts as the radius and is
		// the amount cut from each line end.
		int diameter = circleDiameter * 2;

		//.......................................................
		//top
		if ((omitFlags & FLAG_TOP) > 0)
		{
			int x = r.x;
			int width = (x + r.width);

			//remove the corner area
			if (doArc_TL == true)
			{
				x += circleDiameter;
			}

			if (doArc_TR == true)
			{
				width -= circleDiameter;
			}

			g.drawLine(x, r.y, width, r.y);

			if (doArc_TL == true)
			{
				//draw the top left corner arc
				g.setColor(Color.white);
				g.drawArc(r.x, r.y, diameter, diameter, 90, 90);
			}

			//do right
			if (doArc_TR == true)
			{
				g.setColor(Color.gray);
				g.drawArc((r.x + r.width) - diameter, r.y,
					diameter, diameter, 90, -90);
			}
		}

		//.......................................................
		//left
		g.setColor(WHITE);

		if ((omitFlags & FLAG_LEFT) > 0)
		{
			int y = r.y;
			int height = (r.y + r.height);

			//remove the corner
			if (doArc_TL == true)
			{
				y += circleDiameter;
			}

			if (doArc_BL == true)
			{
				height -= circleDiameter;
			}

			g.drawLine(r.x, y, r.x, height);
		}

		//.......................................................
		//BOTTOM
		g.setColor(Color.gray);

		//bottom
		if ((omitFlags & FLAG_BOTTOM) > 0)
		{
			int x = r.x;
			int width = (r.x + r.width);

			if (doArc_BL == true)
			{
				x += circleDiameter;
			}


			if (doArc_BR == true)
			{
				width -= circleDiameter;
			}

			g.drawLine(x, r.y + r.height, width,
				(r.y + r.height));

			if (doArc_BL == true)
			{
				//start angle of the bottom left arc
				int curRadius = 180;

				g.setColor(WHITE);
				g.drawArc(r.x, (r.y + r.height) - diameter,
					diameter, diameter, curRadius, 90);
			}

			if (doArc_BR == true)
			{
				g.setColor(Color.gray);

				g.drawArc((r.x + r.width) - diameter,
					(r.y + r.height) - diameter,
					diameter, diameter, 0, -90);
			}
		}


		//.......................................................
		if ((omitFlags & FLAG_RIGHT) > 0)
		{
			int y = r.y;
			int height = (r.y + r.height);

			if (doArc_TR == true)
			{
				y += circleDiameter;
			}

			if (doArc_BR == true)
			{
				height -= circleDiameter;
			}

			//right
			g.drawLine((r.x + r.width), y,
				(r.x + r.width), height);

		}
	}//end drawPartialRound3DRect()
}//end JctDrawUtil
