/*
 * Describes a TabPanel to a design-time tool, reusing the Panel interface for the property list,
 * template and property access. It differs only in creating a TabPanel and in mouseClick, which
 * imitates a click on the panel. The tab panel is kept in m_Component, and mouseClick casts that
 * field, so CreateComponent must run first.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtPanelDesignTimeInterface;
import java.util.Vector;

public class TabPanelDesignTimeInterface extends StdAwtPanelDesignTimeInterface
{
   public Vector GetPropertyList() {
      return super.GetPropertyList();
   }

   public String GetCodeTemplate() {
      return super.GetCodeTemplate();
   }

   public Component CreateComponent(String Title, Container parent, Point point, Dimension dim, int zOrder) {
      m_Component = new symantec.itools.awt.TabPanel();
      if ( m_Component != null ) {
         parent.add( m_Component, zOrder );
      }
      return( m_Component );
   }

   public void SetProperty(int PropID, Object value) {
      super.SetProperty( PropID, value );
   }

   public Object GetProperty(int PropID) {
      return super.GetProperty(PropID);
   }

   // simulates a click by delivering a mouse down followed by a mouse up
   public boolean mouseClick(int X, int Y) {

      java.awt.Event evt1 = new java.awt.Event(null,0, java.awt.Event.MOUSE_DOWN, X,Y,0,0,null);
      ((symantec.itools.awt.TabPanel)m_Component).deliverEvent( evt1 );
      // The mouse-up is delivered after the mouse-down, at the same point, so the panel sees a
      // complete click; both events have a null target, a zero time and no modifiers.
      java.awt.Event evt = new java.awt.Event(null,0, java.awt.Event.MOUSE_UP, X,Y,0,0,null);
      ((symantec.itools.awt.TabPanel)m_Component).deliverEvent( evt );
      // Always reports the click as handled, whatever the panel did with the events.
      return (true);
   }
}
