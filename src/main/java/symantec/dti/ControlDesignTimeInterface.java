package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/**
 * Contract between the designer and one control: it describes properties, events and methods,
 * creates the component and forwards property changes to it.
 */
public interface ControlDesignTimeInterface
{
	/**
	 * Return property page list
	 *
	 * @return Vector of PropInfo* objects describing the controls properties.
	 */
	public  abstract Vector GetPropertyList();

	/**
	 * Return event list
	 *
	 * @return Vector of EventInfo objects describing the controls events.
	 */
	public  abstract Vector GetEventList();
	/**
	 * Return method list
	 *
	 * @return Vector of MethodInfo objects describing the controls methods.
	 */
	public  abstract Vector GetMethodList();
	/**
	 * Return code template
	 *
	 * @return String representing what goes into the designed source.
	 */
	public  abstract String GetCodeTemplate();

	/**
	 * Invoke a method on the control
	 *
	 * @param id	methodId to execute
	 *
	 */
	public  abstract void InvokeMethod(int id);
	
	/**
	 * Set a property value on the control
	 *
	 * @param id	propId to modify
	 * @param value	new property value
	 */
	public  abstract void SetProperty(int id, Object value);

	/**
	 * Get a property value from the control
	 *
	 * @param id	propId to return
	 * @return current property value
	 */
    public  abstract Object GetProperty(int id);

    public  abstract boolean mouseClick(int x, int y);
	
	/**
	 * The implementations shown pass zOrder to Container.add as the insertion index.
	 */
	public  abstract Component CreateComponent(String name,
										  Container parentContainer,
										  Point location,
										  Dimension size,
										  int zOrder);

	/**
	 * DrawFeedBack in JBlenderPanel walks up from this component to its enclosing container.
	 */
	public  abstract  Component GetComponent();
}
