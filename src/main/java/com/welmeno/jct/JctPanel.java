package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

/**
* Use JctPanel.paintG() where you would use Panel.paint.
*<p>
* JctPanel extends Panel to support buffered drawing or constant drawing.
* JctPanel paintG() draws the widget onto a buffered image.
* If the drawing is not buffered it is drawn directly onto the screen(like paint()).
*<p>
* JctPanel also handles Drag&Drop if enabled, Key Press Accelerators, Context Help
* and linking to the Full Help System
*<p>
* By overriding paintG() and not paint the widget code does not need to be concerned
* with paint() method for the most part, we leave those details in the JctPanel class
*<p>
* To catch mouse events we just override handleEvent as usual
*/
public class JctPanel extends Panel
	implements JctDrawBufferable,
	JctScrollable,
	JctDropArea {
	/**
	 * Cursor values passed to setParentFrameCursor; they match the java.awt.Frame cursor
	 * constants.
	 */
	public final static int DEFAULT_CURSOR = 0;
	public final static int CROSSHAIR_CURSOR = 1;
	public final static int TEXT_CURSOR = 2;
	public final static int WAIT_CURSOR = 3;
	public final static int SW_RESIZE_CURSOR = 4;
	public final static int SE_RESIZE_CURSOR = 5;
	public final static int NW_RESIZE_CURSOR = 6;
	public final static int NE_RESIZE_CURSOR = 7;
	public final static int N_RESIZE_CURSOR = 8;
	public final static int S_RESIZE_CURSOR = 9;
	public final static int W_RESIZE_CURSOR = 10;
	public final static int E_RESIZE_CURSOR = 11;
	public final static int HAND_CURSOR = 12;
	public final static int MOVE_CURSOR = 13;

	/**
	* constant specifying the panel is not buffered.
	*/
	public final static int MODE_NONE= 1;

	/**
	* constant specifying the panel is buffered.
	*/
	public final static int MODE_BUFFER= 2;

	/**
	* Constructor
	*/
	public JctPanel() {
		super();
		init();
	}

	/**
	* Constructor,sets buffered mode if argument is true.
	*/
	public JctPanel(boolean pDraw) {
		// super() is called implicitly here; this constructor only adds the choice of buffer mode.
		init();
		if (!pDraw) {
			setBufferMode(MODE_NONE);
		}
	}


	/**
	 * Unlike the other constructors, the argument is not used and no buffer mode is set.
	 */
	JctPanel(int ivMode) {
		setBackground(Color.lightGray);
		setOverCursorActive(false);
		setToolTipEnabled(false);
	}

	private void init() {
		setBackground(Color.lightGray);
		setOverCursorActive(false);
		setToolTipEnabled(false);
	}



	/**
	* Handles Drag&Drop, if enabled, sending Dnd events based on the given id
	*<p>
	* DND event id's:
	*<br>DND_DRAG_BEGUN= 5;
	*<br>DND_DRAG_ENTER= 3;
	*<br>DND_DRAG_OVER= 1;
	*<br>DND_DRAG_DROP= 2;
	*<br>DND_DRAG_LEAVE= 4;
	*<br>DND_DRAG_ENDED= 6;
	*/
	public void dragAndDrop(
		Component pDraggable,
		int pID,
		int pX,
		int pY) {

		// Drag and drop is on unless setDragDropEnabled(false) was called.
		if (ivDragDropEnabled == false) {
			return;
		}

		// dont preserv event
		if (pID == 1) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragOver(pDraggable, pX, pY);
			sendEvent(evt);
			return;
		}
		else if (pID == 4) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragLeave(pDraggable, pX, pY);
			sendEvent(evt);
			return;
		}
		else if (pID == 3) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragEnter(pDraggable, pX, pY);
			sendEvent(evt);
			return;
		}
		else if (pID == 2) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragDrop(pDraggable, pX, pY);
			sendEvent(evt);
			// Drop, begun and ended change the highlight and repaint; over, enter and leave send
			// the event only.
			ivHighlight= false;
			repaint();
			return;
		}
		else if (pID == 5) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragBegun(pDraggable, pX, pY);
			sendEvent(evt);
			ivHighlight= true;
			repaint();
			return;
		}
		else if (pID == 6) {
			JctDragDropEvent evt = new JctDragDropEvent(this);
			evt.initDragEnded(pDraggable, pX, pY);
			sendEvent(evt);
			ivHighlight= false;
			repaint();
			return;
		}
	}

	/*******************************************************
	* Drag&Drop Listener Work:
	*/
	/**
	* registers a JctDragDropListener to be sent drag&drop events as they occur.
	*/
	public void addJctDragAndDropListener(JctDragDropListener pNew) {

		// The event passed here tells the delivery util which kind of event the listener takes.
		ivPostMan.addListener(pNew, new JctDragDropEvent(this));
	}


	/**
	* unregisters a JctDragDropListener from having drag&drop events sent to it.
	*/
	public void removeJctDragDropListener(JctDragDropListener pNew) {

		ivPostMan.removeListener(pNew, new JctDragDropEvent(this));
	}


	/**
	* sends a drag and drop event to listeners.
	*/
	protected void sendEvent(JctDragDropEvent pEvent) {

		ivPostMan.sendEvent(pEvent);
	}


	/**
	* turns on a visual border around the panel if pBorder is true.
	* Otherwise, turns off the border.
	*/
	public void setBorderVisible(boolean pBorder) {
		ivBorder= pBorder;
		// Layout runs because insets change with the border.
		layout();
		repaint();
	}


	/**
	* returns true if panel will draw a visual border around the panel.
	*/
	public boolean getBorderVisible() {
		return ivBorder;
	}

	/**
	* returns the current JctKeyPressManager of the panel.
	*/
	public JctKeyPressManager getKeyPressManager() {
		return ivKeyPress;
	}

	/**
	* turn on/off Drag mode for panel.
	*/
	public void setDragMode(boolean b) {
		ivDragDropUtil.setDragMode(b);
	}

	/**
	* turns on floatable mode if true, otherwise turns off the mode.
	* In floating mode users are able to dock/un-dock the panel by 
	* double-clicking on the panel's background.  When the panel is un-docked
	* a new window frame is built around it.
	* Double-clicking on the panel again will dock the panel back into its
	* previous parent.
	*/
	public void setFloatMode(boolean ivMode) {ivFloatMode= ivMode;}

	/**
	* returns true if the panel has keyboard focus.
	*/
	public boolean hasFocus() {
		return ivHasFocus;
	}

	/**
	* returns true if the mouse is over the panel.
	*/
	public boolean hasMouse() {
		return ivHasMouse;
	}

	protected void setHighlight(boolean ivVal) {
		ivHighlight= ivVal;
	}

	protected boolean getHighlighted() {
		return ivHighlight;
	}


	/**
	* sets the URL of the .html help file to be used by the panel.
	*/
	public void setFullHelp(URL pURL) {
		ivFullHelp = pURL;
	}

	/**
	* returns the URL of the .html help file in use by the panel.
	*/
	public URL getFullHelp() {
		return ivFullHelp;
	}


	/**
	* sets the URL of the .html help file used by the panel's context help.
	*/
	public void setContextHelp(URL pURL) {
		ivContextHelp = pURL;
	}

	/**
	* returns the URL of the .html help file used by the panel's context help.
	*/
	public URL getContextHelp() {
		return ivContextHelp;
	}


	/**
	* sets the text to be used as a mouse tool tip by the panel
	* and hides the currently shown tip.
	*/
	public void setToolTip(String pTip) {
		ivToolTip = pTip;
		// Hides any tip being shown so the old text is not left on screen.
		JctManager.getManager().hideTooltip(this);
	}

	/**
	* returns the tool tip text
	*/
	public String getToolTip() {
		return ivToolTip;
	}

	/**
	* turns tool tip display for the panel on or off.
	* Turning it off doesn't hide an already shown tip.
	*/
	public void setToolTipEnabled(boolean pTip) {
		ivToolTipActive = pTip;
	}

	/**
	* returns true if the tool tip of this panel is turned on.
	*/
	public boolean isToolTipEnabled() {
		return ivToolTipActive;
	}



	/**
	* Set the current Over cursor for the panel, one of the *_CURSOR constants.
	* <p>
	* If the over cursor is active and the mouse is over the panel, the
	* cursor of the parent frame is changed right away.
	*/
	public void setOverCursor(int pCursor) {
		ivOverCursor = pCursor;
		if (ivHasMouse && ivOverCursorActive) {
			setParentFrameCursor(ivOverCursor);
		}
	}

	/**
	* Returns the current over cursor for the panel.
	*/
	public int getOverCursor() {
		return ivOverCursor;
	}

	/**
	* Turns on the panels over cursor property if true, otherwise turns off the panels over cursor property.
	*/
	public void setOverCursorActive(boolean pOver) {
		ivOverCursorActive = pOver;
	}

	/**
	* returns true if this panels over cursor is turned on.
	*/
	public boolean isOverCursorActive() {
		return ivOverCursorActive;
	}

	/**
	* @return Dimension of the panels virtual size, which is the size of the panel.
	*/
	public Dimension getVirtualSize() {
		return size();
	}


	/**
	* @return Dimension of the panel's display size.
	*<p>
	* NOTE: This is equal to the size of the container.
	*/
	public Dimension getDisplaySize() {
		// Throws when the panel has no parent.
		return getParent().size();
	}


	/**
	* Moves the panel to x,y coordiates in its parent and revalidates it.
	*/
	public void scroll(int pX, int pY) {
		move(pX, pY);
		// Invalidating first makes validate lay the panel out again at its new place.
		this.invalidate();
		validate();
	}


	/**
	* Sets the user data object attached to the panel,enables easy communication with the panel.
	*/
	public void setUserData(Object pData) {
		ivUserData = pData;
	}


	/**
	* Returns the user data object that was attached to the panel.
	*/
	public Object getUserData() {
		return ivUserData;
	}


	/**
	* Set the background image to tile behind the panel.
	*/
	public void setBackgroundTile(
		Image pTexture,
		Dimension pDim,
		Point pOffSet) {

		ivBackTileImage = pTexture;
		ivBackTileDimension = pDim;
		ivBackTileOffset = pOffSet;
	}

	/**
	* sets the background image by URL.
	*/
	public void setBackgroundTileImageURL(URL pURL) {
		ivTileImageURL= pURL;
		Image i= null;
		try {
			// The image may still be loading; paintG waits for it with a MediaTracker.
			i= Toolkit.getDefaultToolkit().getImage(pURL);
		}
		catch (Exception ex) {
			ex.printStackTrace(System.out);
		}
		if (i != null) {
			setBackgroundTile(i,null,null);
		}
	}

	public URL getBackgroundTileImageURL() {
		return ivTileImageURL;
	}

	/**
	* set the background tile mode ON/Off by passing true
	*/
	public void setBackgroundTileMode(boolean enable) {
		ivBackTileEnable = enable;
	}

	/**
	* returns the background tile mode 
	*/
	public boolean getBackgroundTileMode() {
		return ivBackTileEnable;
	}

	/**
	* returns an Insets object containing the border size the panel.
	*/
	public Insets insets() {
		if (ivBorder == true) {
			// The border is one pixel on each side, which matches the drawRect in paintG.
			return new Insets(1, 1, 1, 1);
		}
		else {
			return super.insets();
		}
	}



	/**
	* Receive and process events from the UI.
	*<p>
	* React to mouse button presses & drag events, as well as key press events.
	* Passes event to the Drag&Drop util if drag drop is enabled
	*<p>
	*Mouse Events;
	*<p>
	*MOUSE_DRAG= 506;
	*<br>MOUSE_ENTER= 504;
	*<br>MOUSE_EXIT= 505;
	*<br>MOUSE_DOWN= 501;
	*<br>MOUSE_UP= 502;
	*<br>MOUSE_MOVE= 503;
	*/
	public boolean handleEvent(Event evt) {

		if (ivDragDropEnabled) {
			// Drag and drop and the key press manager see every event, including events meant for
			// children.
			ivDragDropUtil.handleEvent(evt);
		}
		if (ivKeyPress.getEnabled()) {

			ivKeyPress.handleEvent(evt);

			// If our KeyPressManager is enabled, and we receive a Tab key, test to 
			// see if the parent JctPanel also has one enabled. If it does, 
			// then drop through, so that the Tab will be handled 
			// by the parent. Otherwise, we eat the Tab.
			if (evt.id == Event.KEY_PRESS && evt.key == Event.TAB) {

				// Without a JctPanel parent that also manages keys, the Tab is consumed here and
				// goes no further.
				if (getParent() instanceof JctPanel == false) {
					return true;
				}
				if (((JctPanel) (getParent())).getKeyPressManager().
					getEnabled() ==
					false) {
					return true;
				}
			}
		}

		// Only events aimed at this panel change its state; others just go to the superclass.
		if (evt.target != this) {
		}
		else {

			if (evt.id == Event.MOUSE_DRAG ||
				evt.id == Event.MOUSE_ENTER ||
				evt.id == Event.MOUSE_MOVE) {

				if (ivOverCursorActive && isInOurSpace(evt.x, evt.y)) {
					setParentFrameCursor(ivOverCursor);
				}

				if (evt.id == Event.MOUSE_ENTER) {
					ivHasMouse = true;
					ivShowTip = true;
				}
				processToolTip(evt);
			}
			else if (evt.id == Event.MOUSE_EXIT) {

				if (ivOverCursorActive) {
					int cursorType = getParentFrameCursor();
					// The current cursor is read and then always replaced by the default one.
					cursorType = Frame.DEFAULT_CURSOR;
					setParentFrameCursor(cursorType);
				}
				JctManager.getManager().hideTooltip(this);
				ivHasMouse = false;
			}
			else if (evt.id == Event.KEY_ACTION && evt.key == 1008) {

				// F1 shows the full help of the panel under the mouse
				Component slave = JctManager.getManager().getComponentUnderMouse();

				if (slave instanceof JctPanel &&
					((JctPanel) slave).getFullHelp() !=
					null) {

					JctManager.getManager().showFullHelp(
						(
						(JctPanel) slave).getFullHelp());
				}
			}
			else
			if (evt.id == Event.MOUSE_DOWN) {

				if (evt.clickCount == 2 && ivFloatMode) {

					// A double click toggles between docking and floating: when floating the panel
					// goes back to its previous parent and the floating frame is disposed.
					if (ivFloatingFrame != null) {

						ivFloatingFrame.remove(this);
						ivPrevParent.add(this);
						ivFloatingFrame.dispose();
						ivFloatingFrame = null;
						Frame f = JctDrawUtil.getParentFrame(ivPrevParent);
						ivPrevParent.layout();
						f.invalidate();
						f.validate();
					}
					else {
						JctFrame newframe = new JctFrame("");
						newframe.setBackground(Color.lightGray);
						// The parent is remembered before removal, since docking again needs it.
						ivPrevParent = getParent();
						getParent().remove(this);
						newframe.setLayout(new FlowLayout());
						ivFloatingFrame = newframe;
						newframe.add(this);
						newframe.pack();
						newframe.show();
					}
				}
				else if (evt.id == Event.MOUSE_DOWN) {
					ivShowTip = false;
					JctManager.getManager().hideTooltip(this);

					// request focus only if dosen't already have it
					if (!hasFocus() && ivFocusRequestEnable) {
						requestFocus();
					}
				}
			}
			else if (evt.id == Event.GOT_FOCUS) {
				ivHasFocus = true;

				if (ivRepaintOnFocusChange) {
					repaint(10);
				}
			}
			else if (evt.id == Event.LOST_FOCUS) {
				ivHasFocus = false;
				if (ivRepaintOnFocusChange) {
					repaint(10);
				}
			}
		}
		return super.handleEvent(evt);
	}


	// turns repainting on focus changes on or off
	public void setRepaintOnFocusChange(boolean b) {
		ivRepaintOnFocusChange= b;
	}

	public boolean getRepaintOnFocusChange() {
		return ivRepaintOnFocusChange;
	}


	/**
	* Shows the tool tip on mouse enter and moves it along on mouse move.
	*/
	private void processToolTip(Event evt) {

		// A tip is shown only after a mouse enter and before the next mouse down, when it is
		// enabled and has non-empty text.
		if (ivToolTipActive && ivToolTip != null && !ivToolTip.equals("") &&
			ivShowTip) {
			if (evt.id == Event.MOUSE_ENTER) {
				JctManager.getManager().showTooltip(evt.x, evt.y, this, ivToolTip);
			}
			if (isInOurSpace(evt.x, evt.y) && evt.id == Event.MOUSE_MOVE) {
				JctManager.getManager().updateTooltipPos(evt.x, evt.y, this);
			}
		}
	}


	/**
	* Tests whether the point lies inside this panel.
	*/
	private boolean isInOurSpace(int pX, int pY) {
		return JctDrawUtil.isParentSpace(pX, pY, this);
	}


	/**
	* Gets the parentFrameCursor attribute of the JctPanel object
	*
	* @return   The parentFrameCursor value
	*/
	public int getParentFrameCursor() {
		Frame f = getParentFrame();
		if (f != null) {
			return f.getCursorType();
		}
		else {
			return Frame.DEFAULT_CURSOR;
		}
	}


	/**
	* Sets the parentFrameCursor attribute of the JctPanel object
	*
	* @param pCursor  The new parentFrameCursor value
	*/
	public void setParentFrameCursor(int pCursor) {
		Frame f = getParentFrame();
		// Setting the cursor only when it differs avoids redundant cursor changes on every mouse
		// move.
		if (f != null && f.getCursorType() != pCursor) {
			f.setCursor(pCursor);
		}
	}


	/**
	* @return    Frame window in which this control lives
	*/
	public Frame getParentFrame() {
		Component parent = getParent();
		// Walks up the container tree to the first Frame; null when the panel isn't inside one.
		while (parent != null && !(parent instanceof Frame)) {
			parent = parent.getParent();
		}
		if (parent != null && parent instanceof Frame) {
			return (Frame) parent;
		}
		else {
			return null;
		}
	}




	/* 
	*** DRAW BUFFER WORK 
	*/


	/**
	* get the buffer image.
	*/
	public Image getBufferImage() {
		return ivDrawBuffer.getBufferImage();
	}

	/**
	* set the size border for double buffering.
	*/
	protected void setBufferBorder(Dimension pSize) {
		ivDrawBuffer.setBufferBorder(pSize);
	}

	public void setAlwaysDraw(boolean alwaysDraw) {
		ivDrawBuffer.setAlwaysDraw(alwaysDraw);
	}

	public void setAllAlwaysDraw(boolean alwaysDraw) {
		setAllAlwaysDrawContainer(this,alwaysDraw);
	}

	private void setAllAlwaysDrawContainer(Container cont, boolean alwaysDraw) {
		for (int i=0; i<cont.countComponents();i++) {
			Component cmp= cont.getComponent(i);
			if (cmp instanceof JctPanel) {
				((JctPanel)cmp).setAlwaysDraw(alwaysDraw);
			}
			// A JctPanel is also a Container, so its children are visited by the same recursion.
			if (cmp instanceof Container) {
				setAllAlwaysDrawContainer((Container)cmp, alwaysDraw);
			}
		}
	}

	public boolean getAlwaysDraw() {
		return ivDrawBuffer.getAlwaysDraw();
	}

	/**
	* draw into off screen buffer if MODE_BUFFER
	* otherwise draw directy onto screen. MODE_NONE acts like normal Panel.repaint()
	*/
	public void setBufferMode(int pMode) {
		ivDrawBuffer.setBufferMode(pMode);
	}

	/**
	* return the current draw mode.
	*/
	public int getBufferMode() {
		return ivDrawBuffer.getBufferMode();
	}

	/**
	* set the current buffered image to dirty, so that it
	* needs to be regenerated.
	*/
	public void setDirty() {
		ivDrawBuffer.setDirty();
	}

	/**
	* repaint the component immediately.
	*/
	public void paintNow() {
		ivDrawBuffer.paintNow();
	}

	/**
	* Updates through the draw buffer.
	* Override paintG(), not paint() or update(), for JctPanel drawing.
	*/
	public void update(Graphics g) {
		// update is routed to the draw buffer, which skips clearing the background and so avoids
		// flicker.
		ivDrawBuffer.update(g);
	}

	/**
	* Override this method for drawing single,JctPanel
	*/
	public void paintG(Graphics g) {

		if (ivBackTileEnable && ivBackTileImage != null) {

			MediaTracker mt = new MediaTracker(this);
			mt.addImage(ivBackTileImage, 1);
			try {
				// Blocks painting until the tile image has loaded, so width and height below are
				// valid.
				mt.waitForAll();
			}
			catch (Exception ex) {
				ex.printStackTrace(System.out);
			}
			int w = ivBackTileImage.getWidth(this);
			int h = ivBackTileImage.getHeight(this);
			Dimension size = size();

			// Tile width or height of 0 or less would never end this loop; a failed load returns
			// -1.
			for (int x = 0; w > 0 && h > 0 && x < size.width; x += w) {
				for (int y = 0; y < size.height; y += h) {
					g.drawImage(ivBackTileImage, x, y, this);
				}
			}
		}

		if (ivBorder) {

			Dimension size = size();
			Color oldC = g.getColor();
			g.setColor(Color.black);
			g.drawRect(0, 0, size.width - 1, size.height - 1);
			g.setColor(oldC);
		}

		if (ivHighlight) {

			Dimension size = size();
			Color oldC = g.getColor();
			g.setColor(Color.darkGray);
			// XOR with white inverts the panel, and drawing it again in the same way undoes it.
			g.setXORMode(Color.white);
			g.fillRect(0, 0, size.width, size.height);
			g.setPaintMode();
			g.setColor(oldC);
		}
	}

	/**
	* Override this method only for buffering control, otherwise use paintG()
	*/
	public void paint(Graphics g) {
		ivDrawBuffer.paint(g);
	}


	/**
	* repaints all components in this Panel
	*/
	public void repaintAll(int p1) {
		repaintContainer(this, p1);
	}

	/**
	* repaints all components in this Panel with no delay.
	*/
	public void repaintAll() {
		repaintAll(0);
	}

	/**
	* Repaints all components of the container recursively.
	*/
	private void repaintContainer(Container pContainer, int pMillis) {

		for (int lii = 0; lii < pContainer.countComponents(); lii++) {

			Component curComp = pContainer.getComponent(lii);
			curComp.repaint(pMillis);

			if (curComp instanceof Container) {
				repaintContainer((Container) curComp, pMillis);
			}
		}
	}



	/**
	* method repaint.
	*/
	public void repaint(long millis) {
		// Every repaint marks the buffer dirty first so paintG runs again instead of showing the
		// old image.
		setDirty();
		super.repaint(millis);
	}

	public void repaint() {
		setDirty();
		super.repaint();
	}

	public void repaint(int x, int y, int w, int h) {
		setDirty();
		super.repaint(x, y, w, h);
	}

	public void repaint(long millis, int x, int y, int w, int h) {
		setDirty();
		super.repaint(millis, x, y, w, h);
	}


	/**
	* repaints when the bounds changed
	*/
	public void reshape(int x, int y, int width, int height) {

		// Old bounds are read before the change so the repaint happens only when something moved
		// or resized.
		Rectangle r = bounds();
		super.reshape(x, y, width, height);

		if (
			r.x != x ||
			r.y != y ||
			r.width != width ||
			r.height != height) {

			repaint(10);
		}
	}

	void setHasFocus(boolean pHasFocus) {
		// The argument is ignored; focus is always set to true.
		ivHasFocus = true;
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
			// Repaints once the image is complete so the whole image is drawn.
			repaint(10);
			if ((infoFlags &
				(ImageObserver.ABORT | ImageObserver.ALLBITS)) != 0) {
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

	void setDragDropEnabled(boolean pDragDrop) {
		ivDragDropEnabled= pDragDrop;
		return;
	}

	/**
	 * Built during field initialization, before any constructor body runs, since init and the
	 * constructors use it.
	 */
	private JctDrawBuffer ivDrawBuffer = new JctDrawBuffer(this);
	private int ivOverCursor;
	private int ivPrevCursor;
	private boolean ivOverCursorActive = false;
	private boolean ivAutoScroll = false;
	private JctDragDropUtil ivDragDropUtil = new JctDragDropUtil(this);
	private URL ivContextHelp;
	private URL ivFullHelp;
	/**
	 * The tool tip text of the panel
	*/
	private String ivToolTip = "Tooltip";
	private boolean ivToolTipActive = false;
	/**
	 * The user data object attached to the panel
	 * enables easy communication with the panel
	*/
	private Object ivUserData;
	private boolean ivHasFocus = false;
	private boolean ivHasMouse = false;
	private boolean ivFloatMode = false;
	private Frame ivFloatingFrame;
	private Container ivPrevParent;
	private boolean ivHighlight= false;
	private boolean ivBorder= false;
	private boolean ivShowTip= false;
	private Image ivBackTileImage;
	private Dimension ivBackTileDimension;
	private Point ivBackTileOffset;
	private boolean ivBackTileEnable= false;
	private JctEventDeliveryUtil ivPostMan= new JctEventDeliveryUtil();
	private boolean ivDragDropEnabled= true;
	private URL ivTileImageURL;
	private JctKeyPressManager ivKeyPress = new JctKeyPressManager(this);
	private boolean ivKeyPressManagerEnable= false;

	private boolean ivFocusRequestEnable = true;
	private boolean ivRepaintOnFocusChange = true;
}
