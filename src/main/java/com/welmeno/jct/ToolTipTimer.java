package com.welmeno.jct;

import java.awt.Component;
import java.awt.Point;

/**
 The JctManager uses the timer to detect when the mouse rests over a component
 and let the component redraw its tooltip
 */
class ToolTipTimer extends Thread {
	/**
	 Creates the timer
	 */
	public ToolTipTimer() {
	}
	
	/**
	 Thread business
	 */
	public void run() {
		try {
			// Fires only after 200 ms with no reset or touch; each reset during a wait adds
			// another 200 ms.
			Thread.sleep(200);
			while (ivReset) {
				ivReset = false;
				Thread.sleep(200);
			}
			// Called once per run; the thread ends after notifying, so a new timer is needed for
			// the next rest.
			JctManager.getManager().timerNotify();
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 Restarts the timer and sets a new component
	 @param comp new landing component
	 @param pos position within the component
	 */
	public synchronized void reset(Component comp, Point pos) {
		ivComponent = comp;
		ivPosition = pos;
		ivReset = true;
	}
	
	/**
	 Touches the timer (resets the count)
	 */
	public synchronized void touch() {
		ivReset = true;
	}
	
	private boolean ivReset = false;
	private Component ivComponent;
	private Point ivPosition;
}
