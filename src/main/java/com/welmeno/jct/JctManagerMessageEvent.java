package com.welmeno.jct;

import java.awt.Frame;

/**
 * JctManagerMessageEvent is an event class that is delivered to the listeners
 * of the manager.
 */
public class JctManagerMessageEvent extends JctEvent 
{
	/** statically defined messages that were generated */
	public static int EVT_WINDOW_ADDED = 1;
	/**
	 * The event codes are public static fields that are not final, so they can be changed at run
	 * time.
	 */
	public static int EVT_WINDOW_REMOVED = 2;
	public static int EVT_WINDOW_FOCUS = 3;
		
	/** constructor */
	public JctManagerMessageEvent(Object __Source) 
	{
		super(__Source);
	}

	/**
	 * Delivers the event to a JctManagerMessageListener
	 * @param __EventTarget Target of a Manager Message event
	 */
	public void deliver(JctListener __EventTarget)
	{
		// The target must implement JctManagerMessageListener, or the cast throws
		// ClassCastException.
		JctManagerMessageListener l = (JctManagerMessageListener)__EventTarget;
		l.JctManagerMessage(this);
	}
	
	/**
	 * Initialize the event information with a new Window Manager info
	 * @param __Frame New frame
	 */
	public void initWindowAdded(Frame __Frame)
	{
		setInfo(EVT_WINDOW_ADDED, "New Window being managed", __Frame);
	}
	
	/**
	 * Initialize the event information indicating that a Window has been removed
	 * @param __Frame Frame being removed
	 */
	public void initWindowRemoved(Frame __Frame)
	{
		setInfo(EVT_WINDOW_REMOVED, "Window being removed", __Frame);
	}
	
	/**
	 * Initialize the event information with a new Window focus message
	 * @param __Frame Window getting focus
	 */
	public void initWindowFocus(Frame __Frame)
	{
		setInfo(EVT_WINDOW_FOCUS, "Window focused", __Frame);
	}
}
