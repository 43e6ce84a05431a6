/*
 * Holds the parameters of one search request: which hit to start from and how many to return,
 * directory and file filters with a subdirectory flag, collection, language and date filters, a
 * sort flag, and an ordered list of QFQueryElement query strings with relevances. The two shorter
 * constructors delegate to the eleven-argument one with defaults or with no query, and callers
 * then adjust fields through the setters and addQuery. Readers should use the count methods before
 * the indexed getters, since those index straight into the arrays and the vector. When the debug
 * property is present, the constructors and most setters dump the full state to standard error.
 */
package Garrinia.JavaWrappers.QF;

import Garrinia.Common.Language;

import java.util.Date;
import java.util.Vector;

public class QFQuery
{

  private String m_DirFilter;
  private String m_FileFilter;
  private int m_MaxHits;
  /**
   * Ordered QFQueryElement entries: index 0 is the constructor's query when one was given, and
   * addQuery appends after it.
   */
  private Vector m_QueryElementVector;
  /**
   * Collection names are stored by reference as passed; null, an empty array or a one-element
   * array holding null all count as no filter in getNumCollectionFilters.
   */
  private String[] m_CollectionFilter;
  private Language[] m_LanguageFilter;
  /**
   * Null means no date filter, and the date-part getters then return -1.
   */
  private Date m_DateFilter;
  private boolean m_SearchSubDirs;
  private boolean m_SortResults;
  /**
   * Number of the first hit to return; the default constructor sets it to 1.
   */
  private int m_StartNumber;

  /**
   * Set once at class load by the static block below and shared by all instances; it only gates
   * diagnostic output to standard error.
   */
  private static boolean m_Debug = false;

  private static final String DEBUG_KEY = "GARRINIA_JAVAWRAPPERS_QF_DEBUG";
  private static final int DEFAULT_MAX_HITS = 10;
  private static final int INITIAL_VECTOR_SIZE = 10;
  private static final int VECTOR_INCREMENT = 5;
  private static final int DEFAULT_STARTHIT = 1;
  private static final boolean DEFAULT_SUBDIR_SETTING = true;
  private static final boolean DEFAULT_RESULT_SORT_SETTING = true;


  static
  {
    try
    {
      // Only the presence of the property is tested, so any value turns debugging on.
      if (System.getProperty(DEBUG_KEY) != null)
      {
        m_Debug = true;
      } // End if
    } // End try
    catch (SecurityException e)
    {
      // A security manager that forbids reading the property lands here; the trace is printed and
      // debugging stays off.
      e.printStackTrace();
    } // End catch
  } // End static



  public QFQuery(int p_StartNumber,
                 int p_MaxHits,
                 String p_DirFilter,
                 boolean p_SearchSubDirs,
                 String p_FileFilter,
                 String[] p_CollectionFilter,
                 Language[] p_LanguageFilter,
                 Date p_DateFilter,
                 boolean p_SortResults,
                 String p_QueryString,
                 int p_Relevance)
  {
    m_StartNumber = p_StartNumber;
    m_MaxHits = p_MaxHits;
    m_DirFilter = p_DirFilter;
    m_SearchSubDirs = p_SearchSubDirs;
    m_FileFilter = p_FileFilter;
    m_CollectionFilter = p_CollectionFilter;
    m_LanguageFilter = p_LanguageFilter;
    m_DateFilter = p_DateFilter;
    m_SortResults = p_SortResults;
    // The vector starts with room for 10 elements and grows by 5 each time it fills, so the 11th
    // element raises its capacity to 15.
    m_QueryElementVector = new Vector(INITIAL_VECTOR_SIZE, VECTOR_INCREMENT);
    QFQueryElement l_Element;

    // With a null query string no element is added and p_Relevance is ignored, leaving
    // getNumQueryElements at 0 until addQuery is called.
    if (p_QueryString != null)
    {
      l_Element = new QFQueryElement(p_QueryString, p_Relevance);
      m_QueryElementVector.addElement(l_Element);
    } // End if

    if (m_Debug)
    {
      System.err.println("QFQuery created.");
      showObjectState();
    } // End if		

  } // End constructor

  public QFQuery(int p_StartNumber,
                 int p_MaxHits,
                 String p_DirFilter,
                 boolean p_SearchSubDirs,
                 String p_FileFilter,
                 String[] p_CollectionFilter,
                 Language[] p_LanguageFilter,
                 Date p_DateFilter,
                 boolean p_SortResults)
  {
    // Delegates with a null query, so the new object starts with an empty query list; with
    // debugging on, the delegated constructor has already printed the creation message and state,
    // so both appear twice.
    this(p_StartNumber, p_MaxHits, p_DirFilter, p_SearchSubDirs,
         p_FileFilter, p_CollectionFilter, p_LanguageFilter,
         p_DateFilter, p_SortResults, null, 0);

    if (m_Debug)
    {
      System.err.println("QFQuery created.");
      showObjectState();
    } // End if		


  } // End constructor with no query 

  public QFQuery()
  {
    // Defaults: start at hit 1, return up to 10 hits, search subdirectories, sort results, and
    // leave every filter and the query list empty.
    this(DEFAULT_STARTHIT, DEFAULT_MAX_HITS, null, DEFAULT_SUBDIR_SETTING,
         null, null, null, null, DEFAULT_RESULT_SORT_SETTING, null, 0);

    if (m_Debug)
    {
      System.err.println("QFQuery created.");
      showObjectState();
    } // End if		


  } // End default constructor

  /**
   * Appends after any existing elements, so the new element's index is the previous
   * getNumQueryElements value.
   */
  public void addQuery(String p_Query, int p_Relevance)
  {
    QFQueryElement l_Element = new QFQueryElement(p_Query, p_Relevance);
    m_QueryElementVector.addElement(l_Element);
  } // End addQuery

  /**
   * Indexes the array directly: callers should bound p_Index by getNumCollectionFilters, and with
   * no filter set the array is null, so any access fails.
   */
  public String getCollectionFilter(int p_Index)
    throws ArrayIndexOutOfBoundsException
  {
    return m_CollectionFilter[p_Index];
  } // End getCollectionFilter

  public Date getDateFilter()
  {
    return (m_DateFilter);
  } // End getDateFilter

  /**
   * The date-part getters return -1 when no date filter is set; otherwise they use the deprecated
   * Date accessors in the default time zone, so the year comes back as the year minus 1900 and the
   * month counts from 0, with December giving 11.
   */
  public int getDateFilterYear()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getYear());
  } // End getDateFilterYear

  public int getDateFilterMonth()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getMonth());
  } // End getDateFilterMonth

  /**
   * getDate returns the day of the month, counted from 1, not the weekday.
   */
  public int getDateFilterDay()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getDate());
  } // End getDateFilterDay

  public int getDateFilterHours()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getHours());
  } // End getDateFilterHours

  public int getDateFilterMinutes()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getMinutes());
  } // End getDateFilterMinutes

  public int getDateFilterSeconds()
  {
    if (m_DateFilter == null)
      return (-1);
    else
      return (m_DateFilter.getSeconds());
  } // End getDateFilterSeconds

  public String getDirectoryFilter()
  {
    return (m_DirFilter);
  } // End getDirectoryFilter

  public String getFileFilter()
  {
    return (m_FileFilter);
  } // End getFileFilter

  public boolean getIncludeSubDirs()
  {
    return (m_SearchSubDirs);
  } // End getIncludeSubDirs

  /**
   * Indexes directly like getCollectionFilter, so p_Index should be bounded by
   * getNumLanguageFilters.
   */
  public Language getLanguageFilter(int p_Index)
    throws ArrayIndexOutOfBoundsException
  {
    return m_LanguageFilter[p_Index];
  } // End getLanguageFilter

  public int getNumCollectionFilters()
  {
    if (m_CollectionFilter == null)
    {
      return 0;
    } // End if
    else
    {
      // A one-element array holding only null is treated as no filter, which matches what
      // setCollectionFilter keeps for that input; an array with a null among several entries still
      // counts every entry.
      if ((m_CollectionFilter.length == 1) &&
          (m_CollectionFilter[0] == null))
      {
        return (0);
      } // End if
      else
      {
        return (m_CollectionFilter.length);
      } // End else
    } // End else 
  } // End getNumCollectionFilters

  /**
   * Like the collection count, this returns 0 when no language filter is set, and that is the
   * default-constructor state.
   */
  public int getNumLanguageFilters()
  {
    if (m_LanguageFilter == null)
    {
      return 0;
    } // End if
    return m_LanguageFilter.length;
  } // End getNumLanguageFilters

  public int getNumQueryElements()
  {
    return m_QueryElementVector.size();
  } // End getNumQueryElements

  /**
   * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to
   * getNumQueryElements minus 1, which is what the throws clause advertises.
   */
  public int getQueryRelevance(int p_Index)
    throws ArrayIndexOutOfBoundsException
  {
    QFQueryElement l_Element =
      (QFQueryElement) m_QueryElementVector.elementAt(p_Index);
    return (l_Element.getRelevance());
  } // End getQueryRelevance

  public String getQueryString(int p_Index)
    throws ArrayIndexOutOfBoundsException
  {
    QFQueryElement l_Element =
      (QFQueryElement) m_QueryElementVector.elementAt(p_Index);
    return (l_Element.getQueryString());
  } // End getQueryString

  public int getResultNumHits()
  {
    return (m_MaxHits);
  } // End getResultNumHits

  public boolean getResultSortedFlag()
  {
    return (m_SortResults);
  } // End getResultSortedFlag

  public int getResultStartNumber()
  {
    return (m_StartNumber);
  } // End getResultStartNumber

  // An empty array or a single empty name clears the filter
  public void setCollectionFilter(String[] p_CollectionFilter)
  {
    // Trace: null is stored as null; {""} and a zero-length array become null; {null} falls
    // through and is stored as given; any other array, such as {"a","b"} or {"a"}, is stored by
    // reference.
    if (p_CollectionFilter != null)
    {
      if ((p_CollectionFilter.length == 1) &&
          (p_CollectionFilter[0] != null))
      {
        if (p_CollectionFilter[0].length() == 0)
        {
          m_CollectionFilter = null;
          return;
        } // End if
      } // End if
      else
      {
        if (p_CollectionFilter.length == 0)
        {
          m_CollectionFilter = null;
          return;
        } // End if
      } // End else
    } // End if
    m_CollectionFilter = p_CollectionFilter;
    return;
  } // End setCollectionFilter

  public void setDateFilter(Date p_DateFilter)
  {
    m_DateFilter = p_DateFilter;

    if (m_Debug)
    {
      System.err.println("At end of setDateFilter:");
      showObjectState();
    } // End if		


  } // End setDateFilter

  public void setDirectoryFilter(String p_DirFilter)
  {
    m_DirFilter = p_DirFilter;

    if (m_Debug)
    {
      System.err.println("At end of setDirectoryFilter:");
      showObjectState();
    } // End if		


  } // End setDirectoryFilter

  public void setFileFilter(String p_FileFilter)
  {
    m_FileFilter = p_FileFilter;

    if (m_Debug)
    {
      System.err.println("At end of setFileFilter:");
      showObjectState();
    } // End if		

  } // End setFileFilter

  public void setIncludeSubDirs(boolean p_IncludeSubDirectories)
  {
    m_SearchSubDirs = p_IncludeSubDirectories;

    if (m_Debug)
    {
      System.err.println("At end of setIncludeSubDirs:");
      showObjectState();
    } // End if		

  } // End setIncludeSubDirs

  public void setLanguageFilter(Language[] p_LanguageFilter)
  {
    // No empty-array normalisation happens here, so getNumLanguageFilters reports the raw length
    // and an empty array gives 0.
    m_LanguageFilter = p_LanguageFilter;
  } // End setLanguageFilter

  public void setResultNumHits(int p_MaxHits)
  {
    m_MaxHits = p_MaxHits;

    if (m_Debug)
    {
      System.err.println("At end of setResultNumHits:");
      showObjectState();
    } // End if		

  } // End setResultNumHits

  public void setResultSortedFlag(boolean p_SortResults)
  {
    m_SortResults = p_SortResults;
  } // End setResultSortedFlag

  public void setResultStartNumber(int p_StartNumber)
  {
    m_StartNumber = p_StartNumber;

    if (m_Debug)
    {
      System.err.println("At end of setResultStartNumber:");
      showObjectState();
    } // End if		

  } // End setResultStartNumber

  /**
   * Null filter arrays and null language entries print as null, and the date prints through
   * toLocaleString in the default locale and zone.
   */
  public void showObjectState()
  {
    System.err.println("\tm_StartNumber: " + m_StartNumber);

    System.err.println("\tm_MaxHits: " + m_MaxHits);

    System.err.println("\tm_DirFilter: " + m_DirFilter);

    System.err.println("\tm_SearchSubDirs: " + m_SearchSubDirs);

    System.err.println("\tm_FileFilter: " + m_FileFilter);

    System.err.println("\tm_SortResults: " + m_SortResults);

    System.err.println("\tm_QueryElementVector: " + m_QueryElementVector.toString());

    if (m_DateFilter == null)
    {
      System.err.println("\tm_DateFilter: " + m_DateFilter);
    } // End if
    else
    {
      System.err.println("\tm_DateFilter: " + m_DateFilter.toLocaleString());
    } // End else

    if (m_LanguageFilter == null)
    {
      System.err.println("\tm_LanguageFilter: " + m_LanguageFilter);
    } // End if
    else
    {
      if (m_LanguageFilter.length == 0)
      {
        System.err.println("\tm_LanguageFilter: (None specified)");
      } // End if
      else
      {
        for (int k = 0;k < m_LanguageFilter.length;k++)
        {
          if (m_LanguageFilter[k] == null)
          {
            System.err.println("\tm_LanguageFilter[" + k + "]: " +
                               m_LanguageFilter[k]);

          } // End if
          else
          {
            System.err.println("\tm_LanguageFilter[" + k + "]: " +
                               m_LanguageFilter[k].toString());
          } // End else
        } // End for
      } // End else
    } // End else

    if (m_CollectionFilter == null)
    {
      System.err.println("\tm_CollectionFilter: " + m_CollectionFilter);
    } // End if
    else
    {
      if (m_CollectionFilter.length == 0)
      {
        System.err.println("\tm_CollectionFilter: (None specified)");
      } // End if
      else
      {
        for (int k = 0;k < m_CollectionFilter.length;k++)
        {
          System.err.println("\tm_CollectionFilter[" + k + "]: " + m_CollectionFilter[k]);
        } // End for
      } // End else
    } // End else

  } // End showObjectState

} // End QFQuery
