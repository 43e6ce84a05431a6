package symantec.dti;

import java.awt.Color;

/**
 * JBlenderPanelGridInfo holds the grid settings: the dot spacing in both
 * directions (stored as half of the given distances) and the dot colour.
 */
class JBlenderPanelGridInfo
{
	public void SetInfo(int yDist, int xDist, Color rgb)
	{
		// Both distances are halved with integer division, so the default 8 becomes 4 and an odd 7
		// becomes 3.
		yDistance = yDist/2;
		xDistance = xDist/2;
		dotRGBColor = rgb;
	}
	JBlenderPanelGridInfo()
	{
		SetInfo(8, 8, new Color(0x808080));
	}
	JBlenderPanelGridInfo(int yDist, int xDist, int rgb)
	{
		SetInfo(yDist, xDist, new Color(rgb));
	}
	public int yDistance;
	public int xDistance;
	public Color dotRGBColor;
}
