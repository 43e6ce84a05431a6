// Stand-in helper for the engine libraries: reads the one key=value configuration file named by
// the system property ks.config (default knowledgeserver.cfg in the working directory).
package engine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Settings
{
	private static Properties props;
	private static File cfgFile;

	/** The configuration, read again whenever ks.config names another file. */
	public static synchronized Properties get()
	{
		File f = new File(System.getProperty("ks.config", "knowledgeserver.cfg")).getAbsoluteFile();
		if (props == null || !f.equals(cfgFile)) {
			Properties p = new Properties();
			try {
				InputStream in = new FileInputStream(f);
				try { p.load(in); } finally { in.close(); }
			} catch (IOException e) {
				System.out.println("Cannot read configuration " + f + ": " + e);
			}
			props = p;
			cfgFile = f;
		}
		return props;
	}

	public static String get(String key, String def)
	{
		String v = get().getProperty(key);
		return v == null ? def : v.trim();
	}

	public static int getInt(String key, int def)
	{
		try {
			return Integer.parseInt(get(key, "" + def));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** A path setting, resolved against the configuration file's folder when relative. */
	public static File file(String key, String def)
	{
		File f = new File(get(key, def));
		get();
		if (!f.isAbsolute())
			f = new File(cfgFile.getParentFile(), f.getPath());
		return f;
	}
}
