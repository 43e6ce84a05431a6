// Stand-in for the full-text search library ks40qfjs: searches the HTML documents of the
// collection folders for the queries of a QFQuery and hands the page of hits back to the QF.
package engine;

import Garrinia.JavaWrappers.QF.QF;
import Garrinia.JavaWrappers.QF.QFIndexNotFoundException;
import Garrinia.JavaWrappers.QF.QFQuery;
import Garrinia.JavaWrappers.QF.QFSearchException;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class QFEngine
{
	/** QF error numbers, ending the exception text */
	static final int PARSEOB = 7, MISSWITCH = 34, MISWORD = 35;
	static final int MAX_WORD = 64, NEAR = 10;
	static final char ROOT = (char) 0x91;

	public static int query(QF qf, QFQuery q) throws QFSearchException, QFIndexNotFoundException
	{
		Node[] queries = new Node[q.getNumQueryElements()];
		for (int i = 0; i < queries.length; i++)
			queries[i] = new Parser(q.getQueryString(i)).parse();
		Vector docs = documents(q);
		Vector hits = new Vector();
		for (int d = 0; d < docs.size(); d++) {
			Doc doc = (Doc) docs.elementAt(d);
			int best = 0;
			for (int i = 0; i < queries.length; i++) {
				int s = queries[i] == null ? 0 : queries[i].score(doc);
				if (s > 0)
					best = Math.max(best, Math.max(1, q.getQueryRelevance(i) * Math.min(s, 10) / 10));
			}
			if (best > 0)
				hits.addElement(new Object[] { doc, new Integer(best) });
		}
		if (q.getResultSortedFlag()) {
			// stable: equal relevance keeps the documents' order
			for (int i = 1; i < hits.size(); i++)
				for (int j = i; j > 0 && rel(hits, j) > rel(hits, j - 1); j--) {
					Object t = hits.elementAt(j);
					hits.setElementAt(hits.elementAt(j - 1), j);
					hits.setElementAt(t, j - 1);
				}
		}
		int start = Math.max(0, q.getResultStartNumber());
		int n = 0;
		for (int i = start; i < hits.size() && n < q.getResultNumHits(); i++, n++) {
			Doc d = (Doc) ((Object[]) hits.elementAt(i))[0];
			String lang = d.language.toUpperCase();
			qf.addHitToResults(n, d.url, d.title, d.author, d.date.getYear(), d.date.getMonth(),
				d.date.getDate(), d.date.getHours(), d.date.getMinutes(), d.date.getSeconds(),
				lang.length() == 2 || lang.length() == 4 ? lang : "", d.summary, d.topics,
				rel(hits, i), (int) d.file.length());
		}
		if (start + n >= hits.size())
			qf.setHitsExhausted();
		return 0;
	}

	private static int rel(Vector hits, int i)
	{
		return ((Integer) ((Object[]) hits.elementAt(i))[1]).intValue();
	}

	/** The documents of the requested collections that pass the query's filters. */
	static Vector documents(QFQuery q) throws QFIndexNotFoundException
	{
		String[] names;
		if (q.getNumCollectionFilters() == 0)
			names = ConfigEngine.collections();
		else {
			names = new String[q.getNumCollectionFilters()];
			for (int i = 0; i < names.length; i++)
				names[i] = q.getCollectionFilter(i);
		}
		Vector langs = new Vector();
		try {
			for (int i = 0; i < q.getNumLanguageFilters(); i++) {
				String l = q.getLanguageFilter(i) == null ? "" : q.getLanguageFilter(i).getLanguageCode();
				if (l == null || l.length() == 0 || l.equalsIgnoreCase("XX")) {
					langs.removeAllElements();
					break;
				}
				langs.addElement(l.toUpperCase());
			}
		} catch (NullPointerException e) {
			// no language filter
		}
		Date since = q.getDateFilter() == null ? null
			: new Date(q.getDateFilterYear(), q.getDateFilterMonth(), q.getDateFilterDay());
		String dir = pattern(q.getDirectoryFilter());
		String file = pattern(q.getFileFilter());
		if (dir != null)
			dir = dir.replace('\\', '/').replaceAll("^/+|/+$", "");

		Vector docs = new Vector();
		File root = Settings.file("Root", "collections");
		for (int c = 0; c < names.length; c++) {
			File folder = new File(root, names[c]);
			if (names[c] == null || names[c].indexOf('/') >= 0 || names[c].indexOf('\\') >= 0
					|| !folder.isDirectory())
				throw new QFIndexNotFoundException("Collection not found: " + names[c]);
			Vector all = new Vector();
			walk(folder, "", all);
			for (int i = 0; i < all.size(); i++) {
				Doc d = (Doc) all.elementAt(i);
				String rel = d.relPath;
				String relDir = rel.lastIndexOf('/') < 0 ? "" : rel.substring(0, rel.lastIndexOf('/'));
				if (file != null && !Wildcard.matches(file, d.file.getName().toLowerCase()))
					continue;
				if (dir != null && !inDirectory(dir, relDir, q.getIncludeSubDirs()))
					continue;
				if (since != null && d.date.before(since))
					continue;
				if (langs.size() > 0 && d.language.length() >= 2
						&& !langs.contains(d.language.substring(0, 2).toUpperCase()))
					continue;
				docs.addElement(d);
			}
		}
		return docs;
	}

	/** A filter as a lower-case wildcard pattern, or null when it lets everything through. */
	private static String pattern(String filter)
	{
		if (filter == null || filter.trim().length() == 0 || filter.equals("*.*") || filter.equals("*"))
			return null;
		return filter.trim().toLowerCase();
	}

	private static boolean inDirectory(String dir, String relDir, boolean subDirs)
	{
		relDir = relDir.toLowerCase();
		if (Wildcard.matches(dir, relDir))
			return true;
		for (int i = relDir.indexOf('/'); subDirs && i >= 0; i = relDir.indexOf('/', i + 1))
			if (Wildcard.matches(dir, relDir.substring(0, i)))
				return true;
		return subDirs && dir.length() == 0;
	}

	private static void walk(File folder, String rel, Vector out)
	{
		String[] names = folder.list();
		if (names == null)
			return;
		java.util.Arrays.sort(names);
		for (int i = 0; i < names.length; i++) {
			File f = new File(folder, names[i]);
			String r = rel.length() == 0 ? names[i] : rel + "/" + names[i];
			String lower = names[i].toLowerCase();
			if (f.isDirectory())
				walk(f, r, out);
			else if (lower.endsWith(".htm") || lower.endsWith(".html")) {
				try {
					out.addElement(Doc.get(f, r));
				} catch (IOException e) {
					System.out.println("QF: cannot read " + f + ": " + e);
				}
			}
		}
	}

	/** A query node: its score for a document, 0 when the document does not match. */
	static abstract class Node
	{
		abstract int score(Doc d);

		/** Start positions of the node in the body, for words and phrases only. */
		Vector positions(Doc d)
		{
			return null;
		}

		int length()
		{
			return 1;
		}
	}

	static class Words extends Node
	{
		String[] pats;

		Words(Vector v)
		{
			pats = new String[v.size()];
			v.copyInto(pats);
		}

		int length()
		{
			return pats.length;
		}

		Vector positions(Doc d)
		{
			Vector r = new Vector();
			Vector first = Wildcard.positions(d, pats[0]);
			for (int i = 0; i < first.size(); i++) {
				int p = ((Integer) first.elementAt(i)).intValue();
				int k = 1;
				while (k < pats.length && p + k < d.words.length && Wildcard.word(pats[k], d.words[p + k], d.language))
					k++;
				if (k == pats.length)
					r.addElement(first.elementAt(i));
			}
			return r;
		}

		int score(Doc d)
		{
			return positions(d).size();
		}
	}

	/** A summary-field term: its words one after the other. */
	static class Field extends Node
	{
		Words words;

		int score(Doc d)
		{
			String[] w = Doc.split(d.summary);
			for (int p = 0; p + words.pats.length <= w.length; p++) {
				int k = 0;
				while (k < words.pats.length && Wildcard.word(words.pats[k], w[p + k], d.language))
					k++;
				if (k == words.pats.length)
					return 1;
			}
			return 0;
		}
	}

	static class Op extends Node
	{
		char op;
		Node a, b;

		Op(char op, Node a, Node b)
		{
			this.op = op;
			this.a = a;
			this.b = b;
		}

		int score(Doc d)
		{
			if (op == '!')
				return a.score(d) > 0 ? 0 : 1;
			if (op == '|')
				return a.score(d) + b.score(d);
			if (op == '&') {
				int x = a.score(d), y = x > 0 ? b.score(d) : 0;
				return y > 0 ? x + y : 0;
			}
			// '.': b follows a within NEAR words
			Vector pa = a.positions(d), pb = b.positions(d);
			if (pa == null || pb == null)
				return new Op('&', a, b).score(d);
			int n = 0;
			for (int i = 0; i < pa.size(); i++)
				for (int j = 0; j < pb.size(); j++) {
					int gap = ((Integer) pb.elementAt(j)).intValue()
						- ((Integer) pa.elementAt(i)).intValue() - a.length() + 1;
					if (gap > 0 && gap <= NEAR)
						n++;
				}
			return n;
		}
	}

	/** Parses the engine's query syntax into nodes. */
	static class Parser
	{
		String s;
		int pos, depth;
		Object tok;          // Character for operators and parentheses, Node for terms, null at end

		Parser(String s)
		{
			this.s = s == null ? "" : s;
		}

		static QFSearchException error(String text, int code)
		{
			return new QFSearchException(text + " " + code);
		}

		Node parse() throws QFSearchException
		{
			checkBalance();
			next();
			if (tok == null)
				return null;
			Node n = or();
			if (tok != null)
				throw error("Unbalanced parentheses", PARSEOB);
			return n;
		}

		void checkBalance() throws QFSearchException
		{
			int par = 0;
			boolean quote = false;
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '"')
					quote = !quote;
				else if (!quote && c == '(')
					par++;
				else if (!quote && c == ')' && --par < 0)
					break;
			}
			if (par != 0 || quote)
				throw error("Unbalanced parentheses or quotes", PARSEOB);
		}

		boolean is(char c)
		{
			return tok instanceof Character && ((Character) tok).charValue() == c;
		}

		Node or() throws QFSearchException
		{
			Node n = and();
			while (is('|')) {
				next();
				n = new Op('|', n, and());
			}
			return n;
		}

		Node and() throws QFSearchException
		{
			Node n = not();
			while (is('&') || is('!') || is('(') || tok instanceof Node) {
				if (is('&'))
					next();
				n = new Op('&', n, not());
			}
			return n;
		}

		Node not() throws QFSearchException
		{
			if (is('!')) {
				next();
				return new Op('!', not(), null);
			}
			Node n = primary();
			while (is('.')) {
				next();
				n = new Op('.', n, primary());
			}
			return n;
		}

		Node primary() throws QFSearchException
		{
			if (tok instanceof Node) {
				Node n = (Node) tok;
				next();
				return n;
			}
			if (is('(')) {
				next();
				Node n = or();
				if (!is(')'))
					throw error("Unbalanced parentheses", PARSEOB);
				next();
				return n;
			}
			throw error("Operator without argument", PARSEOB);
		}

		/** Reads the next token into tok. */
		void next() throws QFSearchException
		{
			while (pos < s.length() && !wordChar(s.charAt(pos)) && "()&|!\"/".indexOf(s.charAt(pos)) < 0
					&& !s.startsWith("..", pos))
				pos++;
			if (pos >= s.length()) {
				tok = null;
				return;
			}
			char c = s.charAt(pos);
			if (s.startsWith("..", pos)) {
				pos += 2;
				tok = new Character('.');
			} else if ("()&|!".indexOf(c) >= 0) {
				pos++;
				tok = new Character(c);
			} else if (c == '"') {
				int end = s.indexOf('"', pos + 1);
				Vector v = words(s.substring(pos + 1, end));
				pos = end + 1;
				if (v.size() == 0) {
					next();
					return;
				}
				tok = new Words(v);
			} else if (c == '/') {
				int eq = s.indexOf('=', pos);
				int end = s.indexOf(')', pos);
				if (end < 0)
					end = s.length();
				Field f = new Field();
				if (eq < 0 || eq > end || !s.substring(pos + 1, eq).trim().equalsIgnoreCase("summary"))
					throw error("Invalid field term at " + pos, MISSWITCH);
				Vector v = words(s.substring(eq + 1, end));
				if (v.size() == 0)
					throw error("Field term without words", MISSWITCH);
				f.words = new Words(v);
				pos = end;
				tok = f;
			} else {
				int end = pos;
				while (end < s.length() && wordChar(s.charAt(end)))
					end++;
				String w = s.substring(pos, end);
				pos = end;
				if (w.equalsIgnoreCase("and"))
					tok = new Character('&');
				else if (w.equalsIgnoreCase("or"))
					tok = new Character('|');
				else if (w.equalsIgnoreCase("not"))
					tok = new Character('!');
				else {
					Vector v = words(w);
					if (v.size() == 0) {
						next();
						return;
					}
					tok = new Words(v);
				}
			}
		}

		static boolean wordChar(char c)
		{
			return Character.isLetterOrDigit(c) || c == '*' || c == '?' || (c >= 0x80 && c <= 0x91);
		}

		/** The lower-case word patterns of a text, marker and part-of-speech codes dropped. */
		static Vector words(String text) throws QFSearchException
		{
			Vector v = new Vector();
			StringBuffer w = new StringBuffer();
			for (int i = 0; i <= text.length(); i++) {
				char c = i < text.length() ? text.charAt(i) : ' ';
				if (c >= 0x80 && c <= 0x91) {
					// a root marker before a word asks for every word of that root
					if (c == ROOT && w.length() == 0)
						w.append(ROOT);
					continue;
				}
				if (wordChar(c))
					w.append(Character.toLowerCase(c));
				else if (w.length() == 1 && w.charAt(0) == ROOT)
					w.setLength(0);
				else if (w.length() > 0) {
					if (w.length() > MAX_WORD)
						throw error("Word too long", MISWORD);
					v.addElement(w.toString());
					w.setLength(0);
				}
			}
			return v;
		}
	}

	/** Words with '*' (any characters) and '?' (exactly one character). */
	static class Wildcard
	{
		static boolean matches(String pat, String word)
		{
			return match(pat, 0, word, 0);
		}

		private static boolean match(String p, int i, String w, int j)
		{
			if (i == p.length())
				return j == w.length();
			char c = p.charAt(i);
			if (c == '*') {
				for (int k = j; k <= w.length(); k++)
					if (match(p, i + 1, w, k))
						return true;
				return false;
			}
			if (j < w.length() && (c == '?' || c == w.charAt(j)))
				return match(p, i + 1, w, j + 1);
			return false;
		}

		/** A pattern, or a root-marked word, against a word of a document in a language. */
		static boolean word(String pat, String word, String lang)
		{
			if (pat.charAt(0) != ROOT)
				return matches(pat, word);
			return pat.substring(1).equals(word) || MorphEngine.roots(lang, word).contains(pat.substring(1));
		}

		/** Positions of the body words matching a pattern, in order. */
		static Vector positions(Doc d, String pat)
		{
			if (pat.charAt(0) == ROOT) {
				Vector r = new Vector();
				for (int i = 0; i < d.words.length; i++)
					if (word(pat, d.words[i], d.language))
						r.addElement(new Integer(i));
				return r;
			}
			if (pat.indexOf('*') < 0 && pat.indexOf('?') < 0) {
				Vector v = (Vector) d.index.get(pat);
				return v == null ? new Vector() : v;
			}
			Vector r = new Vector();
			for (int i = 0; i < d.words.length; i++)
				if (matches(pat, d.words[i]))
					r.addElement(new Integer(i));
			return r;
		}
	}
}
