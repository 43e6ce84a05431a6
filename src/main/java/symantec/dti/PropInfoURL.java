/*
 * URL property parsed from its text form.
 */
package symantec.dti;

import java.net.URL;

public class PropInfoURL extends PropInfo
{
	public URL		default_value;


	public PropInfoURL(String name, String sub_name, int index,
	boolean is_readonly, URL default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String property_value)
	{
		// Any failure, such as text without a protocol, gives null.
		try
		{
			return new URL(property_value);
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
