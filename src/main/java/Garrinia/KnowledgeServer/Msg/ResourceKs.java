package Garrinia.KnowledgeServer.Msg;

import Garrinia.Common.Language;

/**
* This class provides the resources for an error message that can be thrown from the Knowledge Server.
*
*/
public class ResourceKs
{
	/**
	* This array of strings will hold the descriptions of a error code.
	*/
	public static String[][] Error_Table;
	
	// All of the different error groups the ResourceKs handles
	public static final int QF_GROUP = 0;
	/**
	 * Group numbers are the row indexes in Error_Table, so the rows in every language table must
	 * appear in this order.
	 */
	public static final int CN_GROUP = 1;
	public static final int MO_GROUP = 2;
	public static final int WW_GROUP = 3;
	public static final int CF_GROUP = 4;
	public static final int QR_GROUP = 5;
	public static final int DN_GROUP = 6;
	
	// All of the different QF error messages
	public static final int QF_CONSTRUCTOR_FAILED = 0;
	public static final int QF_NOT_LOADED = 1;
	public static final int QF_MEMORY_EXCEPTION = 2;
	public static final int QF_ARGUMENT_EXCEPTION = 3;
	public static final int QF_SEARCH_EXCEPTION = 4;
	public static final int QF_MAP_EXCEPTION = 5;
	public static final int QF_INDEX_EXCEPTION = 6;
	public static final int QF_NOT_LOADED_CANNOT_SEARCH = 7;
	public static final int QF_DMS_PARSEOB = 8;
	public static final int QF_DMS_MISSWITCH = 9;
	public static final int QF_DMS_MISWORD = 10;
	
	// All of the different CN error messages
	public static final int CN_INIT_FAILED = 0;
	public static final int CN_CLIENTINIT_FAILED = 1;
	public static final int CN_GETMORPHWORDS_FAILED = 2;
	public static final int CN_GETWORDS_FAILED = 3;
	public static final int CN_CONSTRUCTOR_FAILED = 4;
	public static final int CN_NOT_LOADED = 5;
	
	// All of the different MO error messages
	public static final int MO_INIT_FAILED = 0;
	public static final int MO_CONSTRUCTOR_FAILED = 1;
	public static final int MO_NOT_LOADED = 2;
	public static final int MO_NOT_LOADED_CANNOT_SEARCH = 3;
	
	// All of the different WW error messages
	public static final int WW_INIT_FAILED = 0;
	public static final int WW_NLI_CONSTRUCTOR_FAILED = 1;
	public static final int WW_TOPIC_CONSTRUCTOR_FAILED = 2;
	public static final int WW_NLI_NOT_LOADED = 3;
	public static final int WW_TOPIC_NOT_LOADED = 4;
	public static final int WW_QUERYBUILDING_FAILED = 5;
	
	// All of the different CF error messages
	public static final int CF_CONSTRUCTOR_FAILED = 0;
	public static final int CF_METHOD_FAILED = 1;
	public static final int CF_NOT_LOADED = 2;
	
	// All of the different QR error messages
	public static final int QR_NULL_MESSAGE = 0;
	public static final int QR_STOPPING_MSG_CLIENT = 1;
	public static final int QR_SENDMESSAGE_IO_EXCEPT = 2;
		
	// All of the different DN error messages
	public static final int DN_QUERY_EXCEPTION = 0;
	public static final int DN_DOCPRINT_NOT_LOADED = 1;
	public static final int DN_QF_NOT_LOADED_CANNOT_SEARCH = 2;
	public static final int DN_MALFORMED_URL = 3;
	public static final int DN_IO = 4;
	public static final int DN_UNSATISFIED_LINK = 5;
	
	/**
	* Languages supported by morphology.</p>
	*/
	public static final String[] MORPH_LANGUAGES = { new String("DE"), new String("EN"), new String("ES"), new String("FR"), new String("IT"), new String("NL") };

	/**
	* Constant used to represent word level indexing.</p>
	*/
	public static final int WORD_LEVEL_INDEX   = 0x00000001;
	/**
	* Constant used to represent line level indexing.</p>
	*/
	public static final int LINE_LEVEL_INDEX   = 0x00000002;
	/**
	* Constant used to represent sentence level indexing.</p>
	*/
	public static final int SENT_LEVEL_INDEX   = 0x00000004;
	/**
	* Constant used to represent paragraph level indexing.</p>
	*/
	public static final int PARA_LEVEL_INDEX   = 0x00000008;
	/**
	* Constant used to represent page level indexing.</p>
	*/
	public static final int PAGE_LEVEL_INDEX   = 0x00000010;
	/**
	* Constant used to represent hard page level indexing.</p>
	*/
	public static final int HARDPAGE_LEVEL_INDEX = 0x00000020;
	/**
	* Constant used to represent Field Indexing.</p>
	*/
	public static final int FIELD_LEVEL_INDEX = 0x00000040;
	/**
	* Constant used to represent record level indexing.</p>
	*/
	public static final int REC_LEVEL_INDEX = 0x00000080;
	/**
	* Constant used to represent document level indexing.</p>
	*/
	public static final int DOC_LEVEL_INDEX = 0x00000100;
	/**
	* Constant used to represent end of file level indexing.</p>
	*/
	public static final int EOF_LEVEL_INDEX = 0x00000200;
	
	/**
	* Class Constructor
	*/
	ResourceKs()
	{
	}

	/**
	* Finds the name of the proper language class and creates an instance of it, which fills the error table.
	* 
	* @param language				-- String of the language to load the error table for
	* @exception	java.lang.ClassNotFoundException  
	* @exception	java.lang.InstantiationException 
	* @exception	java.lang.IllegalAccessException 
	*/
	public ResourceKs(String language) throws java.lang.ClassNotFoundException, java.lang.InstantiationException, java.lang.IllegalAccessException
	{
		// A null or empty language falls back to the default Language.
		if(language == null || language.equals(""))
		{
			language = (Language.getDefault()).toString();
		}
		Language language2Use = new Language(language);
		// The class name is this class's name plus the language code, so each language needs a
		// subclass named by that rule with a public no-argument constructor.
		String className = getClass().getName() + language2Use.getLanguageCode();
		// Creating the subclass fills the static Error_Table; the assignment below keeps the same
		// shared array.
		ResourceKs myData = (ResourceKs) (Class.forName(className).newInstance() );
		Error_Table = myData.Error_Table;
	}
}
