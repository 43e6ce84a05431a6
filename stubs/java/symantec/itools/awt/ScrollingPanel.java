// Stand-in for the vendor's ScrollingPanel: a Panel that shows its child at the panel's width and
// the child's preferred height, with a vertical scroll bar when the child is taller.
package symantec.itools.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Panel;
import java.awt.Scrollbar;

public class ScrollingPanel extends Panel
{
	Scrollbar vbar = new Scrollbar(Scrollbar.VERTICAL);

	public ScrollingPanel() {
		add(vbar);
		vbar.setVisible(false);
	}

	Component child() {
		Component[] c = getComponents();
		for (int i = c.length - 1; i >= 0; i--)
			if (c[i] != vbar) return c[i];
		return null;
	}

	public void doLayout() {
		Component c = child();
		if (c == null) return;
		Dimension d = getSize();
		int barW = vbar.getPreferredSize().width;
		c.setSize(d.width, c.getSize().height);
		int h = c.getPreferredSize().height;
		boolean scroll = h > d.height;
		int w = scroll ? d.width - barW : d.width;
		c.setSize(w, c.getSize().height);
		h = Math.max(c.getPreferredSize().height, d.height);
		vbar.setVisible(scroll);
		if (scroll) {
			vbar.setBounds(w, 0, barW, d.height);
			vbar.setValues(Math.min(vbar.getValue(), h - d.height), d.height, 0, h);
		} else
			vbar.setValue(0);
		c.setBounds(0, -vbar.getValue(), w, h);
	}

	public Dimension getPreferredSize() {
		Component c = child();
		return c == null ? new Dimension(10, 10) : c.getPreferredSize();
	}

	public boolean handleEvent(Event e) {
		if (e.target == vbar) {
			Component c = child();
			if (c != null) c.setLocation(0, -vbar.getValue());
			return true;
		}
		return super.handleEvent(e);
	}
}
