// Stand-in for the Config engine library ks40cfjs: fills a Config from the configuration file
// and the collection folders under its Root.
package engine;

import Garrinia.JavaWrappers.Config.Config;

import java.io.File;

public class ConfigEngine
{
	public static void getConfig(Config config)
	{
		config.setConfiguration(Settings.get("IndexHasRoots", "false").equalsIgnoreCase("true"),
			Settings.file("Root", "collections").getPath(),
			Settings.file("LinguisticsPath", "ling").getPath(),
			Settings.getInt("IndexLevel", 1), Settings.getInt("NumItemsCn", 20),
			Settings.getInt("NumItemsConfig", 20), Settings.getInt("NumItemsQf", 20),
			Settings.getInt("NumItemsMorph", 20), Settings.getInt("NumItemsNli", 20),
			Settings.getInt("NumItemsTopic", 20));
		String[] names = collections();
		for (int i = 0; i < names.length; i++)
			config.addCollection(names[i], Settings.get("Collection." + names[i], names[i]));
	}

	/** The collection names: the folders under Root, sorted. */
	public static String[] collections()
	{
		String[] names = Settings.file("Root", "collections").list();
		if (names == null)
			return new String[0];
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < names.length; i++)
			if (new File(Settings.file("Root", "collections"), names[i]).isDirectory())
				v.addElement(names[i]);
		String[] r = new String[v.size()];
		v.copyInto(r);
		java.util.Arrays.sort(r);
		return r;
	}
}
