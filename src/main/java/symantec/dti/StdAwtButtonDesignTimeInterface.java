/*
 * Describes an AWT Button to a design-time tool: it adds a label property with ID -14 to the
 * inherited list and declares an Action event whose label parameter comes from the event's arg. It
 * also supplies a source template with %...% placeholders and creates the live Button.
 * CreateComponent stores the button in the inherited m_Component, and SetProperty and GetProperty
 * cast that field, so they depend on CreateComponent having run first.
 */
package symantec.dti;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

public class StdAwtButtonDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
   public Vector GetPropertyList() {
      Vector ReturnList= super.GetPropertyList();
      // -14 is the ID that SetProperty and GetProperty below match for the label.
      ReturnList.addElement(new PropInfoString("Label","label",-14,false,"Button"));
      return(ReturnList);
   }

   public Vector GetEventList() {
      Vector RetVec = super.GetEventList();
      EventParamInfo[] EvtInfo =
      	{new EventParamInfo("java.awt.Event",null,"evt",false),
         new EventParamInfo("java.lang.String","arg","label",true)};
      RetVec.addElement( new EventInfo("Action",null,"Event.ACTION_EVENT",EvtInfo));
      return RetVec;
   }

   public String GetCodeTemplate() {
   	String ReturnVal =
		      "%Control% = new Button(%Title%);\n"
              + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
              + "%Control%.setForeground(%FgColor%);\n"
              + "%Control%.setBackground(%BkColor%);\n";
      return ReturnVal;
   }

   public Component CreateComponent(String Title, Container parent, Point point, Dimension dim, int zOrder)
   {
   	m_Component = new Button(Title);
   	// Container.add with an index inserts the component at that position in the parent's child
   	// list; an index of -1 appends it.
   	if ( m_Component != null ) parent.add( m_Component, zOrder );
   	return( m_Component );
   }

   public void SetProperty(int PropID, Object value)
   {
   	Button Cont = (Button)m_Component;

     switch( PropID )
     {
          case -14  :
                   Cont.setLabel( (String)value );
                   // A new label can change the button's preferred size, so the parent lays out
                   // again; a button with no parent is skipped.
                   if ( Cont.getParent()!=null ) Cont.getParent().layout();
                   break;
          // Every ID other than -14 is handled by the base class.
          default : super.SetProperty(PropID,value);
     }
   }

   public Object GetProperty(int PropID) {
      Object RetVal = null;

	  Button Cont = (Button)m_Component;
      switch( PropID )
      {
            case -14  :
                   RetVal = Cont.getLabel();
                   break;
            default: RetVal =  super.GetProperty(PropID);
      }
      return RetVal;
   }
}
