// Stand-in helper for the engine libraries: one HTML document of a collection, its fields
// (title, author, summary, topics, language, date) and the words of its body.
package engine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an HTML file into its title (the file name when there is none), its meta author,
 * description, keywords, language and yyyy-mm-dd date (the file's modification time otherwise),
 * and the lower-case words of its body with an index from each word to its positions. Each Doc is
 * cached by path and read again when the file's modification time changes.
 */
public class Doc
{
	public File file;
	public String relPath, url, title, author, summary, topics, language;
	public Date date;
	public String[] words;
	/** lower-case word -> Vector of Integer positions in words */
	public Hashtable index = new Hashtable();
	long modified;

	private static final Hashtable cache = new Hashtable();
	private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern ATTR = Pattern.compile("(name|content)\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
	private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*?)(</body>|$)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/** The document of a file, read again when the file has changed. */
	public static synchronized Doc get(File f, String relPath) throws IOException
	{
		Doc d = (Doc) cache.get(f.getPath());
		if (d == null || d.modified != f.lastModified()) {
			d = new Doc(f, relPath);
			cache.put(f.getPath(), d);
		}
		return d;
	}

	Doc(File f, String relPath) throws IOException
	{
		file = f;
		this.relPath = relPath;
		modified = f.lastModified();
		url = f.toURI().toURL().toString();
		String html = read(f);
		Matcher m = TITLE.matcher(html);
		title = m.find() ? text(m.group(1)).trim() : f.getName();
		author = summary = topics = language = "";
		date = new Date(modified);
		m = META.matcher(html);
		while (m.find()) {
			String name = null, content = null;
			Matcher a = ATTR.matcher(m.group());
			while (a.find()) {
				if (a.group(1).equalsIgnoreCase("name"))
					name = a.group(2).toLowerCase();
				else
					content = text(a.group(2)).trim();
			}
			if (name == null || content == null)
				continue;
			if (name.equals("author"))
				author = content;
			else if (name.equals("description"))
				summary = content;
			else if (name.equals("keywords"))
				topics = content;
			else if (name.equals("language"))
				language = content;
			else if (name.equals("date") && content.matches("\\d{4}-\\d\\d-\\d\\d"))
				date = new Date(Integer.parseInt(content.substring(0, 4)) - 1900,
					Integer.parseInt(content.substring(5, 7)) - 1, Integer.parseInt(content.substring(8, 10)));
		}
		m = BODY.matcher(html);
		words = split(text(m.find() ? m.group(1) : html));
		for (int i = 0; i < words.length; i++) {
			Vector v = (Vector) index.get(words[i]);
			if (v == null)
				index.put(words[i], v = new Vector());
			v.addElement(new Integer(i));
		}
	}

	static String read(File f) throws IOException
	{
		InputStream in = new FileInputStream(f);
		try {
			byte[] b = new byte[(int) f.length()];
			int n = 0, r;
			while (n < b.length && (r = in.read(b, n, b.length - n)) > 0)
				n += r;
			return new String(b, 0, n, "UTF-8");
		} finally {
			in.close();
		}
	}

	/** Markup removed and the common entities decoded. */
	static String text(String html)
	{
		String s = html.replaceAll("(?s)<script.*?</script>", " ").replaceAll("<[^>]*>", " ");
		String[][] ent = { {"&auml;", "\u00e4"}, {"&ouml;", "\u00f6"}, {"&uuml;", "\u00fc"},
			{"&Auml;", "\u00c4"}, {"&Ouml;", "\u00d6"}, {"&Uuml;", "\u00dc"}, {"&szlig;", "\u00df"},
			{"&eacute;", "\u00e9"}, {"&egrave;", "\u00e8"}, {"&nbsp;", " "}, {"&lt;", "<"}, {"&gt;", ">"},
			{"&quot;", "\""}, {"&#39;", "'"}, {"&amp;", "&"} };
		for (int i = 0; i < ent.length; i++)
			s = s.replace(ent[i][0], ent[i][1]);
		return s;
	}

	/** The lower-case words (letters and digits) of a text. */
	public static String[] split(String text)
	{
		Vector v = new Vector();
		StringBuffer w = new StringBuffer();
		for (int i = 0; i <= text.length(); i++) {
			char c = i < text.length() ? text.charAt(i) : ' ';
			if (Character.isLetterOrDigit(c))
				w.append(Character.toLowerCase(c));
			else if (w.length() > 0) {
				v.addElement(w.toString());
				w.setLength(0);
			}
		}
		String[] r = new String[v.size()];
		v.copyInto(r);
		return r;
	}
}
