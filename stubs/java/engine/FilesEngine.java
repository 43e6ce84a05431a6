// Stand-in for the file reader behind FilesNative (served by ks40cnjs): ANSI text files read line
// by line; each FilesNative keeps a small handle to its open file in its field ThreadData1.
package engine;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Vector;

public class FilesEngine
{
	static Vector files = new Vector();	// handle - 1 -> InputStream, null when closed

	static Field field(Object self) throws Exception
	{
		Field f = self.getClass().getDeclaredField("ThreadData1");
		f.setAccessible(true);
		return f;
	}

	static synchronized InputStream file(Object self) throws Exception
	{
		int h = field(self).getInt(self);
		return (h > 0 && h <= files.size()) ? (InputStream)files.elementAt(h - 1) : null;
	}

	public static synchronized boolean open(Object self, String path) throws Exception
	{
		release(self);
		InputStream in;
		try {
			in = new BufferedInputStream(new FileInputStream(path));
		} catch (IOException e) {
			return false;
		}
		int i = files.indexOf(null);
		if (i < 0) {
			files.addElement(in);
			i = files.size() - 1;
		} else
			files.setElementAt(in, i);
		field(self).setInt(self, i + 1);
		return true;
	}

	/** The line's length without CR/LF, 0 at the end; a line longer than maxSize is read whole. */
	public static int readAnsiLine(Object self, char[] dest, int maxSize) throws Exception
	{
		InputStream in = file(self);
		if (in == null)
			return 0;
		int n = 0, c;
		while ((c = in.read()) >= 0 && c != '\n') {
			if (c == '\r')
				continue;
			if (n < maxSize && n < dest.length)
				dest[n] = (char)c;	// ISO-8859-1
			n++;
		}
		return n;
	}

	public static boolean endOfFile(Object self) throws Exception
	{
		InputStream in = file(self);
		if (in == null)
			return true;
		in.mark(1);
		int c = in.read();
		in.reset();
		return c < 0;
	}

	public static void close(Object self) throws Exception
	{
		release(self);
	}

	public static synchronized void release(Object self) throws Exception
	{
		InputStream in = file(self);
		int h = field(self).getInt(self);
		if (in != null) {
			in.close();
			files.setElementAt(null, h - 1);
		}
		field(self).setInt(self, 0);
	}
}
