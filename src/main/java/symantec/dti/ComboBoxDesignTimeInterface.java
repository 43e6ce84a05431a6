/*
 * Designer adapter for the ComboBox control: it builds the control, lets the base class attach it
 * and name it in generated code, and forwards design-surface clicks to it.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Point;

import symantec.itools.awt.ComboBox;

public class ComboBoxDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface
{
	ComboBoxDesignTimeInterface()
	{
		super(null, "symantec.itools.awt.ComboBox");
	}

	/**
	 * Synthesizes a press and then a release at the same point, so the control reacts as it would
	 * to a real click.
	 */
	public boolean mouseClick(int x, int y)
	{
		Event evt = new Event(null, 0, Event.MOUSE_DOWN, x, y, 0, 0, null);
		((ComboBox)m_Component).deliverEvent(evt);
		
		evt = new Event(null, 0, Event.MOUSE_UP, x, y, 0, 0, null);
		((ComboBox)m_Component).deliverEvent(evt);
		return true;
	}

	public Component CreateComponent(String resName, Container parentContainer, Point pt, Dimension size, int typeId)
	{
		m_Component = new ComboBox();

		return super.CreateComponent(resName, parentContainer, pt, size, typeId);
	}
}
