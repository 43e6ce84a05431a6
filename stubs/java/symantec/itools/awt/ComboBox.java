// Stand-in for the vendor's combo box: a drop-down list that posts ACTION_EVENT with itself as
// target when the selection changes.
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Event;
import java.awt.Panel;

public class ComboBox extends Panel
{
	Choice choice = new Choice();

	public ComboBox()
	{
		setLayout(new BorderLayout());
		add("Center", choice);
	}

	public static boolean needsPlatformHelp()
	{
		return false;
	}

	public void addItem(String item)
	{
		choice.addItem(item);
	}

	public void select(int index)
	{
		choice.select(index);
	}

	public int getSelectedIndex()
	{
		return choice.getSelectedIndex();
	}

	public boolean handleEvent(Event evt)
	{
		if (evt.target == choice && evt.id == Event.ACTION_EVENT)
		{
			postEvent(new Event(this, Event.ACTION_EVENT, evt.arg));
			return true;
		}
		return super.handleEvent(evt);
	}
}
