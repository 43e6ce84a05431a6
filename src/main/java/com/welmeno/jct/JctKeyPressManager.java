/*
 * Moves keyboard focus through a cycle when handleEvent receives a Tab key press, stepping
 * backwards when Shift is held. If any tab children were added, the cycle is that list in the
 * order added. Otherwise it is the owner's direct components in container order. Focus wraps from
 * the last entry to the first and back.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.util.Vector;

public class JctKeyPressManager {

    public JctKeyPressManager( Container owner ) {
    	ivOwner = owner;
	}

	/** Moves the focus to the next (or, with shift, the previous) tab child on a tab key press */
	public void handleEvent( Event ev ) {
	    // Key code 9 is the Tab character; every other event is ignored.
	    if ( ev.id == Event.KEY_PRESS && ev.key == 9 ) {
          Component parent = ((Component)ev.target).getParent();
          // With an explicit tab list, an event from any target is considered. Without one, only
          // events from the owner's direct children are.
          if ( parent == ivOwner || ivTabChildren.size() > 0 ) {

          	int childNum  = -1;
          	int numChilds = -1;
            if ( ivTabChildren.size() > 0 ) {
            	numChilds = ivTabChildren.size();
            	childNum = ivTabChildren.indexOf( ev.target );
            } else {
            	numChilds = ivOwner.countComponents();
            	childNum = getIndexOfChild( ivOwner, (Component)ev.target );
            }
        	// A target that is not in the cycle leaves focus unchanged.
        	if ( childNum < 0 ) {
        		return;
			}
			int newIndex = childNum;


			// Wraps at both ends: with 3 entries, Shift-Tab on index 0 goes to 2, and Tab on index
			// 2 goes to 0.
			if ( (ev.modifiers & Event.SHIFT_MASK) > 0 ) {
				if ( childNum == 0 ) {
					newIndex = numChilds-1;
				} else {
					newIndex--;
				}
			} else {
				if ( childNum == numChilds-1 ) {
					newIndex = 0;
				} else {
					newIndex++;
				}
			}
			if ( ivTabChildren.size() > 0 ) {
				((Component)ivTabChildren.elementAt(newIndex)).requestFocus();
			} else {
				ivOwner.getComponent(newIndex).requestFocus();
			}
          }
		  return;
        }
	} 
  
  /**
   * Compares by identity and returns -1 when the component is not a direct child of the parent.
   */
  private int getIndexOfChild( Container parent, Component search ) {

        for ( int i=0; i < parent.countComponents(); i++ ) {
                if ( search == parent.getComponent( i ) ) {

                        return i;
                }
        }

	return -1;
  }



  /**
   * Order of adding sets the tab order. If a child is added twice, indexOf finds only its first
   * position.
   */
  public void addTabChild( Component child ) {
  	ivTabChildren.addElement( child );
  } 


  public void removeAllTabChildren() {
    ivTabChildren.removeAllElements();
  }


  public Component getTabChildAt( int index ) {
    return (Component)ivTabChildren.elementAt( index );
  }


  public int getNumTabChildren() {
   	return ivTabChildren.size();

  }

  public void setEnabled( boolean trueFalse ) {
    ivEnabled = trueFalse;
  }


  public boolean getEnabled() {
    return ivEnabled;
  }
  
  
  private boolean ivEnabled   = false;
  private Vector  ivTabChildren   = new Vector();
  private Component ivChildHasFocus;
  private Container ivOwner;      
   
}
