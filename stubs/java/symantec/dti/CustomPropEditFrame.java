// Stand-in for the vendor's window that hosts a custom property editor.
package symantec.dti;

import java.awt.BorderLayout;
import java.awt.Frame;

public class CustomPropEditFrame extends Frame
{
	public CustomPropEditFrame(int x, int y, int width, int height, String title)
	{
		super(title);
		setLayout(new BorderLayout());
		reshape(x, y, width, height);
	}
}
