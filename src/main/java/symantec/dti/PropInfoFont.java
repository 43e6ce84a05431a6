/*
 * Font property parsed with Font.decode.
 */
package symantec.dti;

import java.awt.Font;

public class PropInfoFont extends PropInfo
{
	public Font		default_value;


	public PropInfoFont(String name, String sub_name, int index,
			boolean is_readonly, Font default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	/**
	 * Unlike PropInfoDynamic, which uses NewFont.getFont's quoted form, this reads Font.decode's
	 * format. That format falls back to defaults rather than returning null.
	 */
	public Object CreateValue(String property_value)
	{
		// Font.decode parses a font description such as "Dialog-BOLD-12".
		return Font.decode(property_value);
	}




}
