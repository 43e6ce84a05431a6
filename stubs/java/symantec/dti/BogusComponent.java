// Stand-in for the vendor's placeholder shown for a class that cannot be created: a box with the
// class name.
package symantec.dti;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class BogusComponent extends Canvas
{
	String className;

	BogusComponent(String className)
	{
		this.className = className;
		setBackground(Color.white);
	}

	public void paint(Graphics g)
	{
		Dimension d = size();
		g.setColor(Color.red);
		g.drawRect(0, 0, d.width - 1, d.height - 1);
		g.setColor(Color.black);
		g.drawString(className, 4, d.height / 2 + 4);
	}
}
