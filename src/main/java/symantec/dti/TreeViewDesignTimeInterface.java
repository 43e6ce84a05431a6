/*
 * Gives a design tool a tree view to work with: CreateComponent builds the tree and passes it to
 * the inherited creation logic, and mouseClick sends it a synthetic click.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Point;

import symantec.itools.awt.TreeView;

//--------------------------------------------------------------------------
public class TreeViewDesignTimeInterface extends DefaultAwtComponentDesignTimeInterface {

//--------------------------------------------------------------------------
	TreeViewDesignTimeInterface() {
		super(null, "symantec.itools.awt.TreeView");
	}

//--------------------------------------------------------------------------
/** Deliver a mouse press and release to the component */
public boolean mouseClick(int x, int y) {
	Event e;

	// Press and release use the same point and have no target or modifiers. They are sent in that
	// order so the tree receives a complete click.
	e = new Event (null, 0, Event.MOUSE_DOWN, x, y, 0, 0, null);

	((TreeView)m_Component).deliverEvent(e);

	e = new Event (null, 0, Event.MOUSE_UP, x, y, 0, 0, null);

	((TreeView)m_Component).deliverEvent(e);

	return true;

}

	
//--------------------------------------------------------------------------
	public Component CreateComponent(String instanceName, Container parentContainer, Point origin, Dimension size, int borderSize) {

		// The tree is assigned first so the inherited field already holds it when the superclass
		// CreateComponent runs. That method's return value is passed straight back.
		m_Component = new TreeView();
		return super.CreateComponent(instanceName, parentContainer, origin, size, borderSize);
	}
}
