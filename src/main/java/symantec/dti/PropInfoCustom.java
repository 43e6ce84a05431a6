/*
 * Base for properties that are not parsed from text: CreateValue always yields null. Subclasses
 * supply the default value, loading from and saving to data streams, editing in a frame, and
 * source generation instead.
 */
package symantec.dti;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class PropInfoCustom extends PropInfo
{
	public PropInfoCustom(String name, String sub_name, int index,
			boolean is_readonly)
	{
		super(name, sub_name, index, is_readonly);
	}


	public Object CreateValue(String property_value)
	{
		return null;
	}


	// Create and Edit routines

	public abstract void EditValue(Object prop_value, CustomPropEditFrame frame);
	public abstract Object CreateDefaultValue();
	public abstract Object LoadValue(DataInputStream dataIn) throws IOException;
	public abstract void   SaveValue(DataOutputStream dataOut, Object value) throws IOException;
	public abstract String GenerateCode(Object prop_value);
}
