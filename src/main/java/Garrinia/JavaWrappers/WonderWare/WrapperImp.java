/*
 * Bridges to a native library that the class loads once. The static block picks the library by the
 * java.vendor property and records in available whether loading worked. Each instance is bound to
 * one mode at construction, where the native initialize must return 0. topicMerging works only in
 * WW_AI mode and queryBuilding only in WW_LQB mode; each sends its input to a native do-method
 * that returns a count, sizes an empty list to that count, and hands it to a native build-method.
 * Finalization calls the native uninitialize.
 */
package Garrinia.JavaWrappers.WonderWare;

import browser.SecurityManager;

import java.util.Enumeration;

public class WrapperImp implements Wrapper {
	private static int counter = 0;
	public int ID;
	private String[] language;
	/**
	 * Modes passed to the constructor; a wrapper in WW_TI or any other value is refused by both
	 * operations.
	 */
	public static final byte WW_LQB = 0;
	public static final byte WW_AI = 1;
	private static final byte WW_TI = 2;
	private byte mode;
	/**
	 * Stays -1 until an operation stores the caller's result limit.
	 */
	private short numOfResults = -1;
	private String query;
	private KeytopicList keytopicList;
	private QueryList queryList;
	public int nativeThreadID1, nativeThreadID2, nativeThreadID3, nativeThreadID4;
        /**
         * Set by the static block; false if loading failed or a SecurityException interrupted it.
         */
        private static boolean available = false;
        static private final String DEBUG_KEY = "GARRINIA_JW_WW_DEBUG";
        static private boolean DEBUG = false;

        static {
            try {
                if (System.getProperty(DEBUG_KEY) != null) {
                    DEBUG = true;
                    System.out.println("WW (WrapperImp): DEBUG mode detected!");
		}
	    } catch ( SecurityException s ) { }

	    // java.vendor selects the library name; the first branch wraps loading in a scoped
	    // permission grant from browser.SecurityManager and resets the grant afterwards.
	    try {
                String vendor = System.getProperty("java.vendor");
                 
                if ( vendor.startsWith("Netscape") ) {
                    SecurityManager.setScopePermission();
                    try {
                        if (DEBUG) System.out.println("WW (WrapperImp): About to load ks40wwjn!");
                        System.loadLibrary("ks40wwjn");
                        available = true;
                    } catch ( java.lang.UnsatisfiedLinkError e ) {
                        System.out.println("WW (WrapperImp): Could not load ks40wwjn!");
                        available = false;
                    }
                    SecurityManager.resetScopePermission();
                } 
                else if ( vendor.startsWith("Microsoft") ) {
                    try {
                        if (DEBUG) System.out.println("WW (WrapperImp): About to load ks40wwje!");
                        System.loadLibrary("ks40wwje");
                        available = true;
                    } catch ( java.lang.UnsatisfiedLinkError e ) {
                        System.out.println("WW (WrapperImp): Could not load ks40wwje!");
                        available = false;
                    }
                } 
                else {
                    // In debug mode this branch loads from an absolute path instead of the library
                    // search path.
                    try {
                        if (DEBUG) {
                          System.out.println("WW (WrapperImp): About to load ks40wwjs!");
                          System.load("c:\\devj\\ks40wwjs");
                        } else {
                          System.loadLibrary("ks40wwjs");
                        }
                        available = true;
                    } catch ( java.lang.UnsatisfiedLinkError e ) {
                        if (DEBUG) System.out.println("WW (WrapperImp): Could not load ks40wwjs!");
                        available = false;
                    }
                }
           } catch ( SecurityException s ) {
                // Any SecurityException, including one from reading java.vendor, marks the library
                // unavailable.
                available = false;
           }
        }

	/**
	 * Lets callers check before constructing; without a loaded library, calling a native method
	 * throws UnsatisfiedLinkError.
	 */
	public static boolean isAvailable() {
    	    return available;
    	}

	public WrapperImp(byte m) throws WrapperException {
		ID = counter++;
		mode = m;

		// Any nonzero return from the native initialize counts as failure; the native call is also
		// declared to throw WrapperException itself.
		if (initialize(mode) != 0) { 
			throw new WrapperException("Initialization failed...");
		}
	}

	public MergedTopicList topicMerging(String[] lang, KeytopicList list, short num) throws WrapperException {
		if (mode != WrapperImp.WW_AI) {
			throw new WrapperException("The mode for this WWWrapper object doesn't allow for topic merging...");
		}

		// language is kept in a field but is not passed as an argument to the native calls here.
		language = lang;
		keytopicList = list;
		numOfResults = num;
	
		// The cast requires list to be a KeytopicListImp; any other KeytopicList implementation
		// throws ClassCastException.
		Enumeration elements = ((KeytopicListImp) keytopicList).keytopicVector.elements();

		// each keytopic is sent as <0x1D><hitID><space><text>
		StringBuffer buf = new StringBuffer();
		while (elements.hasMoreElements()) {
			KeytopicImp temp = (KeytopicImp) elements.nextElement();
			// Entries with null text are skipped, so they add neither a separator nor a hit
			// number; hit 0 "a" and hit 1 "b" give separator "0 a" followed by separator "1 b".
			if (temp.keytopic != null) {
				buf.append((char) 0x1D).append(temp.hitID).append(' ');
				buf.append(temp.keytopic);
			}
		}
                if (DEBUG) System.out.println("WW (WrapperImp:topicMerging): " + buf);

		// The native side returns a topic count; the array is sized to that count, then handed to
		// the native buildMergedList.
		int numberTopics = doTopicMerging(buf.toString(), numOfResults);
		MergedTopicList mTopicList = new MergedTopicListImp();
		mTopicList.createTopicArray(numberTopics); 
		buildMergedList(mTopicList, numOfResults);

		return mTopicList;
	}

	public QueryList queryBuilding(String[] lang, String qry, short num)
	        throws WrapperException {
		// check if object is initialized for Query Build...

		if (mode != WrapperImp.WW_LQB) {
			throw new WrapperException("The mode for this WWWrapper object doesn't allow for query building...");
		}
		
		language = lang;
		query = qry;
		numOfResults = num;

		// The native query count sizes the query array, which is then handed to the native
		// buildQueryList.
		int numberQueries = doQueryBuilding(query, numOfResults);

	        QueryList queryList = new QueryListImp();
	        queryList.createQueryArray(numberQueries);
	        buildQueryList(queryList, numOfResults);

		return queryList;
    	}

	protected void finalize() throws Throwable {
		// Calls the native uninitialize once the object is finalized after becoming unreachable.
		uninitialize();
	}

	public native int initialize(byte mode)
		throws WrapperException;

	public native void uninitialize();
	
	public native int doTopicMerging(String keytopics,  short numOfResults);

	public native void buildMergedList(MergedTopicList mTopicList, short numOfResults);

	public native int doQueryBuilding(String query, short numberResults);

	public native void buildQueryList(QueryList queryList, short numberResults);
}
