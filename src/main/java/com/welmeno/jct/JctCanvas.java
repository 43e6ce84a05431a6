package com.welmeno.jct;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/** This is a more optimized version of Canvas that has drawing buffering
 *  to suppress repaint flickers.  It also has it has a built-in image so
 *  that no work needs to be done to display an image from within a canvas
 *  frame, which can then be plugged into the GUI.
 */
public class JctCanvas extends Canvas implements JctDrawBufferable {

	private JctDrawBuffer ivDrawBuffer;

	public JctCanvas()
	{ ivDrawBuffer = new JctDrawBuffer(this);
	}

	public JctCanvas(Image image)
	{ ivDrawBuffer = new JctDrawBuffer(this);
	this.ivImage = image;
	// checkImage starts loading the image so imageUpdate can repaint once it arrives.
	if(ivImage!=null)
		checkImage(image,this);
	}

	public JctCanvas(Image image, boolean stretchToFit)
	{
		ivDrawBuffer = new JctDrawBuffer(this);
		this.ivImage = image;
		if(ivImage!=null)
			checkImage(image,this);
		this.ivStretchToFit = stretchToFit;
	}

	public JctCanvas(Image image, java.awt.Dimension stretchSize)
	{ ivDrawBuffer = new JctDrawBuffer(this);
	this.ivImage = image;
	if(ivImage!=null)
		checkImage(image,this);
	this.ivStretchSize = stretchSize;
	}

	public Image getImage()
	{ return ivImage;
	}

	public void setImage(Image image)
	{
		this.ivImage=image;
		setDirty();
	}

	public void setImage(Image image, java.awt.Dimension stretchSize)
	{ setImage(image);
	this.ivStretchSize = stretchSize;
	}


	public void setImageStretch(java.awt.Dimension stretchSize)
	{ this.ivStretchSize = stretchSize;
	}

	/** Turn on/off buffering of drawing to reduce drawing flicker.
	 */
	public void setBufferMode(int mode)
	{ ivDrawBuffer.setBufferMode(mode);
	}

	/** Return buffering mode.
	 */
	public int getBufferMode()
	{ return ivDrawBuffer.getBufferMode();
	}

	/** Set the drawing buffer out-of date so that on next update, buffer 
	 *  and drawing occurs.
	 */
	public void setDirty()
	{ ivDrawBuffer.setDirty();
	}

	public void paintNow()
	{ ivDrawBuffer.paintNow();
	}

	/**  Delegates the update to the drawing buffer.
	 */
	@Override
	public void update(Graphics g)
	{ ivDrawBuffer.update(g);
	}


	public void paintG(Graphics graphics)
	{ paint(graphics,this);
	}

	public void paint(Graphics graphics, Component comp)
	{
		Dimension d = this.size();
		if(ivImage!=null)
		{
			// A stretch size scales the image to it; stretch-to-fit scales it to the canvas size;
			// otherwise the image is drawn at its natural size at the top-left corner.
			if(ivStretchSize!=null) graphics.drawImage(ivImage,0,0,ivStretchSize.width,ivStretchSize.height,comp);
			else if(ivStretchToFit) graphics.drawImage(ivImage,0,0,d.width,d.height,comp);
			else graphics.drawImage(ivImage,0,0,comp);
		}
	}


	public Dimension preferredSize()
	{ 
		// When the image size is not known yet, 32 by 32 is used.
		if(ivStretchSize!=null) return ivStretchSize;
		else if(ivImage!=null && ivImage.getHeight(this)!=-1) return new Dimension(ivImage.getWidth(this),ivImage.getHeight(this));
		else return new Dimension(32,32);
	}


	/** Delegates painting to the drawing buffer.
	 */
	public void paint(Graphics graphics)
	{ ivDrawBuffer.paint(graphics);
	}

	/** Marks the buffer dirty before repainting.
	 */
	public void repaint(long tm)
	{ setDirty();
	// Every repaint first marks the buffer dirty, so the next update redraws the content and does
	// not reuse the old buffer.
	super.repaint(tm);
	}

	/** Marks the buffer dirty before repainting.
	 */
	public void repaint()
	{ setDirty();
	super.repaint();
	}

	/** Marks the buffer dirty before repainting.
	 */
	public void repaint(int x, int y, int width, int height)
	{ setDirty();
	super.repaint(x,y,width,height);
	}

	/** Marks the buffer dirty before repainting.
	 */
	public void repaint(long tm, int x, int y, int width, int height)
	{ setDirty();
	super.repaint(tm,x,y,width,height);
	}


	/** Repaint once the image has been fully loaded.
	 */
	public boolean imageUpdate(Image image, int flags, int x, int y, int width, int height)
	{
		// Only a complete image triggers a repaint; returning true keeps notifications coming for
		// every flag.
		if((flags&(ALLBITS)) != 0)
		{ repaint();
		return true;
		}
		return true;
	}

	private Image			ivImage;
	private java.awt.Dimension	ivStretchSize;
	private boolean			ivStretchToFit = false;
}
