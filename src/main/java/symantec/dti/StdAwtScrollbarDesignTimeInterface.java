/*
 * Describes an AWT Scrollbar to a design-time tool with six integer properties. Line and page
 * increments go straight to the live Scrollbar. Minimum, maximum and visible size are only stored
 * in fields and reach the component when ChangeOrientation calls setValues. Because AWT fixes
 * orientation when a scrollbar is built, setting the orientation property replaces the component
 * with a new one at the same bounds and updates m_Component. GetCodeTemplate returns an empty
 * string.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

public class StdAwtScrollbarDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
    // scroll bars
    public StdAwtScrollbarDesignTimeInterface() { orientation = Scrollbar.VERTICAL; }
    /**
     * Orient1 is the orientation passed to the Scrollbar constructor, normally
     * Scrollbar.HORIZONTAL or Scrollbar.VERTICAL.
     */
    public StdAwtScrollbarDesignTimeInterface(int Orient1) { orientation = Orient1; }

    // properties
    public final static int kPropOrientation = 1;
    public final static int kPropMinVal = 2;
    public final static int kPropMaxVal = 3;
    public final static int kPropLineInc = 4;
    public final static int kPropPageInc = 5;
    public final static int kPropVisible = 6;

    /**
     * Read only by CreateComponent; later orientation changes are not written back here, and
     * GetProperty reads the live component instead.
     */
    private int orientation;
    public Vector GetPropertyList() {
      Vector ReturnList = super.GetPropertyList();

      ReturnList.addElement( new PropInfoInteger( "orientation", "orientation",
		kPropOrientation, false, 0 ) );
      ReturnList.addElement( new PropInfoInteger( "Minimum value", "minValue",
		kPropMinVal, false, 0 ) );
      ReturnList.addElement( new PropInfoInteger( "Maximum value", "maxValue",
		kPropMaxVal, false, 100 ) );
      ReturnList.addElement( new PropInfoInteger( "Line increment", "lineIncr",
		kPropLineInc, false, 1 ) );
      ReturnList.addElement( new PropInfoInteger( "Page increment", "pageIncr",
		kPropPageInc, false, 1 ) );
      ReturnList.addElement( new PropInfoInteger( "Visible portion", "pageSize",
		kPropVisible, false, 1 ) );

      return( ReturnList );
   }

   public String GetCodeTemplate() {
   		return( "" );
        }

   public Component CreateComponent( String Title, Container parent, Point point,
         Dimension dim, int zOrder ) {
      m_Component = new Scrollbar( orientation );
      if ( m_Component  !=  null ) { parent.add( m_Component, zOrder ); }
      return( m_Component );
   }

   public void SetProperty(int PropID, Object value) {
        Scrollbar Cont  = (Scrollbar)m_Component;

	switch( PropID ) {
		case kPropOrientation :
			// Replaces the component instead of modifying it, so any reference to the old
			// Scrollbar held outside m_Component becomes stale.
			ChangeOrientation( ((Integer)value).intValue() );
			break;
		case kPropMinVal :
			// Stored only; the live scrollbar is unchanged until the next orientation change.
			m_nMinVal = ((Integer)value).intValue();
			break;
		case kPropMaxVal :
			m_nMaxVal = ((Integer)value).intValue();
			break;
		case kPropLineInc :
			Cont.setLineIncrement( ((Integer)value).intValue() );
			break;
		case kPropPageInc :
			Cont.setPageIncrement( ((Integer)value).intValue() );
			break;
		case kPropVisible:
			m_nVisible = ((Integer)value).intValue();
			break;
		default :
			super.SetProperty(PropID,value);
     	}
   }

   public Object GetProperty( int PropID ) {
      Object RetVal = null;

      Scrollbar Cont  = (Scrollbar)m_Component;
      switch( PropID ) {
   	    case kPropOrientation:
                // Returns the orientation as a name string, although SetProperty takes an Integer;
                // any other value leaves RetVal null.
                if ( Cont.getOrientation() == Scrollbar.HORIZONTAL )
                   RetVal = "HORIZONTAL";
                else if ( Cont.getOrientation() == Scrollbar.VERTICAL )
                   RetVal = "VERTICAL";
                break;
	    case kPropMinVal:
		RetVal = new Integer( m_nMinVal );
		break;
	    case kPropMaxVal:
		RetVal = new Integer( m_nMaxVal );
		break;
	    case kPropLineInc:
		RetVal = new Integer( Cont.getLineIncrement() );
		break;
	    case kPropPageInc:
		RetVal = new Integer( Cont.getPageIncrement() );
		break;
	    case kPropVisible:
		RetVal = new Integer( m_nVisible );
			break;
	    default:
		RetVal =  super.GetProperty(PropID);
      }
        return( RetVal );
        }

  /**
   * These values are applied only by ChangeOrientation.
   */
  private int m_nMinVal = 1;
  private int m_nMaxVal = 100;
  private int m_nVisible = 1;

  // replaces the component with a new scrollbar of the given orientation at the same bounds
  private void ChangeOrientation( int newOrientation )
    {

	// The parent and bounds are captured before the old scrollbar is removed, because the new one
	// takes its place with the same parent and rectangle.
	Scrollbar Cont = (Scrollbar)m_Component;
	Container Comp = Cont.getParent();
	Rectangle r = Cont.bounds();
        int Increment = Cont.getLineIncrement();
        int PageInc = Cont.getPageIncrement();

	// Releases the old peer before the old scrollbar is removed from its parent.
	Cont.removeNotify();
	Comp.remove( Cont );

	Scrollbar Cont1 = new Scrollbar( newOrientation );
        // Adds the new scrollbar at the end of the parent's child list, not at the index the old
        // one had.
        Comp.add( Cont1 );
        Cont1.reshape( r.x, r.y, r.width, r.height );
	Cont1.show();

	// Starts at value 0 with the stored settings; with the field defaults this is setValues(0, 1,
	// 1, 100).
	Cont1.setValues( 0, m_nVisible, m_nMinVal, m_nMaxVal );
	Cont1.setLineIncrement( Increment );
	Cont1.setPageIncrement( PageInc );
	Cont1.validate();
        // From here on, SetProperty and GetProperty work on the new scrollbar.
        m_Component = Cont1;
}

}
