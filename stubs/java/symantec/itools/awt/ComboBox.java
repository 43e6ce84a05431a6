// Stand-in for the vendor's combo box: a drop-down list (java.awt.Choice) that posts ACTION_EVENT
// with itself as target when the selection changes.
package symantec.itools.awt;

import java.awt.Choice;

public class ComboBox extends Choice
{
	public static boolean needsPlatformHelp()
	{
		return false;
	}
}
