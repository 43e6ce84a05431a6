/*
 * Describes an AWT TextArea to a design-time tool, adding column and row counts to the text and
 * editable properties of the text-component base. The counts use IDs numbered after kPropLast so
 * they do not clash with the base IDs. They are only stored in fields, and their keys match the
 * %cols% and %rows% placeholders in the template. The live TextArea is created with zero rows and
 * zero columns, and these values never resize it.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.TextArea;
import java.util.Vector;

public class StdAwtTextAreaDesignTimeInterface extends StdAwtTextComponentDesignTimeInterface
{
    /**
     * With kPropLast equal to 1, these IDs are 2 and 3.
     */
    public final static int kPropNumCols = kPropLast + 1;
    public final static int kPropNumRows = kPropLast + 2;

    public Vector GetPropertyList() {
    	Vector ReturnList= super.GetPropertyList();
        ReturnList.addElement( new PropInfoInteger( "Number of columns", "cols", kPropNumCols, false, 0 ) );
        ReturnList.addElement( new PropInfoInteger( "Number of rows", "rows", kPropNumRows, false, 0 ) );
        return( ReturnList );
    }

    public String GetCodeTemplate() {
        String ReturnVal =    
		  "%Control% = new TextArea(%Title%, %rows%, %cols%);\n"
		  + "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"
		  + "%Control%.setForeground(%FgColor%);\n"
		  + "%Control%.setBackground(%BkColor%);\n"
		  + "%Control%.setEditable(%editable%);\n";
       	return ReturnVal;
   }

   public Component CreateComponent(String Title, Container parent, Point point, Dimension dim, int zOrder)
   {
         // The title becomes the initial text; the rows and columns are fixed at 0 on the live
         // component.
         m_Component = new TextArea( Title,0,0 );
         if ( m_Component != null ) { parent.add( m_Component, zOrder ); }
         return m_Component;
   }

   public void SetProperty(int PropID, Object value)
   {
     switch( PropID ) {
	case kPropNumCols :
		// Stored only; the live TextArea keeps its size.
		m_nCols = ((Integer)value).intValue(); break;
	case kPropNumRows :
		m_nRows = ((Integer)value).intValue(); break;
     	default :
		// Text (-14), editable and base-class IDs go to the text-component base.
		super.SetProperty(PropID,value);
     }
   }

   	public Object GetProperty(int PropID) {
      Object RetVal = null;

      switch( PropID )
      {
   		case kPropNumCols :
	 		RetVal = new Integer( m_nCols );
	  		break;
		case kPropNumRows:
			RetVal = new Integer( m_nRows );
			break;
        default:
			RetVal =  super.GetProperty(PropID);
      }
      return RetVal;
   	}

	private int m_nCols;
	private int m_nRows;
}
