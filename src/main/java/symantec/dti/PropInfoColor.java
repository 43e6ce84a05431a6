/*
 * Color property that accepts either one of thirteen AWT color names or a decimal packed RGB
 * integer.
 */
package symantec.dti;

import java.awt.Color;

public class PropInfoColor extends PropInfo

{
	public Color		default_value;


	public PropInfoColor(String name, String sub_name, int index,
			boolean is_readonly, Color default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String color_name)
	{
		// Names are matched exactly and case-sensitively. "Red" misses here, falls through to the
		// number parse, fails, and gives null.
		if ("white".equals(color_name))
			return Color.white;
		if ("lightGray".equals(color_name))
			return Color.lightGray;
		if ("gray".equals(color_name))
			return Color.gray;
		if ("darkGray".equals(color_name))
			return Color.darkGray;
		if ("black".equals(color_name))
			return Color.black;
		if ("red".equals(color_name))
			return Color.red;
		if ("pink".equals(color_name))
			return Color.pink;
		if ("orange".equals(color_name))
			return Color.orange;
		if ("yellow".equals(color_name))
			return Color.yellow;
		if ("green".equals(color_name))
			return Color.green;
		if ("magenta".equals(color_name))
			return Color.magenta;
		if ("cyan".equals(color_name))
			return Color.cyan;
		if ("blue".equals(color_name))
			return Color.blue;

		// Color(int) keeps only the low 24 bits as red, green and blue. So "16711680" (0xFF0000)
		// is red and "-1" is white, while non-numeric text gives null.
		try {
			return new Color(new Integer(color_name).intValue());
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
