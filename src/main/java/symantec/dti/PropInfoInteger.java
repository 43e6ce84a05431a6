/*
 * Integer property parsed from decimal text.
 */
package symantec.dti;

public class PropInfoInteger extends PropInfo
{
	public int		default_value;


	public PropInfoInteger(String name, String sub_name, int index,
			boolean is_readonly, int default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String property_value)
	{
		Integer value;


		// Surrounding spaces or out-of-range values, such as " 5" or "2147483648", throw
		// NumberFormatException and give null.
		try {
			value = Integer.valueOf(property_value);
		} catch (NumberFormatException e) {
			value = null;
		}
		return value;
	}
}
