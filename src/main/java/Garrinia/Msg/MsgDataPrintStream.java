package Garrinia.Msg;

import java.io.IOException;

/**
 * Debugging variant of MsgDataOutputStream. Instead of writing data to a
 * stream, each write operation only prints the debug output.
 */
public class MsgDataPrintStream extends MsgDataOutputStream
{
  /**
   * Creates a new MsgDataPrintStream without an underlying stream.
   */
  public MsgDataPrintStream()
  {
    // The wrapped stream is null, so only overridden methods may be called; any inherited method
    // that reaches out would throw NullPointerException.
    super(null);
  }

  /**
   * Prints the data to the debug output.
   *
   * @param s The data to print.
   * @throws IOException Never thrown.
   */
  public void writeString(String s) throws IOException
  {
    // No null substitution or masking here, so the plain argument is printed as given.
    String msg = "\t#<-- Writing \"String\"   : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param b The data to print.
   * @throws IOException Never thrown.
   */
  public void writeBoolean(boolean b) throws IOException
  {
    String msg = "\t#<-- Writing \"boolean\"  : " + b;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param b The data to print.
   * @throws IOException Never thrown.
   */
  public void writeByte(byte b) throws IOException
  {
    // Each override keeps the debug text of MsgDataOutputStream but drops the write, so local and
    // stream logs read alike.
    String msg = "\t#<-- Writing \"byte\"     : " + b;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param s The data to print.
   * @throws IOException Never thrown.
   */
  public void writeShort(short s) throws IOException
  {
    String msg = "\t#<-- Writing \"short\"    : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param c The data to print.
   * @throws IOException Never thrown.
   */
  public void writeChar(char c) throws IOException
  {
    String msg = "\t#<-- Writing \"char\"     : " + c;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param i The data to print.
   * @throws IOException Never thrown.
   */
  public void writeInt(int i) throws IOException
  {
    String msg = "\t#<-- Writing \"int\"      : " + i;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param l The data to print.
   * @throws IOException Never thrown.
   */
  public void writeLong(long l) throws IOException
  {
    String msg = "\t#<-- Writing \"long\"     : " + l;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param f The data to print.
   * @throws IOException Never thrown.
   */
  public void writeFloat(float f) throws IOException
  {
    String msg = "\t#<-- Writing \"float\"    : " + f;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param d The data to print.
   * @throws IOException Never thrown.
   */
  public void writeDouble(double d) throws IOException
  {
    String msg = "\t#<-- Writing \"double\"   : " + d;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints the data to the debug output.
   *
   * @param s The data to print.
   * @throws IOException Never thrown.
   */
  public void writeUTF(String s) throws IOException
  {
    // Printed only when DEBUG is set; otherwise every write here does nothing.
    String msg = "\t#<-- Writing \"UTF\"      : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Prints a Msg class name to the debug output.
   *
   * @param s The class name of a Msg subclass.
   * @throws IOException Never thrown.
   */
  public void writeMsgName(String s) throws IOException
  {
    // The message name still goes first, as Msg.writeMsg calls it before the body.
    String msg = "\t#<-- Writing \"MSG Name\" : " + s;
    if(MsgResource.DEBUG)
    {
      if(MsgResource.DEBUG_WINDOW) MsgResource.debugWindow.println(msg);
      else System.err.println(msg);
    }
  }

  /**
   * Does nothing.
   *
   * @throws IOException Never thrown.
   */
  void flush() throws IOException {}

  /**
   * Does nothing.
   *
   * @throws IOException Never thrown.
   */
  void close() throws IOException {}
}
