// Stand-in for the vendor's slider tick: the point (x, y) a slider thumb is drawn at.
package symantec.itools.awt;

class HorizontalSliderTick
{
	int x, y;

	HorizontalSliderTick(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
