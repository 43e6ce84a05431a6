package Garrinia.KnowledgeServer.Server;

import static org.junit.Assert.*;

import Garrinia.Common.Language;
import Garrinia.JavaWrappers.QF.QFResult;
import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.KnowledgeServer.Msg.*;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgSocketClient;
import GalteTro.Msg.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The engines' jobs through a real Server, started in server/ as the README says, and a socket client. */
public class EngineServerTest
{
	static int port;
	MsgSocketClient client;

	@BeforeClass
	public static void startServer() throws Exception
	{
		System.setProperty("ks.config", new File("knowledgeserver.cfg").getAbsolutePath());
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();
		new Server(port);
	}

	@Before
	public void connect() throws Exception
	{
		client = new MsgSocketClient("127.0.0.1", port);
	}

	@After
	public void close()
	{
		client.close();
	}

	/** The next message of a class, skipping others (start-up notices). */
	Msg await(Class c) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			Msg m = client.getNextMsg(false);
			if (m == null)
				Thread.sleep(20);
			else if (c.isInstance(m))
				return m;
			else if (m instanceof QRError)
				System.out.println("QRError " + ((QRError) m).group + "," + ((QRError) m).code);
		}
		fail("no " + c.getName());
		return null;
	}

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
		client.sendMsg(s);
		return ((Hits) await(Hits.class)).hitList;
	}

	static String titles(QFResultList l)
	{
		String r = "";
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
		assertTrue(r.qfIsAvailable);
		assertEquals("sample", r.indexNames[0]);
		assertEquals("Sample documents", r.indexDescriptions[0]);
	}

	@Test(timeout = 60000)
	public void keywordSearch() throws Exception
	{
		QFResultList l = hits(search("red AND car"));
		assertEquals("The red car", titles(l));
		QFResult h = l.getResultArray()[0];
		assertEquals("Anna Berg", h.getAuthor());
		assertEquals("Vehicles/Cars, Colours", h.getTopics());
		assertEquals(new Date(101, 2, 5), h.getDateAndTimeChanged());
		assertTrue(l.areHitsExhausted());
		assertEquals("A blue bicycle|The red car", titles(hits(search("blue | \"red car\""))));
	}
}
