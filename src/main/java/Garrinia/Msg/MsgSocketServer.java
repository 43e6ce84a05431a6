package Garrinia.Msg;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
  * Implements a messaging server using socket I/O.
  */
public class MsgSocketServer extends Thread
  {
  protected ServerSocket       server_socket;
  /**
   * Every accepted connection's reader thread runs in this group.
   */
  protected ThreadGroup        client_group;
  protected Vector             client_vector;
  protected int port;
  boolean closed;

  public MsgSocketServer()
    throws IOException
    {this(MsgResource.DEFAULT_PORT);}

  public MsgSocketServer(int port)
    throws IOException
    {
    super("Garrinia Messaging Server");
    this.port = port;
    server_socket = new ServerSocket(port);

    if (MsgResource.DEBUG)
      {
      String debugString = new StringBuffer().append("#S: Message server socket created: ").append(server_socket).toString();
      if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
      else System.err.println(debugString);
      }

    client_group  = new ThreadGroup("Garrinia Messaging Server Connections");
    client_vector = new Vector();

    closed = false;
    start();
    }

  public void run()
    {
    Socket      socket;
    MsgClient client;

    while (true)
      {
      if (MsgResource.DEBUG)
        if (MsgResource.DEBUG)
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println("#S: Message server waiting...");
          else System.err.println("#S: Message server waiting...");

      socket = null;
      // close() sets server_socket to null, so the accept loop exits on its next pass.
      if (server_socket == null)
        {
        return;
        }
      // Calling close() from another thread makes accept throw. That arrives here as a null socket
      // and ends the loop.
      try {socket = server_socket.accept();}
      catch (IOException e)
        {
        socket = null;
        if (MsgResource.DEBUG)
          {
          String debugString = new StringBuffer().append("#S: Message server exception: ").append(e).toString();
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
          else System.err.println(debugString);
          e.printStackTrace(System.err);
          }
        else System.err.println(e);
        }

      if (MsgResource.DEBUG)
        {
        String debugString = new StringBuffer().append("#S: Message client connection accepted: ").append(socket).toString();
        if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
        else System.err.println(debugString);
        }

      if (socket == null)
        {
        // Any accept failure shuts down the whole server, not just that one connection. close()
        // also wakes threads waiting in getNextClient.
        close();
        return;
        }
      else
        {
        client = null;

        // The priority of 3 matches the host/port constructor of MsgSocketClient.
        try {client = new MsgSocketClient(socket, client_group, MsgResource.CLIENT_PRIORITY);}
        catch (IOException e)
          {
          // If wrapping the socket fails, only that connection is dropped and the server keeps
          // accepting.
          client = null;
          if (MsgResource.DEBUG)
            {
            String debugString = new StringBuffer().append("#S: Message server exception: ").append(e).toString();
            if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
            else System.err.println(debugString);
            e.printStackTrace(System.err);
            }
          else System.err.println(e);
          }

        if (client != null)
          addClient(client);
        }
      }
    }

  /**
    * Calls getNextClient(true) [blocking].
    */
  public synchronized MsgClient getNextClient()
    {return(getNextClient(true));}

  /**
    * Returns the next MsgClient for this connection.  If the vector
    * of clients is empty and block is true, this method will block
    * until either close() is called or a client connects.  If block
    * is true this method returns the next client or null if the
    * server has been closed, if block is false this method returns
    * either the next client or null—whether the server has been
    * closed or not.
    */
  public synchronized MsgClient getNextClient(boolean block)
    {
    MsgClient client = null;

    // The check is a loop to handle spurious wakeups and interrupts. After close() clears
    // server_socket, a blocking call returns null once the queue is empty.
    while (client_vector.isEmpty())
      if (block && (server_socket != null))
        try {wait();}
        catch (InterruptedException e) {}
      else return(null);

    // Releases the first client from the vector in a synchronized
    //  manner.
    client = (MsgClient) client_vector.firstElement();
    client_vector.removeElementAt(0);

    return(client);
    }

  public int getPortNumber() {return(port);}

  /**
    * Closes the server socket.  After a close, this MsgSocketServer
    * can no longer accept new client connections.
    */
  public synchronized void close()
    {
    if (closed) return;
    closed = true;

    if (MsgResource.DEBUG)
      if (MsgResource.DEBUG)
        if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println("#S: Message server closing...");
        else System.err.println("#S: Message server closing...");

    // If the socket is already null, the method returns before notifyAll, and waiters are not
    // woken from this call.
    if (server_socket == null) return;
    try
      {
      server_socket.close();
      // server_socket is cleared only when the close succeeds. If close throws, the field stays
      // set and blocked getNextClient callers keep waiting.
      server_socket = null;
      }
    catch (IOException e)
      {
      if (MsgResource.DEBUG)
        {
        String debugString = new StringBuffer().append("#S: Message server exception: ").append(e).toString();
        if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
        else System.err.println(debugString);
        e.printStackTrace(System.err);
        }
      }

    notifyAll();
    }

  protected void finalize()
    {
    close();

    if (MsgResource.DEBUG)
      if (MsgResource.DEBUG)
        if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println("#S: Message server finalizing...");
        else System.err.println("#S: Message server finalizing...");
    }

  private synchronized void addClient(MsgClient client)
    {
    client_vector.addElement(client);
    // Each accepted client satisfies one waiter, so a single notify is enough.
    notify();
    }
  }
