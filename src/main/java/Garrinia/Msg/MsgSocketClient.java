package Garrinia.Msg;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;

/**
  * Implements a socket-based messaging client.  This communicates
  * asynchronously with a server-side MsgClient via socket I/O.
  */
public class MsgSocketClient extends Thread implements MsgClient {
  protected Socket            socket;
  protected Vector            messages_vector;
  protected MsgDataInputStream  in;
  protected MsgDataOutputStream out;
  protected int id;
  /**
   * Shared by all instances and bumped only by the socket-with-thread-group constructor. It is
   * read without locking, so two clients built at the same moment may get the same id.
   */
  protected static int connection_number;
  boolean closed;

  /**
    * @param host Server host name (default port).
    */
  public MsgSocketClient(String host)
    throws IOException
      {this(host, MsgResource.DEFAULT_PORT);}

  /**
    * @param host Server host name.
    * @param port Port number.
    */
  public MsgSocketClient(String host, int port)
    throws IOException
      {this(new Socket(InetAddress.getByName(host), port), "Garrinia Messaging Client", null, MsgResource.CLIENT_PRIORITY);}

  /**
    * @param socket Client connection to server.
    */
  public MsgSocketClient(Socket socket, ThreadGroup thread_group, int priority)
    throws IOException
      {this(socket, new StringBuffer().append("Garrinia Messaging Client ").append(++connection_number).toString(), thread_group, priority);}

  /**
    * @param socket Client connection to server.
    */
  public MsgSocketClient(Socket socket, String client_name, ThreadGroup thread_group, int priority)
    throws IOException
      {
      // The name is fixed here because Thread takes its group and name only through its
      // constructor, so this call must come first.
      super(thread_group, client_name);

      this.socket = socket;
      setPriority(priority);
      in  = new MsgDataInputStream(new BufferedInputStream(socket.getInputStream()));
      out = new MsgDataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
      messages_vector = new Vector();

      // The id is copied from the shared counter after the name was built. If another client
      // increments the counter in between, the id and the name can differ.
      id = connection_number;
      if (MsgResource.DEBUG)
        {
        String debugString = new StringBuffer().append("#C").append(id).append(": Message client created.").toString();
        if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
        else System.err.println(debugString);
        }

      closed = false;
      // Starting the reader thread last means run() sees socket, in and messages_vector already
      // set.
      start();
      }

  public void run()
    {
    Msg msg;

    while (true)
      {
      msg = null;

      // close() sets socket to null, so the reader thread stops on its next pass after a close.
      if (socket == null)
        return;

      try
        {
        if (MsgResource.DEBUG)
          {
          String debugString = new StringBuffer().append("#C").append(id).append(": Message client waiting for next message...").toString();
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
          else System.err.println(debugString);
          }

        // Every frame begins with a '$' byte. Any other byte, including the -1 returned at end of
        // stream, is treated as lost framing and ends the connection.
        if (in.read() != MsgResource.SYNC_BYTE)
          {
          msg = null;

          if (MsgResource.DEBUG)
            {
            String debugString = new StringBuffer().append("#C").append(id).append(": ERROR - Messages out of sync!").toString();
            if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
            else System.err.println(debugString);
            }
          }
        else
          {
          if (MsgResource.DEBUG)
            {
            String debugString = new StringBuffer().append("#C").append(id).append(": Message client reading a message...").toString();
            if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
            else System.err.println(debugString);
            }
          msg = Msg.readMsg(in);
          }
        }

      catch (EOFException e) {msg = null;}

      catch (Exception e)
        {
        msg = null;

        // Exceptions caused by close() shutting the stream under a blocked read are not logged.
        if (!closed)
          if (MsgResource.DEBUG)
            {
            String debugString = new StringBuffer().append("#C").append(id).append(": Message client exception: ").append(e).toString();
            if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
            else System.err.println(debugString);
            e.printStackTrace(System.err);
            }
        }

      // A null here covers end of stream, a sync error and any read failure. In every case the
      // client is closed, which wakes threads blocked in getNextMsg.
      if (msg == null)
        {
        close();
        return;
        }

      addMessage(msg);
      }
    }

  /**
    * Writes msg out through to the other socket endpoint.
    */
  public synchronized void sendMsg(Msg msg)
    throws IOException
    {
    if (out == null)
      throw (new IOException());

    if (MsgResource.DEBUG)
      {
      String debugString = new StringBuffer().append("#C").append(id).append(": Message client writing a message...").toString();
      if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
      else System.err.println(debugString);
      }

    // This marker must match the '$' check in run() on the receiving side. The output stream is
    // buffered, so the bytes reach the socket only if writeMsg or MsgDataOutputStream flushes
    // them.
    out.write(MsgResource.SYNC_BYTE);
    msg.writeMsg(out);
    }

  public int getID() {return(id);}

  /**
    * Calls getNextMsg(true) [blocking].
    */
  public synchronized Msg getNextMsg() {return(getNextMsg(true));}

  /**
    * Returns the next Msg for this connection.  If the vector of Msgs
    * is empty and block is true, this method will block until either
    * close() is called or a Msg arrives.  If block is true this
    * method returns the next Msg or null if the client has been
    * closed, if block is false this method returns either the next
    * Msg or null—whether the client has been closed or not.
    */
  public synchronized Msg getNextMsg(boolean block)
    {
    Msg msg = null;

    // The check is a loop so that spurious wakeups and interrupts go back to waiting. Once close()
    // sets socket to null, a blocking call returns null instead of waiting again.
    while (messages_vector.isEmpty())
      if (block && (socket != null))
        try {wait();}
        catch (InterruptedException e) {}
      else return(null);

    // Releases the first message from the vector in a synchronized
    //  manner.
    msg = (Msg) messages_vector.firstElement();
    messages_vector.removeElementAt(0);

    return(msg);
    }

  public String toString()
    {
    // After close() the socket is null, and this returns "null".
    return(String.valueOf(socket));
    }

  /**
    * Closes the socket, as well as the associated in and out streams
    * that were used to make the socket connection. After a close,
    * this client can no longer respond or send Messages.
    */
  public synchronized void close()
    {
    // Both the reader thread and finalize call close(), so a second call must do nothing.
    if (closed) return;
    closed = true;

    if (MsgResource.DEBUG)
      {
      String debugString = new StringBuffer().append("#C").append(id).append(": Message client closing...").toString();
      if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
      else System.err.println(debugString);
      }

    if (in != null)
      try
        {
        in.close();
        in = null;
        }
      catch (IOException e)
        {
        if (MsgResource.DEBUG)
          {
          String debugString = new StringBuffer().append("#C").append(id).append(": Message client exception: ").append(e).toString();
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
          else System.err.println(debugString);
          e.printStackTrace(System.err);
          }
        }

    if (out != null)
      try
        {
        out.close();
        out = null;
        }
      catch (IOException e)
        {
        if (MsgResource.DEBUG)
          {
          String debugString = new StringBuffer().append("#C").append(id).append(": Message client exception: ").append(e).toString();
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
          else System.err.println(debugString);
          e.printStackTrace(System.err);
          }
        }

    if (socket != null)
      try
        {
        socket.close();
        socket = null;
        }
      catch (IOException e)
        {
        if (MsgResource.DEBUG)
          {
          String debugString = new StringBuffer().append("#C").append(id).append(": Message client exception: ").append(e).toString();
          if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
          else System.err.println(debugString);
          e.printStackTrace(System.err);
          }
        }

    // Wakes every thread waiting in getNextMsg so each one sees socket is null and returns null.
    notifyAll();
    }

  protected void finalize()
    {
    close();

    if (MsgResource.DEBUG)
      {
      String debugString = new StringBuffer().append("#C").append(id).append(": Message client finalizing...").toString();
      if (MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(debugString);
      else System.err.println(debugString);
      }
    }

  protected synchronized void addMessage(Msg msg)
    {
    messages_vector.addElement(msg);
    // notify wakes a single waiter. That is enough because each added message can satisfy only one
    // getNextMsg call.
    notify();
    }
  }
