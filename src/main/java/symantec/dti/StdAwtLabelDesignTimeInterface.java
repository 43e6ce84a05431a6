/*
 * Describes an AWT Label to a design-time tool, with a text property (ID -14) and an alignment
 * property (kPropAlignment, default Label.LEFT). SetProperty takes the alignment as an Integer,
 * but GetProperty returns it as the name "LEFT", "RIGHT" or "CENTER". That name is what the
 * template's Label.%Alignment% placeholder needs to produce source such as Label.CENTER. Both
 * methods work on the Label that CreateComponent stores in m_Component.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

public class StdAwtLabelDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
    public final static int kPropAlignment = 1;

    public Vector GetPropertyList() {
        Vector ReturnList = super.GetPropertyList();

		ReturnList.addElement(new PropInfoString("label", "label", -14, false, "Label"));
		ReturnList.addElement(new PropInfoInteger("alignment", "alignment", kPropAlignment, false, Label.LEFT));
	    return ReturnList;
    }

    public String GetCodeTemplate() {
   	String ReturnVal=
      		"%Control% = new Label(%Title%);\n"
      		+ "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
      		+ "%Control%.setForeground(%FgColor%);\n"
      		+ "%Control%.setBackground(%BkColor%);\n"
      		+ "%Control%.setAlignment(Label.%Alignment%);\n";
        return ReturnVal;
    }

    public Component CreateComponent(String Title, Container parent, Point point, Dimension dim, int zOrder)
    {
		m_Component = new Label(Title);
		if ( m_Component != null )
       		{ parent.add( m_Component, zOrder ); }
		return m_Component;
    }

   public void SetProperty(int PropID, Object value)
   {
     Label Cont  = (Label)m_Component;

     switch( PropID )
     {
       case -14 :
		// For a Label, ID -14 maps to its text, not to a separate label field.
		Cont.setText( (String)value ); break;
       case kPropAlignment  :
		// The value must be an Integer such as Label.CENTER.
		Cont.setAlignment( ((Integer)value).intValue() ); break;
       default :
		super.SetProperty(PropID,value);
     }
   }

   public Object GetProperty(int PropID) {
      Object RetVal = null;

      Label Cont  = (Label)m_Component;
      switch( PropID )
      {
             case -14  :
                   RetVal = Cont.getText(); break;
             case kPropAlignment  :
                   // Each alignment constant becomes its field name; for example, Label.RIGHT
                   // yields "RIGHT". Any other value leaves RetVal null.
                   if ( Cont.getAlignment() == Label.LEFT  )
                      RetVal = "LEFT";
                   else if ( Cont.getAlignment() == Label.RIGHT  )
                      RetVal = "RIGHT";
                   else if ( Cont.getAlignment() == Label.CENTER  )
                      RetVal = "CENTER";
                   break;
             default: RetVal =  super.GetProperty(PropID);
      }
      return RetVal;
   }
}
