// Stand-in for the WonderWare library ks40wwjs: turns a question into queries and groups hits
// by the topics they carry.
package engine;

import Garrinia.JavaWrappers.WonderWare.MergedTopicList;
import Garrinia.JavaWrappers.WonderWare.QueryList;
import Garrinia.JavaWrappers.WonderWare.Topic;
import Garrinia.JavaWrappers.WonderWare.WrapperImp;

import java.util.Hashtable;
import java.util.Vector;

public class WWEngine
{
	/** The result waiting between doX and buildX, under the small handle in nativeThreadID1 */
	private static final Hashtable pending = new Hashtable();
	private static int handles;

	static final char NEXT_AND = (char) 0x1d;
	static final String STOP = " a an the is are was were be been am do does did what which who whom whose"
		+ " where when why how of in on at to for from by with about into over under and or not no"
		+ " i you he she it we they me my your his her its our their this that these those there"
		+ " can could should would will shall may might must have has had find show tell me please ";

	public static synchronized int initialize(WrapperImp self, byte mode)
	{
		self.nativeThreadID1 = ++handles;
		return 0;
	}

	public static synchronized void uninitialize(WrapperImp self)
	{
		pending.remove(new Integer(self.nativeThreadID1));
	}

	/** The queries of a question: [0] concept query, then index queries; returns their count. */
	public static int doQueryBuilding(WrapperImp self, String question, short n)
	{
		String[] all = Doc.split(question == null ? "" : question);
		Vector words = new Vector();
		for (int i = 0; i < all.length; i++)
			if (STOP.indexOf(" " + all[i] + " ") < 0)
				words.addElement(all[i]);
		if (words.size() == 0)
			for (int i = 0; i < all.length; i++)
				words.addElement(all[i]);
		Vector q = new Vector();
		if (words.size() > 0) {
			q.addElement(new Object[] { join(words, " "), new Short((short) 100) });
			if (words.size() == 1)
				q.addElement(new Object[] { words.elementAt(0), new Short((short) 100) });
			else {
				q.addElement(new Object[] { join(words, "" + NEXT_AND), new Short((short) 100) });
				q.addElement(new Object[] { join(words, "&"), new Short((short) 80) });
				q.addElement(new Object[] { join(words, "|"), new Short((short) 40) });
			}
		}
		if (n > 0 && q.size() > n)
			q.setSize(n);
		put(self, q);
		return q.size();
	}

	public static void buildQueryList(WrapperImp self, QueryList list, short n)
	{
		Vector q = (Vector) take(self);
		for (int i = 0; q != null && i < q.size(); i++) {
			Object[] e = (Object[]) q.elementAt(i);
			list.addQuery(i, (String) e[0], ((Short) e[1]).shortValue());
		}
	}

	/** Groups the records "0x1D hitID ' ' topics" by topic ("Topic/Subtopic, Topic"); returns the topic count. */
	public static int doTopicMerging(WrapperImp self, String records, short n)
	{
		Vector names = new Vector();
		Hashtable hits = new Hashtable(), own = new Hashtable(), subs = new Hashtable();
		String[] recs = (records == null ? "" : records).split("\u001d");
		for (int r = 0; r < recs.length; r++) {
			int sp = recs[r].indexOf(' ');
			if (sp <= 0)
				continue;
			Short id = new Short(Short.parseShort(recs[r].substring(0, sp)));
			String[] topics = recs[r].substring(sp + 1).split(",");
			for (int t = 0; t < topics.length; t++) {
				String name = topics[t].trim(), sub = null;
				int slash = name.indexOf('/');
				if (slash >= 0) {
					sub = name.substring(slash + 1).trim();
					name = name.substring(0, slash).trim();
				}
				if (name.length() == 0)
					continue;
				if (!hits.containsKey(name)) {
					names.addElement(name);
					hits.put(name, new Vector());
					own.put(name, new Vector());
					subs.put(name, new Vector());
				}
				add((Vector) hits.get(name), id);
				if (sub == null || sub.length() == 0)
					add((Vector) own.get(name), id);
				else {
					Vector s = (Vector) subs.get(name);
					int k = 0;
					while (k < s.size() && !((Object[]) s.elementAt(k))[0].equals(sub))
						k++;
					if (k == s.size())
						s.addElement(new Object[] { sub, new Vector() });
					add((Vector) ((Object[]) s.elementAt(k))[1], id);
				}
			}
		}
		// most hits first, equal counts in order of appearance
		Vector sorted = new Vector();
		for (int i = 0; i < names.size(); i++) {
			int size = ((Vector) hits.get(names.elementAt(i))).size(), k = 0;
			while (k < sorted.size() && ((Vector) hits.get(sorted.elementAt(k))).size() >= size)
				k++;
			sorted.insertElementAt(names.elementAt(i), k);
		}
		if (n > 0 && sorted.size() > n)
			sorted.setSize(n);
		Vector result = new Vector();
		for (int i = 0; i < sorted.size(); i++)
			result.addElement(new Object[] { sorted.elementAt(i), hits.get(sorted.elementAt(i)), subs.get(sorted.elementAt(i)),
				own.get(sorted.elementAt(i)) });
		put(self, new Object[] { result, new Integer(recs.length - 1) });
		return result.size();
	}

	public static void buildMergedList(WrapperImp self, MergedTopicList list, short n)
	{
		Object[] p = (Object[]) take(self);
		if (p == null)
			return;
		Vector result = (Vector) p[0];
		int total = Math.max(1, ((Integer) p[1]).intValue());
		for (int i = 0; i < result.size(); i++) {
			Object[] e = (Object[]) result.elementAt(i);
			// the topic's own hits are those tagged with the bare topic; its weight counts all of them
			Vector ids = (Vector) e[3], s = (Vector) e[2];
			Topic t = list.addTopic(i, (String) e[0], (short) (100 * ((Vector) e[1]).size() / total), ids.size(), s.size());
			for (int k = 0; k < ids.size(); k++)
				t.setHitID(k, ((Short) ids.elementAt(k)).shortValue());
			for (int k = 0; k < s.size(); k++) {
				Vector sid = (Vector) ((Object[]) s.elementAt(k))[1];
				Garrinia.JavaWrappers.WonderWare.Subtopic st =
					list.addSubtopic(i, k, (String) ((Object[]) s.elementAt(k))[0], sid.size());
				for (int h = 0; h < sid.size(); h++)
					st.setHitID(h, ((Short) sid.elementAt(h)).shortValue());
			}
		}
	}

	private static void add(Vector v, Short id)
	{
		if (!v.contains(id))
			v.addElement(id);
	}

	private static String join(Vector v, String sep)
	{
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < v.size(); i++)
			b.append(i > 0 ? sep : "").append(v.elementAt(i));
		return b.toString();
	}

	private static synchronized void put(WrapperImp self, Object o)
	{
		pending.put(new Integer(self.nativeThreadID1), o);
	}

	private static synchronized Object take(WrapperImp self)
	{
		return pending.remove(new Integer(self.nativeThreadID1));
	}
}
