// Stand-in for the concept-net engine behind ks40cnjs (ConceptNetNative): concepts are the synsets
// of WordNet 3.1 read through extjwnl, words are English only; every id handed out is a small int.
package engine;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.sf.extjwnl.data.Exc;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

/**
 * Answers concept-net calls from WordNet through extjwnl's default resource dictionary, handing
 * out 1-based ids for synsets and lemmas, and 1-based handles for responses and cursors, from
 * shared static tables; a released handle slot is reused by the next handle. Init must run before
 * Query or the word-form calls, since they read dict, which stays null until then. Query skips
 * AND, OR and NOT and looks up each other token under every part of speech (its base forms too
 * with flag 1), building keys whose senses are scaled so the key's most used sense weighs 100. The
 * GetFirst/GetNext calls walk a response's words, keys and concepts through its w, k and c
 * indexes, and a cursor's items through pos. Relations map each RELVALUE bit to WordNet pointer
 * types, and GetMorphedWords adds inflections taken from WordNet's exception lists or built by
 * English suffix rules.
 */
public class ConceptNetEngine
{
	static final int EN = 0x4E45;
	static final int NOT_FOUND = -4, INTERNAL = -16842747, DATA_IO = -2;
	static final POS[] POSES = { POS.NOUN, POS.VERB, POS.ADJECTIVE, POS.ADVERB };

	// RELVALUE_* bit of the client's relations (ConceptNetFinals.MappingRelationTable) -> the WordNet
	// pointers that make that relation
	static final long[] REL_BITS = { 0x4L, 0x8L, 0x10L, 0x20L, 0x40L, 0x20000000000L, 0x80000000000L };
	static final PointerType[][] REL_TYPES = {
		{ PointerType.SIMILAR_TO, PointerType.SEE_ALSO, PointerType.VERB_GROUP },
		{ PointerType.HYPERNYM },
		{ PointerType.HYPONYM },
		{ PointerType.INSTANCE_HYPERNYM },
		{ PointerType.INSTANCES_HYPONYM },
		{ PointerType.PART_MERONYM, PointerType.SUBSTANCE_MERONYM, PointerType.MEMBER_MERONYM },
		{ PointerType.PART_HOLONYM, PointerType.SUBSTANCE_HOLONYM, PointerType.MEMBER_HOLONYM } };

	static Dictionary dict;
	static Vector concepts = new Vector();		// concept id - 1 -> Synset
	static Hashtable conceptIds = new Hashtable();
	static Vector literals = new Vector();		// literal id - 1 -> String
	static Hashtable literalIds = new Hashtable();
	static Vector handles = new Vector();		// handle - 1 -> Response or Cursor, null when released
	static Hashtable languages = new Hashtable();
	static Hashtable irregular = new Hashtable();	// POS -> (base form -> Vector of irregular forms)

	/** A list walked with GetFirst / GetNext. */
	static class Cursor
	{
		Vector items = new Vector();
		int pos;
	}

	/** A query's words (offset, access keys), each key with its concepts and their weights. */
	static class Response
	{
		Vector words = new Vector();
		int w, k, c;
	}

	static class QueryWord
	{
		int offset;
		Vector keys = new Vector();
	}

	static class Key
	{
		long literal;
		Vector concepts = new Vector();	// long[] { concept, weight, pos code, sense order }
	}

	// ----- ids and handles

	static synchronized long conceptId(Synset s)
	{
		String key = s.getPOS().getKey() + s.getOffset();
		Long id = (Long)conceptIds.get(key);
		if (id == null) {
			concepts.addElement(s);
			id = new Long(concepts.size());
			conceptIds.put(key, id);
		}
		return id.longValue();
	}

	static synchronized Synset synset(long id)
	{
		return (id > 0 && id <= concepts.size()) ? (Synset)concepts.elementAt((int)id - 1) : null;
	}

	static synchronized long literalId(String s)
	{
		Long id = (Long)literalIds.get(s);
		if (id == null) {
			literals.addElement(s);
			id = new Long(literals.size());
			literalIds.put(s, id);
		}
		return id.longValue();
	}

	static synchronized String literal(long id)
	{
		return (id > 0 && id <= literals.size()) ? (String)literals.elementAt((int)id - 1) : null;
	}

	static synchronized long newHandle(Object o)
	{
		int i = handles.indexOf(null);
		if (i < 0) {
			handles.addElement(o);
			return handles.size();
		}
		handles.setElementAt(o, i);
		return i + 1;
	}

	static synchronized Object handle(long h)
	{
		return (h > 0 && h <= handles.size()) ? handles.elementAt((int)h - 1) : null;
	}

	static long next(long h, boolean first)
	{
		Cursor c = (Cursor)handle(h);
		if (c == null)
			return 0;
		if (first)
			c.pos = 0;
		return c.pos < c.items.size() ? ((Long)c.items.elementAt(c.pos++)).longValue() : 0;
	}

	/** Copies s into buf as far as it fits and returns its full length. */
	static int fill(String s, char[] buf, int size)
	{
		if (s == null)
			return INTERNAL;
		int n = Math.min(s.length(), Math.min(size, buf.length));
		s.getChars(0, n, buf, 0);
		return s.length();
	}

	// ----- set-up

	public static synchronized int Init(Object self, String path)
	{
		try {
			if (dict == null)
				dict = Dictionary.getDefaultResourceInstance();
			return 0;
		} catch (Exception e) {
			return DATA_IO;
		}
	}

	public static synchronized int Uninit(Object self)
	{
		return 0;
	}

	public static synchronized int LoadLanguage(Object self, int language)
	{
		languages.put(new Integer(language), Boolean.TRUE);
		return 0;
	}

	public static synchronized boolean IsLanguageLoaded(Object self, int language)
	{
		return languages.containsKey(new Integer(language));
	}

	public static synchronized int Release(Object self, int type, long h)
	{
		synchronized (ConceptNetEngine.class) {
			if (handle(h) == null)
				return INTERNAL;
			handles.setElementAt(null, (int)h - 1);
		}
		return 0;
	}

	// ----- queries

	static int posCode(Synset s)
	{
		POS p = s.getPOS();
		if (p == POS.NOUN)
			return Character.isUpperCase(s.getWords().get(0).getLemma().charAt(0)) ? 16 : 1;
		return p == POS.VERB ? 2 : p == POS.ADJECTIVE ? 4 : 8;
	}

	/** flags: 1 morph, 2 case sensitive, 4 ranking, 8 no data. */
	public static synchronized long Query(Object self, int language, String query, int flags) throws Exception
	{
		if (language != EN || !IsLanguageLoaded(self, language) || query == null)
			return NOT_FOUND;
		Response r = new Response();
		int i = 0, n = query.length();
		while (i < n) {
			if (!isWordChar(query.charAt(i))) {
				i++;
				continue;
			}
			int start = i;
			while (i < n && isWordChar(query.charAt(i)))
				i++;
			String word = query.substring(start, i);
			if (word.equals("AND") || word.equals("OR") || word.equals("NOT"))
				continue;
			QueryWord qw = lookup(word, flags);
			qw.offset = start;
			if (qw.keys.size() > 0)
				r.words.addElement(qw);
		}
		return r.words.size() == 0 ? NOT_FOUND : newHandle(r);
	}

	static boolean isWordChar(char c)
	{
		return Character.isLetterOrDigit(c) || c == '-' || c == '\'';
	}

	static QueryWord lookup(String word, final int flags) throws Exception
	{
		QueryWord qw = new QueryWord();
		for (int p = 0; p < POSES.length; p++) {
			// with morph every base form of the word is a key ("banks": Banks, bank)
			List bases = (flags & 1) != 0 ? dict.getMorphologicalProcessor().lookupAllBaseForms(POSES[p], word.toLowerCase())
				: Collections.singletonList(word.toLowerCase());
			for (int b = 0; b < bases.size(); b++) {
				IndexWord iw = dict.getIndexWord(POSES[p], (String)bases.get(b));
				if (iw == null)
					continue;
				Key key = null;
				for (int k = 0; k < qw.keys.size(); k++)
					if (literal(((Key)qw.keys.elementAt(k)).literal).equals(iw.getLemma()))
						key = (Key)qw.keys.elementAt(k);
				if (key == null) {
					key = new Key();
					key.literal = literalId(iw.getLemma());
					qw.keys.addElement(key);
				}
				List senses = iw.getSenses();
				for (int s = 0; s < senses.size(); s++) {
					Synset syn = (Synset)senses.get(s);
					int use = -1;
					for (Iterator it = syn.getWords().iterator(); it.hasNext(); ) {
						Word w = (Word)it.next();
						if (w.getLemma().equalsIgnoreCase(iw.getLemma()) && ((flags & 2) == 0
							|| Character.isUpperCase(w.getLemma().charAt(0)) == Character.isUpperCase(word.charAt(0))))
							use = Math.max(use, w.getUseCount());
					}
					if (use >= 0)
						key.concepts.addElement(new long[] { conceptId(syn), use, posCode(syn), s });
				}
			}
		}
		for (int k = qw.keys.size() - 1; k >= 0; k--) {
			Key key = (Key)qw.keys.elementAt(k);
			long max = 0;
			for (int c = 0; c < key.concepts.size(); c++)
				max = Math.max(max, ((long[])key.concepts.elementAt(c))[1]);
			for (int c = key.concepts.size() - 1; c >= 0; c--) {
				long[] item = (long[])key.concepts.elementAt(c);
				item[1] = 100 * (item[1] + 1) / (max + 1);	// the key's most used sense weighs 100
			}
			// grouped by part of speech, each group by weight when ranking, else in WordNet order
			Collections.sort(key.concepts, new Comparator() {
				public int compare(Object o1, Object o2) {
					long[] a = (long[])o1, b = (long[])o2;
					if (a[2] != b[2])
						return a[2] < b[2] ? -1 : 1;
					if ((flags & 4) != 0 && a[1] != b[1])
						return a[1] > b[1] ? -1 : 1;
					return a[3] < b[3] ? -1 : a[3] > b[3] ? 1 : 0;
				}
			});
			if (key.concepts.size() == 0)
				qw.keys.removeElementAt(k);
		}
		return qw;
	}

	static Response response(long h)
	{
		Object o = handle(h);
		return o instanceof Response ? (Response)o : null;
	}

	static QueryWord word(Response r)
	{
		return r != null && r.w < r.words.size() ? (QueryWord)r.words.elementAt(r.w) : null;
	}

	static Key key(Response r)
	{
		QueryWord qw = word(r);
		return qw != null && r.k < qw.keys.size() ? (Key)qw.keys.elementAt(r.k) : null;
	}

	public static synchronized long GetFirstWord(Object self, long h)
	{
		Response r = response(h);
		if (r == null)
			return INTERNAL;
		r.w = 0;
		return word(r) == null ? -1 : word(r).offset;
	}

	public static synchronized long GetNextWord(Object self, long h)
	{
		Response r = response(h);
		if (r == null)
			return INTERNAL;
		r.w++;
		return word(r) == null ? -1 : word(r).offset;
	}

	public static synchronized long GetFirstAccessKey(Object self, long h)
	{
		Response r = response(h);
		if (r == null)
			return 0;
		r.k = 0;
		return key(r) == null ? 0 : key(r).literal;
	}

	public static synchronized long GetNextAccessKey(Object self, long h)
	{
		Response r = response(h);
		if (r == null)
			return 0;
		r.k++;
		return key(r) == null ? 0 : key(r).literal;
	}

	public static synchronized long GetFirstAccessKeyConcept(Object self, long h)
	{
		Response r = response(h);
		if (r != null)
			r.c = 0;
		return GetNextAccessKeyConcept(self, h);
	}

	public static synchronized long GetNextAccessKeyConcept(Object self, long h)
	{
		Response r = response(h);
		Key key = key(r);
		if (key == null || r.c >= key.concepts.size())
			return 0;
		return ((long[])key.concepts.elementAt(r.c++))[0];
	}

	public static synchronized int GetConceptWeight(Object self, long h, long wordOffset, long concept)
	{
		Response r = response(h);
		if (r == null)
			return INTERNAL;
		for (int w = 0; w < r.words.size(); w++) {
			QueryWord qw = (QueryWord)r.words.elementAt(w);
			for (int k = 0; qw.offset == wordOffset && k < qw.keys.size(); k++) {
				Vector v = ((Key)qw.keys.elementAt(k)).concepts;
				for (int c = 0; c < v.size(); c++)
					if (((long[])v.elementAt(c))[0] == concept)
						return (int)((long[])v.elementAt(c))[1];
			}
		}
		return NOT_FOUND;
	}

	// ----- concepts

	public static synchronized int GetConceptGloss(Object self, long c, char[] buf, int size)
	{
		Synset s = synset(c);
		return s == null ? INTERNAL : fill(s.getGloss(), buf, size);
	}

	public static synchronized int GetConceptPartOfSpeech(Object self, long c)
	{
		Synset s = synset(c);
		return s == null ? INTERNAL : posCode(s);
	}

	/** The concept's related concepts for every relation whose bit is in rel. */
	static Vector related(Synset s, long rel) throws Exception
	{
		Vector v = new Vector();
		for (int i = 0; i < REL_BITS.length; i++) {
			if ((rel & REL_BITS[i]) == 0)
				continue;
			for (int t = 0; t < REL_TYPES[i].length; t++) {
				List pointers = s.getPointers(REL_TYPES[i][t]);
				for (int p = 0; p < pointers.size(); p++) {
					Synset target = ((Pointer)pointers.get(p)).getTargetSynset();
					Long id = new Long(conceptId(target));
					if (!v.contains(id))
						v.addElement(id);
				}
			}
		}
		return v;
	}

	public static synchronized long GetConceptRelations(Object self, long c, long mask) throws Exception
	{
		Synset s = synset(c);
		if (s == null)
			return INTERNAL;
		long bits = 1;	// a concept's synonyms are its own words
		for (int i = 0; i < REL_BITS.length; i++)
			if ((mask & REL_BITS[i]) != 0 && related(s, REL_BITS[i]).size() > 0)
				bits |= REL_BITS[i];
		return bits & mask;
	}

	public static synchronized long GetRelation2Concepts(Object self, long c, long rel) throws Exception
	{
		Synset s = synset(c);
		if (s == null)
			return INTERNAL;
		Cursor cur = new Cursor();
		cur.items = related(s, rel);
		return cur.items.size() == 0 ? NOT_FOUND : newHandle(cur);
	}

	public static synchronized long GetFirstRelationConcept(Object self, long h)
	{
		return next(h, true);
	}

	public static synchronized long GetNextRelationConcept(Object self, long h)
	{
		return next(h, false);
	}

	// ----- literals

	public static synchronized long GetLiterals(Object self, long c, int language)
	{
		Synset s = synset(c);
		if (s == null)
			return INTERNAL;
		if (language != EN)
			return NOT_FOUND;
		Cursor cur = new Cursor();
		for (Iterator it = s.getWords().iterator(); it.hasNext(); )
			cur.items.addElement(new Long(literalId(((Word)it.next()).getLemma())));
		return newHandle(cur);
	}

	public static synchronized long GetFirstLiteral(Object self, long h)
	{
		return next(h, true);
	}

	public static synchronized long GetNextLiteral(Object self, long h)
	{
		return next(h, false);
	}

	public static synchronized int GetLiteralString(Object self, long id, char[] buf, int size)
	{
		return fill(literal(id), buf, size);
	}

	// ----- word forms

	/** pos: 1 noun, 2 verb, 3 adjective, 4 adverb, 5 proper noun. */
	public static synchronized long GetMorphedWords(Object self, int language, long literal, String word, int pos)
		throws Exception
	{
		if (word == null)
			word = literal(literal);
		if (language != EN || word == null)
			return NOT_FOUND;
		Cursor cur = new Cursor();
		cur.items.addElement(word);
		if (pos == 1 || pos == 2 || pos == 3 || pos == 4) {
			Vector forms = forms(word, POSES[pos - 1]);
			for (int i = 0; i < forms.size(); i++)
				if (!cur.items.contains(forms.elementAt(i)))
					cur.items.addElement(forms.elementAt(i));
		}
		return newHandle(cur);
	}

	/** The inflected forms of a base form of a part of speech, irregular ones from WordNet's exception lists. */
	static Vector forms(String word, POS p) throws Exception
	{
		// nouns inflect their last word, verbs their first ("banks", "takes off")
		int cut = p == POS.VERB ? word.indexOf(' ') : word.lastIndexOf(' ') + 1;
		String head = p == POS.VERB ? (cut < 0 ? word : word.substring(0, cut)) : word.substring(cut);
		String rest = p == POS.VERB ? (cut < 0 ? "" : word.substring(cut)) : word.substring(0, cut);
		Vector irr = (Vector)irregular(p).get(head.toLowerCase());
		Vector forms = irr == null ? new Vector() : (Vector)irr.clone();
		if (p == POS.NOUN && irr == null)
			forms.addElement(plural(head));
		if (p == POS.VERB) {
			boolean o = head.endsWith("o") && head.length() > 1 && !vowel(head.charAt(head.length() - 2));
			forms.addElement(o ? head + "es" : plural(head));
			// the exception lists hold the -ing form of some verbs ("beginning"); the rule adds it to the others
			if (irr == null || irr.toString().indexOf("ing") < 0)
				forms.addElement(stem(head, "ing"));
			if (irr == null)
				forms.addElement(stem(head, "ed"));
		}
		if (p == POS.ADJECTIVE && irr == null && syllables(head) == 1) {
			forms.addElement(stem(head, "er"));
			forms.addElement(stem(head, "est"));
		}
		for (int i = 0; i < forms.size(); i++)
			forms.setElementAt(p == POS.VERB ? forms.elementAt(i) + rest : rest + forms.elementAt(i), i);
		return forms;
	}

	/** The English base forms of a word (forms false) or its inflections, the base forms included (forms true). */
	static synchronized Vector inflections(String word, boolean forms) throws Exception
	{
		Vector v = new Vector();
		for (int p = 0; p < POSES.length; p++) {
			List bases = dict.getMorphologicalProcessor().lookupAllBaseForms(POSES[p], word.toLowerCase());
			for (int b = 0; b < bases.size(); b++) {
				String base = (String)bases.get(b);
				IndexWord iw = dict.getIndexWord(POSES[p], base);
				if (iw == null || !written(iw, base))
					continue;
				Vector f = forms ? forms(base, POSES[p]) : new Vector();
				f.insertElementAt(base, 0);
				for (int i = 0; i < f.size(); i++)
					if (!v.contains(f.elementAt(i)))
						v.addElement(f.elementAt(i));
			}
		}
		return v;
	}

	/** Whether a sense of the index word is written as the base form: names and abbreviations
	 *  ("OR", "Paris") are not inflected. */
	static boolean written(IndexWord iw, String base)
	{
		for (Iterator s = iw.getSenses().iterator(); s.hasNext(); )
			for (Iterator w = ((Synset)s.next()).getWords().iterator(); w.hasNext(); )
				if (((Word)w.next()).getLemma().equals(base))
					return true;
		return false;
	}

	/** Base form -> its irregular forms, from WordNet's exception lists. */
	static synchronized Hashtable irregular(POS p) throws Exception
	{
		Hashtable t = (Hashtable)irregular.get(p);
		if (t == null) {
			t = new Hashtable();
			for (Iterator it = dict.getExceptionIterator(p); it.hasNext(); ) {
				Exc e = (Exc)it.next();
				for (Iterator b = e.getExceptions().iterator(); b.hasNext(); ) {
					String base = (String)b.next();
					Vector v = (Vector)t.get(base);
					if (v == null)
						t.put(base, v = new Vector());
					v.addElement(e.getLemma());
				}
			}
			irregular.put(p, t);
		}
		return t;
	}

	static boolean vowel(char c)
	{
		return "aeiou".indexOf(c) >= 0;
	}

	static int syllables(String w)
	{
		int n = 0;
		for (int i = 0; i < w.length(); i++)
			if (vowel(w.charAt(i)) && (i == 0 || !vowel(w.charAt(i - 1))))
				n++;
		return n;
	}

	static String plural(String w)
	{
		int n = w.length();
		if (w.endsWith("s") || w.endsWith("x") || w.endsWith("z") || w.endsWith("ch") || w.endsWith("sh"))
			return w + "es";
		if (n > 1 && w.charAt(n - 1) == 'y' && !vowel(w.charAt(n - 2)))
			return w.substring(0, n - 1) + "ies";
		return w + "s";
	}

	/** w with the suffix "ing", "ed", "er" or "est". */
	static String stem(String w, String suffix)
	{
		int n = w.length();
		char last = n > 0 ? w.charAt(n - 1) : ' ';
		if (last == 'e' && n > 2 && !suffix.equals("ing"))
			return w + suffix.substring(1);
		if (last == 'e' && n > 2 && !w.endsWith("ee"))
			return w.substring(0, n - 1) + suffix;
		if (last == 'y' && n > 1 && !vowel(w.charAt(n - 2)) && !suffix.equals("ing"))
			return w.substring(0, n - 1) + "i" + suffix;
		// one syllable ending consonant-vowel-consonant doubles the consonant: "stop", "stopped"
		if (n > 2 && syllables(w) == 1 && !vowel(last) && "wxy".indexOf(last) < 0
				&& vowel(w.charAt(n - 2)) && !vowel(w.charAt(n - 3)))
			return w + last + suffix;
		return w + suffix;
	}

	public static synchronized int GetFirstMorphedString(Object self, long h, char[] buf, int size)
	{
		Cursor c = (Cursor)handle(h);
		if (c != null)
			c.pos = 0;
		return GetNextMorphedString(self, h, buf, size);
	}

	public static synchronized int GetNextMorphedString(Object self, long h, char[] buf, int size)
	{
		Cursor c = (Cursor)handle(h);
		if (c == null || c.pos >= c.items.size())
			return -1;
		return fill((String)c.items.elementAt(c.pos++), buf, size);
	}
}
