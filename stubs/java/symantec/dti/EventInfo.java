// Stand-in for the vendor's design-time event description: one event the designer can hook.
package symantec.dti;

public class EventInfo
{
	public String			display_name;
	public String			builtin_name;
	public String			event_value;
	public EventParamInfo[]	params;

	public EventInfo(String display_name, String builtin_name, String event_value, EventParamInfo[] params)
	{
		this.display_name = display_name;
		this.builtin_name = builtin_name;
		this.event_value = event_value;
		this.params = params;
	}
}
