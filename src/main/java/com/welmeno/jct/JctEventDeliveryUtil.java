package com.welmeno.jct;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Registry of listeners keyed by the event's runtime class name; not synchronized beyond what
 * Hashtable and Vector give.
 */
public class JctEventDeliveryUtil
{
	/**
	 * The event serves only to name its class; a listener added twice is stored twice and gets
	 * each event twice.
	 */
	public void addListener(JctListener theListener, JctEvent theEvent)
	{
		//add a listener to the hashtable
		String className = theEvent.getClass().getName();
		Vector vect = (Vector)ivListenerVectors.get(className);

		//if the object doesn't yet exist, create it
		if (vect == null)
		{
			//create the vector
			vect = new Vector();
			ivListenerVectors.put(className, vect);
		}//end if

		//add to the vector
		vect.addElement(theListener);
	}//end addEventListener



	public void removeListener(JctListener theListener, JctEvent theEvent)
	{
		//Remove a listener from the hashtable
		String className = theEvent.getClass().getName();
		Vector vect = (Vector)ivListenerVectors.get(className);

		//only remove if listeners exist for this event type
		if (vect != null)
		{
			// Removes only the first matching entry.
			vect.removeElement(theListener);
		}
	}//end removeEventListener







	public void sendEvent(JctEvent theEvent)
	{
		//iterate through the hashtable lists and deliver
		//the event.
		String className;
		Object checkOb = new Object();
		Class cClass = theEvent.getClass();
		className = cClass.getName();
		Vector listenerVector = (Vector)ivListenerVectors.get(className);
		int x;

		int xLoop = 0;
		//if the vector is null, we have to see if we have a super class
		//and try harder.  Yeah I know...ugly...very ugly indeed.
		while (!className.equals(checkOb.getClass().getName()) &&
			(listenerVector == null) && (xLoop < 100))
		{
			cClass = cClass.getSuperclass();
			className = cClass.getName();
			listenerVector = (Vector)ivListenerVectors.get(className);
			xLoop ++;
		}//wend


		if (listenerVector != null)
		{
			// Reads size on each pass, so a listener that adds or removes itself during delivery
			// changes which listeners run.
			for (x = 0; x < listenerVector.size(); x++)
			{
				//deliver the event (virtual function)
				theEvent.deliver((JctListener)listenerVector.elementAt(x));
			}
		}
		else
		{
			//no listener added for the event
			return;
		}//end
	}//end sendEvent


	/**
	 * Counts only exact-class registrations, not the superclass ones sendEvent may fall back to.
	 */
	public int getNumListenersForEvent(JctEvent theEvent)
	{
		String className = theEvent.getClass().getName();
		Vector vect = (Vector)ivListenerVectors.get(className);

		//no vector means no listeners
		if (vect != null)
		{
			return vect.size();
		}
		return 0;
	}//end getNumListenersForEvent





	//private hashtable to hold all of our event types and their assoc vectors
	private Hashtable ivListenerVectors = new Hashtable();
}//end JctEventDeliveryUtil
