// Stand-in for the vendor's scrolling credit line of StarBox: one name drawn centred, moving up.
package symantec.dti;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class symName
{
	String name;
	int w, h, y, x;
	int index;
	Font font;

	symName(String name, int w, int h, int startY)
	{
		this.name = name;
		this.w = w;
		this.h = h;
		y = startY;
	}

	void setFont(Font font, FontMetrics fm, int index)
	{
		this.font = font;
		this.index = index;
		x = (w - fm.stringWidth(name)) / 2;
	}

	int index()
	{
		return index;
	}

	boolean onScreen()
	{
		return y > 0 && y < h + font.getSize();
	}

	void paint(Graphics g)
	{
		g.setFont(font);
		g.drawString(name, x, y);
	}

	void moveUp(int dy)
	{
		y -= dy;
	}
}
