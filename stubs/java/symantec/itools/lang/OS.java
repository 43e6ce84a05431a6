// Stand-in for the vendor's platform check.
package symantec.itools.lang;

public class OS
{
	public static boolean isMacintosh()
	{
		return System.getProperty("os.name").startsWith("Mac");
	}
}
