package com.welmeno.jct;

import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

/** 
 * The manager handles all tasks that are not related to specific components 
 * such as handling the tooltips, window managment, drag operations
 * and garbage collection.
 * @see JctToolTipContainer
 * @see JctEvent
 */
public class JctManager
{
    /**
     * Construct the JctManager
     */
	private JctManager ( )
	{
		//
		// Calculate the client area
		//
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension sz = tk.getScreenSize();
		// The client area starts 100 pixels below the top of the screen and keeps the full width;
		// on a 1024x768 screen it is (0, 100, 1024, 668). Tiling and cascading stay inside it.
		ivClientArea = new Rectangle(0, 100, sz.width, sz.height - 100);
		ivTipPanel.setBackground(Color.yellow);
		//
		// Evaluation check (disabled): if the expiry date has passed,
		// display a window stating that the evaluation has expired
		//
		Date now = new Date(System.currentTimeMillis());
		String str1 = "The Examplesoft Java Controls Toolkit"
					+ " Evaluation Version has expired. "
					+ "Contact your vendor for an update.";
		String str2 = "Evaluation LICENCE! The Examplesoft"
					+ " Java Controls Toolkit  Expires on:"
					+ ivBetaExpire;

		// This flag is a local constant set to false, so neither notice frame is ever shown and
		// the expiry date is only formatted into str2.
		boolean evaluationVersion = false;
		if (evaluationVersion)
		{
			if (ivBetaExpire.before(now))
			{
				new JctNoticeFrame(str1, 1).show();
			}
			System.out.println("JCT: Expires " + ivBetaExpire);
		}
		if (evaluationVersion)
		{
			new JctNoticeFrame(str2, 2).show();
		}

		//
		// Check the java version, if we are running in 3.0 netscape then
		// we turn on the compatibility flag
		//
		if (System.getProperty("java.vendor").equals("Netscape Communications "
				+ "Corporation"))
		{
			// Both properties must match before the compatibility flag is set; the tip is then
			// shown by changing the parent frame's layout instead of using a JctToolTipContainer.
			if (System.getProperty("browser.version").equals("3.0"))
			{
				ivIsNetscape30 = true;
			}
		}

		// We also set the compatibility flag if running "1.1_Final"
		if (System.getProperty("java.version") != null)
		{
			// The java.version property is checked for null before comparing, so a missing
			// property leaves the flag unchanged.
			if (System.getProperty("java.version").equals("1.1_Final"))
			{
				ivIsNetscape30 = true;
			}
		}

		//
		// Enable garbage thread
		//
		enableGarbageThread(true);
	}

	/** 
	 * Singleton function
	 * @return returns the singleton manager
	 * @see JctProperties
	 */
	public static JctManager getManager()
	{
		return ivManager;
	}

	/** 
     * Begin a drag operation.
     * @param __Comp Component being dragged
     * @param _XPos Start of drag (x)
     * @param _YPos ditto (y)
     * @param __CompUnderMouse Component under the mouse
	 *
	 */
	public void beginDrag(Component __Comp, int _XPos, int _YPos, 
							Component __CompUnderMouse)
	{
		ivDragComponent = __Comp;
		ivDraging = true;
		// Recording the first position here means getMousePos and getComponentUnderMouse are valid
		// from the start of the drag, before any motion update.
		updateMousePos(_XPos, _YPos, __CompUnderMouse);
	}
	
	/** a drag operation has been completed */
	public void endDrag()
	{
		//
		// Ensure that a drop will occur
		//
		((JctDropArea)ivDragComponent).dragAndDrop(ivDragComponent, 
												6, 
												0, 0);
		// The drag component must be cleared only after the drop call above, because that call
		// receives it as an argument. The cast requires every dragged component to be a
		// JctDropArea, and calling endDrag with no active drag fails on the null component.
		ivDragComponent = null;
		ivDraging = false;
		setTarget(null);
	}
	
	/** 	 
	 * Query the current component that is being dragged around.
	 * @return Current drag component
	 */
	public Component getDragged()
	{
		return ivDragComponent;
	}
	
	/**
	 * Return a boolean stating whether we are in the middle of some
	 * drag operation.
	 * @return boolean
	 */
	public boolean isDragActive()
	{
		return ivDraging;
	}
	
	/**
	 * Update the latest position of the mouse
	 * @param _XPos x position
	 * @param _YPos y position
	 * @param __CompUnderMouse Component under the mouse
	 */
	public void updateMousePos(int _XPos, int _YPos, Component __CompUnderMouse)
	{
		checkHideTip();
		ivLatestComp = __CompUnderMouse;
		ivLatestMousePos.x = _XPos;
		ivLatestMousePos.y = _YPos;
	}

	/**
	 * Returns the position of the mouses most recent update, translated
	 * to desktop coordinates.
	 * @return Point containing (x, y)
	 */
	public Point getMousePos()
	{
		// The stored position is relative to the last component under the mouse, so both must come
		// from the same update for the translation to be right.
		return JctDrawUtil.translateToDesktop(ivLatestMousePos.x, 
											 ivLatestMousePos.y, ivLatestComp);
	}

	/**
	 * Returns the latest component under the mouse
	 */
	Component getComponentUnderMouse()
	{
		return ivLatestComp;
	}

	/**
	 * Set the target of the latest drag operation.
	 * @see JctDropLabel
	 * @param __Target Target component
	 */
	void setTarget(Component __Target)
	{
		if (ivTarget != __Target)
		{
			ivTarget = __Target;
		}
	}
	
	/**
	 * Returns the target of the most recent drag operation
	 */
	Component getTarget()
	{
		return ivTarget;
	}

	/**
	 * Manage a window, this allows broadcasting events to the
	 * managed window. It also allows querying the manager for 
	 * all of the other managed windows.
	 *
	 * Windows are not removed from the Queue by themselves, they must
	 * explicitly de-register by calling "unmanageWindow".
	 *
	 * @param __Frame frame to manage
	 */
	public void manageWindow(Frame __Frame)
	{
		// The same frame can be added twice; removeElement later removes only the first
		// occurrence.
		ivWindows.addElement(__Frame);
		//
		// Create and deliver the event
		//
		JctManagerMessageEvent evt = new JctManagerMessageEvent(this);
		evt.initWindowAdded(__Frame);
		// Listeners are notified after the frame is in the list, so a listener calling
		// getWindowList sees the new frame.
		broadcast(evt);
	}
	
	/**
	 * Remove a window from the manager list. This call should be used
	 * when the Frame is destroyed.
	 * @param _Frame Frame to remove from the manager
	 */
	public void unmanageWindow(Frame _Frame)
	{
		ivWindows.removeElement(_Frame);
		//
		// Create and deliver the event
		//
		JctManagerMessageEvent evt = new JctManagerMessageEvent(this);
		evt.initWindowRemoved(_Frame);
		broadcast(evt);
	}

	/**
	 * Cascade all the windows
	 */
	public void cascadeWindows()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension sz = tk.getScreenSize();
		// Each frame is offset 20 pixels right and down from the previous one. Frames take two
		// thirds of the screen, not of the client area; on a 1024x768 screen that is 682x512.
		int currDelta = 20;

		int xpos = ivClientArea.x;
		int ypos = ivClientArea.y;
		
		double factor = 2.0/3.0;

		int xsize = (int)(sz.width * factor);
		int ysize = (int)(sz.height * factor);
		for (int i = 0; i < ivWindows.size(); i++)
		{
			Frame currentFrame = (Frame)ivWindows.elementAt(i);
			currentFrame.reshape(xpos, ypos, xsize, ysize);
			bringToFront(currentFrame);
			
			xpos += currDelta;
			ypos += currDelta;
			
			//
			// Reset position if going out of the client area
			//
			if ((xpos + xsize) > (ivClientArea.width + ivClientArea.x))
			{
				xpos = ivClientArea.x;
			}
			if ((ypos + ysize) > (ivClientArea.height + ivClientArea.y))
			{
				ypos = ivClientArea.y;
			}
		}
	}

	/**
	 * Minimize all of the frames by resizing them to zero size
	 */
	public void minimizeWindows()
	{
		for (int i = 0; i < ivWindows.size(); i++)
		{
			Frame currentFrame = (Frame)ivWindows.elementAt(i);
			// Frames are made zero size rather than iconified; maximizeWindows or cascadeWindows
			// restore a usable size.
			currentFrame.resize(0, 0);
		}
	}
	
	/**
	 * Enlarge all the frames to the client area
	 */
	public void maximizeWindows()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		tk.getScreenSize();

		int xpos = ivClientArea.x;
		int ypos = ivClientArea.y;
		int xsize = ivClientArea.width;
		int ysize = ivClientArea.height;
		for (int i = 0; i < ivWindows.size(); i++)
		{
			Frame currentFrame = (Frame)ivWindows.elementAt(i);
			currentFrame.reshape(xpos, ypos, xsize, ysize);
		}
	}

	/**
	 * Hide all the windows
	 */
	public void hideWindows()
	{
		for (int i = 0; i < ivWindows.size(); i++)
		{
			Frame currentFrame = (Frame)ivWindows.elementAt(i);
			currentFrame.hide();
		}
	}
	
	/**
	 * Show all the windows
	 *
	 */
	public void showWindows()
	{
		for (int i = 0; i < ivWindows.size(); i++)
		{
			Frame currentFrame = (Frame)ivWindows.elementAt(i);
			currentFrame.show();
		}
	}

	/**
	 * Tile all the windows horizontally
	 */
	public void tileWindowsHorizontal()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		tk.getScreenSize();
		if (ivWindows.size() == 0)
		{
			return;
		}
		// Columns are the window count divided by the row limit, rounded up. Rows are the count
		// divided by the columns, rounded up and capped at 4. For 6 windows: 2 columns of 3 rows.
		int numWindowsPerColumn = ivWindows.size() / ivMaxWindowsPerRow;
		int numWindowsPerRow = numWindowsPerColumn;
		if (ivWindows.size() % ivMaxWindowsPerRow > 0)
		{
			numWindowsPerColumn++;
		}
		numWindowsPerRow = ivWindows.size() / numWindowsPerColumn;
		if (ivWindows.size() % numWindowsPerColumn > 0)
		{
			numWindowsPerRow++;
		}
		numWindowsPerRow = Math.min(numWindowsPerRow, 4);

		int xpos = ivClientArea.x;
		int ypos = ivClientArea.y;
		int xsize = (int)((float)ivClientArea.width / (float)numWindowsPerColumn);
		int ysize = (int)((float)ivClientArea.height / (float)numWindowsPerRow);
		for (int i = 0; i < numWindowsPerColumn; i++)
		{
			// The last column may hold fewer windows, so its windows share the full height among
			// themselves. For 7 windows in 2 columns of 4, the second column's 3 windows each get
			// a third of the height.
			if (ivWindows.size() - (i * numWindowsPerRow) < numWindowsPerRow)
			{
				ysize = (int)((float)ivClientArea.height / (float)(ivWindows.size()- (i * numWindowsPerRow)));
			}

			xpos = i * xsize + ivClientArea.x;
			ypos = ivClientArea.y;
			for (int j = 0; j < numWindowsPerRow; j++)
			{
				int currentIndex = i * numWindowsPerRow + j;
				// Slots past the end of the list are skipped.
				if (currentIndex >= ivWindows.size())
				{
					continue;
				}
				Frame currentFrame = (Frame)ivWindows.elementAt(currentIndex);
				currentFrame.reshape(xpos, ypos, xsize, ysize);
				bringToFront(currentFrame);
				ypos += ysize;
			}
		}
	}
	
	/**
	 * Tile all the windows vertically
	 */
	public void tileWindowsVertical()
	{
		Toolkit tk = Toolkit.getDefaultToolkit();
		tk.getScreenSize();
		if (ivWindows.size() == 0)
		{
			return;
		}
		// This mirrors tileWindowsHorizontal with rows and columns swapped. The last row may be
		// short, so its windows share the full width.
		int numWindowsPerRow = ivWindows.size() / ivMaxWindowsPerColumn;
		int numWindowsPerColumn = numWindowsPerRow;

		if (ivWindows.size() % ivMaxWindowsPerColumn > 0)
		{
			numWindowsPerRow++;
		}
		numWindowsPerColumn = ivWindows.size() / numWindowsPerRow;
		if (ivWindows.size() % numWindowsPerRow > 0)
		{
			numWindowsPerColumn++;
		}
		numWindowsPerColumn = Math.min(numWindowsPerColumn, 4);

		int xpos = ivClientArea.x;
		int ypos = ivClientArea.y;
		int xsize = (int)((float)ivClientArea.width / (float)numWindowsPerColumn);
		int ysize = (int)((float)ivClientArea.height / (float)numWindowsPerRow);
		for (int i = 0; i < numWindowsPerRow; i++)
		{
			if (ivWindows.size() - (i * numWindowsPerColumn) < numWindowsPerColumn)
			{
				xsize = (int)((float)ivClientArea.width / (float)(ivWindows.size()- (i * numWindowsPerColumn)));
			}

			xpos = ivClientArea.x;
			ypos = ivClientArea.y + i * ysize;
			for (int j = 0; j < numWindowsPerColumn; j++)
			{
				int currentIndex = i * numWindowsPerColumn + j;
				if (currentIndex >= ivWindows.size())
				{
					continue;
				}
				Frame currentFrame = (Frame)ivWindows.elementAt(currentIndex);
				currentFrame.reshape(xpos, ypos, xsize, ysize);
				bringToFront(currentFrame);
				xpos += xsize;
			}
		}
	}
	
	/**
	 * List all the managed windows
	 * @return Vector
	 */
	public Vector getWindowList()
	{
		// A copy is returned, so callers can change it without changing the managed list.
		Vector ret = new Vector();
		for (int i = 0; i < ivWindows.size(); i++)
		{
			ret.addElement(ivWindows.elementAt(i));
		}
		return ret;
	}

	/**
	 * Bring a window to the front
	 * @param __Frame Frame to bring to front
	 */
	public void bringToFront(Frame __Frame)
	{
		// Hiding and then showing the frame is what brings it to the front here.
		__Frame.hide();
		__Frame.show();
		//
		// Create and deliver the event
		//
		JctManagerMessageEvent evt = new JctManagerMessageEvent(this);
		evt.initWindowFocus(__Frame);
		broadcast(evt);
	}
	
	/**
	 * Sets the client area that will be used for tiling alg's, the client area
	 * is the area in which the windows will be tiles or cascaded. It is 
	 * initialized in the constructor so there is no immediate need to update it.
	 * @param __ClientArea New client area
	 */
	public void setClientArea(Rectangle __ClientArea)
	{
		ivClientArea = __ClientArea;
	}

	/**
	 * Register for manager message events
	 * @param __JctManagerMessageListener Registering listener
	 */
	public void registerForManagerMessages(JctManagerMessageListener 
											__JctManagerMessageListener)
	{
		ivRegs.addElement(__JctManagerMessageListener);
	}

	/**
	 * Unregister for manager events
	 * @param __JctManagerMessageListener Unregistering object
	 */
	public void unregisterForManagerMessages(JctManagerMessageListener 
											__JctManagerMessageListener) 
	{
		ivRegs.removeElement(__JctManagerMessageListener);
	}

	/**
	 * Show a tooltip over some component.
	 * @param __ToolTipText Text
	 * @param __XPos Position where the tip will be displayed
	 * @param _YPos ditto
	 * @param __ToolTipComp Comp that we will display the tooltip in
	 */
	public void showTooltip(int __XPos, int _YPos, Component __ToolTipComp, 
							String __ToolTipText)
	{	
	
		// Touching the timer on every call keeps a pending tip from firing while the mouse is
		// still moving.
		if (ivTimer != null)
		{
			ivTimer.touch();
		}
		// For the same component only the origin moves, so the text and timer already set stay in
		// use.
		if (__ToolTipComp == ivToolTipComp)
		{
			ivToolTipOrigin.x = __XPos;
			ivToolTipOrigin.y = _YPos;
			return;
		}
		else
		{
			if (ivTimer != null)
			{
				ivTimer.stop();
				ivTimer = new ToolTipTimer();
			}
			// The previous tip is removed before the fields are overwritten; hideTip uses
			// ivToolTipComp to find the container holding the tip.
			hideTip();

			ivTipText = __ToolTipText;
			ivToolTipComp = __ToolTipComp;
			ivToolTipOrigin = new Point(__XPos, _YPos);
			ivTimer = new ToolTipTimer();
			ivTimer.reset(__ToolTipComp, new Point(__XPos, _YPos));
			ivTimer.start();
		}
	}

	/**
	 * Update the tooltip position if required
	 * @param __XPos x position
	 * @param _YPos y position
	 * @param __ToolTipComp Component
	 */
	void updateTooltipPos(int __XPos, int _YPos, Component __ToolTipComp)
	{
		if (__ToolTipComp == ivToolTipComp)
		{
			// ivTimer is not checked for null here. After hideTip has cleared the timer,
			// ivToolTipComp is null too, so this branch is only taken while a timer exists.
			ivTimer.touch();
			ivToolTipOrigin.x = __XPos;
			ivToolTipOrigin.y = _YPos;
		}
	}
	
	/**
	 * Hide the tooltip. Simply removest the tooltip from the parent 
	 * container. This should be called when necessary,  hide tip will end up
	 * doing extra work if the tip isn't actually present.
	 * @param __ToolTipComp Comp which the tip is connected to
	 */
	public void hideTooltip(Component __ToolTipComp)
	{
		if (ivToolTipComp == __ToolTipComp)
		{
			hideTip();
		}
	}

	/**
	 * Sets the applet context, used to show help documents.
	 * @param __AppletContext Applet context
	 */
	public void setAppletContext(AppletContext __AppletContext)
	{
		ivAppletContext = __AppletContext;
	}

	/**
	 * Set the path for the web help browser
	 * @param __WebBrowser
	 */
	public void setWebBrowser(String __WebBrowser)
	{
		ivBrowserPath = __WebBrowser;
	}
	
	/**
	 * Returns the path to the browser that we are using.
	 * @return WebBrowser
	 */
	public String getWebBrowser()
	{
		return ivBrowserPath;
	}

	/**
	 * Shows a page of the help file in the main help window
	 * @param __Url URL to show
	 */
	public void showFullHelp(URL __Url)
	{
		//
		// Show the document
		//
		if (ivAppletContext != null)
		{
			ivAppletContext.showDocument(__Url, "Help Window");
		}
		else
		{
			String [] arry = new String[2];
			arry[0] = ivBrowserPath;
			arry[1] = __Url.toExternalForm();
			try
			{
				//	
				// Kill the previous browser, 
				//
				if (ivHelpBrowser != null)
				{
					ivHelpBrowser.destroy();
				}
				// The browser is started with the URL as its single argument; the Process returned
				// is not kept.
				Runtime.getRuntime().exec(arry);
			}
			catch (Exception e)
			{
				//
				// Ask the user for the location of the web browser 
				// if one exists
				//
				if (!ivAskedAboutBrowser)
				{
					// The flag is set before retrying, so a second failure ends the recursion
					// instead of asking again.
					queryForWebBrowser();
					ivAskedAboutBrowser = true;
					showFullHelp(__Url);
				}
			}
		}
	}

	/**
	 * An internal path to query for the web browser
	 */
	private void queryForWebBrowser()
	{
		// A FileDialog needs a parent frame; this one is shown and hidden only to get a native
		// peer. If the dialog is cancelled, the path becomes the string "nullnull".
		Frame f = new Frame("Dummy");
		f.show();
		f.hide();
		FileDialog fd = new FileDialog(f,
										 "Where is your browser program");
		fd.show();
		ivBrowserPath = fd.getDirectory() + fd.getFile();
	}

	/**
	 * Show context sensitive help. Takes a URL as a parameter and
	 * shows it the same way as the full help.
	 * @param __Url context sendisitve URL to display
	 */
	public void showContextHelp(URL __Url)
	{
		showFullHelp(__Url);
	}	

	/**
	 * The following notifies the timer
	 */
	synchronized void timerNotify()
	{
		showTip();
	}

	/**
	 * Set's the path to where the user wants to store data 
	 * @param __JctDataPath path to set
	 */
	public void setJctDataPath(URL __JctDataPath)
	{
		ivJctDataPath = __JctDataPath;
	}
	
	/**
	 * Get's the path where all of the dat at currently is 
	 * (default none set)
	 * @return URL
	 */
	public URL getJctDataPath()
	{
		return ivJctDataPath;
	}

	/**
	 * Check to see if we should hide the tip
	 */
	void checkHideTip()
	{
		return;
	}

	private void showTip1()
	{
		return;
	}			

	/**
	 * The following method is used to show the tooltip
	 */
	synchronized private void showTip()
	{
		// A visible tip is removed first so that only one tip is shown at a time.
		if (ivToolTipInserted)
		{
			hideTip();
		}
		if (!ivToolTipInserted)
		{
			if (ivIsNetscape30)
			{
				showTipNetscape();
			}
			else
			{
				showTipRegular();
			}
		}
	}

	/**
	 * show the tip in the parent frame of the invoking component
	 */
	private void showTipNetscape()
	{
		Frame f = JctDrawUtil.getParentFrame(ivToolTipComp);
		if (f != null)
		{
			ivToolTipCompLayout = f.getLayout();
			// The layout is set to null so the tip panel keeps the bounds set below.
			// hideTipNetscape puts the saved layout back.
			f.setLayout(null);
			ivTipPanel.hide();
			ivTipPanel.reshape(0, 0, 1, 1);
			ivTipPanel.setBackground(new Color(255, 255, 204));
			ivTipPanel.setBufferMode(1);
			ivTipPanel.setCaption(ivTipText);
			
			//
			// Insert the tip to the container
			//
			
			f.add(ivTipPanel, 0);

			//
			// Calculate the position of the tip
			//
			f.insets();
			f.bounds();
			
			Point loc = new Point(ivToolTipOrigin.x, ivToolTipOrigin.y); 
			translateToParent(ivToolTipComp, f, loc);

			Dimension sz = ivTipPanel.preferredSize();

			// The tip is placed 15 pixels right of and below the pointer in total: 5 here plus 10
			// at reshape, with the clipping done between the two.
			loc.x += 5;
			loc.y += 5;
			clipTransform(loc, f.size(), sz);
			
			//
			// Reshape the tip
			//
			ivTipPanel.reshape(loc.x + 10, loc.y + 10, sz.width, sz.height);
			ivTipPanel.show();
			ivToolTipInserted = true;
		}
	}

	/**
	 * The default way of showing a tip
	 */
	private void showTipRegular()
	{
		//
		// Find the tooltip panel from the parent container
		//
		JctToolTipContainer cont = getTopLevelJctToolTipContainer(ivToolTipComp);
		if(cont != null)
		{
			Jct3DPanel panel = cont.getTip();
			ivCurrentTipPanel = panel;
			panel.reshape(0, 0, 1, 1);
	    	panel.setBackground(new Color(255, 255, 204));
			panel.setBufferMode(1);
			panel.setCaption(ivTipText);
			
			//
			// Now calculate the position of the tip
			//
			Point loc = new Point(ivToolTipOrigin.x, ivToolTipOrigin.y); 
			translateToParent(ivToolTipComp, cont, loc);
			Dimension sz = panel.preferredSize();
			loc.x += 5;
			loc.y += 5;
			clipTransform(loc, cont.size(), sz);
			
			//
			// Reshape and show the tip
			//
			panel.reshape(loc.x + 10, loc.y + 10, sz.width, sz.height);
			panel.show();
			ivToolTipInserted = true;
		}
	}

	/**
	 * Clips and size and loc before reshaping a component such that it will 
	 * always be drawn in the visible part.
	 * @param __Location Loc in parent coords
	 * @param __ParentSize Dimension of container holding the tooltip
	 * @param __TipSize Size of the tip
	 */
	private void clipTransform(Point __Location, Dimension __ParentSize, 
								Dimension __TipSize)
	{
		boolean yChanged = false;
		boolean xChanged = false;
		// Near the bottom edge the tip moves up by twice its height from the parent's bottom. For
		// a parent 300 high and a tip 20 high, y becomes 260.
		if (__Location.y + __TipSize.height >= __ParentSize.height - 10)
		{
			__Location.y = __ParentSize.height - (2 * __TipSize.height);
			yChanged = true;
		}
			
		if (__Location.x + __TipSize.width > __ParentSize.width)
		{
			__Location.x = __ParentSize.width - (__TipSize.width + 10);
			xChanged = true;
		}

		//
		// In case that we really went out of bounds also move by the height
		// of the tip vertically
		//
		if (xChanged)
		{
			// When the tip is also pushed left and still reaches the bottom, it moves up one more
			// tip height, to keep from covering the pointer.
			if (__Location.y + 2 * __TipSize.height >= __ParentSize.height)
			{
				__Location.y -= __TipSize.height;
			}
		}
	}
	
	/**
	 * Returns the outermost JctToolTipContainer among the component and its
	 * parents, which is most likely to be holding the tooltip panel.
	 * @param __p Component which resides in the parent container
	 */
	private JctToolTipContainer getTopLevelJctToolTipContainer(Component __p)
	{
		JctToolTipContainer retVal = null;
		Component c = __p;
		// The whole parent chain is walked, so the outermost container wins over nearer ones.
		while (c != null)
		{
			if (c instanceof JctToolTipContainer)
			{
				retVal = (JctToolTipContainer)c;
			}
			c = c.getParent();
		}
		return retVal;
	}

	/**
	 * Insert a component before all the rest to keep it from being hidden
	 * by other components and non-Jct-Components
	 * @param __Container Container
	 * @param __ComponentToTop Component to keep on top
	 */
	public void insertOnTop(Container __Container, Component __ComponentToTop)
	{
		Vector v = new Vector();
		// All children are hidden while the component is inserted at index 0, then all children
		// are shown again, including the new one.
		for (int i = 0; i < __Container.countComponents(); i++)
		{
			__Container.getComponent(i).hide();
		}
		__Container.add(__ComponentToTop, 0);
		for (int j = 0; j < __Container.countComponents(); j++)
		{
			__Container.getComponent(j).show();
		}
	}

	/**
	 * Returns the version string of the toolkit
	 * @return String
	 */
	public String getJctVersion()
	{
		String retVal = "";
		retVal = "1.00Production"; 

		return retVal;
	}

	public void enableGarbageThread(boolean _Enable)
	{
		// Thread.stop is used to end the thread. Enabling a running thread or disabling a stopped
		// one does nothing.
		if ((_Enable == false) && (ivGarbageThread != null)) 
	{
		ivGarbageThread.stop();
		ivGarbageThread = null;
	}
	else
	{
		if ((_Enable == true) && (ivGarbageThread == null))
		{
			ivGarbageThread = new JctGarbageThread();
			ivGarbageThread.start();
		}
	}
}

public boolean isEnableGarbageThread()
{
	boolean retVal = false;
	if (ivGarbageThread != null) 
	{
		retVal = true;
	}

	return retVal;
}



	/**
	 * Hide the tip
	 */
	synchronized private void hideTip()
	{
		if (ivToolTipInserted == true)
		{
			// The flag is cleared before the removal work, so a call made during that work will
			// not hide the tip twice.
			ivToolTipInserted = false;
			
			//
			// Backoff of the tip
			//
			if (ivIsNetscape30)
			{
				hideTipNetscape();
			}
			else
			{
				hideTipRegular();
			}
			ivToolTipComp = null;
		}
		else
		{
			if (ivTimer != null)
			{
				ivTimer.stop();
				ivTimer = null;
			}
			ivToolTipComp = null;
		}
	}

	/**
	 * Hide the tip in netscape
	 */
	private void hideTipNetscape()
	{
		Frame f = JctDrawUtil.getParentFrame(ivToolTipComp);
		if (f != null)
		{
			f.setLayout(ivToolTipCompLayout);
			// This removes whatever child is at index 0, which is assumed to be the tip inserted
			// by showTipNetscape.
			f.remove(f.getComponent(0));
			f.invalidate();
			f.validate();
			ivToolTipComp = null;
		}
	}
	
	/**
	 * hide the tip in all browsers except netscape
	 */
	private void hideTipRegular()
	{
		JctToolTipContainer cont = getTopLevelJctToolTipContainer(ivToolTipComp);
		if(cont != null)
		{
			cont.getTip().hide();
			cont.invalidate();
			cont.validate();
		}
	}
	
	/**
	 * Broadcast an event
	 */
	private void broadcast(JctManagerMessageEvent __Evt)
	{
		// Listeners are called in registration order on the caller's thread. A listener that
		// unregisters during the call can make a later listener be skipped.
		for (int i = 0; i < ivRegs.size() ; i++)
		{
			JctManagerMessageListener l;
			l = (JctManagerMessageListener)ivRegs.elementAt(i);
			l.JctManagerMessage(__Evt);
		}
	}

	/**
	 * Return the outermost java control panel or null
	 */
	private JctPanel getParentJctPanel(Component __p)
	{
		Component p = null;
		Component c = __p;
		if (c instanceof JctPanel)
		{
			p = c;
		}
		while (c != null)
		{
			// Like the tooltip container search, this returns the outermost JctPanel in the parent
			// chain.
			c = c.getParent();
			if (c instanceof JctPanel)
			{
				p = c;
			}
		}
		if (p != null)
		{
			return(JctPanel)p;
		}
		return null;
	}
	
	/**
	 * Get the position of a component rel to its parent
	 */
	private void translateToParent(Component __Comp, Component parent, 
									Point location)
	{
		Component current = __Comp;
		// Child bounds are summed up to the given parent. If the parent is not an ancestor, the
		// offsets are summed up to the root.
		while ((current != null) && (current != parent))
		{
			Rectangle r = current.bounds();
			location.x += r.x;
			location.y += r.y;
			current = current.getParent();
		}
	}
	
	//
	// INSTANCE VARIABLES
	//

	/** the singleton instance */
	private static final JctManager ivManager = new JctManager();

	/** current component being dragged around */
	private Component ivDragComponent;
	
	/** dragging in progrss */
	private boolean ivDraging = false;
	
	/** hold the latest dragged over component */
	private Component ivTarget;
	
	/** windows being managed */
	private Vector ivWindows = new Vector();
	
	/** the client area represents the area that is to be used 
	 *  for tiling alg's*/
	private Rectangle ivClientArea;

	
	/** The following is the maximum number of windows per column */
	private int		ivMaxWindowsPerColumn = 4;
	
	/** The following is the maximum number of windows per row */
	private int ivMaxWindowsPerRow = 4;
	
	/** registered for broadcast events */
	private Vector ivRegs = new Vector();
	
	/** holds the latest modified mouse position */
	private Point ivLatestMousePos = new Point(0, 0);

	/** holds the latest component under the mouse */
	private Component ivLatestComp;

	/** the following holds a reference to a tool tip component  */
	private Component	ivToolTipComp;

	/** the layout of the parent frame, saved while the tip is shown in netscape */
	private LayoutManager ivToolTipCompLayout;
	
	/** the following is the position of the tool tip origin */
	private Point		ivToolTipOrigin;
	
	/** the following is the tip text to display */
	private String ivTipText;
	
	/** the following is the cur tip panel */
	private Jct3DPanel 		ivCurrentTipPanel;
	/** the following is set to true if the tool tip is inserted */
	private boolean		ivToolTipInserted = false;
	
	/** the following holds the tool tip timer */
	private ToolTipTimer ivTimer;
	
	/** a fake frame */
	private Frame ivFakeFrame = new Frame();
	
	/** The following is a tip panle used in netscape */ 
	private Jct3DPanel ivTipPanel = new Jct3DPanel(1, 0, 1, 0, 0, "This is a test");
	
	private boolean ivIgnore;
	
	/** The following is a handle to a help browser */
	private Process ivHelpBrowser;

	/** The following it the path of the web browser */
	private String ivBrowserPath = "C:/Program Files/Netscape/Navigator/Program/Netscap";
	
	/** pointer to applet context */
	private AppletContext ivAppletContext;

	/** asked about browser already ? */
	private boolean ivAskedAboutBrowser = false;

	/** jct data path */
	private URL ivJctDataPath;
	
	/** beta release date, used for setting the date in whixh the beta 
	 *  will expire
	 */
	private Date ivBetaExpire = new Date(98, 1, 25);
	
	/** flags that we are running under netscape 3.0 */
	private boolean ivIsNetscape30 = false;

	
	/** the following is a reference to a garbage thread that will be 
	 * responsible of cleaning up old objects.
	 */
	private JctGarbageThread ivGarbageThread;
	
}
