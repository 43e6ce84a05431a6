/*
 * Holds one tab page's caption, optional image and image size, visibility flag and caption font,
 * plus a handle rectangle and an ignore-click flag with package-level accessors. Setters that
 * change what the tab strip shows call refreshTabPanel, which repaints the parent and revalidates
 * the grandparent. setCaptionFont does not call it, so a font change shows only at the next
 * repaint.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;

public class JctTab extends JctPanel
{
	private String ivCaption = "JctTab";
	private boolean ivTabVisible = true;
	private boolean ivIgnoreClick = false;
	private URL ivImageURL;
	private Rectangle ivHandleRect;
	private Image ivImage;
	private Dimension ivImageSize;
	private Font ivCaptionFont;

	public JctTab()
	{
		setBufferMode(1);
		setBackground(Color.lightGray);
	}

	public JctTab(String pCaption)
	{
		setBufferMode(1);
		setBackground(Color.lightGray);
		ivCaption = pCaption;
	}

	/**
	 * pImageSize is stored as given; setImage and setImageURL do not update it.
	 */
	public JctTab(String pCaption, Image pImage, Dimension pImageSize)
	{
		setBufferMode(1);
		setBackground(Color.lightGray);
		ivCaption = pCaption;
		ivImage = pImage;
		ivImageSize = pImageSize;
	}

	public void setCaption(String pCaption)
	{
		ivCaption = pCaption;
		refreshTabPanel();
	}

	public String getCaption()
	{
		return ivCaption;
	}

	public void setCaptionFont(Font pFont)
	{
		ivCaptionFont = pFont;
	}

	public Font getCaptionFont()
	{
		return ivCaptionFont;
	}

	public Image getImage()
	{
		return ivImage;
	}

	public void setImage(Image pImage)
	{
		ivImage = pImage;
		refreshTabPanel();
	}

	public URL getImageURL()
	{
		return ivImageURL;
	}

	/**
	 * The URL is stored even if no image results, and the image is replaced only when the toolkit
	 * returns one; Toolkit.getImage returns without waiting for the image to load.
	 */
	public void setImageURL(URL pImageURL)
	{
		Image img = null;
		ivImageURL = pImageURL;
		try
		{
			img = Toolkit.getDefaultToolkit().getImage(pImageURL);
		}
		catch (Exception e) {e.printStackTrace(System.out);}

		if (img != null)
		{
			setImage(img);
		}
	}

	public void setTabVisible(boolean pVisible)
	{
		ivTabVisible = pVisible;
		refreshTabPanel();
	}

	public boolean isTabVisible()
	{
		return ivTabVisible;
	}

	public boolean getTabVisible()
	{
		return isTabVisible();
	}

	/**
	 * Repaints the parent and revalidates the parent's parent so size changes, such as a hidden
	 * tab, get laid out; without a parent nothing happens.
	 */
	private void refreshTabPanel()
	{
		Container p1 = getParent();
		if (p1 != null)
		{
			p1.repaint(10);
			p1 = p1.getParent();
			if (p1 != null)
			{
				p1.invalidate();
				p1.validate();
				p1.repaint(10);
			}
		}
	}

	Dimension getImageSize()
	{
		return ivImageSize;
	}

	public Insets Insets()
	{
		return new Insets(10, 3, 3, 3);
	}

	Rectangle getHandleRect()
	{
		return ivHandleRect;
	}

	void setHandleRect(Rectangle pHandle)
	{
		ivHandleRect = pHandle;
	}

	void setIgnoreClick(boolean pMode)
	{
		ivIgnoreClick = pMode;
	}

	boolean getIgnoreClick()
	{
		return ivIgnoreClick;
	}
}
