package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.LayoutManager;

/**
 * Used to layout and manage a group of JctButton components.  Provides different modes
 * for scheduling how button gets clicked, such as in radio button mode or individual mode.
 * In individual mode, each button bahaves as if it were alone.  In radio mode, only one
 * button can be depressed, so that when one is depressed, the other goes up.
 * 
 * The buttons can be laid out vertically or horizontally.
 */
public class JctButtonGroup extends JctPanel {
	public final static int MODE_INDIVIDUAL 	  = 1;
	public final static int MODE_RADIO 			  = 2;
	public final static int ORIENTATION_VERTICAL  = 1;
	public final static int ORIENTATION_HORIZONTAL= 2;

	private int innerGroupSpace;

	public JctButtonGroup() {
		// Both constructors apply the default orientation, so a layout is always installed before
		// buttons are added.
		setBufferMode(1);
		setBackground(Color.lightGray);
		setOrientation(ivOrientation);
	}

	public JctButtonGroup(int mode) {
		setBufferMode(1);
		setBackground(Color.lightGray);
		setOrientation(ivOrientation);
		this.ivButtonMode = mode;
	}
    
	/**
	 * Set the orientation and install the matching layout.
	 */
	public void setOrientation(int orientation) {
		ivOrientation = orientation;
		if (orientation == ORIENTATION_VERTICAL) {
			// Vertical and horizontal differ only in the first flow-layout argument; other
			// orientation values keep the current layout.
			super.setLayout(new JctFlowLayout(42, 0, 0,1));
		} else if (orientation == ORIENTATION_HORIZONTAL) {
			super.setLayout(new JctFlowLayout(0, 0, 0,1));
		}
	}
    
	/**
	 * Get the orientation of the buttons.
	 */
	public int getOrientation()
	{ return ivOrientation;
	}
    
	/**
	 * Get the current group selection mode.
	 */
	public int getMode()
	{ return this.ivButtonMode;
	}
    
	/**
	 * Set the current group selection mode.
	 */
	public void setMode(int mode)
	{ this.ivButtonMode = mode;
	}

	/**
	 * In radio mode, added buttons become two-state toggle buttons.
	 */
	public Component add(Component comp) {
		// Radio mode needs two-state toggles, so a button's style is changed when it is added;
		// buttons added before the mode switched keep their own style.
		if(comp instanceof JctButton && ivButtonMode == MODE_RADIO) {
			((JctButton)comp).setStyle(JctButton.STYLE_TOGGLE_2);
		}
		return super.add(comp);
	}
    
	/**
	 * In radio mode, added buttons become two-state toggle buttons.
	 */
	public synchronized Component add(Component comp, int index) {
		if(comp instanceof JctButton && ivButtonMode == MODE_RADIO) {
			((JctButton)comp).setStyle(JctButton.STYLE_TOGGLE_2);
		}
		return super.add(comp,index);
	}

	/**
	 * Ignores null layouts.
	 */
	public void setLayout(LayoutManager layout) {
		// A null layout is ignored so the group always keeps a layout.
		if(layout==null) return;
		super.setLayout(layout);
	}
    
	/**
	 * Register action to figure out what button was selected.  If button selected in radio mode,
	 * then all other buttons are raised and the selected one is put down.
	 */
	public boolean action(Event event, Object arg) {
		// If in radio mode, make sure all but this button is up.
		if(ivButtonMode==MODE_RADIO) {
			if(event.target instanceof JctButton) {
				// In radio mode the button that fired goes down and every other button goes up, so
				// at most one stays down.
				for(int x=0; x<countComponents(); x++) {
					Component comp = getComponent(x);
					if(comp instanceof JctButton) {
						if (comp != event.target) {
							((JctButton)comp).setState(JctButton.STATE_UP);
						} else {
							((JctButton)comp).setState(JctButton.STATE_DOWN);
						}
					}
				}
				// Returning false lets the action event keep moving up to the parent.
				return false;
			}
		}
    	    	
		return false;
	}

	private int ivButtonMode  = MODE_INDIVIDUAL;
	private int ivOrientation = ORIENTATION_HORIZONTAL;
}
