package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The <code>JctDrawBuffer</code> class is a painting helper for a
 * Component implementing <code>JctDrawBufferable</code>.  Unless
 * buffering is turned off, the owner is painted into an offscreen image
 * which is then copied to the screen.
 * <p>
 *
 */
public class JctDrawBuffer 
{
	// Rendering modes

	// mode that indicates no buffering; the owner paints directly to the screen
	public static final int MODE_NONE = 1;

	// mode that indicates painting through an offscreen image
	public static final int MODE_BUFFER = 2;
	
	/**
	 * Mode values 3 and 4 are private; 4 is only checked while painting into the buffer.
	 */
	private static final int MODE_BUFFER_CHILD = 3;
	
	private static final int MODE_BUFFER_PARENT = 4;

	// instance variables
	
	private int ivBufferMode = MODE_BUFFER;
	private Image ivImage;
	private boolean ivDirty;
	private JctDrawBufferable ivOwner;
	private Dimension ivBorder = new Dimension(0,0);
	private boolean ivAlwaysDraw = false;
	
	public JctDrawBuffer( JctDrawBufferable inOwner )
	{
		ivOwner = inOwner;
	}	
	
	
	/**
	 * Sets up the buffer mode.  Setting MODE_NONE releases the buffer image.
	 */
	public void setBufferMode( int inBufferMode )
	{
		ivBufferMode = inBufferMode;
		
		if ( ivBufferMode == MODE_NONE )
		{
			if ( ivImage != null )
			{
				ivImage.flush();
				ivImage = null;
			}
		}
	}
	
	public int getBufferMode()
	{
		return ivBufferMode;
	}	

	/**
	 * Sets the dirty flag, does not force a refresh action.
	 */
	public void setDirty()
	{
		ivDirty = true;
	}
	
	/*
	 * Paints and updates the buffer.
	 */
	public void paintNow()
	{
	    setDirty();
	    update( null );
	}
	
	public void update( Graphics g )
	{
		// update clears the background before painting; paint leaves whatever is already on
		// screen.
		paintIt( g, true );
	}
	
	public void paint( Graphics g )
	{	
		paintIt( g, false );
	}
	
	
	
	private void paintIt( Graphics g, boolean inClear )
	{
		Dimension d;
		
		// skip painting while not showing, unless always-draw is set
		if ( !( ((Component)ivOwner).isShowing() ) && ( !ivAlwaysDraw ) )
			return;
		
		d = ((Component)ivOwner).size();
		// The image is resized or dropped before use, so the branch below sees the current buffer
		// state.
		updateImageSize();
		
		// get the real graphic
		Graphics realG = ((Component)ivOwner).getGraphics();
		// A null image means unbuffered mode or a zero or negative size; the owner then paints
		// straight to the screen.
		if ( ivBufferMode == MODE_NONE || ivImage == null )
		{
			// just clear screen if necessary and paint directly
			if ( inClear )
			{
				realG.setColor( ((Component)ivOwner).getBackground() );
				realG.fillRect(0,0,d.width+ivBorder.width,d.height+ivBorder.height );
				realG.setColor( Color.black );
			}
			ivOwner.paintG( realG );
		}
		else
		{
			// buffer
			if ( ivDirty )
			{
				Graphics g2 = ivImage.getGraphics();
				g2.setColor( ((Component)ivOwner).getBackground() );
				// Fill covers the owner size plus the border, e.g. 100x50 with a 2x2 border fills
				// 102x52.
				g2.fillRect(0,0,d.width+ivBorder.width,d.height+ivBorder.height );
				g2.setColor( Color.black );
				
				ivOwner.paintG( g2 );
				if ( ivBufferMode == MODE_BUFFER_PARENT && ivOwner instanceof Container )
				{
				}
				
				ivDirty = false;
				g2.dispose();
			}
			realG.drawImage( ivImage, 0, 0, (Component)ivOwner );
		}
		realG.dispose();
	}
	
	public void setAlwaysDraw( boolean inAlwaysDraw )
	{
		ivAlwaysDraw = inAlwaysDraw;
	}
	
	public boolean getAlwaysDraw()
	{
		return ivAlwaysDraw;
	}    
	
	private void prePaintComps( Component inOwner )
	{
		// bring-up components via paint manually
		if ( inOwner instanceof Container )
		{
			Container co = (Container)inOwner;
			
			for ( int i=0; i<co.countComponents(); i++ )
			{
				Component next = co.getComponent(i);
				if ( next instanceof JctDrawBufferable )
				{
					next.paint( null );
					prePaintComps( next );
				}
			}
		}
	}
	
	/**
	 * The border is added to width and height of the image, so a change resizes it on the next
	 * paint.
	 */
	public void setBufferBorder( Dimension inBorder )
	{
		ivBorder = inBorder;
	}	
	
	public Image getBufferImage()
	{
		return ivImage;
	}
		
	private void updateImageSize()
	{
		Dimension d = ((Component)ivOwner).size();

		// no buffer
		if ( ivBufferMode == MODE_NONE || d.width <= 0 || d.height <= 0 )
		{
			ivImage = null;
			return;
		}
		
		// A new or resized image is marked dirty so it never shows unpainted contents.
		if ( ivImage == null )
		{
			ivImage = ((Component)ivOwner).createImage( d.width+ivBorder.width, d.height+ivBorder.height );
			setDirty();
		}
			
		// recreate the image when the size has changed
		else if ( ivImage.getWidth((Component)ivOwner) != d.width+ivBorder.width || 
				ivImage.getHeight((Component)ivOwner) != d.height+ivBorder.height )
		{
			ivImage.flush();
			ivImage = ((Component)ivOwner).createImage( d.width+ivBorder.width, d.height+ivBorder.height );
			setDirty();
		}
	}
}
