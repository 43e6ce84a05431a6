// Stand-in for the vendor's tree view: a white box listing its (root) node; clicks are ignored.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class TreeView extends Canvas
{
	public TreeView()
	{
		setBackground(Color.white);
	}

	public void paint(Graphics g)
	{
		g.setColor(Color.black);
		g.drawRect(0, 0, size().width - 1, size().height - 1);
		g.drawString("- Root", 4, 16);
	}
}
