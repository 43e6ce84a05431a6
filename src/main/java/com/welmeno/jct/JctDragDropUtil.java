package com.welmeno.jct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The <code>JctDragDropUtil</code> class is a utility class for handling simple drag-drop events in an 
 * AWT application.  It contains most of the logic for AWT drag-drop and allows the 
 * <code>JctDropArea</code> object to easily perform the drag-drop paradigm.
 * <p>
 *
 * A drag is only started when drag mode is set; the owner itself is then the dragged Component.
 * <p>
 *
 * The owner forwards its Mouse and Drag-Drop events to this utility by calling handleEvent().
 * <p>
 *
 */
public class JctDragDropUtil
{
	// state flags for the drag-drop state
	private static int STATE_NONE = 0;
	private static int STATE_MOUSE_ENTERED = 1;
	private static int STATE_DRAG_ENABLED = 2;
	
	private int     ivState = STATE_NONE;
	private JctDropArea ivOwner = null;
	private boolean ivDragMode = false;
	
	public JctDragDropUtil( JctDropArea inOwner )
	{
		ivOwner = inOwner;
	}



	/**
	 * If Drag mode is set, a single mouse press on the owner begins dragging it.
	 */
	public void setDragMode( boolean inMode )
	{
		ivDragMode = inMode;
	}
	
	public boolean isDragMode()
	{
		return ivDragMode;
	}
	
	public void handleEvent( Event inEvent )
	{
		Point curPt = null;
		Component child = null;
		
		// Events whose target is not the owner are ignored, so the owner must forward only its own
		// events.
		if ( inEvent.target != ivOwner )
			return;
		
		if ( inEvent.id == Event.MOUSE_MOVE )
		{
			// if this is dragging, this component will become active
			if ( JctManager.getManager().isDragActive() )
			{
				// find appropriate child
				curPt = new Point( 0, 0 );
				// curPt receives the hit point in the child's own coordinates; it is the position
				// passed with the enter notification.
				child = childHitTest( inEvent, curPt );
				// Notifications fire only when the target changes, so the old target hears code 4
				// once and the new one code 3 once.
				if ( child instanceof JctDropArea && 
					 JctManager.getManager().getTarget() != child )
				{
					// notify old component that we're leaving
					if ( JctManager.getManager().getTarget() != null )
						((JctDropArea)JctManager.getManager().getTarget()).dragAndDrop( JctManager.getManager().getDragged(), 4, 0, 0 );
					
					// notify new component that we're entering
					((JctDropArea)child).dragAndDrop( JctManager.getManager().getDragged(), 3, curPt.x, curPt.y );
					// update manager
					updateComponent( child );
				}
			}
			// update manager
			updateManager( inEvent.x, inEvent.y );
		}
		else if ( inEvent.id == Event.MOUSE_ENTER )
		{
			if ( JctManager.getManager().isDragActive() )
			{
				// update manager
				updateManager( inEvent.x, inEvent.y );

				JctManager.getManager().getTarget();
			}
		}
		else if ( inEvent.id == Event.MOUSE_DRAG )
		{	
			if ( JctManager.getManager().isDragActive() )
			{
				curPt = new Point( 0, 0 );
				// The same leave/enter rule as for mouse move; a drag over the current target
				// sends code 1 with the local point instead.
				child = childHitTest( inEvent, curPt );
				
				if ( child instanceof JctDropArea && 
					JctManager.getManager().getTarget() != child )
				{
					// notify old component that we're leaving
					if ( JctManager.getManager().getTarget() != null )
						((JctDropArea)JctManager.getManager().getTarget()).dragAndDrop( JctManager.getManager().getDragged(), 4, 0, 0 );
					
					// notify new component that we're entering
					((JctDropArea)child).dragAndDrop( JctManager.getManager().getDragged(), 3, curPt.x, curPt.y );
					// update manager
					updateComponent( child );
				}
				// move , notify new component
				else if ( child instanceof JctDropArea )
				{
					((JctDropArea)child).dragAndDrop( JctManager.getManager().getDragged(), 1, curPt.x, curPt.y );
				}
				// update manager
				updateManager( inEvent.x, inEvent.y );
			}
		}
		else if ( inEvent.id == Event.MOUSE_UP )
		{
			if ( JctManager.getManager().isDragActive() )
			{
				// notify component that we're done
				curPt = new Point( 0, 0 );
				child = childHitTest( inEvent, curPt );
				
				// The drop goes to the last recorded target, not to the child just hit; the hit
				// test only fills curPt.
				child = JctManager.getManager().getTarget();
				
				if ( child instanceof JctDropArea )
				{
					// notify component that we finished dropping
					((JctDropArea)child).dragAndDrop( JctManager.getManager().getDragged(), 2, curPt.x, curPt.y );
				}
				// reset
				ivState = STATE_NONE;
				// Drag state is cleared after the drop notice, so the target still sees the
				// dragged component during code 2.
				JctManager.getManager().endDrag();				
			}			
		}
		else if ( inEvent.id == Event.MOUSE_DOWN )
		{
			// a single click starts a drag when drag mode is set
			if ( !JctManager.getManager().isDragActive() &&
				 inEvent.clickCount == 1 &&
			     ivDragMode )
			{
				// perform drag
				JctManager.getManager().beginDrag( (Component)ivOwner, inEvent.x, inEvent.y, (Component)ivOwner );
				// The owner gets code 5 right after beginDrag, once the manager holds the dragged
				// component.
				ivOwner.dragAndDrop(JctManager.getManager().getDragged(), 5, 0, 0 );				
			}
		}
	}
	
	/**
	 * Converts the event location to root coordinates and returns the
	 * component found there; its local offset is stored in outP.
	 */
	private Component childHitTest( Event inEvent, Point outP )
	{
		Component theBox = (Component)ivOwner;
		int x = inEvent.x;
		int y = inEvent.y;
		Rectangle bounds;
		
		// sum the offsets up to the root container
		while ( theBox.getParent() != null )
		{
			bounds = theBox.bounds();
			x += bounds.x;
			y += bounds.y;
			
			theBox = theBox.getParent();
		}
		
		// hit-test from the root container
		theBox = JctDrawUtil.iterativeHitTest( x, y, (Container)theBox, outP );

		return theBox;
	}
	
    /**
     * A position outside the parent's space is dropped, so the manager keeps the last valid one.
     */
    private void updateManager( int x, int y )
    {
	    // only report the mouse position when it lies in the parent's space
	    if ( JctDrawUtil.isParentSpace( x, y, (Container)ivOwner ) )
		    JctManager.getManager().updateMousePos( x, y, (Component)ivOwner );
    }

	private void updateComponent( Component inChild )
	{
		JctManager.getManager().setTarget( inChild );	
	}
		
}
