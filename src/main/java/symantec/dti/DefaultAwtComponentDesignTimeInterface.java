package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.util.Vector;

/**
 * Generic component design time interface. Used to expose design
 * and run time component behavior to the designer.
 */
public class DefaultAwtComponentDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
	/**
	 * Class name written into the generated source; it must name a class with a no-argument
	 * constructor.
	 */
	private String   m_ComponentName;

	/**
	 * comp may be null when a subclass creates the component later, as the combo box does.
	 */
	DefaultAwtComponentDesignTimeInterface(Component comp, String compName)
	{
		m_Component = comp;
		m_ComponentName = compName;
	}


	/**
	 * Return property page list
	 */
	public Vector GetPropertyList()
	{
		return super.GetPropertyList();
	}

	public String GetCodeTemplate()
	{
		return "%Control% = new "+m_ComponentName+"();\n"+
			   "%Control%.reshape(%x%, %y%, %cx%, %cy%);\n"+
			   "%Control%.setForeground(%FgColor%);\n"+
			   "%Control%.setBackground(%BkColor%);\n";
	}

	public Component CreateComponent(String resName, Container parentContainer, Point pt, Dimension size, int typeId)
	{
		// Creates nothing; m_Component must already be set, and a null one is returned without
		// being added.
		if (m_Component != null)
			parentContainer.add(m_Component, typeId);
		
		return m_Component;
	}

	/**
	 * Set a property value on the component
	 */
	public void SetProperty(int id, Object value)
	{
				super.SetProperty(id, value);
	}

	/**
	 * Get a property value from the component
	 */
	public Object GetProperty(int id)
	{
		switch(id)
		{
		default: 
			return super.GetProperty(id);
		}
	}
}
