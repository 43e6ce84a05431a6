/*
 * String property whose value is a fresh copy of the given text, with no parsing or checks.
 */
package symantec.dti;

public class PropInfoString extends PropInfo
{
	public String		default_value;


	public PropInfoString(String name, String sub_name, int index,
			boolean is_readonly, String default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String property_value)
	{
		return new String(property_value);
	}

}
