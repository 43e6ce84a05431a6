package Garrinia.JavaWrappers.Morphology;

import browser.SecurityManager;

import java.util.Vector;

/*****************************************************************
** CLASS DECLARATION:
**    Morphology
**
** DESCRIPTION:
**    This class makes calls to the native Morphology methods.
**    
*****************************************************************/

public class Morphology {

  private static final String NETSCAPE_VENDOR = "Netscape Communications Corporation";
  private static final String MICROSOFT_VENDOR = "Microsoft Corp.";

  /**
   * MAX_RESULTS is the cap used by the getForms and getRoots overloads that take no maxResults.
   */
  private static final int MAX_RESULTS = 1000;
  private static final int DUPLICATE_STRING = 1;
  private static final int RESULT_ADDED = 2;
  private static final int LANG_CODE_SIZE = 2;
  private static final int MAX_WORD_SIZE = 256;
  private static final int DEFAULT_RESULTS = 5;

   private static boolean available = false;

  /**
   * The static initializer for the Morphology class.
   * Loads the appropriate native library to decouple platform-based JVM loading differences.
   */

  static {
    try {
      // These properties are set from the producer of the JVM

      String vendor = System.getProperty ("java.vendor");
      String version = System.getProperty ("java.version");
      System.out.println("JVM by " + vendor + ", version " + version);

      // The vendor decides both whether scope permission is needed and which library build is
      // loaded.
      if( vendor.equals( NETSCAPE_VENDOR ))
	{
		SecurityManager.setScopePermission();
		try 
		{		      
		      System.loadLibrary ("KS40MSJN"); // Morphology library
		      available = true;
		}
		catch (UnsatisfiedLinkError e) 
		{		      		      		      		      
		   available = false;		    
		}
		SecurityManager.resetScopePermission();
	} 
	  else if ( vendor.equals( MICROSOFT_VENDOR ))
	{
	 try {
	      System.out.println("About to load library ks40msje");		      	      
	      System.loadLibrary ("ks40msje");
	      available = true;
	      System.out.println("Returned from load library ks40msje");
	   } catch (UnsatisfiedLinkError e) {		      
	      available = false;
	      System.out.println("Attempt to load library ks40msje failed.");		      	      
	      e.printStackTrace();
	   }
	} else 
	{
		try {		      	    		
		      System.loadLibrary ("KS40MSJS"); // Morphology library
		      available = true;
		}
		catch (UnsatisfiedLinkError e) 
		{		      		      		      		      
		   available = false;
		}
	}
    }
  catch (SecurityException e)
    {
      // A SecurityException from reading the system properties, or from the permission calls,
      // counts as an unavailable library.
      available = false;
    }

  }

 public static boolean isAvailable() {
    return available;
 }

  String m_Language = null;  // eg en, fr.
  String m_Path;
  String m_InputString;
  int m_MaxResults;
  Vector m_Results;
  /**
   * The native handle is nonzero only between a successful Initialize and a successful Terminate.
   * Forms and Roots return 0 while it is 0.
   */
  int MorphContext = 0;

  int  ResultsDone;

  /**
   * Constructor - does nothing.
   *
   */
  public Morphology()
  {
  }
  
  /* 
   * Morphology Destructor - be sure and release native memory allocated by the Morphology class. The native methods
   * are not aware of Java's garbage collection.  Memory MUST be manually managed.
   */
  protected void finalize()
  {
     // Cleanup allocated memory, etc.. 
     if( MorphContext != 0 )
     {
        // Native memory is not collected by the JVM, so the context is terminated here if it is
        // still open. It is zeroed afterwards even if termination failed.
        Terminate();
     }
     MorphContext = 0;
  }

/***********************************************************************
 * Method for initializing the Morphology engine.
 * @param language String two digit symbol of a language e.g. "en".
 * @param path Path to the where the Morphology lexicon files are located.
 * @return boolean true if initialize is successful otherwise false.
*************************************************************************/
  public boolean Initialize ( String language, String path )	
  {
    m_Language = language;  // eg en, fr.
    m_Path = path;
    // The native init reads m_Language and m_Path, so both must be set before this call.
    MorphContext = nativeMorphInit();
    if( MorphContext != 0 )
	{
       return true; 
	}
    else
	{
        return false;
    }
  }

/**********************************************************************
 * Method for terminating the Morphology engine to release resources used.
 * @param none
 * @return boolean true for successfully terminating, else false for unsuccessfully.
***********************************************************************/
  public boolean Terminate(  )
  {
	int terminated = 0;    

  	if( MorphContext != 0 )
	{
	  terminated = nativeMorphTerminate();
	}	
   
    // Only a native return of exactly 1 counts as success. On failure the context is kept, and a
    // later call can retry.
    if( terminated == 1 )
    {
	   MorphContext = 0;
       return true;
    }
    else
    {
        return false;  // failed to terminate.
    }
  }

/************************************************************************
 * Method for receiving list of words from Morphology.
 * @param query String contains the word to be morphed.
 * @param morphs Vector where all the morphed expressions will be placed.
 * @param maxResults int of maximum number of additional forms to get.
 * @return int number of string forms returned.
*************************************************************************/

  public int getForms( String query, Vector morphs, int maxResults )
  {
    // Unlike the other overloads, this one does not reset ResultsDone here; Forms resets it.
    m_MaxResults = maxResults;
    return this.Forms( query, morphs );
  }

/************************************************************************
 * Method for receiving list of words from Morphology.
 * @param query String contains the word to be morphed.
 * @param morphs Vector where all the morphed expressions will be placed.
 * @return int number of string forms returned.
*************************************************************************/

  public int getForms( String query, Vector morphs )
  {
     ResultsDone = 0;
	 m_MaxResults = MAX_RESULTS;
     return this.Forms( query, morphs );
  }

/************************************************************************
 * Method for retrieving the list of word forms from Morphology.
 * @param query word that Morphology will look up.
 * @param morphs results of the Morphology look up.
 * @return int number of string forms returned
***************************************************************************/

  private int Forms( String query, Vector morphs)
  {
	  byte sz_Word[] = new byte[MAX_WORD_SIZE];

	  ResultsDone = 0;
      // A caller passing a zero-capacity Vector gets a fresh one instead, so the results never
      // reach the caller's Vector. Only the returned count reflects them.
      if(morphs.capacity() == 0 )
	  { 
        morphs = new Vector(DEFAULT_RESULTS);
      }
	  
      // The native code reaches the results and the query through these fields and calls back into
      // addToResultsList, so both must be set before nativeGetForms.
      m_Results = morphs;
	  m_InputString = new String( query );

	  if( MorphContext == 0 )
		return 0;

	 // The native return value is ignored. The count comes from the Vector that the callbacks
	 // filled.
	 int results = this.nativeGetForms();

	 return m_Results.size();
  }

/************************************************************************
 * AddToResultsList method
 * @param newString String to be added unless it is already in the list;
 *        sets ResultsDone when the list is full.
***************************************************************************/
	public void addToResultsList( String newString )
	{
		if(( m_Results.size() < m_MaxResults) )
		{
			for( int i=0; i < m_Results.size() ; i++ )
			{
			   String sz_TheirString = (String)m_Results.elementAt(i); 
    		   // The duplicate check is an exact, case-sensitive comparison, and it scans the
    		   // whole list each time, which is quadratic in the result count.
    		   if( newString.compareTo(sz_TheirString) == 0)
			   {
                  return;
			   }
			}

            m_Results.addElement(new String(newString));				
		}
		else
		{
		     ResultsDone = 1;
		}
			
		return; 
	}


/************************************************************************
 * Method for retrieving the list of word roots from Morphology.
 * @param query word that Morphology will look up.
 * @param morphs results of Morphology engine look up.
 * @param maxResults int of maximum number of additional forms to get.
 * @return int
 *
***************************************************************************/

  public int getRoots( String query, Vector morphs, int maxResults )
  {
     m_MaxResults = maxResults;
	 ResultsDone = 0;
     return this.Roots(query, morphs );
  }

/************************************************************************
 * Method for retrieving the list of word roots from Morphology.
 * @param query word that Morphology will look up.
 * @param morphs results of Morphology engine look up.
 * @return int
 *
***************************************************************************/
  public int getRoots( String query, Vector morphs )
  {
  	 m_MaxResults = MAX_RESULTS;
	 ResultsDone = 0;
     return this.Roots(query, morphs );
  }

/************************************************************************
 * Method for retrieving the list of word roots from Morphology.
 * @param query word that Morphology will look up.
 * @param morphs results of the Morphology look up.
 * @return int number of string roots returned
***************************************************************************/
  public int Roots( String query, Vector morphs)
  {
	  int results;
	  byte sz_Word[] = new byte[MAX_WORD_SIZE];

      if( morphs.capacity() == 0 )
	  { 
        morphs = new Vector(DEFAULT_RESULTS);
      }

      m_Results = morphs;
	  m_InputString = new String( query );
	  
	  if( MorphContext == 0 )
		return 0;


	  results =  this.nativeGetRoots();
  
	  return m_Results.size();
  }

	// Native Methods

	private native int nativeMorphInit();
	private native int nativeGetForms();
	private native int nativeGetRoots();
	private native int nativeMorphTerminate();
}
