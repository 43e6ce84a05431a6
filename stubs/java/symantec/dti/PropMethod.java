// Stand-in for the vendor's design-time method entry: a name shown by the designer and its id.
package symantec.dti;

public class PropMethod
{
	public String		name;
	public int			id;

	public PropMethod(String name, int id)
	{
		this.name = name;
		this.id = id;
	}
}
