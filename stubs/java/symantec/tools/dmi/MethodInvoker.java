// Stand-in for the vendor's dynamic method invoker: collects arguments, then calls a public
// method named with its JVM descriptor, e.g. "setLabel(Ljava/lang/String;)V", through reflection.
package symantec.tools.dmi;

import java.lang.reflect.Method;
import java.util.Vector;

public class MethodInvoker
{
	Vector args = new Vector();

	public void ArgReset()
	{
		args.removeAllElements();
	}

	public void AddArg(int i)
	{
		args.addElement(new Integer(i));
	}

	public void AddArg(boolean b)
	{
		args.addElement(new Boolean(b));
	}

	public void AddArg(float f)
	{
		args.addElement(new Float(f));
	}

	public void AddArg(Object o)
	{
		args.addElement(o);
	}

	public Object CallByName(Object target, String nameAndSig) throws Exception
	{
		int open = nameAndSig.indexOf('(');
		String sig = nameAndSig.substring(open + 1, nameAndSig.indexOf(')'));
		Vector types = new Vector();
		for (int i = 0; i < sig.length(); i++)
		{
			int start = i;
			while (sig.charAt(i) == '[')
				i++;
			if (sig.charAt(i) == 'L')
				i = sig.indexOf(';', i);
			types.addElement(typeOf(sig.substring(start, i + 1)));
		}
		Class[] paramTypes = new Class[types.size()];
		types.copyInto(paramTypes);
		Method m = target.getClass().getMethod(nameAndSig.substring(0, open), paramTypes);
		Object[] callArgs = new Object[args.size()];
		args.copyInto(callArgs);
		return m.invoke(target, callArgs);
	}

	static Class typeOf(String d) throws ClassNotFoundException
	{
		switch (d.charAt(0))
		{
			case 'Z': return Boolean.TYPE;
			case 'B': return Byte.TYPE;
			case 'C': return Character.TYPE;
			case 'S': return Short.TYPE;
			case 'I': return Integer.TYPE;
			case 'J': return Long.TYPE;
			case 'F': return Float.TYPE;
			case 'D': return Double.TYPE;
			case 'L': return Class.forName(d.substring(1, d.length() - 1).replace('/', '.'));
			default: return Class.forName(d.replace('/', '.'));
		}
	}
}
