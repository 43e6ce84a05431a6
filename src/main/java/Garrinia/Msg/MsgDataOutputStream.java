package Garrinia.Msg;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Class used internally by the Garrinia messaging protocols. This class
 * implements writing methods for the java simple data types with optional
 * debug output and String encryption.
 */
public class MsgDataOutputStream
{
  /**
   * The stream we write to.
   */
  DataOutputStream out;

  /**
   * Indicates whether String is encrypted.
   */
  boolean encrypt;

  /**
   * Creates a new MsgDataOutputStream that encrypts Strings.
   *
   * @param os The output stream to write to.
   */
  public MsgDataOutputStream(OutputStream os)
  {
    // The default encrypts, so the reader must be a MsgDataInputStream built with its default,
    // which decrypts.
    this(os, true);
  }

  /**
   * Creates a new MsgDataOutputStream.
   *
   * @param os The output stream to write to.
   * @param encrypt Whether Strings are encrypted.
   */
  public MsgDataOutputStream(OutputStream os, boolean encrypt)
  {
    out = new DataOutputStream(os);
    this.encrypt = encrypt;
  }

  /**
   * Writes data to the stream. The String is encrypted; null is written as an
   * empty String.
   *
   * @param s The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeString(String s) throws IOException
  {
    // Logged before the null substitution and masking, so a null argument prints as "null".
    String msg = "\t#<-- Writing \"String\"   : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    // The reader turns "" back into null, so "" and null both arrive as null.
    if(s == null) s = MsgResource.EMPTY_STRING;
    // writeUTF throws UTFDataFormatException past 65535 encoded bytes. Masking can push ASCII over
    // that: 'A' becomes char 187, which takes 2 bytes instead of 1.
    out.writeUTF(encryptString(s));
  }

  /**
   * Encrypts a given string.
   *
   * @param str The string to be encrypted.
   * @return The encrypted string.
   */
  protected String encryptString(String str)
  {
    // This flag must match the reader's decrypt flag.
    if(!encrypt) return str;

    char c[] = str.toCharArray();
    // The same XOR in MsgDataInputStream restores the original chars.
    for(int i = 0; i < c.length; i++) c[i] ^= MsgResource.MASK;
    return new String(c);
  }

  /**
   * Writes a raw byte without debug output.
   *
   * @param b The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  void write(byte b) throws IOException
  {
    // Package-private and silent, unlike the public typed writers.
    out.writeByte(b);
  }

  /**
   * Writes data to the stream.
   *
   * @param b The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeBoolean(boolean b) throws IOException
  {
    String msg = "\t#<-- Writing \"boolean\"  : " + b;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeBoolean(b);
  }

  /**
   * Writes data to the stream.
   *
   * @param b The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeByte(byte b) throws IOException
  {
    String msg = "\t#<-- Writing \"byte\"     : " + b;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeByte(b);
  }

  /**
   * Writes data to the stream.
   *
   * @param s The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeShort(short s) throws IOException
  {
    String msg = "\t#<-- Writing \"short\"    : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeShort(s);
  }

  /**
   * Writes data to the stream.
   *
   * @param c The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeChar(char c) throws IOException
  {
    String msg = "\t#<-- Writing \"char\"     : " + c;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeChar(c);
  }

  /**
   * Writes data to the stream.
   *
   * @param i The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeInt(int i) throws IOException
  {
    String msg = "\t#<-- Writing \"int\"      : " + i;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeInt(i);
  }

  /**
   * Writes data to the stream.
   *
   * @param l The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeLong(long l) throws IOException
  {
    String msg = "\t#<-- Writing \"long\"     : " + l;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeLong(l);
  }

  /**
   * Writes data to the stream.
   *
   * @param f The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeFloat(float f) throws IOException
  {
    String msg = "\t#<-- Writing \"float\"    : " + f;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeFloat(f);
  }

  /**
   * Writes data to the stream.
   *
   * @param d The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeDouble(double d) throws IOException
  {
    String msg = "\t#<-- Writing \"double\"   : " + d;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    out.writeDouble(d);
  }

  /**
   * Writes data to the stream.
   *
   * @param s The data to write.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeUTF(String s) throws IOException
  {
    String msg = "\t#<-- Writing \"UTF\"      : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    // Written unmasked; the receiver must read it with readUTF, not readString.
    out.writeUTF(s);
  }

  /**
   * Writes a Msg class name to the stream. This method should only be used to
   * write the class names of sub-classes of the Msg class.
   *
   * @param s The class name of a Msg subclass.
   * @throws IOException Thrown if an I/O error occures.
   */
  public void writeMsgName(String s) throws IOException
  {
    String msg = "\t#<-- Writing \"MSG Name\" : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
    // Left unmasked because the reader passes it straight to Class.forName.
    out.writeUTF(s);
  }

  /**
   * Flushes the underlying stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   */
  void flush() throws IOException
  {
    // Msg.writeMsg calls this after every message.
    out.flush();
  }

  /**
   * Closes the underlying stream.
   *
   * @throws IOException Thrown if an I/O error occures.
   */
  void close() throws IOException
  {
    // Also closes the wrapped OutputStream.
    out.close();
  }
}
