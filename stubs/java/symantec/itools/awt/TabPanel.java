// Stand-in for the vendor's TabPanel: a Panel with a row of tabs; child i is tab i's panel and only
// the current one shows. A user's click on an enabled tab switches to it and posts an ACTION_EVENT.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Vector;

public class TabPanel extends Panel
{
	static final int TAB_H = 22;

	Vector labels = new Vector();
	Vector enabled = new Vector();
	int current = 0;
	boolean onBottom = false;
	int[] tabX = new int[0];

	public void setPanelLabels(String[] l) {
		Vector v = new Vector();
		for (int i = 0; i < l.length; i++) {
			v.addElement(l[i]);
			if (i >= enabled.size()) enabled.addElement(Boolean.TRUE);
		}
		labels = v;
		repaint();
	}

	public String[] getPanelLabels() {
		String[] l = new String[labels.size()];
		labels.copyInto(l);
		return l;
	}

	public String getLabel(int i) { return (String)labels.elementAt(i); }

	public void updatePanelLabels() { invalidate(); validate(); repaint(); }

	void setTab(int i, String label, boolean enable) {
		while (labels.size() <= i) labels.addElement("");
		while (enabled.size() <= i) enabled.addElement(Boolean.TRUE);
		labels.setElementAt(label, i);
		enabled.setElementAt(enable ? Boolean.TRUE : Boolean.FALSE, i);
	}

	public void addTabPanel(String label, boolean enable, Component panel) {
		setTab(getComponentCount(), label, enable);
		add(panel);
	}

	public void setTabPanel(String label, boolean enable, Component panel, int i) {
		setTab(i, label, enable);
		remove(i);
		add(panel, i);
		updatePanelLabels();
	}

	public int currentTabIndex() { return current; }

	public void setCurrentPanelNdx(int i) { showTabPanel(i); }

	public void showTabPanel(int i) {
		current = i;
		invalidate();
		validate();
		repaint();
		if (i < getComponentCount()) getComponent(i).requestFocus();
	}

	public boolean tabIsEnabled(int i) {
		return i < enabled.size() && ((Boolean)enabled.elementAt(i)).booleanValue();
	}

	public void enableTabPanel(boolean enable, int i) {
		setTab(i, i < labels.size() ? getLabel(i) : "", enable);
		repaint();
	}

	public void setTabsOnBottom(boolean b) { onBottom = b; invalidate(); repaint(); }

	public Insets getInsets() {
		return onBottom ? new Insets(2, 2, TAB_H, 2) : new Insets(TAB_H, 2, 2, 2);
	}

	public void doLayout() {
		Insets in = getInsets();
		Dimension d = getSize();
		Component[] c = getComponents();
		for (int i = 0; i < c.length; i++) {
			if (i == current)
				c[i].setBounds(in.left, in.top, d.width - in.left - in.right, d.height - in.top - in.bottom);
			c[i].setVisible(i == current);
		}
	}

	public Dimension getPreferredSize() {
		Insets in = getInsets();
		Dimension d = current < getComponentCount() ? getComponent(current).getPreferredSize() : new Dimension(100, 50);
		return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
	}

	public void paint(Graphics g) {
		FontMetrics fm = getFontMetrics(getFont());
		Dimension d = getSize();
		int y = onBottom ? d.height - TAB_H : 0;
		int line = onBottom ? y : TAB_H - 1;
		g.setColor(Color.white);
		g.drawLine(0, line, d.width, line);
		tabX = new int[labels.size() + 1];
		int x = 2;
		for (int i = 0; i < labels.size(); i++) {
			tabX[i] = x;
			int w = fm.stringWidth(getLabel(i)) + 16;
			int ty = (i == current) ? y : (onBottom ? y : y + 2);
			int th = (i == current) ? TAB_H : TAB_H - 2;
			g.setColor(getBackground());
			g.fillRect(x, ty, w, th);
			g.setColor(Color.white);
			g.drawLine(x, ty, x, ty + th - 1);
			g.drawLine(x, onBottom ? ty + th - 1 : ty, x + w - 1, onBottom ? ty + th - 1 : ty);
			g.setColor(Color.gray);
			g.drawLine(x + w - 1, ty, x + w - 1, ty + th - 1);
			g.setColor(tabIsEnabled(i) ? getForeground() : Color.gray);
			g.drawString(getLabel(i), x + 8, ty + (th + fm.getAscent() - fm.getDescent()) / 2);
			x += w;
		}
		tabX[labels.size()] = x;
		super.paint(g);
	}

	public boolean mouseDown(Event e, int x, int y) {
		int top = onBottom ? getSize().height - TAB_H : 0;
		if (y < top || y >= top + TAB_H) return false;
		for (int i = 0; i + 1 < tabX.length; i++)
			if (x >= tabX[i] && x < tabX[i + 1] && tabIsEnabled(i) && i < getComponentCount()) {
				if (i != current) {
					showTabPanel(i);
					postEvent(new Event(this, Event.ACTION_EVENT, getLabel(i)));
				}
				return true;
			}
		return false;
	}
}
