/*
 * Design-time interface for SlideShow that adds a url text property with id 1 to the inherited
 * list and sends every other id to the superclass. Reading url yields every image URL followed by
 * a newline. Writing it uses only the text before the first newline as the first image.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.net.URL;
import java.util.Vector;

import symantec.itools.multimedia.SlideShow;

public class SlideShowDesignTimeInterface
	extends StdAwtComponentDesignTimeInterface
{
										// Property id's:
	public static final int		kPropURL			= 1;


										// Design Time methods:
	public SlideShowDesignTimeInterface()
	{
	}

	public String GetCodeTemplate()
	{
		return "";
	}

										// Property information
	public Vector GetPropertyList()
	{
		Vector propInfo = super.GetPropertyList();

		propInfo.addElement( new PropInfoString (
				"url", "url", kPropURL, false, "Label") );
		return propInfo;
	}


	/**
	 * ClassName, Location and Size are ignored, and the slideshow is added to parent at
	 * LayoutIndex.
	 */
	public Component CreateComponent(
			String ClassName,
			Container parent,
			Point Location,
			Dimension Size,
			int LayoutIndex)
	{
		m_Component = new SlideShow();
		if (m_Component != null)
			parent.add(m_Component,LayoutIndex);

		return m_Component;
	}

	public void SetProperty(int property_id, Object property_value)
	{
		URL url;

		switch (property_id)
		{
			case kPropURL:
				if (property_value != null) {
					String value = ((String)property_value);
					// With no newline the first image is cleared, so "u1" alone clears it while
					// "u1\nu2\n" sets u1. A malformed URL leaves the image unchanged, and a null
					// value does nothing.
					int newLine = value.indexOf('\n');
					if (newLine != -1)
					{
						try
						{
							url = new URL(value.substring(0,newLine));

							((SlideShow)m_Component).setFirstImage(url);
						}
						catch (Exception e){}
					}
					else
						((SlideShow)m_Component).setFirstImage(null);
				}
				break;

			default:
				super.SetProperty(property_id, property_value);
				break;
		}
	}

	public Object GetProperty(int property_id)
	{
		Object value;

		switch (property_id)
		{
			case kPropURL:
			{
				SlideShow img = (SlideShow)m_Component;
				String URLresult = new String();

				// Two images give "u1\nu2\n", and no images give an empty string.
				for(int x = 0; x < img.getNumberOfImages(); x++)
				{
					URLresult += img.getURL(x).toString();
					URLresult += "\n";
				}
				value = URLresult;
				break;
			}

			default:
				value = super.GetProperty(property_id);
		}
		return value;
	}

}
