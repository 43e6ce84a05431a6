// Stand-in for the highlighter library ks40hljs: writes a copy of a document with the query's
// words marked to a temporary file and hands its file: URL to the Highlighter.
package engine;

import Garrinia.JavaWrappers.Highlighter.Highlighter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightEngine
{
	/** 1 when the marked copy was written and tempFile set, else 0. */
	public static int highlightUrl(Highlighter h, String url, String query)
	{
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; )
				b.write(buf, 0, n);
			in.close();
			String html = b.toString("UTF-8");
			Vector words = new Vector();
			String[] q = (query == null ? "" : query).split("[^\\p{L}\\p{N}*?]+");
			for (int i = 0; i < q.length; i++)
				if (q[i].length() > 0 && !q[i].matches("(?i)and|or|not"))
					words.addElement(q[i].replace("*", "\\p{L}*").replace("?", "\\p{L}"));
			if (words.size() > 0) {
				StringBuffer alt = new StringBuffer();
				for (int i = 0; i < words.size(); i++)
					alt.append(i > 0 ? "|" : "").append(words.elementAt(i));
				Pattern p = Pattern.compile("(?iu)(?<![\\p{L}\\p{N}])(" + alt + ")(?![\\p{L}\\p{N}])");
				// mark only the body's text, not markup
				int last = Math.max(0, html.toLowerCase().indexOf("<body"));
				StringBuffer out = new StringBuffer(html.substring(0, last));
				Matcher tags = Pattern.compile("<[^>]*>").matcher(html);
				tags.region(last, html.length());
				while (true) {
					boolean more = tags.find();
					String text = html.substring(last, more ? tags.start() : html.length());
					out.append(p.matcher(text).replaceAll("<B STYLE=\"background:yellow\">$1</B>"));
					if (!more)
						break;
					out.append(tags.group());
					last = tags.end();
				}
				html = out.toString();
			}
			File f = File.createTempFile("kshl", ".htm");
			OutputStream o = new FileOutputStream(f);
			o.write(html.getBytes("UTF-8"));
			o.close();
			// "file://" + path: CleanUpTempFiles strips the first 7 characters
			h.SetTempFile("file://" + f.getAbsolutePath());
			return 1;
		} catch (Exception e) {
			System.out.println("Highlighter: " + e);
			return 0;
		}
	}

	public static void deleteTempFile(Highlighter h, String file)
	{
		new File(file).delete();
	}
}
