package Garrinia.Msg;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class used internally by the Garrinia messaging protocols. This class
 * implements reading methods for the java simple data types with optional
 * debug output and String decryption.
 */
public class MsgDataInputStream
{
  /**
   * The stream we read from.
   */
  DataInputStream in;

  /**
   * Indicates whether String is decrypted.
   */
  boolean decrypt;

  /**
   * Creates a new MsgDataInputStream that decrypts Strings.
   *
   * @param is The input stream to read from.
   */
  public MsgDataInputStream(InputStream is)
  {
    // The default decrypts, so it pairs only with a MsgDataOutputStream built with its default,
    // which encrypts.
    this(is, true);
  }

  /**
   * Creates a new MsgDataInputStream.
   *
   * @param is The input stream to read from.
   * @param decrypt Whether Strings are decrypted.
   */
  public MsgDataInputStream(InputStream is, boolean decrypt)
  {
    in = new DataInputStream(is);
    this.decrypt = decrypt;
  }

  /**
   * Reads a String from the stream. An empty String is returned as null.
   *
   * @return The read data.
   * @throws IOException Thrown if an I/O error occures.
   */
  public String readString() throws IOException
  {
    // Decryption comes before the empty check; masking maps "" to "", and writeString sends null
    // as "", so both "" and null arrive as null.
    String data = decryptString(in.readUTF());
    if(data.equals(MsgResource.EMPTY_STRING)) data = null;
    // This text is built on every call, even with DEBUG off.
    String msg = "\t#--> Read \"String\"      : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Decrypts a given string.
   *
   * @param str The string to be decrypted.
   * @return The decrypted string.
   */
  protected String decryptString(String str)
  {
    // This flag must match the writer's encrypt flag, or strings come back still masked or masked
    // twice.
    if(!decrypt) return str;

    char c[] = str.toCharArray();
    // XOR is its own inverse: 'A' (65) XOR 250 gives 187, and 187 XOR 250 gives 65 again. Only the
    // low 8 bits of each char change.
    for(int i = 0; i < c.length; i++) c[i] ^= MsgResource.MASK;
    return new String(c);
  }

  /**
   * Reads a raw byte without debug output.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  byte read() throws IOException
  {
    // Package-private and silent, unlike the public typed readers.
    return in.readByte();
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public boolean readBoolean() throws IOException
  {
    boolean data = in.readBoolean();
    String msg = "\t#--> Read \"boolean\"     : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public byte readByte() throws IOException
  {
    byte data = in.readByte();
    String msg = "\t#--> Read \"byte\"        : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public short readShort() throws IOException
  {
    short data = in.readShort();
    String msg = "\t#--> Read \"short\"       : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public char readChar() throws IOException
  {
    char data = in.readChar();
    String msg = "\t#--> Read \"char\"        : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public int readInt() throws IOException
  {
    int data = in.readInt();
    String msg = "\t#--> Read \"int\"         : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public long readLong() throws IOException
  {
    long data = in.readLong();
    String msg = "\t#--> Read \"long\"        : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public float readFloat() throws IOException
  {
    float data = in.readFloat();
    String msg = "\t#--> Read \"float\"       : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public double readDouble() throws IOException
  {
    double data = in.readDouble();
    String msg = "\t#--> Read \"double\"      : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads data from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public String readUTF() throws IOException
  {
    // Not decrypted and not mapped to null, unlike readString; it pairs only with writeUTF.
    String data = in.readUTF();
    String msg = "\t#--> Read \"UTF\"         : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Reads a Msg class name from the stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   * @return The read data.
   */
  public String readMsgName() throws IOException
  {
    // Read without decryption because writeMsgName writes the class name unmasked and readMsg
    // hands it straight to Class.forName.
    String data = in.readUTF();
    String msg = "\t#--> Read \"MSG Name\"    : " + data;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    return data;
  }

  /**
   * Returns the number of bytes that can be read without blocking.
   *
   * @return int
   * @throws IOException Thrown if an I/O error occures.
   */
  int available() throws IOException
  {
    // Counts bytes readable without blocking, not whole messages.
    return in.available();
  }

  /**
   * Closes the underlying stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   */
  void close() throws IOException
  {
    in.close();
  }
}
