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


	public Object CreateValue(String property_value)
	{
		// Font.getFont looks up a system property with this name and does not parse a font
		// description.
		return Font.getFont(property_value);
	}




}
