/*
 * Property read and written at run time by calling named getter and setter methods on a live
 * component through MethodInvoker. m_type drives two things: CreateValue turns text into a
 * matching object, and getSig gives the JVM type descriptor that is appended to the method name.
 * GetCurrentValue calls the getter as name + "()" + descriptor. EditValue converts the text and
 * calls the setter as name + "(" + descriptor + ")V". Both constructors set index -1, mark the
 * property read-only, and mark it dynamic.
 */
package symantec.dti;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.StringTokenizer;

import symantec.tools.dmi.MethodInvoker;

public class PropInfoDynamic extends PropInfo
{
	Object m_component;
	int m_type;
	String m_getter, m_setter;
	MethodInvoker mic = new MethodInvoker();

	private void setActualComponent()
	{
	}

	/**
	 * Base type codes run from 0 to 6, and the flags are OR-ed onto them. For example, kInteger |
	 * kFlagEnum is 8193 and kString | kFlagArray is 4098. Combinations not handled in the switches
	 * give null.
	 */
	private static final int kBoolean = 0;
	private static final int kInteger = 1;
	private static final int kString  = 2;
	private static final int kFloat   = 3;
	private static final int kURL     = 4;
	private static final int kColor   = 5;
	private static final int kFont    = 6;

	private static final int kFlagEnum = 1 << 13;
	private static final int kFlagArray = 1 << 12;

	public PropInfoDynamic(String name, String getter, String setter,Component compref, int type)
	{
		super(name, name, -1, true);
		m_type = type;
		m_component = compref;
		m_getter = getter;
		m_setter = setter;
		is_dynamic = true;
		setActualComponent();
	}

	public PropInfoDynamic(String getter, String setter,Component compref, int type)
	{
		super(null, null, -1, true);
		m_type = type;
		m_component = compref;
		m_getter = getter;
		m_setter = setter;
		is_dynamic = true;
		setActualComponent();
	}

	public Object CreateValue(String property_value)
	{
		Object value = null;
		switch (m_type)
		{
			// new Boolean gives true only for "true" in any letter case, so "yes" gives false. An
			// enum-flagged integer is parsed like a plain integer.
			case kBoolean:
				return new Boolean(property_value);
			case kString:
				return new String(property_value);
			case kInteger:
			case (kInteger | kFlagEnum):
				try
				{
					value = Integer.valueOf(property_value);
				}
				catch (NumberFormatException e)
				{
					System.out.println(e.getMessage());
					value = null;
				}
				return value;
			case kFloat:
				try
				{
					value = Float.valueOf(property_value);
				}
				catch (NumberFormatException e)
				{
					System.out.println(e.getMessage());
					value = null;
				}
				return value;
			case kURL:
				try
				{
					return new URL(property_value);
				}
				catch (Exception e)
				{
					System.out.println("Setting URL: "+e.getMessage());
					return null;
				}
			// Fonts use NewFont.getFont's quoted, comma-separated form, not Font.decode.
			case kFont:
				return NewFont.getFont(property_value);
			case (kString | kFlagArray):
				return createStringArray(property_value);
			case (kURL | kFlagArray):
				return createURLArray(property_value);
			case (kColor):
				return new Color(Integer.valueOf(property_value).intValue());
			default:
				return null;
		}
	}

	protected URL[] createURLArray(String prop)
	{
		// StringTokenizer drops empty lines, so "u1\n\nu2" gives two entries. An invalid URL
		// leaves a null slot, so the length always equals the token count.
		StringTokenizer st = new StringTokenizer(prop, "\n", false);
		URL ret[] = new URL[st.countTokens()];
		String token;
		for(int i = 0; st.hasMoreTokens(); i++)
		{
			token = st.nextToken();
			try
			{
				ret[i] = new URL(token);
			}
			catch (Exception e)
			{
				System.out.println("Setting URL: "+e.getMessage());
				ret[i] = null;
			}
		}
		return ret;
	}

	protected String[] createStringArray(String prop)
	{
		StringTokenizer st = new StringTokenizer(prop, "\n", false);
		String ret[] = new String[st.countTokens()];
		for(int i = 0; st.hasMoreTokens(); i++)
		{
			ret[i] = new String(st.nextToken());
		}
		return ret;
	}

	private String getSig(int type)
	{
		switch (type)
		{
			case (kURL | kFlagArray):
				return "[Ljava/net/URL;";
			case (kColor):
				return "Ljava/awt/Color;";
			case kURL:
				return "Ljava/net/URL;";
			case kString:
				return "Ljava/lang/String;";
			case kFont:
				return "Ljava/awt/Font;";
			case kFloat:
				return "F";
			case kBoolean:
				return "Z";
			case (kInteger | kFlagEnum):
			case kInteger:
				return "I";
			case (kString | kFlagArray):
				return "[Ljava/lang/String;";
		}
		return null;
	}

	public Object GetCurrentValue()
	{
		String methodName = m_getter;
		// kInteger gives "()I" and kString gives "()Ljava/lang/String;". A null result means
		// either the call threw or the getter itself returned null.
		String signature = "()" + getSig(m_type); // no parameters, just return value
		Object retval;
		mic.ArgReset();
		try
		{
			retval = mic.CallByName(m_component,methodName+signature);
		}
		catch (Exception e)
		{
			return null;
		}
		return retval;
	}

	public boolean EditValue(String property_value)
	{
		Object o = CreateValue(property_value);
		if (o != null)
		{
			String methodName = m_setter;
			String signature = "("+getSig(m_type)+")V";
			try
			{
				mic.ArgReset();
				// Integer, Boolean and Float values are unwrapped so the argument matches the I, Z
				// or F in the setter descriptor. Other objects are passed as they are.
				if (o instanceof Integer)
					mic.AddArg(((Integer)o).intValue());
				else if (o instanceof Boolean)
					mic.AddArg(((Boolean)o).booleanValue());
				else if (o instanceof Float)
					mic.AddArg(((Float)o).floatValue());
				else
					mic.AddArg(o);
				mic.CallByName(m_component,methodName+signature);
			}
			catch(Exception e)
			{
				System.out.println(e.getMessage());
			}
			// Returns false only when CreateValue gave null. A setter call that throws is printed
			// and still returns true.
			return true;
		}
		return false;
	}

}
