// Stand-in for the vendor's beans helper: the form designer sets the design-time flag.
package symantec.beans;

public class Beans
{
	public static void setDesignTime(boolean isDesignTime)
	{
		java.beans.Beans.setDesignTime(isDesignTime);
	}
}
