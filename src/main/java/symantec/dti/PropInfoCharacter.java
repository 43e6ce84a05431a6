/*
 * Character property whose text form is read by its first character.
 */
package symantec.dti;

public class PropInfoCharacter extends PropInfo
{
	public char		default_value;


	public PropInfoCharacter(String name, String sub_name, int index,
			boolean is_readonly, int default_value)
	{
		super(name, sub_name, index, is_readonly);
		this.default_value = (char)default_value;
	}


	public Object CreateValue(String property_value)
	{
		Character value;


		// Only the first character counts, so "xyz" gives 'x'. An empty string makes charAt throw,
		// and that becomes a null result.
		try {
			value = new Character(property_value.charAt(0));
		} catch (StringIndexOutOfBoundsException e) {
			value = null;
		}
		return value;
	}

}
