package Garrinia.KnowledgeServer.Server;

import static org.junit.Assert.*;

import Garrinia.KnowledgeServer.Msg.*;
import Garrinia.Msg.Msg;

import java.util.Vector;

import org.junit.Test;

/** The concept-net jobs through a real Server, started in server/ as the README says, and a socket client. */
public class ConceptNetServerTest extends ServerClientTest
{
	static final int EN = 0x4E45, FR = 0x5246;

	CNConceptResult concepts(String query, boolean nli) throws Exception
	{
		return concepts(query, nli, false);
	}

	CNConceptResult concepts(String query, boolean nli, boolean caseSense) throws Exception
	{
		CNGetConcepts g = new CNGetConcepts();
		g.queryString = query;
		g.language = EN;
		g.morph = true;
		g.ranking = true;
		g.nli = nli;
		g.caseSense = caseSense;
		client.sendMsg(g);
		return (CNConceptResult) await(CNConceptResult.class);
	}

	/** The relations, languages and parts of speech of the setup files, the client's language checked. */
	@Test
	public void initClient() throws Exception
	{
		CNInitClient m = new CNInitClient();
		m.languageID = EN;
		client.sendMsg(m);
		CNInitClientResult r = (CNInitClientResult) await(CNInitClientResult.class);
		assertEquals(8, r.relCount);
		assertEquals("Synonyms", r.relations[0].relString);
		assertEquals("Broader terms", r.relations[6].relString);
		assertTrue(r.relations[6].state);
		assertEquals(3, r.langCount);
		assertEquals(EN, r.languages[0].languageID);
		assertTrue(r.languages[0].state);
		assertFalse(r.languages[2].state);
		assertEquals(5, r.posCount);
		assertEquals("Proper noun", r.partOfSpeech[4]);
	}

	/** "banks" finds the senses of "bank" (nouns, then verbs) and of "Banks" (a proper noun), with glosses and weights;
	 *  "Turkey" with case; a question goes through NLI first. */
	@Test
	public void getConcepts() throws Exception
	{
		CNConceptResult r = concepts("banks", false);
		assertTrue(r.countConceptList > 10);
		CNConceptResultItem first = r.conceptList[0];
		assertEquals("banks", first.queryWord);
		assertEquals("bank", first.accessKey);
		assertEquals(1, first.POS);
		assertEquals(100, first.weight);
		assertTrue(first.def.startsWith("sloping land"));
		assertEquals(2, r.conceptList[r.countConceptList - 2].POS);
		assertEquals("banks", r.conceptList[r.countConceptList - 1].accessKey);
		assertEquals(5, r.conceptList[r.countConceptList - 1].POS);
		assertEquals(8, first.countRelationBitSet);
		// a capitalised word with forms: the bird and the country; case-sensitive: the country only
		assertTrue(concepts("Turkey", false).countConceptList > 2);
		r = concepts("Turkey", false, true);
		assertEquals(1, r.countConceptList);
		assertEquals(5, r.conceptList[0].POS);

		CNGetConcepts g = new CNGetConcepts();
		g.queryString = "Where is the nearest bank?";
		g.language = EN;
		g.nli = true;
		client.sendMsg(g);
		CNNLIQuery q = (CNNLIQuery) await(CNNLIQuery.class);
		assertTrue(q.query.length > 0);
		r = (CNConceptResult) await(CNConceptResult.class);
		Vector words = new Vector();
		for (int i = 0; i < r.countConceptList; i++)
			if (!words.contains(r.conceptList[i].queryWord))
				words.addElement(r.conceptList[i].queryWord);
		assertTrue(words.contains("nearest"));
		assertTrue(words.contains("bank"));
	}

	/** The words of a concept from an earlier, released response: synonyms, then each relation's own words;
	 *  the synonym relation itself relates no other concept. */
	@Test
	public void getWords() throws Exception
	{
		CNConceptResult r = concepts("bank", false);
		CNGetWords g = new CNGetWords();
		g.conceptID = new long[] { r.conceptList[0].ID };	// sloping land
		g.countConcept = 1;
		g.languages = new int[] { EN, 0, FR };
		g.countLanguages = 3;
		g.relID = new int[] { 0, 2, 6 };
		g.countRel = 3;
		client.sendMsg(g);
		CNWordResult w = (CNWordResult) await(CNWordResult.class);
		assertEquals(2, w.countWordList);	// the language 0 gives no item
		assertEquals(FR, w.wordList[1].language);
		assertEquals(0, w.wordList[1].countWords);
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < w.wordList[0].countWords; i++)
			s.append(w.wordList[0].words[i].relID + ":" + w.wordList[0].words[i].word + " ");
		assertTrue(s.toString(), s.toString().startsWith("0:bank "));
		assertTrue(s.toString(), s.indexOf("2:riverbank ") > 0);
		assertTrue(s.toString(), s.indexOf("6:slope ") > 0);
		assertTrue(s.toString(), s.indexOf("6:riverbank") < 0);
	}

	/** The word forms of verbs, one with its -ing form in WordNet's exceptions, a noun with an irregular plural
	 *  and a multi-word noun. */
	@Test
	public void doMorph() throws Exception
	{
		String[] words = { "stop", "child", "savings bank", "begin" };
		int[] pos = { 2, 1, 1, 2 };
		CNDoMorph m = new CNDoMorph();
		m.countList = words.length;
		m.list = new CNDoMorphItem[words.length];
		for (int i = 0; i < words.length; i++) {
			m.list[i] = new CNDoMorphItem();
			m.list[i].word = words[i];
			m.list[i].language = EN;
			m.list[i].partOfSpeech = pos[i];
		}
		client.sendMsg(m);
		CNDoMorphResult r = (CNDoMorphResult) await(CNDoMorphResult.class);
		assertEquals("[stop, stopped, stopping, stops]", sorted(r.morphList[0].morphWord));
		assertEquals("[child, children]", sorted(r.morphList[1].morphWord));
		assertEquals("[savings bank, savings banks]", sorted(r.morphList[2].morphWord));
		assertEquals("[began, begin, beginning, begins, begun]", sorted(r.morphList[3].morphWord));
	}

	static String sorted(String[] s)
	{
		java.util.Arrays.sort(s);
		return java.util.Arrays.asList(s).toString();
	}

	/** A word in no concept is answered with an empty result, which the client shows as "no concepts". */
	@Test
	public void noConcepts() throws Exception
	{
		CNConceptResult r = concepts("qwxzzy", false);
		assertEquals(0, r.countConceptList);
	}
}
