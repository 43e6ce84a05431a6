/*
 * Design-time interface for ScrollingPanel. It creates the panel before the inherited creation
 * code runs, and it turns a design-time click into a press-and-release event pair.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Point;

import symantec.itools.awt.ScrollingPanel;

public class ScrollingPanelDesignTimeInterface extends DefaultAwtPanelDesignTimeInterface
{
	// We cheat and fire a mouse click
	public boolean mouseClick(int x, int y)
	{
		// The press is delivered before the release at the same point. Both events have no target
		// and no modifiers.
		Event evt = new Event(null, 0, Event.MOUSE_DOWN, x , y, 0, 0, null);
		((ScrollingPanel)m_Component).deliverEvent(evt);
		evt = new Event(null, 0, Event.MOUSE_UP, x, y, 0, 0, null);
		((ScrollingPanel)m_Component).deliverEvent(evt);
		return true;
	}


	ScrollingPanelDesignTimeInterface()
	{
		super(null,"symantec.itools.awt.ScrollingPanel");
	}


	public Component CreateComponent(String ClassName,Container parent,Point Location,
	Dimension Size, int LayoutIndex)
	{
		// The new panel is stored in m_Component before the inherited CreateComponent runs, and
		// that method's result is returned.
		m_Component = new ScrollingPanel();
		return super.CreateComponent(ClassName,parent,Location,Size,LayoutIndex);
	}


}
