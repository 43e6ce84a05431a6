// Stand-in for the print library NDocPRNI of GalteTro DocPrint: writes the print file of one
// connection into the PrintPath folder, gives its file: URL and deletes it.
package engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Hashtable;

public class PrintEngine
{
	/** DocPrint object -> its open print file */
	private static final Hashtable files = new Hashtable();
	private static final Hashtable streams = new Hashtable();
	private static int counter;

	public static synchronized int createFile(Object docPrint, int id)
	{
		try {
			File dir = Settings.file("PrintPath", "print");
			dir.mkdirs();
			File f = new File(dir, "ks" + id + "_" + (++counter) + ".htm");
			streams.put(docPrint, new FileOutputStream(f));
			files.put(docPrint, f);
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}

	public static synchronized int write(Object docPrint, byte[] data, int len)
	{
		try {
			((FileOutputStream) streams.get(docPrint)).write(data, 0, len);
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/** Closes the print file and gives its URL. */
	public static synchronized String getURL(Object docPrint)
	{
		try {
			FileOutputStream out = (FileOutputStream) streams.remove(docPrint);
			if (out != null)
				out.close();
		} catch (IOException e) {
			return "";
		}
		File f = (File) files.remove(docPrint);
		return f == null ? "" : f.toURI().toString();
	}

	/** Deletes the print file a URL names and the other print files of a connection. */
	public static void deletePrintFiles(Object docPrint, String url, int id)
	{
		File dir = Settings.file("PrintPath", "print").getAbsoluteFile();
		try {
			File f = new File(new URI(url));
			if (dir.equals(f.getParentFile()))
				f.delete();
		} catch (Exception e) {
			// not a file: URL
		}
		String[] names = dir.list();
		for (int i = 0; names != null && i < names.length; i++)
			if (names[i].startsWith("ks" + id + "_"))
				new File(dir, names[i]).delete();
	}
}
