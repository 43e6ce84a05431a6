/*
 * Abstract base for text-based design-time interfaces: it adds a text property (ID -14) and an
 * editable property, and applies both to m_Component cast to TextComponent. kPropLast marks the
 * last ID used here, and subclasses number their own IDs from kPropLast + 1. The subclass must put
 * a TextComponent into m_Component before SetProperty or GetProperty is called.
 */
package symantec.dti;

import java.awt.StdAwtComponentDesignTimeInterface;
import java.awt.TextComponent;
import java.util.Vector;

public abstract class StdAwtTextComponentDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
    //properties
    public final static int kPropIsEditable = 1;
    /**
     * Subclasses start their IDs from this value, so adding a base property here means updating
     * kPropLast.
     */
    public final static int kPropLast = kPropIsEditable;

    public Vector GetPropertyList() {
    	Vector ReturnList= super.GetPropertyList();

    	ReturnList.addElement( new PropInfoString( "Text", "text", -14, false, "Text Component" ) );
	    ReturnList.addElement( new PropInfoBoolean("Is editable", "editable", kPropIsEditable, false, true ) );

        return( ReturnList );
    }

    public void SetProperty( int PropID, Object value ) {
        TextComponent Cont  = (TextComponent)m_Component;

        switch( PropID )
        {
      		case -14 :
            		Cont.setText( (String)value ); break;
         	case kPropIsEditable:
	    		// The value must be a Boolean.
	    		Cont.setEditable( ( (Boolean)value ).booleanValue() ); break;
          	default:
	    		super.SetProperty( PropID, value );
      	}
    }
    public Object GetProperty( int PropID ) {
      Object RetVal = null;

      TextComponent Cont  = (TextComponent)m_Component;
      switch( PropID )
      {
	  		case -14  :
                   RetVal = Cont.getText(); break;
	  		case kPropIsEditable:
	     			RetVal = new Boolean( Cont.isEditable() ); break;
			default:
				RetVal =  super.GetProperty(PropID);
      		}
      return RetVal;
    }
}
