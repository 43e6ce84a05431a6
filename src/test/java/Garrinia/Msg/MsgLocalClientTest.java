package Garrinia.Msg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Garrinia.KnowledgeServer.Msg.CNInitClient;

import org.junit.Test;

/** The in-process connection the search applet uses with TryLocalConnection: two MsgLocalClients. */
public class MsgLocalClientTest {

	/** Debug output switched on after the pair was made still delivers each message. */
	@Test(timeout = 20000)
	public void debugSwitchedOnLaterStillDelivers() throws Exception {
		MsgLocalClient a = new MsgLocalClient();
		MsgLocalClient b = new MsgLocalClient(a);
		MsgResource.setDebugMode(true, false);
		try {
			a.sendMsg(new CNInitClient());
		} finally {
			MsgResource.setDebugMode(false, false);
		}
		assertNotNull(b.getNextMsg(false));
	}

	/** Closing wakes every thread that waits for a message. */
	@Test(timeout = 20000)
	public void closeWakesEveryWaiter() throws Exception {
		final MsgLocalClient a = new MsgLocalClient(new MsgLocalClient());
		Thread[] waiters = new Thread[2];
		final boolean[] closed = new boolean[waiters.length];
		for (int i = 0; i < waiters.length; i++) {
			final int k = i;
			waiters[i] = new Thread() { public void run() { closed[k] = a.getNextMsg() == null; } };
			waiters[i].start();
		}
		for (int i = 0; i < waiters.length; i++)
			while (waiters[i].getState() != Thread.State.WAITING)
				Thread.sleep(10);
		a.close();
		for (int i = 0; i < waiters.length; i++) {
			waiters[i].join();
			assertTrue(closed[i]);
		}
	}
}
