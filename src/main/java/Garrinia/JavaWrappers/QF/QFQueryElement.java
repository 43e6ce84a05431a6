package Garrinia.JavaWrappers.QF;

/**
 * One query string with its relevance weight. The default constructor leaves the string null and
 * the relevance 0.
 */
public class QFQueryElement
{
  private String m_Query;
  private int m_Relevance;
  /**
   * Reads the same debug property as QFQuery, but this class keeps its own copy of the flag.
   */
  private static boolean m_Debug = false;
  private static final String DEBUG_KEY = "GARRINIA_JAVAWRAPPERS_QF_DEBUG";

  static
  {
    try
    {
      if (System.getProperty(DEBUG_KEY) != null)
      {
        m_Debug = true;
      } // End if
    } // End try
    catch (SecurityException e)
    {
      e.printStackTrace();
    } // End catch
  } // End static


  public QFQueryElement(String p_Query, int p_Relevance)
  {
    m_Query = p_Query;
    m_Relevance = p_Relevance;

    if (m_Debug)
    {
      System.err.println("QFQueryElement created:");
      showObjectState();
    } // End if		
  } // End constructor

  public QFQueryElement()
  {
    if (m_Debug)
    {
      System.err.println("Empty QFQueryElement created.");
    } // End if		

  } // End default constructor

  public void showObjectState()
  {
    System.err.println("\tm_Query: " + m_Query);
    System.err.println("\tm_Relevance: " + m_Relevance);
  } // End showObjectState


  public void setQueryString(String p_Query)
  {
    m_Query = p_Query;

    if (m_Debug)
    {
      System.err.println("At end of QFQueryElement.setQueryString:");
      showObjectState();
    } // End if		

  } // End setQueryString

  public void setRelevance(int p_Relevance)
  {
    m_Relevance = p_Relevance;
    if (m_Debug)
    {
      System.err.println("At end of QFQueryElement.setRelevance:");
      showObjectState();
    } // End if		
  } // End setRelevance

  public String getQueryString()
  {
    return m_Query;
  } // End getQueryString

  public int getRelevance()
  {
    return m_Relevance;
  } // End getRelevance
} // End QFQueryElement
