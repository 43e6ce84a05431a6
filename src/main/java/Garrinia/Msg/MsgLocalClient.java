package Garrinia.Msg;

import java.io.IOException;
import java.util.Vector;

/**
 * This class connects two <A HREF="MsgClient.html">MsgClient</A>'s locally
 * without using the network. Msg's are handed directly to the queue of the
 * connected partner without serialisation. In debug mode, each sent Msg is
 * also written to a MsgDataPrintStream to print its data.
 */
public class MsgLocalClient implements MsgClient
{
  /**
   * The local Msg client that will get the Msg.
   */
  protected MsgLocalClient partner;

  /**
   * The local DataPrintStream that will convert Msg's to plain text.
   */
  private MsgDataPrintStream print;

  /**
   * Vector of Msg's in queue.
   */
  private Vector messages_vector = new Vector();

  /**
   * For debugging to give each client its own number.
   */
  private int id;

  /**
   * Counter of created clients, used to assign the client ids.
   */
  protected static int connection_number;

  /**
   * Creates an unconnected MsgLocalClient. This client is not connected to an
   * anther client, i.e. it will not accept or send message until it is
   * connected to another client.
   */
  public MsgLocalClient()
  {
    id = connection_number++;
    if(MsgResource.DEBUG)
    {
      String msg = "#C" + id + ": Message client created.";
      if(MsgResource.DEBUG)
      {
        if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
        else System.err.println(msg);
      }
    }
    print = new MsgDataPrintStream();
  }

  /**
   * Creates a connection between another local MsgClient.
   *
   * @param partner MsgLocalClient
   */
  public MsgLocalClient(MsgLocalClient partner)
  {
    this();
    this.partner = partner;
    partner.partner = this;
  }

  /**
   * Sends the given message to the connected partner.
   *
   * @param msg Msg
   * @throws IOException Throws if partner is unavilable.
   */
  public void sendMsg(Msg msg) throws IOException
  {
    // Not synchronized: two partners sending to each other at once would each hold its own lock
    // and wait for the other's.
    MsgLocalClient partner = this.partner;
    if(partner == null) throw new IOException();
    if(MsgResource.DEBUG)
    {
      String str = "#C" + id + ": Message client writing message: " + msg;
      if(MsgResource.DEBUG)
      {
        if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(str);
        else System.err.println(str);
      }
      msg.writeMsg(print);
    }
    partner.addMessage(msg);
  }

  /**
   * Returns the ID of the MsgClient. The ID is the number of previously
   * created local clients.
   *
   * @return int
   */
  public int getID()
  {
    return id;
  }

  /**
   * Returns the next in the received Msg queue. If no Msg is available this
   * method waits until a Msg is received or the client is closed.
   *
   * @return Msg
   * @see #getNextMsg(boolean)
   */
  public synchronized Msg getNextMsg()
  {
    return getNextMsg(true);
  }

  /**
   * Returns the next in the received Msg queue or <B>null</B> if no Msg is
   * available. If no Msg is available this method either waits for a Msg or
   * returns <B>null</B> immediately. It also returns <B>null</B> if the client
   * has no partner.
   *
   * @return Msg
   * @param block boolean
   * @see #getNextMsg()
   */
  public synchronized Msg getNextMsg(boolean block)
  {
    Msg ret = null;
    while(messages_vector.isEmpty())
    {
      if(!block || partner == null) return null;
      try
      {
        wait();
      }
      catch(InterruptedException ie) {}
    }
    ret = (Msg) messages_vector.firstElement();
    messages_vector.removeElementAt(0);
    if(MsgResource.DEBUG)
    {
      String str = "#C" + id + ": Message client reading message: " + ret;
      if(MsgResource.DEBUG)
      {
        if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(str);
        else System.err.println(str);
      }
    }
    return ret;
  }

  /**
   * @return A String describing the MsgClient.
   */
  public String toString()
  {
    return MsgResource.CLIENT_NAME;
  }

  /**
   * Closes the MsgLocalClient. Messages that are already send get queued and
   * can still be received. Method is also called by method finalize.
   */
  public synchronized void close()
  {
    partner = null;
    notifyAll();
  }

  /**
   * Called by garbage collector. Closes the MsgLocalClient. Messages that are
   * already send get queued and can still be received.
   */
  protected void finalize()
  {
    close();
    if(MsgResource.DEBUG)
    {
      String str = "#C" + id + ": Message client finalizing...";
      if(MsgResource.DEBUG)
      {
        if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(str);
        else System.err.println(str);
      }
    }
  }

  /**
   * Adds a message to the vector queue.
   *
   * @param msg Msg
   */
  protected synchronized void addMessage(Msg msg)
  {
    messages_vector.addElement(msg);
    notify();
  }
}
