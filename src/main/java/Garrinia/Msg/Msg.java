package Garrinia.Msg;

import java.io.IOException;

/**
 * The Msg class is used to encapsulate messages transported between Garrinia
 * message clients. Sub-classes implement the methods that write their data to
 * and read it back from the message data streams.
 */
public abstract class Msg
{
  /**
   * Returns the Msg name. This method is used to identify and instantiate the
   * appropriate Msg during parsing and should normally not be overwritten.
   *
   * @return String The objects' class name.
   */
  public String getName()
  {
    return getClass().getName();
  }

  /**
   * @return String The message name.
   * @see #getName
   */
  public String toString()
  {
    return getName();
  }

  /**
   * This method must be overwritten to implement methods that write data to the
   * sub-class(es).
   *
   * @param mco MsgDataOutputStream
   * @throws IOException Thrown if an I/O error occures.
   */
  public abstract void writeToDataStream(MsgDataOutputStream mco) throws
      IOException;

  /**
   * This method must be overwritten to implement read operations that read data
   * from the stream created by the Msg's corresponding writeToDataStream
   * method.
   *
   * @param mci MsgDataInputStream
   * @throws IOException Thrown if an I/O error occures.
   */
  public abstract void readFromDataStream(MsgDataInputStream mci) throws
      IOException;

  /**
   * Reads a Msg from the specified MsgDataInputStream. The returned Msg is the
   * Msg sub-class that has sent the Msg. The read method is creates a new Class
   * object with the read Class name using the forName method. It then reads the
   * objects data using the read method.
   *
   * @param mci MsgDataInputStream
   * @return Msg
   * @throws IOException A serious I/O error occured.
   * @throws ClassNotFoundException No Msg Class with the read name found.
   * @throws InstantiationException The Class that is instantiated should not be
   * abstract, or an interface, or should not have only heave a non-empty
   * constructor.
   * @throws IllegalAccessException Is not accessible.
   */
  static synchronized Msg readMsg(MsgDataInputStream mci) throws IOException,
      ClassNotFoundException, InstantiationException, IllegalAccessException
  {
    String name = mci.readMsgName();
    // Passing false loads the class without running its static initializers, so a name that is not
    // a Msg subclass is rejected on the next line before any of its code runs.
    Class c = Class.forName(name, false, Msg.class.getClassLoader());
    if(!Msg.class.isAssignableFrom(c)) throw new ClassNotFoundException(name);
    // newInstance needs an accessible no-argument constructor, so every Msg subclass must have
    // one; field values come only from readFromDataStream.
    Msg msg = (Msg) c.newInstance();
    msg.readFromDataStream(mci);
    return msg;
  }

  /**
   * Writes the Msg to the given MsgDataOutputStream.
   *
   * @param mco MsgDataOutputStream
   * @throws IOException A serious I/O error occured.
   */
  synchronized void writeMsg(MsgDataOutputStream mco) throws IOException
  {
    // The name must precede the body because readMsg reads it first to choose the class that
    // parses the rest.
    mco.writeMsgName(getName());
    writeToDataStream(mco);
    // Flushing after each message sends it whole instead of leaving it buffered.
    mco.flush();
  }
}
