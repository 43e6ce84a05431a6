// Stand-in for the vendor's slider thumb base: half width x, point depth y and height; draws lines
// relative to the tick it sits on.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

abstract class HorizontalSliderThumb
{
	int x = 5, y = 10, height = 20;
	Graphics g;
	HorizontalSliderTick tick;

	abstract void draw(Graphics g, HorizontalSliderTick ticks);

	void initDraw(Graphics g, HorizontalSliderTick ticks)
	{
		this.g = g;
		tick = ticks;
		g.setColor(Color.white);
	}

	void draw(int x1, int y1, int x2, int y2)
	{
		g.drawLine(tick.x + x1, tick.y + y1, tick.x + x2, tick.y + y2);
	}
}
