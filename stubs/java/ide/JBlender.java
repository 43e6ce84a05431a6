// Stand-in for the IDE side of the form designer (called by libjblender): reads one request a line
// from stdin ("CODE key=value ..."), fills the JBlenderRequest as the IDE would, prints each result.
package ide;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import symantec.dti.ControlDesignTimeInterface;
import symantec.dti.EventInfo;
import symantec.dti.PropInfo;
import symantec.dti.PropMethod;

public class JBlender
{
	static BufferedReader in;
	static Hashtable names = new Hashtable();	// objects saved with as=NAME
	static Hashtable props = new Hashtable();	// last property list per interface
	static Object frame, panel, params;
	static String saveAs;
	static Object[] before;

	public static void Connect(Object queue)
	{
		in = new BufferedReader(new InputStreamReader(System.in));
	}

	public static int SendMessage(Object panel, int hwnd, int msg, int wParam, int lParam)
	{
		return 0;	// the IDE's selection frames: nothing to redraw here
	}

	public static void GetNextRequest(Object queue, Object req) throws Exception
	{
		try
		{
			fill(req);
		}
		catch (Exception e)
		{
			System.out.println("BADREQUEST " + e);
			set(req, "m_request", new Integer(0));
		}
		Field[] fields = req.getClass().getDeclaredFields();
		before = new Object[fields.length];
		for (int i = 0; i < fields.length; i++)
			before[i] = get(req, fields[i].getName());
	}

	static void fill(Object req) throws Exception
	{
		String line = "";
		while (line != null && (line.trim().length() == 0 || line.trim().startsWith("#")))
			line = in.readLine();
		if (line == null)
			line = "1";
		Vector tokens = split(line.trim());
		int code = Integer.parseInt((String)tokens.elementAt(0));
		set(req, "m_request", new Integer(code));
		set(req, "m_frame", frame);
		set(req, "m_panel", panel);
		if (code == 2)
			set(req, "m_createFrameParams", params);
		saveAs = null;
		ControlDesignTimeInterface dti = null;
		for (int i = 1; i < tokens.size(); i++)
		{
			String t = (String)tokens.elementAt(i);
			String key = t.substring(0, t.indexOf('='));
			String val = t.substring(t.indexOf('=') + 1);
			if (key.matches("i[1-5]"))
				set(req, "m_param_int_" + key.charAt(1), Integer.valueOf(val));
			else if (key.matches("s[12]"))
				set(req, "m_param_str_" + key.charAt(1), val);
			else if (key.equals("ostr"))
				set(req, "m_param_obj_1", val);
			else if (key.equals("obj"))
				set(req, "m_param_obj_1", names.get(val));
			else if (key.equals("dti"))
				set(req, "m_designTimeInterface", dti = (ControlDesignTimeInterface)names.get(val));
			else if (key.equals("panel"))
				set(req, "m_panel", ((ControlDesignTimeInterface)names.get(val)).GetComponent());
			else if (key.equals("prop"))
				set(req, "m_singlepropInfo", names.containsKey(val) ? names.get(val) : prop(dti, val));
			else if (key.equals("id"))
				set(req, "m_param_int_1", new Integer(prop(dti, val).index));
			else if (key.equals("custom"))
				set(req, "m_propInfoCustom", prop(dti, val));
			else if (key.equals("edit"))
				set(req, "m_propEditFrame", names.get(val));
			else if (key.equals("bytes"))
				set(req, "m_propByteArray", names.get(val));
			else if (key.equals("as"))
				saveAs = val;
			else	// frame parameters for request 2: top, left, right, bottom, gridWidth, ...
			{
				Field f = params.getClass().getDeclaredField(key);
				f.setAccessible(true);
				f.set(params, f.getType() == Boolean.TYPE ? (Object)Boolean.valueOf(val) : Integer.valueOf(val));
			}
		}
		if (saveAs == null && code == 5)
			saveAs = (String)get(req, "m_param_str_2");
	}

	public static void SendRequestResult(Object queue, Object req) throws Exception
	{
		int code = ((Integer)get(req, "m_request")).intValue();
		StringBuffer out = new StringBuffer("RESULT " + code + " " + get(req, "m_result"));
		Field[] fields = req.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++)
		{
			Object v = get(req, fields[i].getName());
			boolean same = v instanceof Number ? v.equals(before[i]) : v == before[i];
			if (!same && !fields[i].getName().equals("m_result"))
				out.append(" " + fields[i].getName().substring(2) + "=" + format(v));
		}
		System.out.println(out);
		System.out.flush();
		if (code == 4)
			params = get(req, "m_createFrameParams");
		if (code == 2 && get(req, "m_frame") != null)
		{
			frame = get(req, "m_frame");
			panel = get(req, "m_panel");
		}
		if (code == 3)
			frame = panel = null;
		Object dti = get(req, "m_designTimeInterface");
		if (get(req, "m_propInfo") != null)
			props.put(dti, get(req, "m_propInfo"));
		if (saveAs != null)
		{
			String field = code == 2 || code == 5 ? "m_designTimeInterface" : code == 25 ? "m_singlepropInfo"
				: code == 17 ? "m_propEditFrame" : code == 20 ? "m_propByteArray" : "m_param_obj_1";
			if (get(req, field) != null)
				names.put(saveAs, get(req, field));
		}
		if (code == 1)
			Runtime.getRuntime().exit(0);	// the IDE ends the designer's VM
	}

	static PropInfo prop(ControlDesignTimeInterface dti, String subName)
	{
		Vector v = (Vector)props.get(dti);
		for (int i = 0; v != null && i < v.size(); i++)
			if (((PropInfo)v.elementAt(i)).sub_name.equals(subName))
				return (PropInfo)v.elementAt(i);
		throw new IllegalArgumentException("no property " + subName);
	}

	static String format(Object v)
	{
		if (v instanceof String)
			return "\"" + ((String)v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
		if (v instanceof PropInfo)
			return ((PropInfo)v).sub_name + ":" + ((PropInfo)v).index;
		if (v instanceof EventInfo)
			return ((EventInfo)v).display_name;
		if (v instanceof PropMethod)
			return ((PropMethod)v).name.replace(' ', '_') + ":" + ((PropMethod)v).id;
		if (v instanceof Component)
		{
			Component c = (Component)v;
			return c.getClass().getName() + "[" + c.getX() + "," + c.getY() + "," + c.getWidth() + "x" + c.getHeight()
				+ (c.isShowing() ? ",showing" : "") + "]";
		}
		if (v instanceof ControlDesignTimeInterface)
			return v.getClass().getName() + "(" + format(((ControlDesignTimeInterface)v).GetComponent()) + ")";
		if (v instanceof Vector)
			v = ((Vector)v).toArray();
		if (v instanceof Object[])
		{
			Object[] a = (Object[])v;
			StringBuffer s = new StringBuffer("[");
			for (int i = 0; i < a.length; i++)
				s.append((i > 0 ? "," : "") + format(a[i]));
			return s.append("]").toString();
		}
		if (v instanceof byte[])
		{
			StringBuffer s = new StringBuffer();
			byte[] b = (byte[])v;
			for (int i = 0; i < b.length; i++)
				s.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
			return s.toString();
		}
		return v == null ? "null" : v.toString().replace(' ', '_');
	}

	static Vector split(String line)
	{
		Vector tokens = new Vector();
		StringBuffer t = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (c == '\\' && quoted && i + 1 < line.length())
				t.append(line.charAt(++i) == 'n' ? '\n' : line.charAt(i));
			else if (c == ' ' && !quoted)
			{
				if (t.length() > 0)
					tokens.addElement(t.toString());
				t.setLength(0);
			}
			else
				t.append(c);
		}
		if (t.length() > 0)
			tokens.addElement(t.toString());
		return tokens;
	}

	static void set(Object req, String field, Object value) throws Exception
	{
		Field f = req.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(req, value);
	}

	static Object get(Object req, String field) throws Exception
	{
		Field f = req.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(req);
	}
}
