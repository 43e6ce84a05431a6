/*
 * Describes an AWT Choice to a design-time tool: it adds no properties of its own and declares an
 * Action event whose item parameter comes from the event's arg. CreateComponent builds an empty
 * Choice with no items, and the source template likewise adds no items. SetProperty and
 * GetProperty pass every ID to the base class.
 */
package symantec.dti;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

public class StdAwtChoiceDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{

   public Vector GetPropertyList() {
      Vector ReturnList= super.GetPropertyList();
      return( ReturnList );
   }

   public Vector GetEventList() {
      Vector RetVec = super.GetEventList();
      EventParamInfo[] EvtInfo =
            {new EventParamInfo("java.awt.Event",null,"evt",false),
            new EventParamInfo("java.lang.String","arg","item",true)};
      RetVec.addElement( new EventInfo("Action",null,"Event.ACTION_EVENT",EvtInfo));
      return RetVec;
   }

   public String GetCodeTemplate() {
      String RetVal =
         "%Control% = new Choice();\n"
         + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
         + "%Control%.setForeground(%FgColor%);\n"
         + "%Control%.setBackground(%BkColor%);\n";
      return( RetVal );
   }

   public Component CreateComponent( String Title, Container parent, Point point,
         Dimension dim, int zOrder ) {
      // The title is not used; a Choice has no label.
      m_Component = new Choice();
      if ( m_Component != null ) parent.add( m_Component, zOrder );
      return( m_Component );
   }

   public void SetProperty( int PropID, Object value ) {
      switch( PropID ) {

           // There is no Choice-specific property, so every ID goes to the base class.
           default:
                 super.SetProperty( PropID, value );
      }
   }

   public Object GetProperty( int PropID ) {
      Object RetVal = null;

      switch( PropID ) {

            default :
                 RetVal =  super.GetProperty(PropID);
      }
      return( RetVal );
   }
}
