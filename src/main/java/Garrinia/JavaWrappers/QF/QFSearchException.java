package Garrinia.JavaWrappers.QF;

/**
 * A checked exception for search failures. It can carry an optional message.
 */
public class QFSearchException extends Exception
{
  public QFSearchException(String p_Message)
  {
    super(p_Message);
  } // End (String) constructor

  public QFSearchException()
  {
    super();
  } // End () constructor
} // End QFSearchException
