/*
 * Represents one search hit as a Msg that can be written to and rebuilt from the message streams:
 * location, title, author, modification time, language, summary, topics, file length and
 * relevance. Fields are filled by setHit, either directly or through the field-by-field
 * constructor, or by readFromDataStream through the stream constructor. writeToDataStream and
 * readFromDataStream must use the same field order. Writing dereferences the date and the
 * language, so a default-constructed instance must be filled before it is sent.
 */
package Garrinia.JavaWrappers.QF;

import Garrinia.Common.Language;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Date;

public class QFResult extends Msg
{

  private String m_URL;
  private String m_Title;
  private String m_Author;
  /**
   * Built from separate year, month, day and time parts with the deprecated Date constructor, so
   * the year part is an offset from 1900 and the month counts from 0.
   */
  private Date m_DateTimeChanged;
  private String m_Summary;
  private String m_Topics;
  private Language m_Language;
  private int m_FileLength;
  private int m_Relevance;

  private static boolean m_Debug = false;
  private static final String DEBUG_KEY = "GARRINIA_JAVAWRAPPERS_QF_DEBUG";

  /**
   * Same property test as QFQuery: presence alone enables debugging, and a SecurityException
   * leaves it off.
   */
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

  /**
   * The parameter order puts relevance before file length, while the stream carries file length
   * first; both still end up in the matching fields.
   */
  public QFResult(String p_URL,
                  String p_Title,
                  String p_Author,
                  int p_Year,
                  int p_Month,
                  int p_Day,
                  int p_Hours,
                  int p_Minutes,
                  int p_Seconds,
                  Language p_Language,
                  String p_Summary,
                  String p_Topics,
                  int p_Relevance,
                  int p_FileLength)
  {
    super();
    setHit(p_URL, p_Title, p_Author, p_Year, p_Month, p_Day,
           p_Hours, p_Minutes, p_Seconds,
           p_Language, p_Summary, p_Topics,
           p_Relevance, p_FileLength);

    System.err.println("QFResult created ...");

  } // End Constructor

  public QFResult(MsgDataInputStream p_DataInputStream)
    throws IOException
  {
    super();
    // Fields are read immediately, so the stream must be positioned at a record produced by
    // writeToDataStream.
    readFromDataStream(p_DataInputStream);

    System.err.println("QFResult created ...");

  } // End Constructor from data input stream

  /**
   * Leaves every field null or zero; QFResultList creates instances this way and then calls
   * readFromDataStream.
   */
  public QFResult()
  {
    super();
    if (m_Debug)
    {
      System.err.println("QFResult created ...");
    } // End if
  } // End default constructor

  public String getAuthor()
  {
    return (m_Author);
  } // End getAuthor

  public Date getDateAndTimeChanged()
  {
    return (m_DateTimeChanged);
  } // End getDateAndTimeChanged

  public int getFileLength()
  {
    return (m_FileLength);
  } // End getFileLength

  public Language getLanguage()
  {
    return (m_Language);
  } // End getLanguage

  public String getSummary()
  {
    return (m_Summary);
  } // End getSummary

  public int getRelevance()
  {
    return (m_Relevance);
  } // End getRelevance

  public String getTitle()
  {
    return (m_Title);
  } // End getTitle

  public String getTopics()
  {
    return (m_Topics);
  } // End getTopics

  public String getURL()
  {
    return (m_URL);
  } // End getURL

  public void setHit(String p_URL,
                     String p_Title,
                     String p_Author,
                     int p_Year,
                     int p_Month,
                     int p_Day,
                     int p_Hours,
                     int p_Minutes,
                     int p_Seconds,
                     Language p_Language,
                     String p_Summary,
                     String p_Topics,
                     int p_Relevance,
                     int p_FileLength)
  {
    m_URL = p_URL;
    m_Title = p_Title;
    m_Author = p_Author;
    // Date normalises out-of-range parts rather than failing, so month 12 rolls over to January of
    // the following year and second 60 to the next minute.
    m_DateTimeChanged = new Date(p_Year, p_Month, p_Day, p_Hours, p_Minutes,
                                 p_Seconds);
    m_Language = p_Language;
    m_Summary = p_Summary;
    m_Topics = p_Topics;
    m_Relevance = p_Relevance;
    m_FileLength = p_FileLength;

    if (m_Debug)
    {
      System.err.println("At end of QFResult.setHit:");
      showObjectState();
    } // End if		
  } // End setHit

  public void setTitle(String p_ResultTitle)
  {
    m_Title = p_ResultTitle;

    if (m_Debug)
    {
      System.err.println("At end of QFResult.setTitle:");
      showObjectState();
    } // End if		

  } // End setTitle

  public void setURL(String p_ResultURL)
  {
    m_URL = p_ResultURL;

    if (m_Debug)
    {
      System.err.println("At end of QFResult.setURL:");
      showObjectState();
    } // End if		

  } // End setURL

  /**
   * Calls length() on the strings and methods on the date and language, so the URL, title, author,
   * date and language must all be non-null; summary and topics are only concatenated and may be
   * null.
   */
  public void showObjectState()
  {

    System.err.println("\tm_URL: " + m_URL);
    System.err.println("\tm_URL length: " + m_URL.length());
    System.err.println("\tm_Title: " + m_Title);
    System.err.println("\tm_Title length: " + m_Title.length());
    System.err.println("\tm_Author: " + m_Author);
    System.err.println("\tm_Author length: " + m_Author.length());
    System.err.println("\tm_DateTimeChanged: " + m_DateTimeChanged.toLocaleString());
    System.err.println("\tm_Language: " + m_Language.getLanguageCode());
    System.err.println("\tm_Country: " + m_Language.getCountryCode());
    System.err.println("\tm_Summary: " + m_Summary);
    System.err.println("\tm_Topics: " + m_Topics);
    System.err.println("\tm_FileLength: " + m_FileLength);
    System.err.println("\tm_Relevance: " + m_Relevance);
  } // End showObjectState


  public void writeToDataStream(MsgDataOutputStream p_MsgDataOutputStream)
    throws IOException
  {

    // Wire order is URL, title, author, six date ints, language string, summary, topics, file
    // length, relevance; readFromDataStream must consume them in exactly this order or every later
    // field shifts.
    p_MsgDataOutputStream.writeString(m_URL);
    p_MsgDataOutputStream.writeString(m_Title);
    p_MsgDataOutputStream.writeString(m_Author);
    // Writing the year and month as getYear and getMonth return them keeps the 1900 offset and the
    // zero-based month that the Date constructor in readFromDataStream expects, so the round trip
    // reproduces the same local time in the same zone.
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getYear());
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getMonth());
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getDate());
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getHours());
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getMinutes());
    p_MsgDataOutputStream.writeInt(m_DateTimeChanged.getSeconds());
    // The language travels as its toString form and is rebuilt with new Language(String), so those
    // two must stay compatible.
    p_MsgDataOutputStream.writeString(m_Language.toString());
    p_MsgDataOutputStream.writeString(m_Summary);
    p_MsgDataOutputStream.writeString(m_Topics);
    p_MsgDataOutputStream.writeInt(m_FileLength);
    p_MsgDataOutputStream.writeInt(m_Relevance);

  } // End writeToDataStream

  public void readFromDataStream(MsgDataInputStream p_MsgDataInputStream)
    throws IOException
  {

    m_URL = p_MsgDataInputStream.readString();
    m_Title = p_MsgDataInputStream.readString();
    m_Author = p_MsgDataInputStream.readString();
    // Java evaluates arguments left to right, so the six readInt calls consume year, month, day,
    // hours, minutes and seconds in the order they were written.
    m_DateTimeChanged = new Date(p_MsgDataInputStream.readInt(),
                                 p_MsgDataInputStream.readInt(),
                                 p_MsgDataInputStream.readInt(),
                                 p_MsgDataInputStream.readInt(),
                                 p_MsgDataInputStream.readInt(),
                                 p_MsgDataInputStream.readInt());

    m_Language = new Language(p_MsgDataInputStream.readString());
    m_Summary = p_MsgDataInputStream.readString();
    m_Topics = p_MsgDataInputStream.readString();
    m_FileLength = p_MsgDataInputStream.readInt();
    m_Relevance = p_MsgDataInputStream.readInt();

  } // End readFromDataStream

} // End QFResult
