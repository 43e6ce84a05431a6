/*
 * String-array property whose text holds one element per line.
 */
package symantec.dti;

import java.util.StringTokenizer;

public class PropInfoStringArray extends PropInfo
{
	public String		default_value;


	public PropInfoStringArray(String name, String sub_name, int index,
	boolean is_readonly, String default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = default_value;
	}


	public Object CreateValue(String prop)
	{
		// Empty lines are dropped, so "a\n\nb\n" gives {"a", "b"} and an empty string gives a
		// zero-length array.
		StringTokenizer st = new StringTokenizer(prop, "\n", false);
		String ret[] = new String[st.countTokens()];
		for(int i = 0; st.hasMoreTokens(); i++)
		{
			ret[i] = new String(st.nextToken());
		}
		return ret;
	}

}
