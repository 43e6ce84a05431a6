// Stand-in for the vendor's InvisibleButton, used here only as a filler: a component that draws
// nothing.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Graphics;

public class InvisibleButton extends Canvas
{
	public void paint(Graphics g) {}
}
