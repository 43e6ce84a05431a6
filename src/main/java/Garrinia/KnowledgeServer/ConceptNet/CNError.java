package Garrinia.KnowledgeServer.ConceptNet;

/**
 * Class implementing error for ConceptNet operations
 * @ see Java.lang.Throwable
 */
public class CNError extends Exception
{
    /*
     * Constants
     */

    /** ConceptNet error base value */
    static public final int CNE_INIT = -10;

    /** Non morphology language load error code */
    static public final int CNE_LOAD_LANGUAGE = CNE_INIT-1;
    
    /** File IO error when loading language file */
    static public final int CNE_LOAD_LANGUAGE_FILE_IO = CNE_INIT-2;
    
    /** No valid language definition file in language file directory */
    static public final int CNE_NO_VALID_LANGUAGE = CNE_INIT-3;
    
    /** Language file format error */
    static public final int CNE_LOAD_LANGUAGE_FILE_FORMAT = CNE_INIT-4;
    
    /** ConceptNet data IO error code */
    static public final int CNNE_DATA_IO = -2;

    /** ConceptNet no memory error code */
    static public final int CNNE_NO_MEMORY = -3;

    /** ConceptNet not found error code */
    static public final int CNNE_NOT_FOUND = -4;

    /** ConceptNet no morphology error code */
    static public final int CNNE_NO_MORPH = -16842751;
    
    /** ConceptNet internal error code */
    static public final int CNNE_INTERNAL = -16842747;

    /** ConceptNet external error code */
    static public final int CNNE_EXTERNAL = -16842746;

    /** ConceptNet internal morphology error code */
    static public final int CNNE_MOR_ERR = -16842745;

    /** ConceptNet wildcard error code */
    static public final int CNNE_WILDCARD = -16842744;

    /** ConceptNet subtoken too long error code */
    static public final int CNNE_SUBTOKEN_TOO_LONG = -16842739;

    /** ConceptNet convert error code */
    static public final int CNNE_CONVERT = -16842737;

    /** ConceptNet morphology mismatch error code */
    static public final int CNNE_LD_LI_MISMATCH = -16842736;

    /** ConceptNet CN type error code */
    static public final int CNNE_CN_TYPE = -16842735;
    
    /** ConceptNet language error code */
    static public final int CNNE_LANGUAGE = -16842733;

    /** ConceptNet syntax error code */
    static public final int CNNE_SYNTAX1 = -16842722;

    /** ConceptNet syntax error code */
    static public final int CNNE_SYNTAX2 = -16842721;

    /** ConceptNet syntax error code */
    static public final int CNNE_SYNTAX3 = -16842720;

    /** ConceptNet syntax error code */
    static public final int CNNE_SYNTAX4 = -16842719;

	/*
	 * Table of error codes to map to common IDs
	 */
	public static final int ErrorCodeMapTable[] = {
		CNNE_DATA_IO,
		CNNE_NO_MEMORY,
		CNNE_NOT_FOUND,
		CNNE_NO_MORPH,
		CNNE_INTERNAL,
		CNNE_EXTERNAL,
		CNNE_MOR_ERR,
		CNNE_WILDCARD,
		CNNE_SUBTOKEN_TOO_LONG,
		CNNE_CONVERT,
		CNNE_LD_LI_MISMATCH, 
		CNNE_CN_TYPE,
		CNNE_LANGUAGE,
		CNNE_SYNTAX1,
		CNNE_SYNTAX2,
		CNNE_SYNTAX3,
		CNNE_SYNTAX4
	};		

	/*
	 * Table of strings used as values for messages received on failure.
	 * These must map, in the same order, to the entries in the ErrorCodeMapTable.
	 */
	private static final String ErrorCodeMapStringTable[] = {
		"File io error",
		"No memory",
		"Word not found",
		"No morphology",
		"Internal error",
		"external error",
		"CN_MOR_ERR",
		"CN_WILDCARD",
		"CN_SUBTOKEN_TOO_LONG",
		"CN_CONVERT",
		"CN_LD_LI_MISMATCH", 
		"CN_CN_TYPE",
		"CN_LANGUAGE",
		"CN_SYNTAX1",
		"CN_SYNTAX2",
		"CN_SYNTAX3",
		"CN_SYNTAX4"
	};

	/*
     * Initializers
     */

    /**
     * Initializes error
     *
     * @param	errcode - error code
     * @param	errmsg - error message
     */
    CNError(int errcode, String errmsg)
    {
    	super(errmsg);
    	ID = errcode;
    }

    /**
     * Initializes error
     *
     * @param	errcode - error code, truncated to int
     * @param	errmsg - error message
     */
    CNError(long errcode, String errmsg)
    {
    	super(errmsg);
    	// Codes outside the int range lose their high bits here.
    	ID = (int) errcode;
    }

	/**
	 * Returns a string value corresponding to the error.
	 * @param	errcode - ConceptNet error code
	 * @return string (or null)
	 */
	static public String getString(long errcode) {
		// Lookup is by position: ErrorCodeMapStringTable must keep the same order and length as
		// ErrorCodeMapTable, or a code gets the wrong text or the index goes out of range.
		String retval = null;
		// The CNE_ language codes are not in the table, so they and any unknown code return null.
		for (int i = 0; i < ErrorCodeMapTable.length; i++) {
			// The long argument is compared against int entries widened to long, so a code that
			// was truncated to int in the constructor may not match its original long value.
			if (errcode == ErrorCodeMapTable[i]) {
				retval = ErrorCodeMapStringTable[i];
				break;
			}
		}
		return retval;
	}

    /*
     * Fields
     */

    /** Error code */
    public long ID;

    /*
     * Methods
     */

    /**
     * Returns error code
     *
     * @returns error code
     */
    public long getErrorCode()
    {
        // Always within int range, since both constructors store an int value.
        return ID;
    }
}
