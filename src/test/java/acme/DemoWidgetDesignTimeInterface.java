/*
 * Extends the standard AWT property list with an integer property "ticks" (id 1) and a custom
 * property "caption" (id 2). Creating the component starts a daemon thread that increments ticks
 * every 10 ms. DesignerTest reads ticks to tell whether that thread is suspended. Caption defaults
 * to "Demo", generates quoted code, is edited in a TextField and is stored with writeUTF/readUTF.
 */
package acme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Point;
import java.awt.StdAwtComponentDesignTimeInterface;
import java.awt.TextField;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import symantec.dti.CustomPropEditFrame;
import symantec.dti.PropInfoCustom;
import symantec.dti.PropInfoInteger;

/**
 * A user's design-time interface for DesignerTest: the designer loads it (from acme/ in its working folder,
 * through JClassLoader) for the class name "acme.DemoWidget". It has a custom property "caption" and a
 * user thread counting ticks (property "ticks").
 */
public class DemoWidgetDesignTimeInterface extends StdAwtComponentDesignTimeInterface implements Runnable
{
	/**
	 * Volatile, so property reads on other threads see the ticker thread's increments.
	 */
	volatile int ticks;

	public Vector GetPropertyList()
	{
		Vector v = super.GetPropertyList();
		v.addElement(new PropInfoInteger("Ticks", "ticks", 1, true, 0));
		v.addElement(new Caption());
		return v;
	}

	public Object GetProperty(int id)
	{
		// Id 1 matches the id given to the PropInfoInteger above; every other id goes to the
		// superclass.
		return id == 1 ? new Integer(ticks) : super.GetProperty(id);
	}

	public String GetCodeTemplate()
	{
		return "";
	}

	public Component CreateComponent(String name, Container parent, Point loc, Dimension size, int z)
	{
		m_Component = new Label("Demo");
		parent.add(m_Component, z);
		// Each CreateComponent call starts its own ticker thread; as a daemon it does not keep the
		// designer's JVM alive after quit.
		Thread t = new Thread(this, "DemoTicker");
		t.setDaemon(true);
		t.start();
		return m_Component;
	}

	public void run()
	{
		try
		{
			for (;;)
			{
				// An interrupt ends the loop, and the empty catch lets the thread finish.
				Thread.sleep(10);
				ticks++;
			}
		}
		catch (InterruptedException e)
		{
		}
	}

	public static class Caption extends PropInfoCustom
	{
		public Caption()
		{
			super("Caption", "caption", 2, false);
		}

		public Object CreateDefaultValue()
		{
			return "Demo";
		}

		public String GenerateCode(Object value)
		{
			// Wraps the value in double quotes without escaping, so "Demo" yields "\"Demo\"".
			return "\"" + value + "\"";
		}

		public void EditValue(Object value, CustomPropEditFrame frame)
		{
			frame.add("Center", new TextField((String)value));
			frame.validate();
		}

		public Object LoadValue(DataInputStream in) throws IOException
		{
			return in.readUTF();
		}

		public void SaveValue(DataOutputStream out, Object value) throws IOException
		{
			// SaveValue and LoadValue form a writeUTF/readUTF pair, so loading reads back exactly
			// the string that was saved.
			out.writeUTF((String)value);
		}
	}
}
