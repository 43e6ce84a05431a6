package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Draws a 3d-look button. The button Style mode lets you make it
 * act like a 2d or 3d button.  The arrow mode lets you display a direction arrow
 * such as north, south, east or west within the button.
 */
public class JctButton extends JctPanel
{
	public final static int STATE_UP     = 1;
	public final static int STATE_FLAT   = 2;
	public final static int STATE_DOWN  	 = 3;

	public final static int STYLE_PUSH 	 = 1;
	public final static int STYLE_TOGGLE_2 = 2;
	public final static int STYLE_TOGGLE_3 = 3;
	public final static int STYLE_STATIC 	 = 4;

	public final static int ARROW_NONE      = 0;
	public final static int ARROW_NORTH     = 1;
	public final static int ARROW_SOUTH     = 2;
	public final static int ARROW_EAST      = 3;
	public final static int ARROW_WEST      = 4;

	/**
	 * Initializes a new button instance.
	 */
	public JctButton()
	{
		ivCaption="Caption";
		init();
	}

	/**
	 * Initializes a new button instance with a caption string.
	 * @param caption			Text to be displayed in the button.
	 */
	public JctButton(String caption)
	{
		ivCaption = caption;
		init();
	}

	/**
	 * Initializes a new button instance with a label caption and image.
	 * @param caption				Text to be displayed in the button.
	 * @param image					Image (picture) to be displayed in the button.
	 * @param buttonSize			Override natural button size with this value.
	 * @param imageSize				Override natural image size with this value.  If both image
	 *      and caption are to be used, leave this value null.
	 * @param style					Button style.
	 */
	public JctButton(String caption, Image image, Dimension buttonSize, Dimension imageSize, int style)
	{ init(caption, image, buttonSize, imageSize, style);
	}

	/**
	 * Initializes a new button instance with a label caption and image.
	 * @param caption				Text to be displayed in the button.
	 * @param image					Image (picture) to be displayed in the button.
	 * @param buttonSize			Override natural button size with this value.
	 * @param imageSize				Override natural image size with this value.  If both image
	 *      and caption are to be used, leave this value null.
	 * @param style					Button style.
	 * @param toolTipString			Short help text; tool tips are enabled for this button.
	 * @param fullHelp				Full help URL.
	 * @param contextHelp			Context help URL.
	 */
	public JctButton(String caption, Image image, Dimension buttonSize, Dimension imageSize, int style, String toolTipString, URL fullHelp, URL contextHelp)
	{ init(caption, image, buttonSize, imageSize, style);
	setToolTipEnabled(true);
	setToolTip(toolTipString);
	setFullHelp(fullHelp);
	setContextHelp(contextHelp);
	}

	/**
	 *  init helper
	 */
	private void init(String caption, Image image, Dimension buttonSize, Dimension imageSize, int style)
	{ 
		ivCaption			= caption;
		this.ivImage		= image;
		ivForceButtonSize	= buttonSize;
		ivForceImageSize	= imageSize;
		this.ivStyle			= style;
		init();
	}

	/**
	 *  init helper
	 */
	private void init()
	{ // states
		ivStateInsets[STATE_UP]   = new Insets(1,1,3,3);
		ivStateInsets[STATE_FLAT] = new Insets(2,2,2,2);
		ivStateInsets[STATE_DOWN]  = new Insets(3,3,1,1);
	}

	/**
	 * Sets the color of the button when it goes down.
	 * @param clr						Color of button when down.
	 */
	public void setDownColor(Color clr)   
	{
		ivDownColor=clr;
		repaint(10);
	}

	/**
	 * Gets the color of the button when it goes down.
	 * @return							Color of button when down.
	 */
	public Color getDownColor()   
	{ return ivDownColor;
	}

	/**
	 * Sets the button state
	 * @param state						STATE_UP, STATE_DOWN, STATE_FLAT.
	 */
	public void setState(int state)
	{
		ivState=state;
		paintNow();
	}

	/**
	 * Gets the button state.
	 * @return		int				STATE_UP, STATE_DOWN, STATE_FLAT.
	 */
	public int getState()
	{ return ivState;
	}

	/**
	 * Sets the button style.  Changes how it is to respond to mouse interaction.
	 * @param style					STYLE_PUSH, STYLE_TOGGLE_2, STYLE_TOGGLE_3, STYLE_STATIC
	 */
	public void setStyle(int style)
	{ this.ivStyle=style;
	}

	/**
	 * Gets the button style.
	 * @return		int				STYLE_PUSH, STYLE_TOGGLE_2, STYLE_TOGGLE_3, STYLE_STATIC
	 */
	public int getStyle()
	{ return ivStyle;
	}

	/**
	 * Sets the button 3d look on/off.  If 0, then button will look flat.
	 * @param raisedw				0=flat, 1 =3d (default 3d).
	 */
	public void setBorderWidth(int raisedw)
	{
		ivRaisedW=raisedw;
		repaint();
	}

	/**
	 * Gets the 3d look mode for the button's border.
	 * @return						0=flat, 1 =3d (default 3d).
	 */
	public int getBorderWidth()
	{ return ivRaisedW;
	}


	/**
	 * Sets the color of the button when it is not down.
	 * @param up					Color of button when not down.
	 */
	public void setButtonColor(Color up)   
	{
		ivButtonColor=up;
		repaint();
	}

	/**
	 * Gets the color of the button when it is not down.
	 * @return						Color of button when not down.
	 */
	public Color getButtonColor()   
	{ return ivButtonColor;
	}

	/**
	 * Draw an arrow in the center of the button's raised center area.
	 * @param mode					ARROW_NONE, ARROW_NORTH, ARROW_SOUTH, ARROW_EAST, ARROW_WEST.
	 */
	public void setArrowMode(int mode)
	{
		this.ivArrowMode=mode;
		repaint();
	}


	/**
	 * Gets what style of arrow (if any) is used for the button.
	 * @return						ARROW_NONE, ARROW_NORTH, ARROW_SOUTH, ARROW_EAST, ARROW_WEST.
	 */
	public int getArrowMode()
	{ return ivArrowMode;
	}

	/**
	 * Waits for the button image to load before returning, using a MediaTracker.
	 * Used for minimum sizing and for rendering the embossed image in disabled state.
	 */
	private void waitForImage()
	{ 		
		
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(ivImage,0);
		try {tracker.waitForAll();} catch (Exception e) {e.printStackTrace(System.out);};

	}	

	/**
	 * paint the button, but don't propogate to children.
	 */
	void paintG(Graphics g, Component comp)
	{
		// Paint the panel contents shifted when the button is down.
		if(ivState==STATE_DOWN)
		{
		// While down, the panel contents are drawn offset by two pixels so they appear pushed in;
		// the translate is undone so the rest of the button draws unshifted.
		g.translate(2,2);
		super.paintG(g);
		g.translate(-2,-2);
		}
		else
			super.paintG(g);

		// Check for forced (or natural) image size.
		Rectangle imageRect 	= null;
		Dimension dimension 	= this.size();
		int		img_inset		= ivRaisedW+ivFlatW;
		// Insets are indexed by the state constants 1 to 3, so ivState must hold one of them; any
		// other value leaves insets null or out of range.
		Insets	insets			= ivStateInsets[ivState];
		if(ivForceImageSize!=null)
		{ // Force image size to what the developer decided.
			imageRect = new Rectangle(
					img_inset+insets.left,
					img_inset+insets.top,
					ivForceImageSize.width,
					ivForceImageSize.height);
		}
		else if(ivImage!=null)
		{
			// First see if image is loaded.
			int imageWidth 	= ivImage.getWidth(this);
			int imageHeight = ivImage.getHeight(this);

			// getWidth/Height returns -1 until the image is available.
			if(imageWidth>0 && imageHeight>0)
			{ // Presumably OK.
				// Deduct the image from width/height, then center it in the remaining space.
				int imageCenterX = (dimension.width -imageWidth -img_inset)/2;
				int imageCenterY = (dimension.height-imageHeight-img_inset)/2;
				imageRect = new Rectangle(
						insets.left+imageCenterX,
						insets.top +imageCenterY,
						imageWidth,
						imageHeight);
			}
			else
			{
				// Image size unknown: use a rectangle the size of the button frame
				// inside the insets.
				imageRect = new Rectangle(
						img_inset+insets.left,
						img_inset+insets.top,
						dimension.width -insets.left-insets.right,
						dimension.height-insets.top -insets.bottom);
			}
		}

		Rectangle rect     = null;
		int       dummy    = 0;
		int       flatw    = 0;
		// Unlike the other sizes in this method, this one subtracts only the state insets, not
		// img_inset.
		Color bg=getBackground();

		Color clr;
		if(ivButtonColor==null)
			clr=getBackground();
		else
			clr=ivButtonColor;

		// If not tile mode for background image/color, paint one color for this button.
		if(!getBackgroundTileMode())
		{
			g.setColor(clr);
			g.fillRect(0,0,dimension.width,dimension.height);
		}

		// The state decides the frame rectangle and how it is shaded; up uses a full frame with
		// the black edge drawn just outside the top-left corner.
		if(ivState==STATE_UP)
		{ dummy=2;
		flatw=ivRaisedW;
		rect=new Rectangle(0,0,dimension.width-1,dimension.height-1);

		// draw border.
		if(dimension.width>3 && dimension.height>3 && ivRaisedW!=0)
		{
			g.setColor(Color.black);
			g.drawRect(-1,-1,dimension.width,dimension.height);
		}
		}
		else // STATE_FLAT
		if(ivState==STATE_FLAT)
		{ dummy=2;
		flatw=0;
		rect=new Rectangle(1,1,dimension.width-2,dimension.height-2);
		// draw border.
		if(dimension.width>3 && dimension.height>3 && ivRaisedW!=0)
		{
			g.setColor(Color.black);
			g.drawRect(0,0,dimension.width-1,dimension.height-1);
		}
		}
		else // STATE_DOWN
		if(ivState==STATE_DOWN)
		{ dummy=1;
		flatw=ivRaisedW;
		rect=new Rectangle(1,1,dimension.width-1,dimension.height-1);
		if(dimension.width>3 && dimension.height>3 && ivRaisedW!=0)
		{
			// Use user-defined down color or a brightened "up" color,
			// unless the background is tiled.
			// Pass 1: flood the color area of the button.
			if(!getBackgroundTileMode())
			{
				if(ivDownColor!=null)
				{
					g.setColor(this.ivDownColor);
					g.fillRect(0,0,dimension.width, dimension.height);
				}
				else
				{ // Use brighter version of "up" color.
					// With no down color set, the down look is derived from the up color, so
					// changing the button color also changes the pressed look.
					g.setColor(JctDrawUtil.brighter(clr,0.89f));
					g.fillRect(0,0,dimension.width,dimension.height);
				}
			}

			// Pass 2: draw border
			g.setColor(Color.black);
			g.drawRect(0,0,dimension.width,dimension.height); // use 0,0
		}
		}
		// Paint a shaded outer frame ...
		g.setColor(Color.lightGray);

		JctDrawUtil.draw3dFrame(g,rect,dummy,flatw,2,0,ivFlatW);

		// Draw the image, embossed when the button is disabled.
		if(this.ivImage!=null)
		{
			Image imageToPaint = ivImage;
			if(getEnabled()==false)
			{ // Disabled - emboss the image.
				// Embossing needs the real pixel size, so the image must be fully loaded first;
				// this blocks the painting thread until it is.
				waitForImage();

				// Emboss with light gray.
				Dimension d = new Dimension(ivImage.getWidth(this), ivImage.getHeight(this));
				// If the size is still unknown after waiting, the image is drawn as it is, not
				// embossed.
				if(d.width>0 && d.height>0)
				{
					imageToPaint = JctDrawUtil.emboss(ivImage,d,Color.lightGray);
				}
				else
					imageToPaint = ivImage;
			}
			// If image size forced, then scale image to fit smaller or larger proportions
			// represented by 'imageRect'.
			// Otherwise, paint natural size.
			if(ivForceImageSize!=null)
			{
				// Only a forced image size scales the image; otherwise it is drawn at its natural
				// size at the computed position.
				g.drawImage(		imageToPaint,
						imageRect.x,
						imageRect.y,
						imageRect.width,
						imageRect.height,
						this);
			}
			else
			{
				g.drawImage(		imageToPaint,
						imageRect.x,
						imageRect.y,
						this);
			}
		}
		if(ivCaption!=null && !ivCaption.equals(""))
		{
			Dimension textDim = JctDrawUtil.getTextExtent(this,ivCaption);

			if(getEnabled()==false)
			{
				Font curfont = g.getFont();
				g.setFont(getFont());
				FontMetrics fm = getFontMetrics(g.getFont());

				// White highlight, offset one pixel right and down.
				g.setColor(Color.white);
				// The disabled caption is drawn twice: a white copy one pixel right and down, then
				// gray on top, giving an etched look.
				g.drawString(ivCaption,
						dimension.width/2-textDim.width/2+insets.left+1,
						textDim.height/2+dimension.height/2+insets.top+1-fm.getDescent());

				// Gray text on top.
				g.setColor(Color.gray);
				g.drawString(ivCaption,
						dimension.width/2-textDim.width/2+insets.left,
						textDim.height/2+dimension.height/2+insets.top-fm.getDescent());

				// The caller's font is restored so later drawing on the same Graphics is
				// unaffected.
				g.setFont(curfont);


			}
			else
			{
				Font curfont = g.getFont();
				g.setFont(getFont());
				FontMetrics fm = getFontMetrics(g.getFont());
				g.setColor(getForeground());
				g.drawString(ivCaption,
						dimension.width/2-textDim.width/2+insets.left,
						textDim.height/2+dimension.height/2+insets.top-fm.getDescent());
				g.setFont(curfont);
			}

		}

		// If arrow mode is active, draw an arrow in the center area which leave a little space
		// on the sides.
		if(ivArrowMode!=ARROW_NONE)
			paintArrow(g,rect);

		// If has focus, draw a dashed outline inside the button.
		if(hasFocus())
		{
			// The focus outline sits three pixels inside each edge; its width and height subtract
			// the inset on both sides plus one.
			int inset = 3;
			g.setColor(Color.black);
			JctDrawUtil.drawDashedRect(g,
					inset,
					inset,
					dimension.width-inset*2-1,
					dimension.height-inset*2-1,
					3);
		}
	}

	/**
	 * paint the button, but don't propogate to children.
	 */
	public void paintG(Graphics g)
	{ paintG(g, this);
	}

	private void paintArrow(Graphics g, Rectangle drawrect)
	{
		// Adjusted drawing surface to allow minimum amount of white space outside edges.
		Rectangle rect = new Rectangle(
				drawrect.x,
				drawrect.y,
				drawrect.width,
				drawrect.height);

		rect.x = rect.x+ivArrowBorder;
		rect.width = rect.width-2*ivArrowBorder;
		rect.y = rect.y+ivArrowBorder;
		rect.height = rect.height-2*ivArrowBorder;

		g.setColor(getForeground());
		// The arrow uses the smaller side of the shrunk rectangle so it stays square and inside
		// the button; a border larger than half the side makes size negative.
		int size = Math.min(rect.width,rect.height);

		// Make sure the arrow is centered in the raised area of the button.
		int[] xpoints = new int[3];
		int[] ypoints = new int[3];
		int vcenter = rect.y+rect.height/2;
		int north=vcenter-size/2;
		int south=vcenter+size/2;
		int hcenter = rect.x+rect.width/2;
		int west = hcenter-size/2;
		int east = hcenter+size/2;
		// Each arrow is a triangle with its tip on the named side and its base on the opposite
		// side.
		if(ivArrowMode==ARROW_NORTH)
		{
			ypoints[0]=north;
			ypoints[2]=south;  // extreme corners
			ypoints[1]=south;
			xpoints[0]=hcenter;
			xpoints[1]=east;
			xpoints[2]=west;
			g.fillPolygon(xpoints,ypoints,3);
		}
		else if(ivArrowMode==ARROW_SOUTH)
		{
			ypoints[0]=south;
			ypoints[2]=north;  // extreme corners
			ypoints[1]=north;
			xpoints[0]=hcenter;
			xpoints[1]=east;
			xpoints[2]=west;
			g.fillPolygon(xpoints,ypoints,3);
		}
		else if(ivArrowMode==ARROW_EAST)
		{
			ypoints[0]=vcenter;
			ypoints[1]=north;
			ypoints[2]=south;  // extreme corners
			xpoints[0]=east;
			xpoints[2]=west;
			xpoints[1]=west;
			g.fillPolygon(xpoints,ypoints,3);
		}
		else if(ivArrowMode==ARROW_WEST)
		{
			ypoints[0]=vcenter;
			ypoints[1]=north;
			ypoints[2]=south;  // extreme corners
			xpoints[0]=west;
			xpoints[2]=east;
			xpoints[1]=east;
			g.fillPolygon(xpoints,ypoints,3);
		}
	}

	/**
	 * Enables the button.  The enabled state is kept by the button itself.
	 */
	public synchronized void enable()
	{
		// The enabled flag belongs to the button; the component itself stays enabled so mouse
		// events still arrive and the button can draw itself disabled.
		ivEnabled = true;
		repaint();
	}

	/**
	 * Enables or disables the button.  The enabled state is kept by the button itself.
	 */
	public void enable(boolean state)
	{
		ivEnabled = state;
		repaint();
	}

	/**
	 * Disables the button.  The enabled state is kept by the button itself.
	 */
	public synchronized void disable()
	{
		ivEnabled = false;
		repaint();
	}

	/**
	 * Returns the button's own enabled state.
	 */
	public synchronized boolean getEnabled()
	{ return ivEnabled;
	}

	/**
	 * Always true; the enabled state is handled in the mouse events, not at component level.
	 */
	public synchronized boolean isEnabled()
	{ return true;
	}

	/**
	 * Sets the caption that is to appear in the button.
	 * @param caption				Text to be shown.
	 */
	public void setCaption(String caption)
	{
		ivCaption=caption;
		invalidate();
		repaint(10);
	}

	/**
	 * Gets the caption that is in the button.
	 * @return						Text that is shown.
	 */
	public String getCaption()
	{ return ivCaption;
	}



	/**
	 * Set URL to load as image
	 * @param imageURL			URL that loads an image
	 */
	public void setImageURL(URL imageURL)
	{
		// Load image using local toolkit.  If we can't load, image will remain unchanged.
		Image image=null;
		ivImageURL=imageURL;
		try { image = Toolkit.getDefaultToolkit().getImage(imageURL);} catch(Exception e) {e.printStackTrace(System.out);}
		if(image!=null)
			setImage(image);
	}

	/**
	 * Returns current image URL, or null if one is not defined.
	 * @return						URL that loads an image
	 */
	public URL getImageURL()
	{ return ivImageURL;
	}

	/**
	 * Set image
	 * @param image			Image to use
	 */
	public void setImage(Image image)
	{
		this.ivImage=image;
		invalidate();
		repaint(10);
	}

	/**
	 * Get button image.
	 */
	public Image getImage()
	{ return this.ivImage;
	}




	/**
	 * Mouse down action for processing.
	 */
	public boolean mouseDown(Event event, int x, int y)
	{
		ivMouseButtonDown=true;
		// The state before the press is kept so a drag out of the button can show it again.
		ivPrevState=getState();
		actionDown();
		return false;
	}

	public void actionDown()
	{
		// Disabled buttons ignore the press, but mouseDown has already recorded the mouse and
		// previous state.
		if (ivEnabled==false) return;

		if(ivStyle==STYLE_PUSH)
		{ ivNextState=STATE_DOWN;
		setState(ivNextState);
		}
		else if(ivStyle==STYLE_TOGGLE_2)
		{
			if(getState()==STATE_DOWN) ivNextState=STATE_UP;
			else ivNextState=STATE_DOWN;
			setState(ivNextState);
		}
		else if(ivStyle==STYLE_TOGGLE_3)
		{
			// Three-state toggle cycles up, flat, down, up; from any other state the next state is
			// down.
			if(getState()==STATE_DOWN) ivNextState=STATE_UP;
			else if(getState()==STATE_UP) ivNextState=STATE_FLAT;
			else ivNextState=STATE_DOWN;
			setState(ivNextState);
		}
		else // STYLE_STATIC
		{ ivNextState=getState();
		}		
	}

	/**
	 * Mouse up when button is enabled.  Fires action to notify host that button is released.
	 * Implementation varies subtley based on the mode of the button.
	 */
	public boolean mouseUp(Event event, int x, int y)
	{
		ivMouseButtonDown=false;	       

		// Fire the action only if the mouse is released inside the button.
        Dimension s = size();
		Rectangle drawrect = new Rectangle(0,0,s.width,s.height);  
		
		// Releasing outside the button still runs actionUp, so a push button pops back up without
		// firing an action.
		if (event.target == this && drawrect.inside(x,y)) 
		{
			actionUp(true);
		}
		else
		{
			actionUp(false);           
		}		

		return false;
	}


	private void actionUp(boolean fire)
	{
        if (ivEnabled==false) return;

		// The action carries the caption as its argument; the push style returns to up only after
		// the event is delivered.
		if (fire) deliverEvent(new Event(this, Event.ACTION_EVENT, ivCaption));

		if(ivStyle==STYLE_PUSH)
		{			
			setState(STATE_UP);			
		} 
	}

	/**
	 * Handle mouse drag.  Shows the next state while the mouse is inside the button
	 * and the previous state while it is outside.
	 */
	public boolean mouseDrag(Event event, int x, int y)
	{
		if (ivEnabled==false) return false;

		if(ivMouseButtonDown)
		{
			Dimension s = size();
			Rectangle drawrect = new Rectangle(0,0,s.width,s.height);
			if(drawrect.inside(x,y))
			{
				// Dragging back inside shows the state the press would set; dragging outside shows
				// the previous one, so the release decides only whether an action fires.
				if(getState()!=ivNextState)
				{ // Button was moved back inside; restore the "next" state.
					setState(ivNextState);
				}
			}
			else
			{
				if(getState()!=ivPrevState)
					setState(ivPrevState); // restore visually (prev)
			}

		}
		return super.mouseDrag(event,x,y); // in case we are in a drag context
	}


	public boolean keyDown(Event event, int key)
	{
		// Space and Enter act like the mouse: key down presses, key up releases and always fires.
		if (key == ' ' || key == '\n') actionDown();
		return super.keyDown(event, key);
	}

	public boolean keyUp(Event event, int key)
	{
		if (key == ' ' || key == '\n') actionUp(true);
		// The release is passed on to the superclass's keyDown handler.
		return super.keyDown(event, key);
	}



	/**
	 * Returns the insets for the current state plus the border widths.
	 */
	public Insets insets()
	{
		// The state insets are copied so the shared entries in ivStateInsets are never changed.
		Insets insets = ivStateInsets[ivState];
		Insets retVal = new Insets(
				insets.left,
				insets.top,
				insets.bottom,
				insets.right);

		retVal.left   += ivFlatW+ivRaisedW;
		retVal.right  += ivFlatW+ivRaisedW;
		retVal.top    += ivFlatW+ivRaisedW;
		retVal.bottom += ivFlatW+ivRaisedW;

		return retVal;
	}

	/**
	 * Return minimum size needed for button.
	 */
	public Dimension minimumSize()
	{
		if(ivForceButtonSize!=null)
			return new Dimension(
					ivForceButtonSize.width,
					ivForceButtonSize.height);

		// The base size uses the flat-state insets so the preferred size is the same in every
		// state.
		Dimension retVal = new Dimension(
				2*(ivFlatW+ivRaisedW)+2+ivStateInsets[STATE_FLAT].left+ivStateInsets[STATE_FLAT].right,
				2*(ivFlatW+ivRaisedW)+2+ivStateInsets[STATE_FLAT].top +ivStateInsets[STATE_FLAT].bottom);

		Dimension dummy = new Dimension(0,0);

		// Get label size
		if(ivCaption!=null && !ivCaption.equals(""))
		{
			Dimension dummyDim = JctDrawUtil.getTextExtent(this,ivCaption);
			// Ten extra pixels leave room around the caption.
			dummy.width  = dummyDim.width+10;
			dummy.height = dummyDim.height;

		}

		// Get image size, or use forced image size.
		// ivForceImageSize is what the developer requested to specifically govern
		//    the displayed size of the image, so this has first priority.
		if(ivForceImageSize!=null)
		{ dummy.width  = Math.max(ivForceImageSize.width, dummy.width);
		dummy.height = Math.max(ivForceImageSize.height,dummy.height);
		}
		else
			if(ivImage!=null)
			{
				// Loading is waited for only when the height is still unknown; if it stays
				// unknown, a 16 by 16 area is reserved.
				if (ivImage.getHeight(this)==-1) waitForImage();
				if (ivImage.getHeight(this)!=-1)
				{ // Presumably OK.
					dummy.width  = Math.max(ivImage.getWidth(this), dummy.width);
					dummy.height = Math.max(ivImage.getHeight(this),dummy.height);
				} else {
					// Image size still unknown: reserve 16x16.
					dummy.width  = Math.max(16, dummy.width);
					dummy.height = Math.max(16, dummy.height);
				}

			}

		retVal.width  += dummy.width;
		retVal.height += dummy.height;

		return retVal;
	}


	/**
	 * Return preferred size needed for button.  Identical to minimum size.
	 */
	public Dimension preferredSize()
	{ return minimumSize();
	}

	void setArrowBorder(int border)
	{
		ivArrowBorder = border;
		repaint();
	}


	// Data
	private int			 ivStyle            = STYLE_PUSH;
	private int    		 ivState            = STATE_UP;
	private int    		 ivFlatW            = 0;
	private int    		 ivRaisedW          = 1;   // 0 = flat <> 1 = 3D
	/**
	 * Five slots so the state constants 1 to 3 can be used directly as indexes; slots 0 and 4 stay
	 * null.
	 */
	private Insets 		 ivStateInsets[]    = new Insets[5];
	private Dimension	 ivForceButtonSize  = null; // null = natural size
	private Dimension	 ivForceImageSize   = null; // null = natural size
	/**
	 * Minus one marks "no press yet"; both are set by the first mouse press.
	 */
	private int    		  ivPrevState        = -1; 
	private int    		  ivNextState        = -1;
	private int			  ivArrowMode        = ARROW_NONE;
	private int			  ivArrowBorder      = 2;   // only if arrow enabled.
	private String		  ivCaption;
	private Image		  ivImage; 
	private URL ivImageURL;
	private Color 		  ivDownColor;
	private Color 		  ivButtonColor;

	private boolean		 ivEnabled=true;
	private boolean		 ivMouseButtonDown=false;

}
