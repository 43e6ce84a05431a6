package com.welmeno.jct;

import java.awt.Menu;
import java.awt.MenuBar;

/**
 * The JctMenuBar class extends the AWT MenuBar by enabling 
 * an easier access to the menus in the menu bar.
 */
public class JctMenuBar extends MenuBar 
{
	/**
	 * Returns the menu specified by the text label, null if not found
	 * @param label Label of the menu
	 * @return Menu
	 */
	public Menu getMenu(String label)
	{
		for (int i = 0; i < countMenus(); i++)
		{
			// The first menu whose label matches exactly wins. A menu with a null label throws
			// NullPointerException here.
			if (getMenu(i).getLabel().equals(label))
			{
				return getMenu(i);
			}
		}
		return null;
	}
}
