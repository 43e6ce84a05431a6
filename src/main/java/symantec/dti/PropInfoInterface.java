/*
 * Property that records an interface name and has no text form, so CreateValue always returns
 * null.
 */
package symantec.dti;

public class PropInfoInterface extends PropInfo
{
	public String		interface_name;


	public PropInfoInterface(String name, String sub_name, int index,
			boolean is_readonly, String interface_name)
	{
		super(name, sub_name, index, is_readonly);
		this.interface_name = interface_name;
	}


	public Object CreateValue(String property_value)
	{
		return null;
	}
}
