/*
 * Starts a Server on a free loopback port and opens and closes twenty sockets at once. A normal
 * client must then still get a reply to its InitializeClient message.
 */
package Garrinia.KnowledgeServer.Server;

import static org.junit.Assert.assertNotNull;

import Garrinia.Common.Language;
import Garrinia.KnowledgeServer.Msg.InitializeClient;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgSocketClient;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class ServerTest
{
  /** Connections closed at once do not stop the server from taking the next client. */
  @Test(timeout = 20000)
  public void serverOutlivesClientsThatLeaveAtOnce() throws Exception
  {
    int port = startServer();
    for (int i = 0; i < 20; i++)
      new Socket("127.0.0.1", port).close();
    assertNotNull(firstMessage(port));
  }

  static int startServer() throws Exception
  {
    // Port 0 lets the system pick a free port; the probe is closed so that Server can bind that
    // port.
    ServerSocket probe = new ServerSocket(0);
    int port = probe.getLocalPort();
    probe.close();
    new Server(port);
    return port;
  }

  static Msg firstMessage(int port) throws Exception
  {
    MsgSocketClient client = new MsgSocketClient("127.0.0.1", port);
    InitializeClient init = new InitializeClient();
    init.uiLanguage = new Language("EN");
    client.sendMsg(init);
    // The test only needs a non-null first message; the 20-second timeout bounds this wait.
    Msg first = client.getNextMsg();
    client.close();
    return first;
  }
}
