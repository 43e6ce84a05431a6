package Garrinia.JavaWrappers.QF;

import browser.SecurityManager;

import Garrinia.Common.Language;

/*****************************************************************
** CLASS DECLARATION:
**    QF
**
** DESCRIPTION:
**    This class makes calls to the native QuickFinder methods.
**
*****************************************************************/

public class QF 
{

    /**
     * These fields are per-instance state used by the native callbacks during nativeQuery, so one
     * QF object must not run two queries at once.
     */
    private QFResultList    m_ResultList;
    private QFResult[]      m_ResultArray;

    private static boolean m_Debug = false;  
    private static boolean m_LibraryLoaded = false; // assume the worst

    private static final int LANG_LENGTH = 2;
    private static final int LANG_COUNTRY_LENGTH = 4;    
    private static final int COUNTRY_POS = 2;
    private static final boolean TESTING = false;
    private static final String DEBUG_KEY = "GARRINIA_JAVAWRAPPERS_QF_DEBUG";
	private static boolean m_RunningAsNetscapeApplet = false;

    private static final String NETSCAPE_VENDOR = "Netscape Communications Corporation";
    private static final String MICROSOFT_VENDOR = "Microsoft Corp.";

    /**
     * The static initializer for the QF class.
     * Loads the appropriate native library to decouple platform-based JVM loading differences.
     */
    
    static {
        try {
	    	       
	    // These properties are set from the producer of the JVM

            String vendor = System.getProperty ("java.vendor");
            String version = System.getProperty ("java.version");
            System.err.println ( "JVM by " + vendor + ", version " + version);

	    if( vendor.equals( NETSCAPE_VENDOR ))
	    {
		// The flag tells query() to raise scope permission around each native call as well as
		// around library loading.
		m_RunningAsNetscapeApplet = true;
		System.err.println ("About to setScopePermission" );
		// enables applet functionality
        SecurityManager.setScopePermission();
		System.err.println ("Returned from setScopePermission" );
		
		try {
		    System.err.println ("About to load library ks40qfjn" );
		    System.loadLibrary ("ks40qfjn");
		    m_LibraryLoaded = true;
		    System.err.println ("Returned from load library ks40qfjn" );
		} catch (UnsatisfiedLinkError e) {
		    m_LibraryLoaded = false;
		    System.err.println("QuickFinder's attempt to load library ks40qfjn failed.");
		    e.printStackTrace();
		}
		System.err.println ("About to ResetScopePermission" );
		SecurityManager.resetScopePermission();
		System.err.println ("Returned from ResetScopePermission" );
	    } else if ( vendor.equals( MICROSOFT_VENDOR ))
	    {
		try {
		    System.err.println ("About to load library ks40qfje" );
		    System.loadLibrary ("ks40qfje");
		    m_LibraryLoaded = true;
		    System.err.println("Returned from load library ks40qfje" );
		} catch (UnsatisfiedLinkError e) {
		    m_LibraryLoaded = false;
		    System.err.println("QuickFinder's attempt to load library ks40qfje failed.");
		    e.printStackTrace();
		}
	    } else // Assume a workstation
	    {
		try {		      	    		
		      System.loadLibrary ("ks40qfjs");
		      m_LibraryLoaded = true;
		}
		catch (UnsatisfiedLinkError e) 
		{		      		      		      		      
		   m_LibraryLoaded = false;
		   System.err.println("QuickFinder's attempt to load library ks40qfjs failed.");		      	      
		   e.printStackTrace();
		}
	    }
	    	    
        } catch (SecurityException e) {
	    m_LibraryLoaded = false;
            System.err.println ( "Unable to determine origin of Java Virtual Machine!" );
	    e.printStackTrace();
        }

        // Debug tracing is switched on by the mere presence of the property, whatever its value.
        try {
	    System.err.println ("About to get debug key" );
            if (System.getProperty (DEBUG_KEY)!= null) {
		System.err.println ("About to set m_Debug variable" );
		m_Debug = true;
		System.err.println ("Just set m_Debug variable" );
	    }
        } catch ( SecurityException e) {
	    System.err.println ( "Getting DEBUG_KEY threw a security exception!!" );
	    e.printStackTrace();
        }
    }

    /** 
     *  Constructor
     */

    public QF () {
	if (m_Debug) System.err.println("QuickFinder object created ...");
    }

    public static boolean isAvailable() {
       return m_LibraryLoaded;
    }


    /**********************************************************************
     * @param prepop - a QFQuery object that has been pre-populated
     * with search parameter values
     *
     * @exception QFMemoryAllocationException thrown from native code
     *
     * @return the QFResultList object, whose array is populated
     * by the addHitToResults method during the native query
     */
    public QFResultList query (QFQuery prepop) throws  QFMemoryAllocationException, 
	IllegalArgumentException, QFSearchException, 
	QFIndexNotFoundException, QFConvertMapNotFoundException {

        if (m_Debug) {
	    System.err.println ( "Entering QF.query, the query looks like:" );
	    prepop.showObjectState();
        }

	// Create a QFResultList object and get its QFResult[] array
	m_ResultList = new QFResultList(prepop.getResultStartNumber(),
				        prepop.getResultNumHits());
	// The native code fills this array through addHitToResults, so it must be fetched before
	// nativeQuery runs.
	m_ResultArray = m_ResultList.getResultArray();
			
	try {
	    // A failure to raise permission is only logged, and the query is still attempted.
	    if( m_RunningAsNetscapeApplet )
	    {
	    	try {		
			SecurityManager.setScopePermission();		  
			System.err.println("Native: Successfully ran setScopePermission");
	    	}
	    	catch(UnsatisfiedLinkError e )
	    	{
			System.err.println("Native: setScopePermission failed (Unsatisfied Line Error)");
			e.printStackTrace();

	    	}
	    	catch(SecurityException e )
	    	{
			System.err.println("Native: setScopePermission failed (Security exception)");
			e.printStackTrace();
	    	}
	    }
	    
	    // The status is ignored. The results arrive only through the addHitToResults and
	    // setHitsExhausted callbacks.
	    int status = nativeQuery( prepop );
	    
	    // If nativeQuery throws, this reset is skipped and the scope permission stays raised.
	    if( m_RunningAsNetscapeApplet )
	    {
                  try {		      
		      SecurityManager.resetScopePermission();
		      System.err.println("Native: Successfully ran resetScopePermission");
		  } catch(UnsatisfiedLinkError e )
		  {
		      System.err.println("Native: resetScopePermission failed (Unsatisfied Line Error)");
		      e.printStackTrace();
		  }
	    }

	} catch (QFSearchException e) {
	    e.printStackTrace();
	    throw e;
	}
	return m_ResultList;
 
    }

    // this is the native method that runs the query, using the
    // argument as input
    //

    private native int nativeQuery( QFQuery QFq ) 
	throws QFMemoryAllocationException, IllegalArgumentException, QFSearchException;

    // this method is called by the native code to add a hit to the
    // results set
    // it creates a QFResult object in the array of the QFResultList, 
    // and populates it
    // with all the data passed in from the native code.

    public void addHitToResults ( 
	int index, String url, String title, String author,
	int year, int month, int day, 
	int hour, int minute, int second, String lang,
	String summary, String topics, 
	int relevance, int fileLength ) {
	
	if (m_Debug) {
	    System.err.println ( "QF.addHitToResults: Adding hit " + index + ":"); 
	    System.err.println ( "\tURL: " + url); 
	    System.err.println ( "\tTitle: " + title); 
	    System.err.println ( "\tAuthor: " + author); 
	    System.err.println ( "\tDateChanged: " + (month+1) + "/" + day + "/" + year + " at " + 
				    hour + ":" + minute + ":" + second );
	    System.err.println ( "\tLanguage: " + lang);
	    System.err.println ( "\tSummary: " + summary);
	    System.err.println ( "\tTopics: " + topics);
	    System.err.println ( "\tRelevance: " + relevance);
	    System.err.println ( "\tFileLength: " + fileLength );
	}
	
	// new up an individual QFResult object in the array
	m_ResultArray[index] = new QFResult();
	if (m_Debug) System.err.println ("QF.addHitToResults: Successfully added hit " + index +".");

	// lang is of the form XXYY or XX, where 
	// XX is the language code and 
	// YY is the country code
	// (see Garrinia/Common/Language.java)

	Language lang_o;
    // For example "enUS" splits into "en" and "US". A lang of any other length maps to an empty
    // language, but a null lang throws.
    if (lang.length() == LANG_COUNTRY_LENGTH ) // both language and country
    {
	    lang_o = new Language( lang.substring(0,LANG_LENGTH), 
				   lang.substring(LANG_LENGTH, LANG_COUNTRY_LENGTH )  );
    }
    else if (lang.length() == LANG_LENGTH ) // just language
    {
	    lang_o = new Language( lang );
    }
    else // no language or country
    {
	    lang_o = new Language( "" );
    }

	m_ResultArray[index].setHit( url, title, author,
				     year, month, day,
				     hour, minute, second, lang_o,
				     summary, topics,
				     relevance, fileLength);
	if (m_Debug) System.err.println ("QF.addHitToResults: Successfully set hit " + index +".");


	// m_ResultList keeps track of how many hits were actually returned
	m_ResultList.incrementActualHits();

	return;
    }


    /**
     *  Tells the <code> m_ResultList </code> that all hits
     *  have been collected.
     * 
     */
    
    public void setHitsExhausted() {
	
	if (m_Debug) System.err.println ("QF.setHitsExhausted: Hits are exhausted." );
	m_ResultList.setHitsExhausted();
	return;
    }

} // end of class QF
