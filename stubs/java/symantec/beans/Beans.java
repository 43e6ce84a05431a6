// Stand-in for the vendor's beans helper: the design-time flag set by the form designer.
package symantec.beans;

public class Beans
{
	private static boolean designTime;

	public static void setDesignTime(boolean isDesignTime)
	{
		designTime = isDesignTime;
		java.beans.Beans.setDesignTime(isDesignTime);
	}

	public static boolean isDesignTime()
	{
		return designTime;
	}
}
