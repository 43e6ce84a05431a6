/*
 * Enumerated property whose text must equal one of the listed values.
 */
package symantec.dti;

public class PropInfoEnum extends PropInfo
{
	public String []	values;
	public String		default_value;


	public PropInfoEnum(String name, String sub_name, int index,
			boolean is_readonly, String[] values, String default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.values = values;
		this.default_value = default_value;
	}


	public Object CreateValue(String property_value)
	{
		int i = 0;
		String enum_value;


		// Scans up to the first null entry, which the list must contain. Returns the stored match,
		// or null if there is none: with {"a","b",null}, "b" gives "b" and "c" gives null.
		while ((enum_value = values[i]) != null) {
			if (enum_value.equals(property_value))
				return enum_value;
			i++;
		}
		return enum_value;
	}

}
