/*
 * Describes an AWT TextField to a design-time tool, adding an echo character and a column count to
 * the text-component base. It also declares an Action event whose text parameter comes from the
 * event's arg. The echo character is applied to the live field at once, while the column count is
 * only stored for the %cols% template placeholder. The live field is always created with zero
 * columns.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.TextField;
import java.util.Vector;

public class StdAwtTextFieldDesignTimeInterface extends StdAwtTextComponentDesignTimeInterface {
    /**
     * With kPropLast equal to 1, these IDs are 2 and 3.
     */
    public final static int kPropEchoChar = kPropLast + 1;
    public final static int kPropNumCols = kPropLast + 2;

    public Vector GetPropertyList() {
       Vector ReturnList= super.GetPropertyList();
        // An echo character of 0 means characters are shown as typed, so the default is a normal,
        // unmasked field.
        ReturnList.addElement( new PropInfoCharacter( "Echo character", "echochar", kPropEchoChar, false, (char)0 ) );
        ReturnList.addElement( new PropInfoInteger( "Number of columns", "cols", kPropNumCols, false, 0 ) );
        return( ReturnList );
    }

    public Vector GetEventList() {
        Vector RetVec = super.GetEventList();
        EventParamInfo[] EvtInfo =
      		{new EventParamInfo("java.awt.Event",null,"evt",false),
	 		new EventParamInfo("java.lang.String","arg","text",true)};
        RetVec.addElement( new EventInfo("Action",null,"Event.ACTION_EVENT",EvtInfo));
        return RetVec;
    }

    public String GetCodeTemplate() {
        String ReturnVal =
    		"%Control% = new TextField(%Title%, %cols%);\n"
    		+ "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
    		+ "%Control%.setForeground(%FgColor%);\n"
    		+ "%Control%.setBackground(%BkColor%);\n"
    		+ "%Control%.setEditable(%editable%);\n"
    		+ "%Control%.setEchoCharacter(%echochar%);\n";
   		return ReturnVal;
    }

    public Component CreateComponent( String Title, Container parent, Point point, Dimension dim, int zOrder ) {
	// The title becomes the initial text, with 0 columns.
	m_Component = new TextField( Title, 0 );
	if ( m_Component != null ) { parent.add( m_Component, zOrder ); }
	return m_Component;
    }

    public void SetProperty(int PropID, Object value) {
        TextField Cont  = (TextField)m_Component;
        switch( PropID ) {
       		case kPropEchoChar :
	     		// The value must be a Character; any nonzero character masks each typed character
	     		// with that character.
	     		Cont.setEchoCharacter( ((Character)value).charValue() ); break;
         	case kPropNumCols :
	     		// Stored only; the live field's width is unchanged.
	     		m_nCols = ((Integer)value).intValue(); break;
         	default :
		 		super.SetProperty(PropID,value);
      	}
    }

    public Object GetProperty(int PropID) {
        Object RetVal = null;

        TextField Cont  = (TextField)m_Component;
        switch( PropID )
        {
       		case kPropEchoChar :
	      		// Read back from the live field, so the value reflects what the component actually
	      		// uses.
	      		RetVal = new Character( Cont.getEchoChar() );
	      		break;
	    	case kPropNumCols :
	      		RetVal = new Integer( m_nCols );
	      		break;
        	default:
			RetVal =  super.GetProperty(PropID);
        }
        return RetVal;
    }
    private int  m_nCols;
}
