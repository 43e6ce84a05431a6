// Stand-in for the vendor's spin-button base: a panel holding the increment and decrement buttons;
// subclasses place them.
package symantec.itools.awt;

import java.awt.Button;
import java.awt.Panel;

public class SpinButtonPanel extends Panel
{
	protected Button incButton = new Button(">");
	protected Button decButton = new Button("<");

	public SpinButtonPanel()
	{
		setLayout(null);
		add(decButton);
		add(incButton);
	}
}
