/*
 * Exercises the search, morphology, topic, cookie and documentation-navigator jobs end to end by
 * sending request messages through the client and blocking in await until a reply of the expected
 * class arrives. The helper search builds a default keyword Search that each test adjusts field by
 * field, hits sends it and unwraps the Hits reply, and titles turns a hit list into one string so
 * a single assertion checks both which documents were found and their order. The expected titles,
 * authors, dates and topics match the sample index that the server is started with.
 */
package Garrinia.KnowledgeServer.Server;

import static org.junit.Assert.*;

import Garrinia.Common.Language;
import Garrinia.JavaWrappers.QF.QFResult;
import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.KnowledgeServer.Msg.*;
import Garrinia.Msg.Msg;
import GalteTro.Msg.*;
import Garrinia.JavaWrappers.WonderWare.Topic;

import java.io.File;
import java.net.URL;
import java.util.Date;

import org.junit.Test;

/** The engines' jobs through a real Server, started in server/ as the README says, and a socket client. */
public class EngineServerTest extends ServerClientTest
{
	/**
	 * Builds a keyword query in English over every directory and file, subdirectories included,
	 * asking for at most 10 hits sorted by relevance; callers change single fields such as
	 * morphFlag, numHits or dateRange before sending.
	 */
	Search search(String query)
	{
		Search s = new Search();
		s.queryString = new String[] { query };
		s.inLanguage = new Language("EN");
		s.outLanguages = new Language[] { new Language("XX", "XX") };
		s.keywordFlag = true;
		s.directoryFilterString = "*.*";
		s.subDirFlag = true;
		s.fileFilterString = "*.*";
		s.numHits = 10;
		s.sortByRelevanceFlag = true;
		return s;
	}

	QFResultList hits(Search s) throws Exception
	{
		// The request goes out before await, which then waits for a reply of the Hits class; tests
		// that expect an error instead send directly and await QRError.
		client.sendMsg(s);
		return ((Hits) await(Hits.class)).hitList;
	}

	/**
	 * Joins the titles of the actual hits with "|" in list order, so an empty result gives "" and
	 * two hits give "A|B".
	 */
	static String titles(QFResultList l)
	{
		String r = "";
		// The bound is the count of actual hits reported by the list, not the length of the result
		// array.
		for (int i = 0; i < l.getNumActualHits(); i++)
			r += (i > 0 ? "|" : "") + l.getResultArray()[i].getTitle();
		return r;
	}

	@Test(timeout = 60000)
	public void initializeClient() throws Exception
	{
		InitializeClient init = new InitializeClient();
		init.uiLanguage = new Language("EN");
		client.sendMsg(init);
		InitializeClientResults r = (InitializeClientResults) await(InitializeClientResults.class);
		// All three engines (query, morphology and topics) must report themselves available, or
		// none of the other tests can pass.
		assertTrue(r.qfIsAvailable && r.morphIsAvailable && r.wwIsAvailable);
		assertEquals("sample", r.indexNames[0]);
		assertEquals("Sample documents", r.indexDescriptions[0]);
		assertEquals("[DE, EN, ES, FR, IT, NL]", java.util.Arrays.asList(r.morphLanguages).toString());
	}

	/** Keywords with AND, OR, NOT and a phrase; the hit's fields come from the document. */
	@Test(timeout = 60000)
	public void keywordSearch() throws Exception
	{
		QFResultList l = hits(search("red AND car"));
		assertEquals("The red car", titles(l));
		QFResult h = l.getResultArray()[0];
		assertEquals("Anna Berg", h.getAuthor());
		assertEquals("A short note on red cars and their paint", h.getSummary());
		assertEquals("Vehicles/Cars, Colours", h.getTopics());
		assertEquals("EN", h.getLanguage().getLanguageCode());
		// The deprecated Date constructor counts years from 1900 and months from 0, so (101, 2, 5)
		// is 5 March 2001 at local midnight.
		assertEquals(new Date(101, 2, 5), h.getDateAndTimeChanged());
		assertTrue(h.getURL().startsWith("file:") && h.getURL().endsWith("vehicles/redcar.html"));
		// The single hit is below the 10 requested, so the list reports that no further hits
		// remain.
		assertTrue(l.areHitsExhausted());
		assertEquals("A blue bicycle|The red car", titles(hits(search("blue | \"red car\""))));
		assertEquals("Growing roses", titles(hits(search("red & !car"))));
		assertEquals("Trucks and trains", titles(hits(search("truck..train"))));
		assertEquals("", titles(hits(search("rails..road"))));
	}

	/** Word forms through the morphology: "projects" finds the document that says "project",
	 *  "run" the one that says "running"; the typed operators stay operators, and a space
	 *  after the last word ends no search. */
	@Test(timeout = 60000)
	public void wordForms() throws Exception
	{
		// Without morphFlag this query finds nothing, so the hit found below can only come from
		// word forms added by the morphology.
		assertEquals("", titles(hits(search("projects AND run"))));
		Search s = search("projects AND run NOT mice");
		s.morphFlag = true;
		assertEquals("Installing the server", titles(hits(s)));
		// The same Search object is reused with morphFlag still set; a trailing space after the
		// last word must still give the same hit.
		s.queryString = new String[] { "projects " };
		assertEquals("Installing the server", titles(hits(s)));
	}

	/** A question goes through the query builder: content words, best matches first. */
	@Test(timeout = 60000)
	public void question() throws Exception
	{
		Search s = search("Where are the red roses growing?");
		// With keywordFlag false the text is passed to the query builder as a question rather than
		// parsed as operators.
		s.keywordFlag = false;
		QFResultList l = hits(s);
		assertEquals("Growing roses", l.getResultArray()[0].getTitle());
		assertTrue(l.getNumActualHits() > 1);
	}

	/** Language, date and collection filters, and paging. */
	@Test(timeout = 60000)
	public void filtersAndPaging() throws Exception
	{
		Search s = search("garten | garden | red");
		s.outLanguages = new Language[] { new Language("DE") };
		assertEquals("Gem\u00fcse im Garten", titles(hits(s)));
		s = search("red");
		// Only documents changed on or after 1 January 2001 (year 101, month 0) pass the filter;
		// two of the red documents do.
		s.dateRange = new Date(101, 0, 1);
		assertEquals("The red car|Growing roses", titles(hits(s)));
		s = search("red | blue | truck");
		// Unsorted results keep the index's own order, which makes the pages predictable: numHits
		// 2 gives the first two hits and leaves more.
		s.sortByRelevanceFlag = false;
		s.numHits = 2;
		QFResultList l = hits(s);
		assertEquals("Growing roses|A blue bicycle", titles(l));
		assertFalse(l.areHitsExhausted());
		// startHitNum 2 asks for the page starting at the third hit, the last two of four, after
		// which the list is exhausted.
		s.startHitNum = 2;
		l = hits(s);
		assertEquals("The red car|Trucks and trains", titles(l));
		assertTrue(l.areHitsExhausted());
		s = search("red");
		// An unknown collection name gives an error in group 0 with code 6 instead of a hit list.
		s.collectionString = new String[] { "nosuch" };
		client.sendMsg(s);
		QRError e = (QRError) await(QRError.class);
		assertEquals(0, e.group);
		assertEquals(6, e.code);
		// a Traditional Chinese interface shows the same error, not another one
		assertEquals("\u641c\u5c0b\u5f15\u64ce\u627e\u4e0d\u5230\u7d22\u5f15", e.toString("CT"));
	}

	/** Query syntax errors come back with their codes. */
	@Test(timeout = 60000)
	public void syntaxErrors() throws Exception
	{
		// Each malformed query is paired by index with the error code it must produce: an unclosed
		// bracket gives 8, a field expression inside brackets gives 9.
		String[] bad = { "(red & car", "red & (/Colour=red)" };
		int[] code = { 8, 9 };
		for (int i = 0; i < bad.length; i++) {
			client.sendMsg(search(bad[i]));
			QRError e = (QRError) await(QRError.class);
			assertEquals(0, e.group);
			assertEquals(code[i], e.code);
			// the Simplified Chinese table has these texts in English, at the same codes
			assertEquals(e.toString("EN"), e.toString("CS"));
		}
	}

	/** Sorted by topics the hits come with their merged topics; GetTopics merges a hit list. */
	@Test(timeout = 60000)
	public void topics() throws Exception
	{
		Search s = search("red | blue");
		// With sortByTopicsFlag set the reply is HitsAndTopics, carrying the merged topic tree
		// next to the hits.
		s.sortByTopicsFlag = true;
		client.sendMsg(s);
		HitsAndTopics ht = (HitsAndTopics) await(HitsAndTopics.class);
		assertEquals(3, ht.hitList.getNumActualHits());
		Topic t = ht.topicList.getTopicArray()[0];
		assertEquals("Colours", t.getTopic());
		assertEquals(3, t.getHitCount());
		Topic v = ht.topicList.getTopicArray()[1];
		assertEquals("Vehicles", v.getTopic());
		assertEquals(2, v.getSubtopicCount());
		// the topic's own hits are those tagged "Vehicles" alone
		assertEquals(0, v.getHitCount());
		// Sending the returned hit list back in a GetTopics request must rebuild a topic list with
		// the same number of topics.
		client.sendMsg(new GetTopics(new Language[] { new Language("EN") }, ht.hitList));
		Topics ts = (Topics) await(Topics.class);
		assertEquals(ht.topicList.numberTopics, ts.topicList.numberTopics);
	}

	/** The cookie page is written from the template and deleted again. */
	@Test(timeout = 60000)
	public void cookiePage() throws Exception
	{
		BuildCookieHTML b = new BuildCookieHTML();
		b.clientName = "ClientTestCookie";
		b.inLanguage = new Language("EN");
		b.outLanguages = new Language[] { new Language("EN") };
		b.directoryFilterString = "*.*";
		b.fileFilterString = "*.*";
		client.sendMsg(b);
		CookieName n = (CookieName) await(CookieName.class);
		// The returned name is the bare client name, so the File resolves against the test's
		// working directory.
		File page = new File(n.cookieFileName);
		assertEquals("ClientTestCookie", n.cookieFileName);
		assertTrue(new String(java.nio.file.Files.readAllBytes(page.toPath())).contains("ks4Cookie.inLang = \"EN\";"));
		// Sending the CookieName back with deleteCookieHTML set asks for the page to be deleted;
		// no reply is awaited, so the loop polls for up to 200 × 20 ms = 4 seconds.
		n.deleteCookieHTML = true;
		client.sendMsg(n);
		for (int i = 0; i < 200 && page.exists(); i++)
			Thread.sleep(20);
		assertFalse(page.exists());
	}

	/**
	 * Builds a navigator request in English for sequence "90010", with up to 50 hits and the
	 * background colour and contents title used in the generated pages.
	 */
	DocNavExpandSearch expand(String query)
	{
		DocNavExpandSearch x = new DocNavExpandSearch();
		x.queryString = new String[] { query };
		x.inLanguage = new Language("EN");
		x.outLanguages = new Language[] { new Language("EN") };
		x.numHits = 50;
		x.bkgrndColor = "#FFFFFF";
		x.contentsTitle = "Contents";
		x.sequence = "90010";
		return x;
	}

	/** The navigator's documents of a sequence, and their print file. */
	@Test(timeout = 60000)
	public void documentationSearchAndPrint() throws Exception
	{
		// The query must match both the sequence pattern and the EN language marker in the summary
		// field; the first hit's author field holds the ten-digit value asserted below.
		client.sendMsg(expand("(/Summary=Sequence 90010?????) and (/Summary=Language EN)"));
		DocNavExpandSearchResults r = (DocNavExpandSearchResults) await(DocNavExpandSearchResults.class);
		assertEquals("Installing the server|Searching", titles(r.hitList));
		assertEquals("9001000010", r.hitList.getResultArray()[0].getAuthor());

		DocNavExpandSearch p = expand("/Summary=Sequence 90010?????");
		p.printFlag = true;
		// With checkPrintSize set and a limit of 10 bytes, the server answers with the total size
		// instead of printing, and that total exceeds the limit.
		p.checkPrintSize = true;
		p.maxPrintSize = 10;
		client.sendMsg(p);
		DocNavCheckPrintSize c = (DocNavCheckPrintSize) await(DocNavCheckPrintSize.class);
		assertTrue(c.totalByteSize > 10);

		// The same request resent with checkPrintSize off and showContents on builds the print
		// file and replies with its URL and hit count.
		p.checkPrintSize = false;
		p.showContents = true;
		client.sendMsg(p);
		DocNavPrintSearchResults pr = (DocNavPrintSearchResults) await(DocNavPrintSearchResults.class);
		assertEquals(2, pr.getTotalNumHits());
		URL url = new URL(pr.getPrintURL());
		String text = new String(readAll(url));
		assertTrue(text.contains("Installing the server") && text.contains("The sample manual"));
		client.sendMsg(new DocNavDeletePrintFile(pr.getPrintURL()));
		// The print URL is turned into a File, which works only for a file: URL; deletion is then
		// polled for up to 4 seconds like the cookie page.
		File f = new File(url.toURI());
		for (int i = 0; i < 200 && f.exists(); i++)
			Thread.sleep(20);
		assertFalse(f.exists());
	}

	/**
	 * Reads the stream in 4096-byte chunks until read returns no more bytes, then closes it.
	 */
	static byte[] readAll(URL url) throws Exception
	{
		java.io.InputStream in = url.openStream();
		java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; )
			b.write(buf, 0, n);
		in.close();
		return b.toByteArray();
	}
}
