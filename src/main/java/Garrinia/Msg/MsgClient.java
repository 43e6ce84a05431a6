package Garrinia.Msg;

import java.io.IOException;

/**
 * This interface defines the basic methods for the clients used in the
 * Garrinia generic messaging class.
 */
public interface MsgClient
{
  /**
   * Sends the given message to the connected client(s).
   *
   * @param msg Msg
   * @throws IOException Thrown if the message could not be sent.
   *
   */
  public void sendMsg(Msg msg) throws IOException;

  /**
   * Returns the ID of the MsgClient.
   *
   * @return int
   */
  public int getID();

  /**
   * Returns the next in the received Msg queue. If no Msg is available this
   * method waits until a Msg is received.
   *
   * @return Msg
   * @see #getNextMsg(boolean)
   */
  public Msg getNextMsg();

  /**
   * Returns the next in the received Msg queue or <B>null</B> if no Msg is
   * available. If no Msg is available this method either waits for a Msg or
   * returns <B>null</B> immediately.
   *
   * @return Msg
   * @param block boolean
   * @see #getNextMsg()
   */
  public Msg getNextMsg(boolean block);

  /**
   * @return A string description of the MsgClient.
   */
  public String toString();

  /**
   * Closes the MsgClient.
   */
  public void close();
}
