/*
 * Double property parsed from text with Double.valueOf.
 */
package symantec.dti;

public class PropInfoDouble extends PropInfo
{
	public double		default_value;


	public PropInfoDouble(String name, String sub_name, int index,
			boolean is_readonly, double default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String property_value)
	{
		Double value;


		// Accepts forms such as "1.5e3", which gives 1500.0, as well as surrounding whitespace.
		// Any other text gives null.
		try {
			value = Double.valueOf(property_value);
		} catch (NumberFormatException e) {
			value = null;
		}
		return value;
	}

}
