// Stand-in for the vendor's boolean design-time property.
package symantec.dti;

public class PropInfoBoolean extends PropInfo
{
	public boolean		default_value;

	public PropInfoBoolean(String name, String sub_name, int index,
			boolean is_readonly, boolean default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}

	public Object CreateValue(String property_value)
	{
		return new Boolean(property_value);
	}
}
