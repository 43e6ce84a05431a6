// Stand-in for the vendor's slide show: a canvas showing a list of images given by URL; the first
// one is set by setFirstImage.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.util.Vector;

public class SlideShow extends Canvas
{
	Vector urls = new Vector();
	Image image;

	public void setFirstImage(URL url)
	{
		if (urls.size() > 0)
			urls.removeElementAt(0);
		image = null;
		if (url != null)
		{
			urls.insertElementAt(url, 0);
			image = getToolkit().getImage(url);
		}
		repaint();
	}

	public int getNumberOfImages()
	{
		return urls.size();
	}

	public URL getURL(int index)
	{
		return (URL)urls.elementAt(index);
	}

	public void paint(Graphics g)
	{
		if (image != null)
			g.drawImage(image, 0, 0, size().width, size().height, this);
	}
}
