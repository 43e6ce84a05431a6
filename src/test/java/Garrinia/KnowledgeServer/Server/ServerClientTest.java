package Garrinia.KnowledgeServer.Server;

import static org.junit.Assert.fail;

import Garrinia.KnowledgeServer.Msg.QRError;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgSocketClient;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/** A real Server, started in server/ as the README says, and a socket client of it for each test. */
public abstract class ServerClientTest
{
	static int port;
	MsgSocketClient client;

	/**
	 * One Server serves all tests of a class; each test gets its own client.
	 */
	@BeforeClass
	public static void startServer() throws Exception
	{
		// The path is made absolute from the working directory, so tests must run from server/.
		System.setProperty("ks.config", new File("knowledgeserver.cfg").getAbsolutePath());
		// Port 0 gets a free port from the system. The socket is closed so the Server can bind
		// that port.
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
		// Waits up to 20 s. A null means nothing yet and is polled again after 20 ms.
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
		// fail throws. The return is there only for the compiler.
		return null;
	}
}
