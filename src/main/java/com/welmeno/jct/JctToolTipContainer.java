/*
 * Keeps a hidden tooltip panel as its first child and hides it from the index-based accessors. A
 * caller's index 0 is therefore the real index 1, and countComponents reports one less than the
 * real child count. removeAll re-adds the tip, so it sits at index 0 again.
 */
package com.welmeno.jct;

import java.awt.Component;

public class JctToolTipContainer extends JctPanel
{

	/**
	 * Field initialisers run before the constructor body, so the tip already exists when it is
	 * hidden and added here.
	 */
	public JctToolTipContainer()
	{
		ivTooltip.hide();
		super.add(ivTooltip);
	}

	// Kept at index 0 and hidden from the public component accessors.
	Jct3DPanel ivTooltip = new Jct3DPanel(1);

	public Component add(Component pComp)
	{
		return super.add(pComp);
	}

	public synchronized Component add(Component pComp, int pIndex)
	{
		// Negative indices such as -1 for append pass through unchanged.
		if (pIndex < 0)
		{
			return super.add(pComp, pIndex);
		}
		else
		{
			return super.add(pComp, pIndex + 1);
		}
	}

	public synchronized void remove(int pIndex)
	{
		super.remove(pIndex + 1);
	}

	public synchronized void remove(Component pComp)
	{
		// Searches the full child list through super, so the tip itself can also be removed this
		// way.
		for (int i = 0; i < super.countComponents(); i++)
		{
			if (super.getComponent(i) == pComp)
			{
				super.remove(i);
				return;
			}
		}
	}

	public int countComponents()
	{
		// Clamped so that an empty container reports 0, not -1.
		return Math.max(super.countComponents() - 1, 0);
	}

	public synchronized Component getComponent(int pIndex)
	{
		return super.getComponent(pIndex + 1);
	}

	public synchronized Component[] getComponents()
	{
		Component[] all = new Component[countComponents()];
		for (int i = 0; i < countComponents(); i++)
		{
			all[i] = getComponent(i);
		}
		return all;
	}

	public synchronized void removeAll()
	{
		super.removeAll();
		add(ivTooltip);
	}

	Jct3DPanel getTip()
	{
		return ivTooltip;
	}
}
