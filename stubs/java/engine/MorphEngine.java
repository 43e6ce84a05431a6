// Stand-in for the morphology library KS40MSJS: word forms and roots from the hunspell
// dictionaries of the Debian hunspell-* packages, read by Lucene's hunspell reader.
package engine;

import Garrinia.JavaWrappers.Morphology.Morphology;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.lucene.analysis.hunspell.AffixedWord;
import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

public class MorphEngine
{
	/** handle - 1 -> Hunspell, or "WordNet"; one per language, shared by all contexts, used by one thread at a time */
	private static final Vector lexicons = new Vector();
	private static final Hashtable handles = new Hashtable();

	/** A context handle for a language, 0 when it has no lexicon. */
	public static synchronized int init(Morphology self, String language, String path)
	{
		if (language == null)
			return 0;
		String lang = language.toUpperCase();
		Integer h = (Integer) handles.get(lang);
		if (h != null)
			return h.intValue();
		String name = Settings.get("Morph." + lang, null);
		int handle = 0;
		// English forms come from the concept net's WordNet, the other languages' from hunspell
		if ("WordNet".equals(name) && ConceptNetEngine.Init(null, path) == 0) {
			lexicons.addElement(name);
			handle = lexicons.size();
		}
		else if (name != null) {
			File[] dirs = { new File(path == null ? "." : path), Settings.file("HunspellPath", "/usr/share/hunspell") };
			for (int i = 0; i < dirs.length && handle == 0; i++) {
				File aff = new File(dirs[i], name + ".aff"), dic = new File(dirs[i], name + ".dic");
				if (!aff.isFile() || !dic.isFile())
					continue;
				try {
					InputStream a = new FileInputStream(aff), d = new FileInputStream(dic);
					try {
						lexicons.addElement(new Hunspell(new Dictionary(new ByteBuffersDirectory(), "morph", a, d)));
						handle = lexicons.size();
					} finally {
						a.close();
						d.close();
					}
				} catch (Exception e) {
					System.out.println("Morphology: cannot read " + dic + ": " + e);
				}
			}
		}
		handles.put(lang, new Integer(handle));
		return handle;
	}

	private static Object lexicon(int handle)
	{
		synchronized (MorphEngine.class) {
			return handle > 0 && handle <= lexicons.size() ? lexicons.elementAt(handle - 1) : null;
		}
	}

	/** Calls addToResultsList once per inflected form of the word (of all its roots). */
	public static synchronized int getForms(Morphology self, int handle, String word) throws Exception
	{
		Object lex = lexicon(handle);
		if (lex == null || word == null)
			return 0;
		List forms = lex instanceof Hunspell ? forms((Hunspell) lex, word) : ConceptNetEngine.inflections(word, true);
		int n = 0;
		for (int i = 0; i < forms.size(); i++)
			if (!((String) forms.get(i)).equalsIgnoreCase(word)) {
				self.addToResultsList((String) forms.get(i));
				n++;
			}
		return n;
	}

	/** The hunspell forms of the word's roots: words of letters, inflections only (a prefix makes another word). */
	private static List forms(Hunspell h, String word)
	{
		List roots = h.getRoots(word);
		// a word that is a root itself keeps only its own forms ("red", not "re" + "d")
		if (roots.contains(word.toLowerCase()))
			roots = java.util.Collections.singletonList(word.toLowerCase());
		Vector v = new Vector();
		for (int i = 0; i < roots.size(); i++) {
			List forms = h.getAllWordForms((String) roots.get(i));
			for (int k = 0; k < forms.size(); k++) {
				AffixedWord f = (AffixedWord) forms.get(k);
				if (f.getWord().matches("\\p{L}+") && f.getPrefixes().isEmpty())
					v.addElement(f.getWord());
			}
		}
		return v;
	}

	/** A lexicon's roots of the word: hunspell's, or the English base forms from WordNet. */
	private static List lexiconRoots(Object lex, String word) throws Exception
	{
		return lex instanceof Hunspell ? ((Hunspell) lex).getRoots(word) : ConceptNetEngine.inflections(word, false);
	}

	/** The roots of a word in a language (first two letters of the code), for the search. */
	public static synchronized List roots(String language, String word)
	{
		Object lex = language.length() < 2 ? null
			: lexicon(init(null, language.substring(0, 2), Settings.file("LinguisticsPath", "ling").getPath()));
		try {
			return lex == null ? java.util.Collections.EMPTY_LIST : lexiconRoots(lex, word);
		} catch (Exception e) {
			return java.util.Collections.EMPTY_LIST;
		}
	}

	/** Calls addToResultsList once per root of the word. */
	public static synchronized int getRoots(Morphology self, int handle, String word) throws Exception
	{
		Object lex = lexicon(handle);
		if (lex == null || word == null)
			return 0;
		List roots = lexiconRoots(lex, word);
		for (int i = 0; i < roots.size(); i++)
			self.addToResultsList((String) roots.get(i));
		return roots.size();
	}
}
