// Stand-in for the vendor's description of one parameter of a design-time event.
package symantec.dti;

public class EventParamInfo
{
	public String		type;
	public String		value;
	public String		name;
	public boolean		is_mutable;

	public EventParamInfo(String type, String value, String name, boolean is_mutable)
	{
		this.type = type;
		this.value = value;
		this.name = name;
		this.is_mutable = is_mutable;
	}
}
