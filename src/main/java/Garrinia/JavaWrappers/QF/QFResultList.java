package Garrinia.JavaWrappers.QF;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Vector;

/**
 * A page of search results that can be sent as a Msg. It records how many hits were actually
 * found, the requested maximum, and the 1-based number of the first hit.
 */
public class QFResultList extends Msg
{
  private QFResult[] m_ResultArray;
  private int m_NumActualHits;
  private int m_MaxHits;
  private int m_FirstHitNumber = 1;
  private boolean m_HitsExhausted = false;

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

  public QFResultList(int p_FirstHitNum, int p_MaxHits)
  {
    super();
    m_FirstHitNumber = p_FirstHitNum;
    m_MaxHits = p_MaxHits;
    // The array is sized to the requested maximum. Slots past m_NumActualHits stay null, so
    // callers of getResultArray must use getNumActualHits as the bound.
    m_ResultArray = new QFResult[p_MaxHits];

    if (m_Debug)
    {
      System.err.println("QFResultList created ...");
    } // End if


  } // End Constructor

  public QFResultList()
  {
    super();
    if (m_Debug)
    {
      System.err.println("Empty QFResultList created ...");
    } // End if


  } // End Constructor

  public QFResultList(MsgDataInputStream p_DataInputStream)
    throws IOException
  {
    super();
    readFromDataStream(p_DataInputStream);

    if (m_Debug)
    {
      System.err.println("QFResultList created from datastream...");
    } // End if
  } // End Constructor

  public boolean areHitsExhausted()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.areHitsExhausted was called ...");
    } // End if

    return (m_HitsExhausted);
  } // End areHitsExhausted

  public int getNumberOfFirstHit()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.getNumberOfFirstHit was called ...");
    } // End if

    return (m_FirstHitNumber);
  } // End getNumberOfFirstHit

  public int getMaxHits()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.getMaxHits was called ...");
    } // End if

    return (m_MaxHits);
  } // End getMaxHits

  public int getNumActualHits()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.getNumActualHits was called ...");
    } // End if

    return (m_NumActualHits);
  } // End getNumActualHits

  public QFResult[] getResultArray()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.getResultArray was called ...");
    } // End if

    return (m_ResultArray);
  } // End getResultArray

  public void incrementActualHits()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.incrementActualHits was called ...");
    } // End if

    // This only counts hits. The caller must fill m_ResultArray[k] before increasing the count, or
    // writeToDataStream throws NullPointerException.
    m_NumActualHits++;
  } // End incrementActualHits

  public void setHitsExhausted()
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.setHitsExhausted was called ...");
    } // End if

    m_HitsExhausted = true;
  } // End setHitsExhausted

  public void writeToDataStream(MsgDataOutputStream p_MsgDataOutputStream)
    throws IOException
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.writeToDataStream was called ...");
    } // End if

    p_MsgDataOutputStream.writeInt(m_NumActualHits);
    p_MsgDataOutputStream.writeInt(m_MaxHits);
    p_MsgDataOutputStream.writeInt(m_FirstHitNumber);
    // Only the first m_NumActualHits entries are written. A count larger than the array throws
    // ArrayIndexOutOfBoundsException.
    for (int k = 0;k < m_NumActualHits;k++)
    {
      m_ResultArray[k].writeToDataStream(p_MsgDataOutputStream);
    } // End for
    p_MsgDataOutputStream.writeBoolean(m_HitsExhausted);
  } // End writeToDataStream

  public void readFromDataStream(MsgDataInputStream p_MsgDataInputStream)
    throws IOException
  {
    if (m_Debug)
    {
      System.err.println("QFResultList.readFromDataStream was called ...");
    } // End if

    m_NumActualHits = p_MsgDataInputStream.readInt();
    m_MaxHits = p_MsgDataInputStream.readInt();
    m_FirstHitNumber = p_MsgDataInputStream.readInt();
    // A negative count is rejected before any result is read. A count of 0 yields an empty array.
    if (m_NumActualHits < 0)
    {
      throw new IOException("Invalid number of hits: " + m_NumActualHits);
    } // End if

    // Results are collected as they arrive so that storage follows the data
    // actually present in the stream rather than the announced count.
    Vector l_Results = new Vector();
    for (int k = 0;k < m_NumActualHits;k++)
    {
      QFResult l_Result = new QFResult();
      l_Result.readFromDataStream(p_MsgDataInputStream);
      l_Results.addElement(l_Result);
    } // End for
    // After reading, the array length equals the hit count rather than m_MaxHits, unlike an array
    // built with the sizing constructor.
    m_ResultArray = new QFResult[l_Results.size()];
    l_Results.copyInto(m_ResultArray);
    m_HitsExhausted = p_MsgDataInputStream.readBoolean();


  } // End readFromDataStream

} // End QFResultList
