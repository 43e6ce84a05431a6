/*
 * Describes an AWT Checkbox to a design-time tool, adding a label property (ID -14) and a state
 * property (kPropState) and declaring an Action event that carries the Boolean state. A
 * CheckboxGroup passed to the constructor is kept in group and makes CreateComponent build a
 * grouped, radio-style checkbox. SetProperty and GetProperty read and write the live component
 * stored in m_Component by CreateComponent.
 */
package symantec.dti;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

public class StdAwtCheckboxDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
    // the group constructor is for radio buttons
    public StdAwtCheckboxDesignTimeInterface() { }
    /**
     * The group is kept and used only when CreateComponent runs; the no-argument constructor
     * leaves it null.
     */
    public StdAwtCheckboxDesignTimeInterface(CheckboxGroup group1)	{
      group=group1;
      }

    // properties
    public final static int kPropState = 1;

    public Vector GetPropertyList() {
      Vector ReturnList= super.GetPropertyList();
      ReturnList.addElement( new PropInfoString("label", "label", -14, false, "Checkbox" ) );
	  ReturnList.addElement( new PropInfoBoolean("state", "state", kPropState, false, false ) );
      return( ReturnList );
   }

   public Vector GetEventList() {
      Vector RetVec = super.GetEventList();
      EventParamInfo[] EvtInfo =
      	{new EventParamInfo("java.awt.Event",null,"evt",false),
         new EventParamInfo("java.lang.Boolean","arg","state",true)};

      RetVec.addElement( new EventInfo("Action",null,"Event.ACTION_EVENT",EvtInfo));
      return RetVec;
   }

   public String GetCodeTemplate() {
      String ReturnVal =    "%Control% = new Checkbox(%Title%);\n"
              + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
              + "%Control%.setForeground(%FgColor%);\n"
              + "%Control%.setBackground(%BkColor%);\n"
              + "%Control%.setState(%State%);\n";
      return ReturnVal;
   }

   public Component CreateComponent(String Title, Container parent, Point point, Dimension dim, int zOrder)
   {
   	 // With no group, the checkbox is built from the title only; with a group, it joins that group
   	 // and starts unchecked.
   	 Checkbox Cont = ( group==null ) ? new Checkbox( Title ) : new Checkbox( Title, group, false );
         if ( Cont != null )
         { parent.add( Cont, zOrder ); }
         m_Component = Cont;
	 return m_Component;
   }

   public void SetProperty(int PropID, Object value)
   {
     Checkbox Cont  = (Checkbox)m_Component;
     switch( PropID )
     {
         case -14  :
                   Cont.setLabel( (String) value ); break;
         case kPropState :
                   // The value must be a Boolean; any other type throws ClassCastException.
                   Cont.setState( ((Boolean) value).booleanValue() ); break;
         default : super.SetProperty(PropID,value);
     }
   }

   public Object GetProperty(int PropID) {
      Object RetVal = null;

      Checkbox Cont  = (Checkbox)m_Component;
      switch( PropID )
      {
            case -14  :
                   RetVal = Cont.getLabel(); break;
            case kPropState :
                   // The state is returned as a Boolean object, the same type SetProperty expects.
                   RetVal = new Boolean( Cont.getState() ); break;
            default: RetVal =  super.GetProperty(PropID);
      }
      return RetVal;
   }
   CheckboxGroup group;
}
