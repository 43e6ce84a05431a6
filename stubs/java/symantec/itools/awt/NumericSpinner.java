// Stand-in for the vendor's numeric spinner: a number field with spin buttons between a minimum
// and a maximum; posts ACTION_EVENT with itself as target when the number changes.
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextField;

public class NumericSpinner extends Panel
{
	TextField text = new TextField();
	HorizontalSpinButtonPanel buttons = new HorizontalSpinButtonPanel();
	int min = 0, max = 100, current;

	public NumericSpinner()
	{
		setLayout(new BorderLayout());
		add("Center", text);
		add("East", buttons);
		setCurrent(0);
	}

	public void setMin(int min)
	{
		this.min = min;
	}

	public void setMax(int max)
	{
		this.max = max;
	}

	public void setCurrent(int value)
	{
		current = Math.max(min, Math.min(max, value));
		text.setText(String.valueOf(current));
	}

	public int getCurrent()
	{
		return current;
	}

	public void setEditable(boolean editable)
	{
		text.setEditable(editable);
	}

	public boolean handleEvent(Event evt)
	{
		if (evt.id == Event.ACTION_EVENT && (evt.target == buttons.incButton || evt.target == buttons.decButton))
		{
			setCurrent(current + (evt.target == buttons.incButton ? 1 : -1));
			postEvent(new Event(this, Event.ACTION_EVENT, new Integer(current)));
			return true;
		}
		return super.handleEvent(evt);
	}
}
