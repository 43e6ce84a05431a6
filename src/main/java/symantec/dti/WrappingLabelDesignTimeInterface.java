/*
 * Exposes a wrapping label to a design tool as two editable properties, label text and alignment,
 * added to the inherited list. GetPropertyList registers them by id, and SetProperty and
 * GetProperty switch on those same ids, handing any other id to the superclass. Both accessors
 * cast m_Component to a wrapping label, so they rely on it holding the label made by
 * CreateComponent.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

import symantec.itools.awt.AlignStyle;
import symantec.itools.awt.WrappingLabel;

//--------------------------------------------------------------------------
public class WrappingLabelDesignTimeInterface extends StdAwtComponentDesignTimeInterface {
	public static final int kPropAlignment		= 1;

//--------------------------------------------------------------------------
	/** Return the PropertyInfo for the properties that can be changed for the object */
	public Vector GetPropertyList () {

		Vector properties = super.GetPropertyList ();

		// Id -14 ties this entry to the -14 cases in SetProperty and GetProperty, and its default
		// text is "Label".
		properties.addElement (new PropInfoString   ("label",			"label",				
										-14, false, "Label"));
		properties.addElement (new PropInfoInteger  ("alignment",		"alignment",			
										kPropAlignment, false, 0));


		return properties;
	}

//--------------------------------------------------------------------------
// CreateComponent - Create the label and add it to the parent container.

	public Component CreateComponent(String instanceName, Container parentContainer, Point origin, Dimension size, int borderSize) {

		m_Component = new WrappingLabel(instanceName);

		parentContainer.add(m_Component, borderSize);

		return m_Component;
	}

//--------------------------------------------------------------------------

	public String GetCodeTemplate () {

		return "";
	}

//--------------------------------------------------------------------------

	/** Set the value of a specified property */
	public void SetProperty (int propId, Object value) {

		WrappingLabel label   = (WrappingLabel)m_Component;

		switch (propId) {
			case -14:
				label.setText((String)value);
				break;
			case kPropAlignment:
				// The value is unboxed to int, so it must be a non-null Integer, for example 2 for
				// right alignment.
				label.setAlignStyle((Integer)value);
				break;
			default:
				super.SetProperty(propId, value);
				break;
			}
	}

// GetProperty - Given the id of a property, return its value

	public Object GetProperty (int propId) {

		WrappingLabel label   = (WrappingLabel)m_Component;

		switch (propId) {
			case -14:
				return label.getText();
			case kPropAlignment:
				// Alignment is read back as a name rather than the stored integer: 0 gives "LEFT",
				// 2 gives "RIGHT" and 1 gives "CENTER".
				if (label.getAlignStyle() == AlignStyle.ALIGN_LEFT)
					return "LEFT";
				else if (label.getAlignStyle() == AlignStyle.ALIGN_RIGHT)
					return "RIGHT";
				else if (label.getAlignStyle() == AlignStyle.ALIGN_CENTERED)
					return "CENTER";
				// Any style outside the three constants yields null.
				return null;
			default:
				/* It's something we might know about
		 		 */
				return super.GetProperty (propId);
		}
	}
}
