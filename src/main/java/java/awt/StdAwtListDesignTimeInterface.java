package java.awt;

import java.util.Vector;

import symantec.dti.EventInfo;
import symantec.dti.EventParamInfo;
import symantec.dti.PropInfoBoolean;
import symantec.dti.PropInfoInteger;
import symantec.dti.PropInfoStringArray;

/**
 * List control design time interface. Used to expose design
 * and run time component behavior to the designer.
 */
public class StdAwtListDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
	// constants
	private static final int kPropMulSel  = 1;
	/**
	 * Ids not matched in SetProperty or GetProperty fall through to the base class, so these must
	 * differ from any id the base class hands out.
	 */
	private static final int kPropRows	  = 2;
	private static final int kPropItems	  = 3;

	/////////////////////////////////////////////////////////////////
	// ControlDesignTimeInterface methods exposed to the BlendMGR
	/////////////////////////////////////////////////////////////////

	/**
	 * Return property page list
	 */
	public Vector GetPropertyList()
	{
		// Base properties come first and the list entries are appended after them.
		Vector  proplist = super.GetPropertyList();
		
		proplist.addElement(new PropInfoBoolean (	"Multiple selection",	// Display name
												"mulsel",				// Built in name
												kPropMulSel,			// Prop value
												false,					// FALSE == Runtime prop TRUE == Design time prop
												false));				// FALSE == unlocked TRUE == locked

		proplist.addElement(new PropInfoInteger (	"Number of rows",		// Display name
												"visrows",				// Built in name
												kPropRows,				// Prop value
												false,					// FALSE == Runtime prop TRUE == Design time prop
												0));					// default value

		proplist.addElement(new PropInfoStringArray("Items",			// Display name
												"items",				// Built in name
												kPropItems,				// Prop value
												false,					// FALSE == Runtime prop TRUE == Design time prop
												""));					// default value
		return proplist;
	}

	// Event List
	public Vector GetEventList()
	{
		// Get the base class list first
		Vector	eventlist = super.GetEventList();

		// Add the action event
		EventParamInfo[] actionArgs = {
			new EventParamInfo (	"java.awt.Event",   		// Parameter type
									null, 						// parameter value
									"evt",						// parameter name
									false),						// immutable parameter

			new EventParamInfo (	"java.lang.String", 		// Parameter type
									"arg", 						// parameter value
									"item",						// parameter name
									true)						// mutable parameter
		};
		
		eventlist.addElement(new EventInfo(		"Action",			// Display name
												null,				// Built in name
												"Event.ACTION_EVENT",// Event value
												actionArgs));		// parameter list

		// Add the select and deselect events
		EventParamInfo[] selectArgs = {
			new EventParamInfo (	"java.awt.Event",   		// Parameter type
									null, 						// parameter value
									"evt",						// parameter name
									false),						// immutable parameter

			new EventParamInfo (	"java.lang.Integer", 		// Parameter type
									"arg", 						// parameter value
									"item",						// parameter name
									true)						// mutable parameter
		};
		// Select and deselect share one parameter array, and the item arrives as an Integer rather
		// than the String used by Action.
		eventlist.addElement(new EventInfo(		"ItemSelect",			// Display name
												null,				// Built in name
												"Event.LIST_SELECT",// Event value
												selectArgs));		// parameter list

		eventlist.addElement(new EventInfo(		"ItemDeselect",			// Display name
												null,				// Built in name
												"Event.LIST_DESELECT",// Event value
												selectArgs));		// parameter list

		return eventlist;
	}

	public String GetCodeTemplate()
	{
		// Each %name% placeholder is filled in when the designed source is generated.
		return "%Control% = new List(%rows%, %mulsel%);\n"+
		       "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"+
			   "%Control%.setForeground(%FgColor%);\n"+
			   "%Control%.setBackground(%BkColor%);\n";
	}

	// Local member vars
	private int m_rows;

	/////////////////////////////////////////////////////////////////
	// Local methods
	/////////////////////////////////////////////////////////////////

	/**
	 * Set a property value on the component
	 */
	public void SetProperty(int id, Object value)
	{
	
		// Assumes m_Component is a List; any other component raises ClassCastException before the
		// id is examined.
		List me = (List)m_Component;
	
		switch(id)
		{
		default: 
				super.SetProperty(id, value);
			break;	

		case kPropRows: 
			{
				// The row count is kept here because GetProperty reads it back from m_rows, not
				// from the List.
				m_rows = ((Integer)value).intValue();
				me.rows = m_rows;
				me.invalidate();
				// Relayouts the parent so the new row count changes the size; throws
				// NullPointerException if the list has no parent yet.
				me.getParent().validate();
			}
			break;

		case kPropItems:
			{
				// An empty array leaves the list empty; a null array fails on items.length only
				// after the list has been cleared.
				String[] items = (String[])value;
				
				// Delete all old items
				me.clear();
				
				// Add new item/s
				for(int i=0 ; i<items.length; i++)
					me.addItem(items[i]);
			}
			break;	

		case kPropMulSel:
			me.setMultipleSelections(((Boolean)value).booleanValue());
			break;	
		}
	}

	/**
	 * Get a property value from the component
	 */
	public Object GetProperty(int id)
	{
		List me = (List)m_Component;
	
		// kPropItems has no case here, so it is answered by the base class.
		switch(id)
		{
		default: 
			return super.GetProperty(id);

		case kPropMulSel:
			return new Boolean(me.allowsMultipleSelections());

		case kPropRows:
			return new Integer(m_rows);
		}
	}

	public Component CreateComponent(String resName, Container parentContainer, Point pt, Dimension size, int typeId)
	{
		// Starts with zero rows and single selection, matching the defaults in the property list
		// and the initial m_rows.
		m_Component = new List(0, false);

		if (m_Component != null)
			parentContainer.add(m_Component, typeId);
		
		return m_Component;
	}
}
