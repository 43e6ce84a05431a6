package Garrinia.Msg;

/**
 * Constants and debug settings used by the Garrinia messaging classes.
 */
public abstract class MsgResource
{
  /**
   * Set to <B>true</B> to get a DEBUG output on the stderr stream or the
   * debug window.
   */
  public static boolean DEBUG = false;

  /**
   * Indicates whether debug output should be displayed in a seperate window.
   */
  public static boolean DEBUG_WINDOW = false;

  /**
   * The default port number.
   */
  public static final int DEFAULT_PORT = 9010;

  /**
   * Thread priority for clients.
   */
  public static final int CLIENT_PRIORITY = 3;

  /**
   * Mask used by MsgDataInputStream and MsgDataOutputStream to encrypt Strings.
   */
  public static final char MASK = 250;

  /**
   * Name of the MsgClient.
   */
  public static final String CLIENT_NAME = "Garrinia Messaging Client";

  /**
   * Name of the MsgServer.
   */
  public static final String SERVER_NAME = "Garrinia Messaging Server";

  /**
   * Name of the group used to store all connections of the MsgServer.
   */
  public static final String CLIENT_GROUP_NAME =
      "Garrinia Messaging Server Connections";

  /**
   * Empty String.
   */
  public static final String EMPTY_STRING = "";

  /**
   * Separator string.
   */
  public static final String SEPARATOR = " ";

  /**
   * The sync byte.
   */
  public static final byte SYNC_BYTE = (byte) 36;

  /**
   * Window showing the debug output when DEBUG_WINDOW is set.
   */
  static MsgWindow debugWindow;

  /**
   * Dumps the given message to the debug output.
   *
   * @param msg String
   */
  static void println(String msg)
  {
    // Returns without output when DEBUG is off, whatever DEBUG_WINDOW holds.
    if(!DEBUG) return;
    // debugWindow is only set by setDebugMode with both flags true; setting DEBUG_WINDOW directly
    // leaves it null.
    if(DEBUG_WINDOW) debugWindow.println(msg);
    else System.err.println(msg);
  }

  /**
   * Overwrites the MsgResource.DEBUG and MsgResource.DEBUG_WINDOW flags to the
   * given settings.
   *
   * @param debug Sets MsgResource.DEBUG to provided value.
   * @param window Sets MsgResource.DEBUG_WINDOW to provided value.
   */
  public static void setDebugMode(boolean debug, boolean window)
  {
    MsgResource.DEBUG = debug;
    MsgResource.DEBUG_WINDOW = window;
    // A new window is created and shown on every call with both flags true.
    if(debug && window)
    {
      debugWindow = new MsgWindow();
      debugWindow.show();
    }
  }
}
