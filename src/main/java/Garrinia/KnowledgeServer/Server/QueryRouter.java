/*
 * Runs a single thread that takes messages from one MsgClient connection, dispatches each by its
 * class name to a route method, and sends the replies back over the same connection. init builds
 * each back end in a fixed order: Config, ConceptNet, QF, Morphology, the two WrapperImp
 * instances, then DocPrint. It records an availability flag for each and only then starts the
 * thread. run reads index settings from Config and loops until getNextMsg returns null. Search
 * text may be rewritten by the NLI wrapper or by morphological expansion, is converted into QF
 * syntax by convertNliToQf, runs on QF, and may be topic-merged before a Hits or HitsAndTopics
 * reply. The availability flags, linguisticsPath, indexLevel and indexHasRoots are state shared by
 * every route method.
 */
package Garrinia.KnowledgeServer.Server;

import Garrinia.JavaWrappers.ConceptNet.ConceptNetNative;
import Garrinia.JavaWrappers.Config.Config;
import Garrinia.JavaWrappers.Morphology.Morphology;
import Garrinia.JavaWrappers.QF.QF;
import Garrinia.JavaWrappers.QF.QFConvertMapNotFoundException;
import Garrinia.JavaWrappers.QF.QFIndexNotFoundException;
import Garrinia.JavaWrappers.QF.QFMemoryAllocationException;
import Garrinia.JavaWrappers.QF.QFQuery;
import Garrinia.JavaWrappers.QF.QFResult;
import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.JavaWrappers.QF.QFSearchException;
import Garrinia.JavaWrappers.WonderWare.KeytopicListImp;
import Garrinia.JavaWrappers.WonderWare.MergedTopicList;
import Garrinia.JavaWrappers.WonderWare.MergedTopicListImp;
import Garrinia.JavaWrappers.WonderWare.Query;
import Garrinia.JavaWrappers.WonderWare.QueryList;
import Garrinia.JavaWrappers.WonderWare.Topic;
import Garrinia.JavaWrappers.WonderWare.Wrapper;
import Garrinia.JavaWrappers.WonderWare.WrapperException;
import Garrinia.JavaWrappers.WonderWare.WrapperImp;
import Garrinia.KnowledgeServer.Common.QueryRouterInterface;
import Garrinia.KnowledgeServer.ConceptNet.CNError;
import Garrinia.KnowledgeServer.ConceptNet.ConceptNet;
import Garrinia.KnowledgeServer.Msg.BuildCookieHTML;
import Garrinia.KnowledgeServer.Msg.CNConceptResult;
import Garrinia.KnowledgeServer.Msg.CNDoMorph;
import Garrinia.KnowledgeServer.Msg.CNDoMorphResult;
import Garrinia.KnowledgeServer.Msg.CNGetConcepts;
import Garrinia.KnowledgeServer.Msg.CNGetWords;
import Garrinia.KnowledgeServer.Msg.CNInitClient;
import Garrinia.KnowledgeServer.Msg.CNInitClientResult;
import Garrinia.KnowledgeServer.Msg.CNNLIQuery;
import Garrinia.KnowledgeServer.Msg.CNWordResult;
import Garrinia.KnowledgeServer.Msg.CookieName;
import Garrinia.KnowledgeServer.Msg.GetTopics;
import Garrinia.KnowledgeServer.Msg.Hits;
import Garrinia.KnowledgeServer.Msg.HitsAndTopics;
import Garrinia.KnowledgeServer.Msg.InitializeClient;
import Garrinia.KnowledgeServer.Msg.InitializeClientResults;
import Garrinia.KnowledgeServer.Msg.QRError;
import Garrinia.KnowledgeServer.Msg.ResourceKs;
import Garrinia.KnowledgeServer.Msg.Search;
import Garrinia.KnowledgeServer.Msg.Topics;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgClient;

import GalteTro.Msg.DocNavCheckPrintSize;
import GalteTro.Msg.DocNavDeletePrintFile;
import GalteTro.Msg.DocNavExpandSearch;
import GalteTro.Msg.DocNavExpandSearchResults;
import GalteTro.Msg.DocNavPrintSearchResults;
import GalteTro.PrintWrapper.DocPrint;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

/**
 * Extends Thread because init ends with start(); after that, run handles every message on this one
 * thread, strictly one at a time.
 */
public class QueryRouter extends Thread implements QueryRouterInterface {

	//  DEBUG is used to print most debugging messages
	public static boolean debugKey = false;
	/**
	 * Only whether these system properties are present matters; any value turns the matching
	 * output on.
	 */
	private static final String DEBUG_KEY = "GARRINIA_KNOWLEDGESERVER_SERVER_DEBUG";
	/**
	 * DEBUG and ERROR are static, so the debug argument of init switches output on for every
	 * QueryRouter in the JVM, not just this one.
	 */
	private static boolean DEBUG = false;
	//  ERROR is used to print error messages -- even those printed via DEBUG
	public static boolean errorKey = false;
	private static final String ERROR_KEY = "GARRINIA_KNOWLEDGESERVER_SERVER_ERROR";
	private static boolean ERROR = false;

	/**
	 * Single-character operator and tag codes that appear in query strings from the NLI wrapper.
	 * convertNliToQf keeps or rewrites them into QF syntax, and printQuery shows them by name in
	 * debug output.
	 */
	private static final char WW_OR = '|';
	private static final char WW_AND = '&';
	private static final char WW_NEXT = (char) 0x1b;
	private static final char WW_NEXT_AND = (char) 0x1d;
	private static final char WW_FOLLOWED_BY = (char) 0xbb;
	private static final char WW_NOUN = (char) 0x80;
	private static final char WW_VERB = (char) 0x81;
	private static final char WW_ADJ = (char) 0x82;
	private static final char WW_ADV = (char) 0x83;
	private static final char WW_PROP = (char) 0x84;
	private static final char WW_PREP = (char) 0x85;
	private static final char WW_PRON = (char) 0x86;
	private static final char WW_DET = (char) 0x87;
	private static final char WW_CONJ = (char) 0x88;
	private static final char WW_PUNC = (char) 0x89;
	private static final char WW_OTHER = (char) 0x8A;
	/**
	 * convertNliToQf keeps any character from MIN_WW_POS to MAX_WW_POS unchanged, so the
	 * part-of-speech codes must stay one contiguous block. A new code outside this range would be
	 * turned into a space.
	 */
	private static final char MIN_WW_POS = WW_NOUN;
	private static final char MAX_WW_POS = WW_OTHER;
	private static final char WW_DERFORM = (char) 0x90;
	private static final char WW_ROOT = (char) 0x91;
	/**
	 * The marker codes follow the same range rule in convertNliToQf. performMorphology also
	 * inserts WW_ROOT in front of each morphological root it adds.
	 */
	private static final char MIN_WW_MARKER = WW_DERFORM;
	private static final char MAX_WW_MARKER = WW_ROOT;
	private static final boolean FATAL = true;
	private static final boolean NONFATAL = false;

	/**
	 * Back-end objects built once by init and reused for every message. Each is paired with an
	 * availability flag below that the route methods check before using it.
	 */
	private ResourceKs resourceKs;
	private DocPrint moabDocPrint;
	private MsgClient msgClient;
	private Config config;
	private ConceptNet conceptNet;
	private QF qf;
	private Morphology morphology;
	private WrapperImp wwNli, wwTopicMerge;

	/**
	 * Directory handed to ConceptNet.CNInit and to Morphology.Initialize. When it comes from
	 * Config, init makes sure it ends with FILE_SEPARATOR.
	 */
	private String linguisticsPath;
	/**
	 * Set by the get* methods during init; run consults them to decide whether to route a message
	 * or ignore it. configIsAvailable can also be cleared later when a Config call fails in run or
	 * in routeInitRequest; from then on, InitializeClient messages are ignored.
	 */
	private boolean configIsAvailable;
	private boolean cnIsAvailable;
	private boolean qfIsAvailable;
	private boolean morphIsAvailable;
	private boolean wwNliIsAvailable;
	private boolean wwTopicMergeIsAvailable;
	private boolean printIsAvailable;

	/**
	 * First character of the platform's file.separator property, for example '/' on Unix-like
	 * systems. It is used to add a trailing separator to linguisticsPath.
	 */
	private static final char FILE_SEPARATOR = System.getProperty("file.separator").charAt(0);

	// Debug and error output are switched on by system properties
	static {
		// A security manager that forbids reading the property throws SecurityException; the flag
		// then stays false and class loading continues.
		try {
			if (System.getProperty(DEBUG_KEY) != null) {
				DEBUG = true;
			}
		} catch (SecurityException e) {
		}
		// debugKey is copied only here, at class load. The debug argument of init does not update
		// it, so ConceptNet.setDebug sees only the system property.
		debugKey = DEBUG;
		// Debug output implies error output, so the ERROR property is read only when DEBUG is off.
		if (DEBUG == true) {
			ERROR = true;
		} else {
			try {
				if (System.getProperty(ERROR_KEY) != null) {
					ERROR = true;
				}
			} catch (SecurityException e) {
			}
		}
		errorKey = ERROR;
	}

	/**
	* debugPrint
	*	Print a debugging message if key has been set.
	*/
	private void debugPrint(String objName, String methodName, String message) {
		// Pads the prefix so messages line up: objName plus methodName are filled out to 23
		// characters. For "QR" and "run" (5 characters), 18 spaces follow "QR (run)", so each
		// prefix takes 26 columns. Name pairs longer than 23 characters get no padding.
		int length1, length2, length3;
		if (DEBUG == true) {
			length1 = objName.length();
			length2 = methodName.length();
			length3 = length1 + length2;
			System.out.print(objName);
			System.out.print(" (" + methodName + ")");
			for (int i = 0; i < (23 - length3); i++) {
				System.out.print(" ");
			}
			System.out.println(": " + message);
		}
	}
	
	/**
	* errorPrint
	*	Print a error message if key has been set.
	*/
	private void errorPrint(String objName, String methodName, String message) {
		// Same layout as debugPrint but gated by ERROR, which is also on whenever DEBUG is on.
		int length1, length2, length3;
		if (ERROR == true) {
			length1 = objName.length();
			length2 = methodName.length();
			length3 = length1 + length2;
			System.out.print(objName);
			System.out.print(" (" + methodName + ")");
			for (int i = 0; i < (23 - length3); i++) {
				System.out.print(" ");
			}
			System.out.println(": " + message);
		}
	}

	/**
	* init
	*   Initialize all technology objects.
	*/
	public void init(MsgClient msgClient, String language, boolean debug) {
	
		// The debug argument can only switch output on, never off, and because the flags are
		// static it affects every instance.
		if (debug == true) {
			DEBUG = true;
			ERROR = true;
		}

		// client connection
		this.msgClient = msgClient;

		// createResourceKs
		try {
			// Falls back to "EN" when the requested language cannot be loaded. If "EN" fails as
			// well, only an error line is printed and startup continues.
			new ResourceKs(language);
		} catch (Exception e) {
			errorPrint("QR", "run", "creation of ResourceKs failed for \"" + language + "\". (" + e + ")");
			errorPrint("QR", "run", "Will use \"EN\" instead.");
			try {
				new ResourceKs("EN");
			} catch (Exception f) {
				errorPrint("QR", "run", "creation of ResourceKs failed for \"EN\". (" + f + ")");
			}
		}

		debugPrint("QR", "constructor", "Creating objects (1 each) before starting thread.");

		// msgClient must already be set at this point, because getConfig, getQf and getMoabPrint
		// send QRError messages to the client when their back end is missing. Config comes first
		// because it supplies linguisticsPath, which getConceptNet needs.
		getConfig();
		if (configIsAvailable) {
			try {
				linguisticsPath = config.getLinguisticsPath();
				// Appends a separator when it is missing, so "/opt/ling" becomes "/opt/ling/" and
				// the path always ends with one.
				if (linguisticsPath.charAt(linguisticsPath.length() - 1) != FILE_SEPARATOR) {
					linguisticsPath += FILE_SEPARATOR;
				}
			}
			catch (java.lang.IllegalArgumentException iae) {
				errorPrint("QR", "run", "config.getLinguisticsPath() threw IllegalArgumentException");
				configIsAvailable = false;
			}
			catch (java.lang.NullPointerException npe) {
				errorPrint("QR", "run", "config.getLinguisticsPath() threw NullPointerException");
				configIsAvailable = false;
			}
			catch (java.lang.OutOfMemoryError oom) {
				errorPrint("QR", "run", "config.getLinguisticsPath() threw OutOfMemoryError");
				configIsAvailable = false;
			}
			// Any of the three failures above disables Config for the rest of the thread's life,
			// including InitializeClient handling in run.
			if (!configIsAvailable) {
				errorPrint("QR", "run", ResourceKs.Error_Table[4][1]);
			}
		} else {
			// Without Config, the current directory is used, for example "./" on Unix-like
			// systems.
			linguisticsPath = ("." + FILE_SEPARATOR);
		}
		// ConceptNet reads linguisticsPath, so it must follow the Config step. The later get*
		// calls do not read the path.
		getConceptNet(linguisticsPath);
		getQf();
		getMorphology();
		getWwNli();
		getWwTopicMerge();
		getMoabPrint();

		// The thread starts only after every availability flag has been set, so run and the route
		// methods see the final state of each back end.
		start();
	}

	/**
	* run
	*   Contains message loop. The QueryRouter will receive and
	*	 respond to messages from clients by calling specific functions.
	*/
	public void run() {

		String shortName;
		Msg message;
		boolean b = false;

		debugPrint("QR", "run", "QueryRouter now running.");

		// Reads the index settings from Config once per thread. A failed call leaves its value at
		// the field default (false, DOC_LEVEL_INDEX), skips the following call and marks Config
		// unavailable.
		if (configIsAvailable == true) {
			if (configIsAvailable == true) {
				try {
					indexHasRoots = config.indexHasRoots();
				}
				catch (java.lang.IllegalArgumentException iae) {
					errorPrint("QR", "run", "config.indexHasRoots() threw IllegalArgumentException");
					configIsAvailable = false;
				}
				catch (java.lang.NullPointerException npe) {
					errorPrint("QR", "run", "config.indexHasRoots() threw NullPointerException");
					configIsAvailable = false;
				}
				catch (java.lang.OutOfMemoryError oom) {
					errorPrint("QR", "run", "config.indexHasRoots() threw OutOfMemoryError");
					configIsAvailable = false;
				}
			}
			
			// Skipped when reading indexHasRoots already failed; indexLevel then stays
			// DOC_LEVEL_INDEX.
			if (configIsAvailable == true) {
				try {
					indexLevel = config.getIndexLevel();
				}
				catch (java.lang.IllegalArgumentException iae) {
					errorPrint("QR", "run", "config.getIndexLevel() threw IllegalArgumentException");
					configIsAvailable = false;
				}
				catch (java.lang.NullPointerException npe) {
					errorPrint("QR", "run", "config.getIndexLevel() threw NullPointerException");
					configIsAvailable = false;
				}
				catch (java.lang.OutOfMemoryError oom) {
					errorPrint("QR", "run", "config.getIndexLevel() threw OutOfMemoryError");
					configIsAvailable = false;
				}
			}
			if (configIsAvailable == false) {
				errorPrint("QR", "run", ResourceKs.Error_Table[4][1]);
			}
		}
		
		if (configIsAvailable == true) {
			debugPrint("QR", "run", "linguistics path = \"" + linguisticsPath + "\" (from Config)");
			debugPrint("QR", "run", "indexHasRoots = \"" + indexHasRoots + "\" from config.");
			// indexLevel decides how convertNliToQf translates the proximity operators.
			// indexHasRoots decides whether performMorphology asks for roots or for forms.
			if (indexLevel == ResourceKs.WORD_LEVEL_INDEX) {
				debugPrint("QR", "run", "indexLevel = \"Word-level\" from Config");
			}
			else {
				debugPrint("QR", "run", "indexLevel = \"Document-level\" from Config");
			}
		}
		else {
			debugPrint("QR", "run", "linguistics path = \"" + linguisticsPath + "\" (default)");
			debugPrint("QR", "run", "indexHasRoots = \"" + indexHasRoots + "\" (default)");
			if (indexLevel == ResourceKs.WORD_LEVEL_INDEX) {
				debugPrint("QR", "run", "indexLevel = \"Word-level\" (default)");
			}
			else {
				debugPrint("QR", "run", "indexLevel = \"Document-level\" (default)");
			}
		}
		debugPrint("QR", "run", " ");

		debugPrint("QR", "run", "QueryRouter looping forever to look for client messages.");
		// Handles one message at a time. Each route method runs to completion, including any QF
		// search and its reply, before the next getNextMsg call.
		for (; ; ) {
			debugPrint("QR", "run", "---------------- getNextMsg() ---------------------");
			message = msgClient.getNextMsg();

			// A null message ends the loop for good: the connection is closed and the thread
			// exits, so this QueryRouter serves no further messages.
			if (message == null) {
				errorPrint("QR", "run", ResourceKs.Error_Table[5][0]);
				errorPrint("QR", "run", ResourceKs.Error_Table[5][1]);
				msgClient.close();
				debugPrint("QR", "run", "Thread terminated.");
				return;
			}

			// Strips the package from the class name, so a name ending in ".Msg.Search" is logged
			// as "Search".
			if (DEBUG == true) {
				shortName = message.getName().substring(message.getName().lastIndexOf(".") + 1, message.getName().length());
				debugPrint("QR", "run", "Received Message: \"" + shortName + "\"");
			}

			// Dispatch compares full class names as strings, so moving or renaming a message class
			// makes it fall through to the unrecognized branch. Each route method returns whether
			// its reply was sent; a false result is only logged.
			String className = message.getName();
			if (className.equals("Garrinia.KnowledgeServer.Msg.Search")) {
				// Search needs only QF here. Inside routeSearchQuery, NLI, morphology and topic
				// merging are each skipped when their own flag is false.
				if (qfIsAvailable) {
					b = routeSearchQuery((Search) message, wwNli, wwTopicMerge, morphology, qf);
				}
				else {
					debugPrint("QR", "run", "QF not loaded, ignoring \"Search\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.InitializeClient")) {
				if (configIsAvailable) {
					b = routeInitRequest((InitializeClient) message);
				}
				else {
					debugPrint("QR", "run", "Config not loaded, ignoring \"InitializeClient\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.GetTopics")) {
				if (wwTopicMergeIsAvailable) {
					b = routeTopicRequest((GetTopics) message, wwTopicMerge);
				}
				else {
					debugPrint("QR", "run", "Topic Merge WW not loaded, ignoring \"GetTopics\" message");
				}
			}
			//  CONCEPT NET
			else if (className.equals("Garrinia.KnowledgeServer.Msg.CNGetWords")) {
				// All four ConceptNet requests depend on cnIsAvailable. It is false when
				// ConceptNetNative.isAvailable() returned false or CNInit threw CNError.
				if (cnIsAvailable) {
					b = routeCNGetWords((CNGetWords) message);
				}
				else {
					debugPrint("QR", "run", "Concept Net not loaded, ignoring \"CNGetWords\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.CNDoMorph")) {
				if (cnIsAvailable) {
					b = routeCNDoMorph((CNDoMorph) message);
				}
				else {
					debugPrint("QR", "run", "Concept Net not loaded, ignoring \"CNDoMorph\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.CNGetConcepts")) {
				if (cnIsAvailable) {
					// Also takes the NLI wrapper, because a request with nli set is first
					// rewritten through it.
					b = routeCNGetConcepts((CNGetConcepts) message, wwNli);
				}
				else {
					debugPrint("QR", "run", "Concept Net not loaded, ignoring \"CNGetConcepts\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.CNInitClient")) {
				if (cnIsAvailable) {
					b = routeCNInitClient((CNInitClient) message);
				}
				else {
					debugPrint("QR", "run", "Concept Net not loaded, ignoring \"CNInitClient\" message");
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.BuildCookieHTML")) {
				// A new CookieHTML is made for each message and given this router. An IOException
				// from it counts as a failed message and does not end the loop.
				CookieHTML cookieObj = new CookieHTML();
				try {
					b = cookieObj.createCookieHTML((BuildCookieHTML) message, this);
				}
				catch (IOException io) {
					errorPrint("QR", "run", "createCookieHTML threw IOException = " + io);
					b = false;
				}
			} else if (className.equals("Garrinia.KnowledgeServer.Msg.CookieName")) {
				CookieHTML cookieObj = new CookieHTML();
				b = cookieObj.deleteCookieHTML((CookieName) message);
			}
			else if (className.equals("GalteTro.Msg.DocNavExpandSearch")) {
				// Each expand-search gets a fresh DocPrint and checks DocPrint availability at
				// this moment, independent of the moabDocPrint built by init.
				DocPrint docPrint = new DocPrint();
				if (qfIsAvailable == true) {
					b = routeMoabExpandSearch((DocNavExpandSearch) message, qf, docPrint, DocPrint.isAvailable());
				}
				else {
					debugPrint("QR", "run", "QF not loaded, ignoring \"DocNavExpandSearch\" message");
				}
			}
			else if (className.equals("GalteTro.Msg.DocNavDeletePrintFile")) {
				// Deleting print files goes through the moabDocPrint built by init and does not
				// need QF.
				if (DocPrint.isAvailable()) {
					b = routeMoabDeletePrintFile((DocNavDeletePrintFile) message, moabDocPrint);
				}
			}
			else if (className.equals("Garrinia.KnowledgeServer.Msg.CloseConnection")) {
				// CloseConnection is only logged; the loop keeps waiting until getNextMsg returns
				// null.
				debugPrint("QR", "run", "CloseConnection received, need to do something.");
			} else {
				debugPrint("QR", "run", "Unrecognized Message: \"" + message + "\"");
			}
			if (b == false) {
				debugPrint("QR", "run", "Processing of message failed.");
			}
		}
	}

	/**********************************************************************************************
	*************************** PRIVATE METHODS **************************************************
	**********************************************************************************************/
	
	/**
	* getConfig
	* Instantiate Config object if available.
	*/
	private void getConfig() {

		// Config.isAvailable decides whether a Config is built. When none is available, the client
		// gets a QRError with the same table row and column (4, 2) as the logged message.
		configIsAvailable = Config.isAvailable();

		if (configIsAvailable == true) {
			config = new Config();
			if (config == null) {
				errorPrint("QR", "getConfig", ResourceKs.Error_Table[4][0]);
				configIsAvailable = false;

				sendMessageToClient(new QRError(4, 0, true, ""));
			}
		}
		if (configIsAvailable == true) {
			debugPrint("QR", "getConfig", "Config object created.");
		} else {
			debugPrint("QR", "getConfig", ResourceKs.Error_Table[4][2]);

			sendMessageToClient(new QRError(4, 2, true, ""));
		}
	}

	/**
	* getConceptNet
	*	Instantiate ConceptNet object if available.
	*/
	private void getConceptNet(String linguisticsPath) {

		debugPrint("QR", "getConceptNet", "Check availability of DLL");
		debugPrint("QR", "getConceptNet", "ConceptNetNative.isAvailable() = " + ConceptNetNative.isAvailable());
		// A false result leaves conceptNet unset and cnIsAvailable false, and run then ignores
		// every ConceptNet message.
		cnIsAvailable = ConceptNetNative.isAvailable();

		if (cnIsAvailable == true) {
			debugPrint("QR", "getConceptNet", "Calling new ConceptNet()");
			conceptNet = new ConceptNet();
			if (conceptNet == null) {
				errorPrint("QR", "getConceptNet", ResourceKs.Error_Table[1][4]);
				cnIsAvailable = false;
			}
		}

		if (cnIsAvailable == true) {
			debugPrint("QR", "getConceptNet", "conceptNet.setDebug(" + debugKey + ")");
			// Uses debugKey, taken from the system property at class load, not the debug argument
			// of init.
			conceptNet.setDebug(debugKey);

			debugPrint("QR", "getConceptNet", "try conceptNet.CNInit(\"" + linguisticsPath + "\")");
			try {
				// A CNError during initialization disables all ConceptNet messages. Unlike the
				// Config and QF failures, it sends no QRError to the client.
				conceptNet.CNInit(new String(linguisticsPath));
			} catch (CNError e) {
				errorPrint("QR", "getConceptNet", "ConceptNet.CNInit threw CNError");
				errorPrint("QR", "getConceptNet", ResourceKs.Error_Table[1][0]);
				cnIsAvailable = false;
			}
		}

		if (cnIsAvailable == true) {
			debugPrint("QR", "getConceptNet", "ConceptNet object created and initialized.");
		} else {
			debugPrint("QR", "getConceptNet", ResourceKs.Error_Table[1][5]);
		}
	}

	/**
	* getQf
	*	Instantiate QF object if available.
	*/
	private void getQf() {

		// QF is required for Search and DocNavExpandSearch. When it is missing, the client is told
		// with QRError (0, 1), which matches the logged table entry.
		qfIsAvailable = QF.isAvailable();

		if (qfIsAvailable == true) {
			qf = new QF();
			if (qf == null) {
				errorPrint("QR", "getQf", "QF constructor returned null.");
				errorPrint("QR", "getQf", ResourceKs.Error_Table[0][0]);
				qfIsAvailable = false;
			}
		}

		if (qfIsAvailable == true) {
			debugPrint("QR", "getQf", "QF object created.");
		} else {
			debugPrint("QR", "getQf", ResourceKs.Error_Table[0][1]);

			sendMessageToClient(new QRError(0, 1, true, ""));
		}
	}

	/**
	* getMoabPrint
	*	Instantiate DocPrint object if available.
	*/
	private void getMoabPrint() {

		// Builds the DocPrint used later by DocNavDeletePrintFile. When it is missing, the client
		// receives QRError (6, 1).
		printIsAvailable = DocPrint.isAvailable();

		if (printIsAvailable == true) {
			moabDocPrint = new DocPrint();
			if (moabDocPrint == null) {
				errorPrint("QR", "getDocPrint", "DocPrint constructor returned null.");
				errorPrint("QR", "getDocPrint", ResourceKs.Error_Table[6][1]);
				printIsAvailable = false;
			}
		}

		if (printIsAvailable == true) {
			debugPrint("QR", "docPrint", "DocPrint object created.");
		} else {
			debugPrint("QR", "DocPrint", ResourceKs.Error_Table[6][1]);

			sendMessageToClient(new QRError(6, 1, true, ""));
		}
	}

	/**
	* getMorphology
	* Instantiate Morphology object if available.
	*/
	private void getMorphology() {

		// Only the object is made here. A language is chosen later by Morphology.Initialize in
		// routeInitRequest and performMorphology. No client message is sent when Morphology is
		// missing.
		morphIsAvailable = Morphology.isAvailable();

		if (morphIsAvailable == true) {
			morphology = new Morphology();
			if (morphology == null) {
				errorPrint("QR", "getMorphology", "Morphology constructor returned null.");
				errorPrint("QR", "getMorphology", ResourceKs.Error_Table[2][1]);
				morphIsAvailable = false;
			}
		}

		if (morphIsAvailable == true) {
			debugPrint("QR", "getMorphology", "Morphology object created.");
		} else {
			debugPrint("QR", "getMorphology", ResourceKs.Error_Table[2][2]);
		}
	}

	/**
	* getWwNli
	* Instantiate WrapperImp (NLI) object if available.
	*/
	private void getWwNli() {

		// The NLI wrapper and the topic-merge wrapper both depend on WrapperImp.isAvailable, but
		// each keeps its own flag, so one can work while the other failed to build.
		wwNliIsAvailable = WrapperImp.isAvailable();

		if (wwNliIsAvailable == true) {
			try {
				// The NLI and topic-merge wrappers are separate instances, built as WW_LQB and
				// WW_AI. Either may fail on its own.
				wwNli = new WrapperImp(WrapperImp.WW_LQB);
			} catch (WrapperException e) {
				errorPrint("QR", "getWwNli", "WrapperImp(WrapperImp.WW_LQB) constructor threw WrapperException = " + e);
				wwNliIsAvailable = false;
			} catch (Exception e) {
				errorPrint("QR", "getWwNli", "WrapperImp(WrapperImp.WW_LQB) constructor threw Exception = " + e);
				wwNliIsAvailable = false;
			}
			// Covers a null result. After a caught exception the flag is already false, and the
			// same table error below is logged.
			if (wwNli == null) {
				errorPrint("QR", "getWwNli", "WrapperImp (NLI) constructor returned null.");
				wwNliIsAvailable = false;
			}

			if (wwNliIsAvailable == false) {
				errorPrint("QR", "getWwNli", ResourceKs.Error_Table[3][1]);
			}
		}

		if (wwNliIsAvailable == true) {
			debugPrint("QR", "getWwNli", "WrapperImp (NLI) object created.");
		} else {
			debugPrint("QR", "getWwNli", ResourceKs.Error_Table[3][3]);
		}
	}

	/**
	* getWwTopicMerge
	* Instantiate WrapperImp (Topic Merging) object if available.
	*/
	private void getWwTopicMerge() {

		// Same steps as getWwNli but built with WW_AI. Its flag gates GetTopics messages and topic
		// merging in routeSearchQuery.
		wwTopicMergeIsAvailable = WrapperImp.isAvailable();

		if (wwTopicMergeIsAvailable == true) {
			try {
				wwTopicMerge = new WrapperImp(WrapperImp.WW_AI);
			} catch (WrapperException e) {
				errorPrint("QR", "getWwTopicMerge", "WrapperImp(WrapperImp.WW_AI) constructor threw WrapperException = " + e);
				wwTopicMergeIsAvailable = false;
			} catch (Exception e) {
				errorPrint("QR", "getWwTopicMerge", "WrapperImp(WrapperImp.WW_AI) constructor threw Exception = " + e);
				wwTopicMergeIsAvailable = false;
			}
			if (wwTopicMerge == null) {
				errorPrint("QR", "getWwTopicMerge", "WrapperImp (Topic Merging) constructor returned null.");
				wwTopicMergeIsAvailable = false;
			}

			if (wwTopicMergeIsAvailable == false) {
				errorPrint("QR", "getWwTopicMerge", ResourceKs.Error_Table[3][2]);
			}
		}

		if (wwTopicMergeIsAvailable == true) {
			debugPrint("QR", "getWwTopicMerge", "WrapperImp (Topic Merging) object created.");
		} else {
			debugPrint("QR", "getWwTopicMerge", ResourceKs.Error_Table[3][4]);
		}
	}

	/********* client connection methods ****************************************************************************/

	// routeInitRequest
	//	Report to the app the available and unavailable technologies
	//  and get client-specific information from Config
	private boolean routeInitRequest(InitializeClient initClient) {

		// Builds one InitializeClientResults listing which back ends work, which languages each
		// offers and which index collections Config lists, then sends it back. run calls this only
		// while configIsAvailable is true.
		int clientID = msgClient.getID();
		boolean b = true;
		InitializeClientResults initResults = new InitializeClientResults();
		Vector namesVector = null;
		Vector descriptionsVector = null;
		int numIndices = 0;

		debugPrint("QR", "routeInitRequest", "Checking technologies for availability.");

		// Check availability of technologies
		initResults.cnIsAvailable = cnIsAvailable;
		initResults.qfIsAvailable = qfIsAvailable;
		initResults.morphIsAvailable = morphIsAvailable;

		// Probes each code in ResourceKs.MORPH_LANGUAGES by initializing Morphology with it and
		// packs the successes into an array of exactly the right size. For example, with three
		// codes of which the first and third initialize, morphLanguages gets those two codes in
		// table order.
		if (initResults.morphIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "Checking for available Morphology languages.");
			int i = 0;
			int maxLanguages = ResourceKs.MORPH_LANGUAGES.length;
			String[] tempMorphLanguages = new String[maxLanguages];
			for (int j=0; j<maxLanguages; j++) {
				String langCode = ResourceKs.MORPH_LANGUAGES[j];
				// This leaves Morphology set to the last code tried. performMorphology calls
				// Initialize again with the search's own language before each use, so searches do
				// not depend on this probe.
				if (morphology.Initialize(langCode, linguisticsPath)) {
					debugPrint("QR", "routeInitRequest", "  \"" + langCode + "\" available");
					tempMorphLanguages[i++] = new String(langCode);
				} else {
					debugPrint("QR", "routeInitRequest", "  \"" + langCode + "\" not available");
				}
			}
			// Copies only the first i entries, so the client sees no empty slots for languages
			// that failed.
			initResults.morphLanguages = new String[i];
			for (int j=0; j<i; j++) {
				initResults.morphLanguages[j] = tempMorphLanguages[j];
			}
		} else {
			debugPrint("QR", "routeInitRequest", "Morphology not available, hence no languages.");
			initResults.morphLanguages = new String[0];
		}
		// Either wrapper counts as WW support, and the language list is fixed to "EN" rather than
		// probed.
		initResults.wwIsAvailable = wwNliIsAvailable || wwTopicMergeIsAvailable;
		if (initResults.wwIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "Checking for available WonderWare languages.");
			initResults.wwLanguages = new String[1];
			initResults.wwLanguages[0] = new String("EN");
			debugPrint("QR", "routeInitRequest", "  \"EN\" available (hard-coded)");
		} else {
			debugPrint("QR", "routeInitRequest", "WonderWare not available, hence no languages.");
			initResults.wwLanguages = new String[0];
		}
		debugPrint("QR", "routeInitRequest", "Tell client which technologies are available.");
		if (initResults.cnIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "CN    is available.");
		} else {
			debugPrint("QR", "routeInitRequest", "CN    is not available.");
		}
		if (initResults.qfIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "QF    is available.");
		} else {
			debugPrint("QR", "routeInitRequest", "QF    is not available.");
		}
		if (initResults.morphIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "Morph is available.");
		} else {
			debugPrint("QR", "routeInitRequest", "Morph is not available.");
		}
		if (initResults.wwIsAvailable == true) {
			debugPrint("QR", "routeInitRequest", "WW    is available.");
		} else {
			debugPrint("QR", "routeInitRequest", "WW    is not available.");
		}

		// Index names.
		try {
			// A failure here clears configIsAvailable for good, so run ignores later
			// InitializeClient messages. This call still replies, with empty name and description
			// lists.
			namesVector = config.getCollectionNames();
		}
		catch (java.lang.IllegalArgumentException iae) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionNames() threw IllegalArgumentException");
			configIsAvailable = false;
		}
		catch (java.lang.NullPointerException npe) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionNames() threw NullPointerException");
			configIsAvailable = false;
		}
		catch (java.lang.OutOfMemoryError oom) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionNames() threw OutOfMemoryError");
			configIsAvailable = false;
		}
		// numIndices keeps its previous value when Config fails. A failed description lookup
		// resets it to 0.
		if (configIsAvailable == true) {
			numIndices = namesVector.size();
		}
		debugPrint("QR", "routeInitRequest", "Config returned " + numIndices + " collection name(s):");
		// Each Vector element is converted with toString, so the names reach the client as a
		// String array in Config's order.
		if (numIndices > 0) {
			String[] namesArray = new String[numIndices];
			for (int i = 0; i < numIndices; i++) {
				namesArray[i] = namesVector.elementAt(i).toString();
				debugPrint("QR", "routeInitRequest", "  name[" + i + "] = \"" + namesArray[i] + "\"");
			}
			initResults.indexNames = namesArray;
		} else {
			initResults.indexNames = new String[0];
		}

		// Index descriptions.
		try {		
			// Descriptions are fetched even after a failed name lookup, but with Config marked
			// unavailable their count is forced to 0.
			descriptionsVector = config.getCollectionDescriptions();
		}
		catch (java.lang.IllegalArgumentException iae) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionDescriptions() threw IllegalArgumentException");
			configIsAvailable = false;
		}
		catch (java.lang.NullPointerException npe) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionDescriptions() threw NullPointerException");
			configIsAvailable = false;
		}
		catch (java.lang.OutOfMemoryError oom) {
			errorPrint("QR", "routeInitRequest", "config.getCollectionDescriptions() threw OutOfMemoryError");
			configIsAvailable = false;
		}
		if (configIsAvailable == true) {
			numIndices = descriptionsVector.size();
		} else {
			numIndices = 0;
		}
		debugPrint("QR", "routeInitRequest", "Config returned " + numIndices + " collection description(s):");
		// Names and descriptions come from separate Config calls and are sent as separate arrays;
		// their lengths are not compared here.
		if (numIndices > 0) {
			String[] descriptionsArray = new String[numIndices];
			for (int i = 0; i < numIndices; i++) {
				descriptionsArray[i] = descriptionsVector.elementAt(i).toString();
				debugPrint("QR", "routeInitRequest", "  description[" + i + "] = \"" + 
					descriptionsArray[i] + "\"");
			}
			initResults.indexDescriptions = descriptionsArray;
		} else {
			initResults.indexDescriptions = new String[0];
		}

		// id number for session ticket.
		clientID = msgClient.getID();
		// The client name is built from the connection ID; for example, ID 7 gives "Client7".
		String id = new String("Client" + String.valueOf(clientID));
		debugPrint("QR", "routeInitRequest", "clientName = \"" + id + "\"");
		initResults.uniqueClientName = id;

		// The method's result is whether this single reply could be written to the connection.
		b = sendMessageToClient(initResults);

		return b;
	}

	/**
	 * Passes the request to ConceptNet and sends back its result. On CNError the client gets
	 * QRError (1, 0) naming the request, no result is sent, and the method returns false.
	 */
	private boolean routeCNInitClient(CNInitClient cnInitClient) {
		
		boolean b = true;
		CNInitClientResult cnInitClientResult = null;

		try {
			cnInitClientResult = conceptNet.CNInitClient(cnInitClient);
		}
		catch (CNError e) {
			errorPrint("QR", "routeCNInitClient", "ConceptNet.CNInitClient threw CNError");
			sendMessageToClient(new QRError(1, 0, true, cnInitClient.getName()));
			return false;
		}

		b = sendMessageToClient(cnInitClientResult);

		return b;
	}

	/********* concept net methods ****************************************************************************/

	// routeCNGetWords
	//	Route a request for a list of words beginning with the encoded strings
	private boolean routeCNGetWords(CNGetWords cnGetWords) {

		// On CNError the client receives QRError (1, 3), carrying the request's class name instead
		// of a word result, and the method returns false.
		boolean b = true;
		CNWordResult cnWordResult = null;

		try {
			cnWordResult = conceptNet.CNGetWords(cnGetWords);
		} catch (CNError e) {
			errorPrint("QR", "routeCNGetWords", "ConceptNet.CNGetWords threw CNError");
			sendMessageToClient(new QRError(1, 3, true, cnGetWords.getName()));
			return false;
		}

		// send cnWordResult
		b = sendMessageToClient(cnWordResult);
		debugPrint("QR", "routeCNGetWords", "CN Init Response Sent: \"" + cnWordResult + "\"");

		return b;
	}

	// routeCNDoMorph
	// 	Routes the request for morphologically-related words.
	private boolean routeCNDoMorph(CNDoMorph cnDoMorph) {

		// Same pattern with QRError (1, 2): at most one message goes back per request, either the
		// result or the error.
		boolean b = true;
		CNDoMorphResult cnDoMorphResult = null;

		try {
			cnDoMorphResult = conceptNet.CNGetMorphWords(cnDoMorph);
		} catch (CNError e) {
			errorPrint("QR", "routeCNDoMorph", "CNGetMorphWords threw CNError");
			// send an QRError to app
			sendMessageToClient(new QRError(1, 2, true, cnDoMorph.getName()));
			return false;
		}

		b = sendMessageToClient(cnDoMorphResult);

		if (b == true) {
			debugPrint("QR", "routeCNDoMorph", "cnDoMorphResult Sent: \"" + cnDoMorphResult + "\"");
		}

		return b;
	}

	// routeCNGetConcepts
	//	Get a list of concept matches and ranks for a passed query
	//	Also, process an NLI query, if any, before calling CN method
	private boolean routeCNGetConcepts(CNGetConcepts cnGetConcepts, WrapperImp wwNli) {

		// With nli set, the client receives two messages: first a CNNLIQuery holding the index
		// queries in QF syntax, then the CNConceptResult for the ConceptNet-specific query.
		boolean b = true;
		CNConceptResult cnConceptResult = null;
		CNNLIQuery cnNliQuery;
		QueryList queryList = null;
		Query[] queries;
		int numQueries;

		debugPrint("QR", "routeCNGetConcepts", "CNGetConcepts.nli = " + cnGetConcepts.nli);

		// Pre-process an NLI query, if any
		if (cnGetConcepts.nli) {

			// An NLI request without the NLI wrapper returns false and sends nothing, not even an
			// error.
			if (wwNliIsAvailable == false) {
				debugPrint("QR", "routeCNGetConcepts", "NLI requested but not available, ignoring CN request for nli.");
				return false;
			}
			debugPrint("QR", "routeCNGetConcepts", "Beginning NLI processing.");
			if (wwNli == null) {
				errorPrint("QR", "routeCNGetConcepts", "wwNli is null");
			}
			// The NLI language is fixed to "EN" here, unlike routeSearchQuery, which uses the
			// search's input language.
			String[] languages = new String[1];
			languages[0] = "EN";
			try {
				if (DEBUG == true) {
					System.out.print("QR (routeCNGetConcepts): calling WrapperImp.queryBuilding([");
					printQuery(cnGetConcepts.queryString.toCharArray());
					System.out.println("])");
				}
				queryList = wwNli.queryBuilding(languages, cnGetConcepts.queryString, (short) -1);
			} catch (WrapperException e) {
				errorPrint("QR", "routeCNGetConcepts", "wwNli.queryBuilding threw WrapperException = " + e);
				return false;
			}
			// Entry 0 of the returned list is the ConceptNet query, and entries 1 onward are index
			// queries. For example, three returned queries give a CNNLIQuery of two strings, built
			// from entries 1 and 2.
			queries = queryList.getQueryArray();
			numQueries = queries.length;
			debugPrint("QR", "routeCNGetConcepts", "" + numQueries + " queries returned by NLI (including CN query).");

			// create cnNliQuery
			cnNliQuery = new CNNLIQuery();
			cnNliQuery.query = new String[numQueries - 1];
			for (int i = 1; i < numQueries; i++) {
				cnNliQuery.query[i - 1] = new String(convertNliToQf(queries[i].getQuery()));
				if (DEBUG == true) {
					System.out.print("QR (routeCNGetConcepts): cnNliQuery[" + (i - 1) + "] = [");
					printQuery(cnNliQuery.query[i - 1].toCharArray());
					System.out.println("]");
				}
			}

			// send cnNliQuery
			sendMessageToClient(cnNliQuery);
			
			// Replaces the query in the incoming message with the ConceptNet query from entry 0,
			// so ConceptNet does not see the raw natural-language text. The send result for the
			// CNNLIQuery above does not affect the return value.
			cnGetConcepts.queryString = queries[0].getQuery();
		}
		
		try {
			if (DEBUG == true) {
				System.out.print("QR (routeCNGetConcepts): calling conceptNet.CNGetConcepts([");
				printQuery(cnGetConcepts.queryString.toCharArray());
				System.out.println("])");
			}
			cnConceptResult = conceptNet.CNGetConcepts(cnGetConcepts);
		}
		catch (CNError e) {
			errorPrint("QR", "routeCNGetConcepts", "CNGetConcepts threw CNError = " + e);
			return false;
		}
		// A null result counts as failure and sends no message to the client.
		if (cnConceptResult == null) {
			errorPrint("QR", "routeCNGetConcepts", "cnConceptResult returned as null from conceptNet.CNGetConcepts(cnGetConcepts)");
			return false;
		}		

		// send pcnConceptResult
		b = sendMessageToClient(cnConceptResult);

		return b;
	}

	/********* query router methods ****************************************************************************/

	private boolean routeSearchQuery(
		Search searchQuery, 
		WrapperImp wwNli, 
		Wrapper wwTopicMerge, 
		Morphology morphology, 
		QF qf) 
	{
		// Runs a search in four stages. First, queryString[0] may be rewritten by NLI or expanded
		// by morphology. Next, one QFQuery is assembled holding every sub-query with its weight,
		// and the QF search runs. Last, the reply is either Hits or, when topic merging applies,
		// HitsAndTopics. Errors from NLI query building, QFQuery creation and QF itself send a
		// QRError naming the request and return false.
		boolean b = true;
		int i, k, wwCount = 0;
		int queryStringLen;
		boolean nliRequested = false;
		String query = null;
		String indexQuery = null;
		String allQueries = "";
		QFResultList hitList = null;
		Query[] wwQueries = null;

		// queryString must hold at least one entry. Only entry 0 goes through NLI or morphology;
		// the later entries become extra sub-queries in the keyword path and are not used in the
		// NLI path.
		queryStringLen = searchQuery.queryString.length;

		//print query data
		debugPrint("QR", "routeSearchQuery", "# of queryStrings               = " + queryStringLen);
		for (i = 0; i < queryStringLen; i++) {
			debugPrint("QR", "routeSearchQuery", "searchQuery.queryString[" + i + "]      = [" + searchQuery.queryString[i] + "]");
		}
		debugPrint("QR", "routeSearchQuery", "searchQuery.keywordFlag         = " + searchQuery.keywordFlag);
		debugPrint("QR", "routeSearchQuery", "searchQuery.morphFlag           = " + searchQuery.morphFlag);
		debugPrint("QR", "routeSearchQuery", "searchQuery.sortByTopicsFlag    = " + searchQuery.sortByTopicsFlag);
		debugPrint("QR", "routeSearchQuery", "searchQuery.sortByRelevanceFlag = " + searchQuery.sortByRelevanceFlag);
		debugPrint("QR", "routeSearchQuery", "searchQuery.subQueryString      = " + searchQuery.subQueryString);
		debugPrint("QR", "routeSearchQuery", "searchQuery.inLanguage (code)   = " + searchQuery.inLanguage.getLanguageCode());

		// Process query through NLI if NLI is available and Keyword Search is unchecked
		wwQueries = null;
		Vector qfQueries = new Vector();
		// NLI takes priority over morphology: when keywordFlag is false and the NLI wrapper is
		// present, this branch runs and morphFlag is ignored.
		if ((searchQuery.keywordFlag == false) && (wwNliIsAvailable == true)) {
			debugPrint("QR", "routeSearchQuery", "Beginning NLI processing.");
			QueryList qList = null;
			if (wwNli == null) {
				errorPrint("QR", "routeSearchQuery", "wwNli is null");
				return false;
			}
			String[] languages = new String[1];
			// Uses the request's own input language code, unlike routeCNGetConcepts.
			languages[0] = searchQuery.inLanguage.getLanguageCode();
			try {
				qList = wwNli.queryBuilding(languages, searchQuery.queryString[0], (short) -1);
			} catch (WrapperException e) {
				// Report error back to Banana and return
				errorPrint("QR", "routeSearchQuery", ResourceKs.Error_Table[3][5]);
				sendMessageToClient(new QRError(3, 5, true, searchQuery.getName()));
				return false;
			}
			wwQueries = qList.getQueryArray();
			wwCount = wwQueries.length;
			nliRequested = true;
			// At least two queries are needed, because entry 0 is ConceptNet-specific and entry 1
			// becomes the main QF query. Fewer returns false with no message to the client.
			if (wwCount < 2) {
				debugPrint("QR", "routeSearchQuery", "WW returned less than two queries.");
				return false;
			}
			if (DEBUG == true) {
				debugPrint("QR", "routeSearchQuery", "wwQueries contains " + wwCount + " item(s)");
				for (int ii = 0; ii < wwCount; ii++) {
					System.out.print("QR (routeSearchQuery)     :   wwQueries[" + ii + "] = [");
					printQuery(wwQueries[ii].getQuery().toCharArray());
					System.out.println("]");
				}
			}
		}
		// Perform basic morphological processing on non-NLI queries.
		else if (searchQuery.morphFlag == true) {

			// Missing morphology only logs an error; the search goes on with the unexpanded text.
			if (morphIsAvailable == false) {
				// Report the error without aborting processing
				errorPrint("QR", "routeSearchQuery", ResourceKs.Error_Table[2][3]);
			} else {
				query = searchQuery.queryString[0];
				// Overwrites entry 0 of the incoming request with the expanded query, so the QF
				// assembly below reads the expanded form.
				searchQuery.queryString[0] = 
					performMorphology(query, searchQuery.inLanguage.getLanguageCode(), morphology);
				if (DEBUG == true) {
					System.out.print("QR (routeSearchQuery)     : morphQuery = [");
					printQuery(searchQuery.queryString[0].toCharArray());
					System.out.println("]");
				}
			}
		}

		// combine several queries to make a compound query
		//  QF Query
		hitList = null;
		QFQuery qfQuery = null;
		if (nliRequested == true) {

			// In this case the returned queries begin at [1],
			// as [0] is a CN-specific query.
			if (searchQuery.subQueryString == null) {
				// Each index query is converted from NLI codes to QF syntax before any
				// subQueryString is ANDed on, so the parentheses added here survive conversion.
				// For example, "a" with subquery "b" becomes "(a) & (b)".
				indexQuery = new String(convertNliToQf(wwQueries[1].getQuery()));
			} else {
				indexQuery = new String("(" + convertNliToQf(wwQueries[1].getQuery()) + ") & (" + searchQuery.subQueryString + ")");
			}
			// allQueries concatenates every index query with no separator between them, and it is
			// sent only in HitsAndTopics.
			allQueries += indexQuery;
			// The first sub-query carries the weight NLI gave entry 1. The paging, filter,
			// collection, language, date and sort settings all come straight from the request.
			qfQuery = new QFQuery(
				searchQuery.startHitNum,
				searchQuery.numHits,
				searchQuery.directoryFilterString,
				searchQuery.subDirFlag,
				searchQuery.fileFilterString,
				searchQuery.collectionString,
				searchQuery.outLanguages,
				searchQuery.dateRange,
				searchQuery.sortByRelevanceFlag,
				indexQuery,
				wwQueries[1].getWeight());
			if ((qf == null) || (qfQuery == null)) {
				errorPrint("QR", "routeSearchQuery", ResourceKs.Error_Table[0][7]);
				sendMessageToClient(new QRError(0, 7, true, searchQuery.getName()));
				return false;
			}
			if (wwCount > 2) {
				debugPrint("QR", "routeSearchQuery", "adding " + (wwCount - 2) +
					" WW Queries to Query object.");
			}
			// Entries 2 onward are added with their own NLI weights. For example, four returned
			// queries yield a QFQuery with three sub-queries, from entries 1, 2 and 3.
			for (int ii = 2; ii < wwCount; ii++) {
				if (searchQuery.subQueryString == null) {
					indexQuery = new String(convertNliToQf(wwQueries[ii].getQuery()));
				}
				else {
					indexQuery = new String("(" + convertNliToQf(wwQueries[ii].getQuery())
						+ ") & (" + searchQuery.subQueryString + ")");
				}
				debugPrint("QR", "routeSearchQuery", "adding wwQueries[" + ii + "] = \""
					+ indexQuery + "\", weight = " + wwQueries[ii].getWeight() + " to QFQuery");
				qfQuery.addQuery(indexQuery, wwQueries[ii].getWeight());
				allQueries += indexQuery;
			}
		} else {
			// query doesn't go through NLI
			if (searchQuery.subQueryString == null)
				indexQuery = new String(searchQuery.queryString[0]);
			else {
				// In the keyword path, entry 0 is used as typed, or as expanded by
				// performMorphology, without convertNliToQf, so its parentheses and operators
				// reach QF unchanged.
				indexQuery = new String("(" + (searchQuery.queryString[0])
					+ ") & (" + searchQuery.subQueryString + ")");
			}
			allQueries += indexQuery;
			// Keyword sub-queries all get the fixed weight 100.
			qfQuery = new QFQuery(
				searchQuery.startHitNum,
				searchQuery.numHits,
				searchQuery.directoryFilterString,
				searchQuery.subDirFlag,
				searchQuery.fileFilterString,
				searchQuery.collectionString,
				searchQuery.outLanguages,
				searchQuery.dateRange,
				searchQuery.sortByRelevanceFlag,
				indexQuery,
				100);
			if ((qf == null) || (qfQuery == null)) {
				errorPrint("QR", "routeSearchQuery", ResourceKs.Error_Table[0][7]);
				sendMessageToClient(new QRError(0, 7, true, searchQuery.getName()));
				return false;
			}
			queryStringLen = searchQuery.queryString.length;
			if (queryStringLen > 1) {
				debugPrint("QR", "routeSearchQuery", "adding " + (queryStringLen - 1) +
					" Search Queries to Query object.");
			}
			// Entries 1 onward do pass through convertNliToQf, which turns characters it does not
			// know, parentheses among them, into spaces.
			for (int ii = 1; ii < queryStringLen; ii++) {
				if (searchQuery.subQueryString == null)
					indexQuery = new String(convertNliToQf(searchQuery.queryString[ii]));
				else
					indexQuery = new String("(" + convertNliToQf(searchQuery.queryString[ii])
						+ ") & (" + searchQuery.subQueryString + ")");
				debugPrint("QR", "routeSearchQuery", "adding searchQuery[" + ii + "] = \""
					+ indexQuery + "\", weight = 100 to QFQuery");
				qfQuery.addQuery(indexQuery, 100);
				allQueries += indexQuery;
			}
		}

		if (DEBUG == true) {
			System.out.print("QR (routeSearchQuery)     : calling qf.query with [");
			printQuery(qfQuery.getQueryString(0).toCharArray());
			System.out.println("]");
		}
		boolean queryOk = true;
		// Each QF exception type maps to its own ResourceKs error code, which reaches the client
		// as a QRError in row 0 naming the request.
		if (qfIsAvailable) {
			int errorCode = 0;
			try {
				hitList = qf.query(qfQuery);
			} catch (QFMemoryAllocationException mae) {
				errorPrint("QR", "routeSearchQuery", "qf.query threw QFMemoryAllocationException = " + mae);
				errorCode = ResourceKs.QF_MEMORY_EXCEPTION;
				queryOk = false;
			} catch (IllegalArgumentException iae) {
				errorPrint("QR", "routeSearchQuery", "qf.query threw IllegalArgumentException = " + iae);
				errorCode = ResourceKs.QF_ARGUMENT_EXCEPTION;
				queryOk = false;
			} catch (QFSearchException see) {
				// The QF error number is read from the last space-separated token of the exception
				// text. A text ending in " 34" maps to QF_DMS_MISSWITCH, and any number other than
				// the three listed maps to QF_SEARCH_EXCEPTION. These lines print to standard
				// output whatever the DEBUG and ERROR settings are.
				System.out.println("Exception = " + see);
				String text1 = see.toString();
				String text2 = text1.substring(text1.lastIndexOf(" ") + 1);
				System.out.println("substring = " + text2);
				Integer errorNum = new Integer(text2);
				System.out.println("Value = " + errorNum.toString());
				// The switch unboxes errorNum and compares it with the DMS_ constants defined at
				// the end of the class.
				switch (errorNum) {
					case DMS_PARSEOB:
						errorCode = ResourceKs.QF_DMS_PARSEOB;
						break;
					case DMS_MISSWITCH:
						errorCode = ResourceKs.QF_DMS_MISSWITCH;
						break;
					case DMS_MISWORD:
						errorCode = ResourceKs.QF_DMS_MISWORD;
						break;
					default:
						errorCode = ResourceKs.QF_SEARCH_EXCEPTION;
				}
				errorPrint("QR", "routeSearchQuery", "qf.query threw QFSearchException = " + see);
				queryOk = false;
			} catch (QFConvertMapNotFoundException cmnfe) {
				errorPrint("QR", "routeSearchQuery", "qf.query threw QFSQFConvertMapNotFoundException = " + cmnfe);
				errorCode = ResourceKs.QF_MAP_EXCEPTION;
				queryOk = false;
			} catch (QFIndexNotFoundException infe) {
				errorPrint("QR", "routeSearchQuery", "qf.query threw QFIndexNotFoundException = " + infe);
				errorCode = ResourceKs.QF_INDEX_EXCEPTION;
				queryOk = false;
			}

			if (!queryOk) {
				sendMessageToClient(new QRError(0, errorCode, true, searchQuery.getName()));
				return false;
			}
		}
		debugPrint("QR", "routeSearchQuery", "received \"" + hitList + "\" from qf.query");

		// print # relevant hits
		int numHits = hitList.getNumActualHits();
		// Hits is built from the QF results and from indexQuery, which at this point holds the
		// last sub-query assembled above, not allQueries.
		debugPrint("QR", "routeSearchQuery", "got " + numHits + " hits.");

		// create Hits
		Hits hits = new Hits(hitList, indexQuery);

		// Topic merging needs all four conditions: the client asked for topic sorting, the
		// topic-merge wrapper exists, there is at least one hit, and the input language code is
		// exactly "EN" (compareTo is case-sensitive). Otherwise a plain Hits reply is sent.
		if (searchQuery.sortByTopicsFlag == true
			&& wwTopicMergeIsAvailable == true
			&& numHits > 0
			&& searchQuery.inLanguage.getLanguageCode().compareTo("EN") == 0) {

			debugPrint("QR", "routeSearchQuery", "Performing Topic Merging.");
			MergedTopicList mergedTopicList = null;
			// Topic merging uses the request's output languages, not its input language.
			String[] languages = new String[searchQuery.outLanguages.length];
			for (int ii = 0; ii < searchQuery.outLanguages.length; ii++) {
				languages[ii] = searchQuery.outLanguages[ii].getLanguageCode();
			}

			// create a KeytopicList for the documents returned in hitList
			KeytopicListImp keytopicList = new KeytopicListImp();

			// add all the keytopics to a list to go to topicMerging
			String singleTopic = null;
			QFResult[] qfResults = new QFResult[hitList.getNumActualHits()];
			qfResults = hitList.getResultArray();
			debugPrint("QR", "routeSearchQuery", "Adding topics to KeyTopic list");
			boolean nullTopic = false;
			int numActualHits = hitList.getNumActualHits();
			// Collects one topic string per hit, in hit order. If any hit has a null or empty
			// topic string, the list gathered so far is discarded and merging is skipped. For
			// example, with five hits and an empty topic on the third, the reply carries an empty
			// topic list.
			for (int n = 0; n < numActualHits; n++) {
				debugPrint("QR", "routeSearchQuery", "    calling qfResult[" + n + "].getTopics()");
				singleTopic = qfResults[n].getTopics();
				if (singleTopic == null) {
					debugPrint("QR", "routeSearchQuery", "    singleTopic == null");
					nullTopic = true;
				} else {
					if (singleTopic.length() < 1) {
						debugPrint("QR", "routeSearchQuery", "    singleTopic.length() < 1");
						nullTopic = true;
					}
				}
				if (nullTopic == true) {
					debugPrint("QR", "routeSearchQuery", "Null topic encountered. Will skip topic list.");
					keytopicList = new KeytopicListImp();
					break; // break out of loop
				}
				debugPrint("QR", "routeSearchQuery", "    qfResult[" + n + "].getTopics() = \"" + singleTopic + "\"");
				debugPrint("QR", "routeSearchQuery", "    adding to keytopicList");
				keytopicList.addKeytopic(singleTopic);
				debugPrint("QR", "routeSearchQuery", " ");
			}
			debugPrint("QR", "routeSearchQuery", "key topic list complete");
			debugPrint("QR", "routeSearchQuery", "" + keytopicList.keytopicVector.size() + " topics in keytopicList.keytopicVector");

			// Merging runs only when the key-topic list is non-empty. A WrapperException is
			// reduced to an empty merged list, so the hits still reach the client.
			if (keytopicList.keytopicVector.size() > 0) {

				try {
					debugPrint("QR", "routeSearchQuery", "calling topicMerging");
					debugPrint("QR", "routeSearchQuery", " queryOutLanguages = \"" + languages + "\"");
					mergedTopicList = wwTopicMerge.topicMerging(languages, keytopicList, (short) -1);
					debugPrint("QR", "routeSearchQuery", "returned from topicMerging");
				} catch (WrapperException e) {
					errorPrint("QR", "routeSearchQuery", "wwTopicMerge.queryBuilding threw WrapperException = " + e);
					mergedTopicList = new MergedTopicListImp();
				}
			}
			if (DEBUG == true) {
				if (keytopicList.keytopicVector.size() > 0) {
					int numberTopics = ((MergedTopicListImp) mergedTopicList).numberTopics;
					debugPrint("QR", "routeSearchQuery", "number of topics in merged topic list = " + numberTopics);
					Topic[] topic = ((MergedTopicListImp) mergedTopicList).getTopicArray();
					for (k = 0; k < numberTopics; k++) {
						debugPrint("QR", "routeSearchQuery", "  mergedTopicList[" + k + "] = " + topic[k]);
					}
				} else {
					debugPrint("QR", "routeSearchQuery", "No topics in merged topic list.");
				}
			}
			HitsAndTopics hitsAndTopics;
			// Falls back to a new empty MergedTopicListImp, so this branch answers with
			// HitsAndTopics even when no topics were merged.
			if (keytopicList.keytopicVector.size() > 0) {
				hitsAndTopics = new HitsAndTopics(
					hitList, (MergedTopicListImp) mergedTopicList, allQueries);
			}
			else {
				MergedTopicListImp emptyMergedTopicListImp = new MergedTopicListImp();
				hitsAndTopics = new HitsAndTopics(hitList, emptyMergedTopicListImp, allQueries);
			}

			// send hitsAndTopics
			b = sendMessageToClient(hitsAndTopics);
			if (b == true) {
				debugPrint("QR", "routeSearchQuery", "HitsAndTopics Message Sent: \"" + hitsAndTopics + "\"");
			}
		} else {
			b = sendMessageToClient(hits);
			if (b == true) {
				debugPrint("QR", "routeSearchQuery", "Hits Message Sent: \"" + hits + "\"");
			}
		}
		return b;
	}

	/**
	 * Runs an expand-search on QF. It either returns the hits directly or, with printFlag set,
	 * prepares printable output through DocPrint. Every error it reports to the client is a
	 * QRError in row 6.
	 */
	private boolean routeMoabExpandSearch(
		DocNavExpandSearch moabExpandSearch, QF qf, DocPrint docPrint, boolean printAvailable)
	{
		boolean b = true;
		int queryStringLen;

		queryStringLen = moabExpandSearch.queryString.length;

		//print query data
		debugPrint("QR", "routeMoabExpandSearch", "# of queryStrings          = " + queryStringLen);
		for (int i = 0; i < queryStringLen; i++) {
			debugPrint("QR", "routeMoabExpandSearch", "moabExpandSearch.queryString[" + i + "]   = \"" +
				moabExpandSearch.queryString[i] + "\"");
		}
		debugPrint("QR", "routeMoabExpandSearch", "moabExpandSearch.printFlag = " + moabExpandSearch.printFlag);
		debugPrint("QR", "routeMoabExpandSearch", "moabExpandSearch.sequence  = \"" +
			moabExpandSearch.sequence + "\"");

		QFResultList hitList = null;

		QFQuery qfQuery = null;
		// The search is unfiltered: it starts at hit 0, uses "*.*" for the directory and file
		// filters with subdirectories included, and has no date range and no relevance sort. Only
		// the hit count, collection and output languages come from the request, and entry 0 is
		// used as given with weight 100.
		qfQuery = new QFQuery(
			0,
			moabExpandSearch.numHits,
			"*.*",
			true,
			"*.*",
			moabExpandSearch.collectionString,
			moabExpandSearch.outLanguages,
			null,
			false,
			moabExpandSearch.queryString[0],
			100);
		if ((qf == null) || (qfQuery == null)) {
			errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][2]);
			sendMessageToClient(new QRError(6, 2, true, moabExpandSearch.getName()));
			return false;
		}
		queryStringLen = moabExpandSearch.queryString.length;
		if (queryStringLen > 0) {
			debugPrint("QR", "routeMoabExpandSearch", "adding " + (queryStringLen - 1) +
				" Search Queries to Query object.");
		}
		// Entries 1 onward are converted from NLI codes and added with weight 100, as in the
		// keyword path of routeSearchQuery.
		for (int ii = 1; ii < queryStringLen; ii++) {
			String indexQuery = new String(convertNliToQf(moabExpandSearch.queryString[ii]));
			debugPrint("QR", "routeMoabExpandSearch", "adding moabExpandSearch[" +
				ii + "] = \"" + indexQuery + "\", weight = " + 100 + " to QFQuery");
			qfQuery.addQuery(indexQuery, 100);
		}

		if (DEBUG == true) {
			System.out.print("QR (routeMoabExpandSearch): calling qf.query with [");
			printQuery(qfQuery.getQueryString(0).toCharArray());
			System.out.println("]");
		}
		boolean queryOk = true;
		// Every QF exception here gives the same client error, QRError (6, 0), whereas
		// routeSearchQuery reports a specific code.
		if (qfIsAvailable) {
			try {
				hitList = qf.query(qfQuery);
			} catch (QFMemoryAllocationException mae) {
				errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFMemoryAllocationException = " + mae);
				queryOk = false;
			} catch (IllegalArgumentException iae) {
				errorPrint("QR", "routeMoabExpandSearch", "qf.query threw IllegalArgumentException = " + iae);
				queryOk = false;
			} catch (QFSearchException see) {
				errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFSearchException = " + see);
				queryOk = false;
			} catch (QFConvertMapNotFoundException cmnfe) {
				errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFSQFConvertMapNotFoundException = " + cmnfe);
				queryOk = false;
			} catch (QFIndexNotFoundException infe) {
				errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFIndexNotFoundException = " + infe);
				queryOk = false;
			}
			if (!queryOk) {
				sendMessageToClient(new QRError(6, 0, true, moabExpandSearch.getName()));
				return false;
			}
		}
		debugPrint("QR", "routeMoabExpandSearch", "received \"" + hitList + "\" from qf.query");

		// print # relevant hits
		int numHits = hitList.getNumActualHits();
		debugPrint("QR", "routeMoabExpandSearch", "got " + numHits + " hits.");

		// The print path runs in this order: initialize DocPrint with the hits, optionally check
		// the total size, optionally run a second query for table-of-contents parents, then let
		// sendData build the reply.
		if (moabExpandSearch.printFlag) {
			if (printAvailable == false) {
				errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][1]);
				sendMessageToClient(new QRError(6, 1, true, moabExpandSearch.getName()));
				return false;
			}
			DocNavPrintSearchResults docSearchPrintResults = new DocNavPrintSearchResults();
			debugPrint("QR", "routeMoabExpandSearch", "Initializing DocPrintWrapper");

			// Receives the hit list, this connection's ID and the requested background colour. The
			// size check, the TOC query and sendData below all come after this call.
			docPrint.initialize(hitList, msgClient.getID(), moabExpandSearch.bkgrndColor);

			if (moabExpandSearch.checkPrintSize) {

				int totalBytes = docPrint.getTotalBytes();
				debugPrint("QR", "routeMoabExpandSearch", "Checking MaxPrintSize.  Total bytes: " + totalBytes);
				// The limit is strict: with maxPrintSize 100000, a total of 100000 bytes goes on
				// to print, while 100001 bytes sends DocNavCheckPrintSize instead.
				if (totalBytes > moabExpandSearch.maxPrintSize) {

					DocNavCheckPrintSize moabCheckPrint = new DocNavCheckPrintSize();
					// The check message carries the original request, the byte total and
					// DocPrint's page estimate. Nothing is printed in this case, and the method
					// returns after sending it.
					moabCheckPrint.printMessage = moabExpandSearch;
					moabCheckPrint.totalByteSize = totalBytes;
					moabCheckPrint.approximatePageSize = DocPrint.getApproximatePages(totalBytes);
					b = sendMessageToClient(moabCheckPrint);
					if (b == false) {
						sendMessageToClient(new QRError(6, 0, true, moabExpandSearch.getName()));
						return false;
					}
					return b;
				}
			}
			if (moabExpandSearch.showContents == true) {

				// The TOC query string comes from DocPrint after initialize and runs with the same
				// unfiltered settings as the main search. Its hits are handed back through
				// setTOCParents before sendData.
				String tocQueryStr = docPrint.getParentTOCQuery();
				QFResultList tocHitList = null;
				QFQuery tocQuery = null;
				tocQuery = new QFQuery(
					0,
					moabExpandSearch.numHits,
					"*.*",
					true,
					"*.*",
					moabExpandSearch.collectionString,
					moabExpandSearch.outLanguages,
					null,
					false,
					tocQueryStr,
					100);

				if (tocQuery == null) {
					// Report error back to Banana and return
					errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][2]);
					sendMessageToClient(new QRError(6, 2, true, moabExpandSearch.getName()));
					return false;
				}

				if (DEBUG == true) {
					System.out.print("QR (routeMoabExpandSearch): calling qf.query with [");
					printQuery(tocQuery.getQueryString(0).toCharArray());
					System.out.println("]");
				}
				boolean tocQueryOk = true;
				if (qfIsAvailable) {
					try {
						tocHitList = qf.query(tocQuery);
					} catch (QFMemoryAllocationException mae) {
						errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFMemoryAllocationException = " + mae);
						tocQueryOk = false;
					} catch (IllegalArgumentException iae) {
						errorPrint("QR", "routeMoabExpandSearch", "qf.query threw IllegalArgumentException = " + iae);
						tocQueryOk = false;
					} catch (QFSearchException see) {
						errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFSearchException = " + see);
						tocQueryOk = false;
					} catch (QFConvertMapNotFoundException cmnfe) {
						errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFSQFConvertMapNotFoundException = " + cmnfe);
						tocQueryOk = false;
					} catch (QFIndexNotFoundException infe) {
						errorPrint("QR", "routeMoabExpandSearch", "qf.query threw QFIndexNotFoundException = " + infe);
						tocQueryOk = false;
					}
					if (tocQueryOk == false) {
						sendMessageToClient(new QRError(6, 0, true, moabExpandSearch.getName()));
						return false;
					}
					docPrint.setTOCParents(tocHitList);
				}
			}
			// sendData failures map to distinct client errors: a malformed URL to (6, 3), other
			// I/O failures to (6, 4), and a native method that cannot be linked to (6, 5).
			try {
				docSearchPrintResults = docPrint.sendData(
					moabExpandSearch.showContents, moabExpandSearch.contentsTitle);
			} catch (MalformedURLException mue) {
				errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][3]);
				sendMessageToClient(new QRError(6, 3, true, moabExpandSearch.getName()));
				return false;
			} catch (IOException ioe) {
				errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][4]);
				sendMessageToClient(new QRError(6, 4, true, moabExpandSearch.getName()));
				return false;
			} catch (java.lang.UnsatisfiedLinkError ule) {
				errorPrint("QR", "routeMoabExpandSearch", ResourceKs.Error_Table[6][5]);
				sendMessageToClient(new QRError(6, 5, true, moabExpandSearch.getName()));
				return false;
			}
			b = sendMessageToClient(docSearchPrintResults);
		} else {
			// Without printing, the reply echoes the first query and the request's sequence value
			// alongside the hits.
			b = sendMessageToClient(
				new DocNavExpandSearchResults(
					hitList,
					moabExpandSearch.queryString[0],
					moabExpandSearch.sequence));
		}
		return b;
	}

	/**
	 * Asks the DocPrint built by init to delete the print files at the given temporary URL for
	 * this connection's ID. It reports success in every case.
	 */
	private boolean routeMoabDeletePrintFile(DocNavDeletePrintFile moabDelPrintFile, DocPrint docPrint) {
		debugPrint("QR", "routeMoabDeletePrintFile", "Calling deleteTempFile()");
		docPrint.deletePrintFiles(moabDelPrintFile.getTempURL(), msgClient.getID());
		debugPrint("QR", "routeMoabDeletePrintFile", "Returned from deleteTempFile()");

		return true;
	}

	/**
	 * Merges topics for a hit list that the client sends back, without running a search. The reply
	 * is a Topics message holding the merged list, or an empty list when there is nothing to merge
	 * or merging fails.
	 */
	private boolean routeTopicRequest(GetTopics topics, Wrapper wwTopicMerge) {
		boolean b = true;
		debugPrint("QR", "routeTopicRequest", "received \"" + topics.hitList + "\" from client");
		int numHits = topics.hitList.getNumActualHits();
		debugPrint("QR", "routeTopicRequest", "got " + numHits + " hits.");
		int k;
		debugPrint("QR", "routeTopicRequest", "Performing Topic Merging.");
		MergedTopicList mergedTopicList = null;
		String[] languages = new String[topics.outLanguages.length];
		for (int ii = 0; ii < topics.outLanguages.length; ii++) {
			languages[ii] = topics.outLanguages[ii].getLanguageCode();
		}

		// create a KeytopicList for the returned Hits
		KeytopicListImp keytopicList = new KeytopicListImp();

		// add all the keytopics to a list for topicMerging
		String singleTopic = null;
		QFResult[] qfResults = new QFResult[topics.hitList.getNumActualHits()];
		qfResults = topics.hitList.getResultArray();
		debugPrint("QR", "routeTopicRequest", "Adding topics to KeyTopic list");
		int numActualHits = topics.hitList.getNumActualHits();
		// Unlike routeSearchQuery, every hit's topic string is added as it is, with no check for
		// null or empty values and no input-language test.
		for (int n = 0; n < numActualHits; n++) {
			debugPrint("QR", "routeTopicRequest", "    calling qfResult[" + n + "].getTopics()");
			singleTopic = qfResults[n].getTopics();
			debugPrint("QR", "routeTopicRequest", "    qfResult[" + n + "].getTopics() = \"" + singleTopic + "\"");
			debugPrint("QR", "routeTopicRequest", "    adding to keytopicList");
			keytopicList.addKeytopic(singleTopic);
			debugPrint("QR", "routeTopicRequest", " ");
		}
		debugPrint("QR", "routeTopicRequest", "topic list complete");
		debugPrint("QR", "routeTopicRequest", "" + keytopicList.keytopicVector.size() + " topics in keytopicList.keytopicVector");

		if (keytopicList.keytopicVector.size() > 0) {

			debugPrint("QR", "routeTopicRequest", "calling topicMerging");
			try {
				mergedTopicList = wwTopicMerge.topicMerging(languages, keytopicList, (short) -1);
			} catch (WrapperException e) {
				errorPrint("QR", "routeTopicRequest", "wwTopicMerge.topicMerging threw WrapperException = " + e);
				mergedTopicList = new MergedTopicListImp();
			}
			debugPrint("QR", "routeTopicRequest", "back from topicMerging");
		} else {
			debugPrint("QR", "routeTopicRequest", "skipping topicMerging");
		}
		// Debug listing of each merged topic with its subtopic count; it reads numberTopics
		// through a cast to MergedTopicListImp.
		if (keytopicList.keytopicVector.size() > 0) {
			int numberTopics = ((MergedTopicListImp) mergedTopicList).numberTopics;
			debugPrint("QR", "routeTopicRequest", "" + numberTopics + " topics in mergedTopicList");
			Topic[] topicArray = mergedTopicList.getTopicArray();
			for (k = 0; k < numberTopics; k++) {
				debugPrint("QR", "routeTopicRequest", "topic #" + k + " = " + topicArray[k].getTopic() + ", " + topicArray[k].getSubtopicCount());
			}
		}
		Topics ft;
		// Topics is built from the merged list when merging ran; otherwise it gets a new empty
		// MergedTopicListImp.
		if (keytopicList.keytopicVector.size() > 0) {
			ft = new Topics((MergedTopicListImp) mergedTopicList);
		} else {
			MergedTopicListImp emptyMergedTopicListImp = new MergedTopicListImp();
			ft = new Topics(emptyMergedTopicListImp);
		}
		debugPrint("QR", "routeTopicRequest", "sending Topics to client");
		b = sendMessageToClient(ft);

		return b;
	}

	// performMorphology
	// Expand the alphabetic query terms with their morphological forms,
	// or with their roots if the index holds roots.
	private String performMorphology(String query, String languageCode, Morphology morphology) {
		String morphQuery = new String(query);
		String queryItem = "";
		String current = new String("");
		int spacePos = -1;
		int queryLen = 0;
		boolean done = false;

		debugPrint("QR", "performMorphology", "language = \"" + languageCode + "\"");
		// Initialize is called on every search with that search's language. If it fails, the query
		// is returned unchanged.
		boolean initialized = morphology.Initialize(languageCode, linguisticsPath);
		if (initialized == true) {
			debugPrint("QR", "performMorphology", "morphology object initialized OK.");
		} else {
			debugPrint("QR", "performMorphology", "morphology object initialization failed.");
			errorPrint("QR", "performMorphology", ResourceKs.Error_Table[2][0]);
			return query;
		}

		if (initialized == true) {

			// Walks the query one space-separated item at a time. getQueryItem takes the text
			// before the first space, popQuery removes that item and the spaces after it, and the
			// loop ends after the item with no space following it.
			while (done == false) {
				spacePos = morphQuery.indexOf(" ");
				if (spacePos < 0) {
					done = true;
				}
				queryItem = getQueryItem(morphQuery, spacePos);
				queryLen = morphQuery.length();

				// drop the first term from the remaining query
				if (spacePos >= 0) {
					morphQuery = popQuery(morphQuery);
				}
				// morphological processing of alphabetic terms
				if ((queryItem.length() > 0) && (((queryItem.charAt(0) >= 'a') && (queryItem.charAt(0) <= 'z'))
					|| ((queryItem.charAt(0) >= 'A') && (queryItem.charAt(0) <= 'Z')))) {
					// Only items starting with an ASCII letter are expanded. Operators,
					// parentheses, digits and empty items (from leading or repeated spaces) are
					// copied with a space on each side.
					Vector forms = new Vector();
					int numForms = 0;
					if (indexHasRoots) {
						debugPrint("QR", "performMorphology", "Getting morphological roots for \"" + queryItem + "\"");
						numForms = morphology.getRoots(queryItem, forms, (short) 100);
						debugPrint("QR", "performMorphology", numForms + " morphological roots returned.");
					}
					else {
						debugPrint("QR", "performMorphology", "Getting morphological forms for \"" + queryItem + "\"");
						numForms = morphology.getForms(queryItem, forms);
						debugPrint("QR", "performMorphology", numForms + " morphological forms returned.");
					}
					// Builds an OR group led by the original word. If getForms returns "cats" for
					// "cat", the item becomes " (cat|cats)"; with roots, each alternative is
					// prefixed by WW_ROOT. Traced on "cat & dog" with "dogs" for "dog", the result
					// is " (cat|cats) &  (dog|dogs)", with a leading space and two spaces before
					// the second group.
					if (numForms > 0) {
						//  initial word and delimiter
						current = current.concat(" (" + queryItem);
						for (int i = 0; i < numForms; i++) {
							current = current.concat("|");
							if (indexHasRoots == true) {
								current = current.concat(String.valueOf(WW_ROOT)); //"<ROOT>" for morph root indicator
								debugPrint("QR", "performMorphology", "inserting <ROOT>");
							}								
							current = current.concat((String) forms.elementAt(i));
						}
						current = current.concat(")");
					} else {
						// A word with no forms or roots is kept as a single term.
						current = current.concat(" " + queryItem);
					}
					debugPrint("QR", "performMorphology", "---------");
				} else {
					current = current.concat(" " + queryItem + " ");
				}
			} // end loop thru query terms
		}
		return current;
	}

	// popQuery
	private String popQuery(String query) {

		// Skips the first item's non-space characters, then the run of spaces after them, and
		// returns the rest, so "a  b c" gives "b c". It is called only when a space exists; with
		// none, nextValidChar stays 0 and the whole string comes back.
		char[] queryChars = query.toCharArray();
		int queryLen = query.length();
		String queryItem = "";
		int cursor = 0;
		int nextValidChar = 0;

		// skip initial non-space chars
		for (cursor = 0; ((cursor < queryLen) && (queryChars[cursor] != ' ')); cursor++) {
		}

		// find next nonspace char
		if (cursor < queryLen) {
			for (nextValidChar = cursor; ((nextValidChar < queryLen) && (queryChars[nextValidChar] == ' ')); nextValidChar++) {
			}
		}
		//remove first query term and surrounding spaces
		queryItem = new String(query.substring(nextValidChar));
		return new String(queryItem);
	}

	// getQueryItem
	private String getQueryItem(String query, int spacePos) {
		// With spacePos -1 the whole remaining query is the last item. Otherwise the item ends
		// just before the first space, so a leading space yields an empty item.
		String queryItem = "";
		int queryLen = 0;
		char[] queryChars = query.toCharArray();
		queryLen = query.length();
		//last query item in string?
		if (spacePos == -1) {
			queryItem = new String(query);
		} else {
			//extract first query term
			queryItem = new String(query.substring(0, spacePos));
		}
		return queryItem;
	}

	/**
	 * Rewrites an NLI query into QF syntax. i walks the original characters while outPos walks the
	 * growing output buffer. The two stay equal until an insertion pushes outPos ahead, and every
	 * insertion must advance outPos by the same amount so that later characters are written at the
	 * right place.
	 */
	private String convertNliToQf(String wwQuery) {

		char[] queryChars;
		StringBuffer query = new StringBuffer(wwQuery);
		queryChars = wwQuery.toCharArray();
		int queryLen = queryChars.length;
		int pos = 0;
		int endpos;
		char[] singleTerm = null;
		String secondTerm = null;

		// Both counters advance together on each pass. The NEXT branch also moves i past the term
		// after the operator, so that term is not visited again.
		for (int i = 0, outPos = 0; i < queryLen; ++i, ++outPos) {
			// letters, digits, spaces, part-of-speech codes and markers are kept as they are
			if (Character.isJavaLetterOrDigit(queryChars[i]) || (queryChars[i] == ' ')) {
				// Java letters here include '_' and '$', as well as letters and digits from any
				// script.
				;
			} else if ((queryChars[i] >= MIN_WW_POS) && (queryChars[i] <= MAX_WW_POS)) {
				;
			} else if ((queryChars[i] >= MIN_WW_MARKER) && (queryChars[i] <= MAX_WW_MARKER)) {
				;
			} else if (queryChars[i] == WW_OR) {
				// OR and AND are written back as their own characters, so they pass through
				// unchanged.
				query.setCharAt(outPos, WW_OR);
			} else if (queryChars[i] == WW_AND) {
				query.setCharAt(outPos, WW_AND);
			} else if (queryChars[i] == WW_NEXT_AND) {
				// On a word-level index, the one-character operator becomes two dots: a '.' is
				// inserted before it and the operator itself is then overwritten, so
				// "a<NEXT_AND>b" becomes "a..b". On a document-level index it becomes '&'.
				if (indexLevel == ResourceKs.WORD_LEVEL_INDEX) { // word-level index
					query.insert(outPos++, '.');
					query.setCharAt(outPos, '.');
				} else {
					query.setCharAt(outPos, WW_AND);
				}
			} else if (queryChars[i] == WW_FOLLOWED_BY) {
				// FOLLOWED_BY is translated the same way as NEXT_AND.
				if (indexLevel == ResourceKs.WORD_LEVEL_INDEX) { // word-level index
					query.insert(outPos++, '.');
					query.setCharAt(outPos, '.');
				} else {
					query.setCharAt(outPos, WW_AND);
				}
			} else if (queryChars[i] == WW_NEXT) {
				secondTerm = null;
				// On a word-level index, the terms joined by NEXT become a quoted phrase. Traced
				// on "x<NEXT>y": the term before is found by scanning back to a space, operator or
				// parenthesis, and "(\"" is inserted there. NEXT becomes a space, and a closing
				// quote and ')' follow the second term, giving ("x y").
				if (indexLevel == ResourceKs.WORD_LEVEL_INDEX) { // word-level index
					int altStart = 0;
					int altEnd = 0;
					int termEnd = outPos;

					// find the start of the term before <NEXT>
					pos = outPos;
					while (--pos >= 0) {
						char c = query.charAt(pos);
						if ((c == ' ') || (c == WW_AND) || (c == WW_OR) || (c == ')') || (c == '(')) {
							break;
						}
					}
					pos++;
					// Keeps a copy of the first term so it can be repeated in the alternative
					// phrase below.
					singleTerm = new char[termEnd - pos];
					try {
						query.getChars(pos, termEnd, singleTerm, 0);
					} catch (StringIndexOutOfBoundsException e) {
						debugPrint("QR", "convertNliToQf", "getChars threw StringIndexOutOfBoundsException");
					}

					// find the end of the term after <NEXT>
					int nextStart = i + 1;
					endpos = i;
					while (++endpos < queryLen) {
						char c = queryChars[endpos];
						if ((c == ' ') || (c == WW_AND) || (c == WW_OR) || (c == ')') || (c == '(')) {
							break;
						}
					}

					// find 2nd term, if any, after the alternate OR
					if ((endpos < queryLen) && (queryChars[endpos] == WW_OR)) {
						altStart = endpos + 1;
						altEnd = endpos;
						while (++altEnd < queryLen) {
							char c = queryChars[altEnd];
							if ((c == ' ') || (c == WW_AND) || (c == WW_OR) || (c == ')') || (c == '(')) {
								break;
							}
						}
						altEnd--;
						secondTerm = new String(queryChars, altStart, altEnd - altStart + 1);
					}

					// wrap the terms in quoted phrases
					query.insert(pos, "(\"");
					outPos += 2;
					query.setCharAt(outPos++, ' ');
					i++;
					outPos += (endpos - nextStart);
					i += (endpos - nextStart);
					query.insert(outPos++, "\"");
					if (secondTerm != null) {
						outPos++;
						i++;
						query.insert(outPos++, '"');
						query.insert(outPos, singleTerm);
						int insertPos = outPos + singleTerm.length;
						query.insert(insertPos++, ' ');
						outPos = insertPos + (altEnd - altStart + 1);
						i += (altEnd - altStart + 1);
						query.insert(outPos++, '"');
					}
					query.insert(outPos++, ")");
				} else {
					// On a document-level index, NEXT is treated as a plain AND.
					query.setCharAt(outPos, WW_AND);
				}
			} else {
				// Any other character becomes a space, including parentheses, quotes, dots and
				// '*'. routeSearchQuery adds its subQueryString parentheses after this conversion,
				// so those are kept.
				query.setCharAt(outPos, ' ');
				debugPrint("QR", "convertNliToQf", "Encountered unknown character");
				debugPrint("QR", "convertNliToQf", "  '" + queryChars[i] + "' (" + (int) queryChars[i] + ")");
			}
		}
		String qfQuery = new String(query.toString());
		if (DEBUG == true) {
			debugPrint("QR", "convertNliToQf", "WW and QF queries:");
			System.out.print(" WW: [");
			printQuery(queryChars);
			System.out.println("]");
			System.out.print(" QF: [");
			printQuery(qfQuery.toCharArray());
			System.out.println("]");
		}
		return qfQuery;
	}

	/**
	 * Writes a query for debug output, showing each NLI code by a tag name (WW_NEXT as <NEXT>, for
	 * example) and every other character as itself. OR and AND have no tag and appear as their own
	 * characters.
	 */
	private void printQuery(char[] querytext) {
		for (int i = 0; i < querytext.length; ++i) {
			switch (querytext[i]) {
			case WW_NEXT:
				System.out.print("<NEXT>");
				break;
			case WW_NEXT_AND:
				System.out.print("<NEXT_AND>");
				break;
			case WW_NOUN:
				System.out.print("<NOUN>");
				break;
			case WW_VERB:
				System.out.print("<VERB>");
				break;
			case WW_ADJ:
				System.out.print("<ADJECTIVE>");
				break;
			case WW_ADV:
				System.out.print("<ADVERB>");
				break;
			case WW_PROP:
				System.out.print("<PROPER NOUN>");
				break;
			case WW_PREP:
				System.out.print("<PREPOSITION>");
				break;
			case WW_PRON:
				System.out.print("<PRONOUN>");
				break;
			case WW_DET:
				System.out.print("<DETERMINER>");
				break;
			case WW_CONJ:
				System.out.print("<CONJUNCTION>");
				break;
			case WW_PUNC:
				System.out.print("<PUNCTUATION>");
				break;
			case WW_OTHER:
				System.out.print("<OTHER>");
				break;
			case WW_DERFORM:
				System.out.print("<DERIVED FORM>");
				break;
			case WW_ROOT:
				System.out.print("<ROOT>");
				break;
			case WW_FOLLOWED_BY:
				System.out.print("<FOLLOWED_BY>");
				break;
			default:
				System.out.print(querytext[i]);
			}
		}
	}

	// sendMessageToClient
	//	Send the Msg message to the MsgClient client. 
	//	Error is reported if thrown IOException is caught.
	protected boolean sendMessageToClient(Msg message) {
		// Replies from the route methods go through here. A null message or an IOException from
		// MsgClient.sendMsg returns false, and the route methods pass that result back to run.
		if (message == null) {
			debugPrint("QR", "sendMessageToClient", "message is null");
			return false;
		}

		String shortName = message.getName().substring(message.getName().lastIndexOf(".") + 1, message.getName().length());
		try {
			debugPrint("QR", "sendMessageToClient", "Sending Message: \"" + shortName + "\"");
			// An IOException is only logged. The connection is not closed here, so run keeps
			// reading until getNextMsg returns null.
			msgClient.sendMsg(message);
		} catch (IOException e) {
			errorPrint("QR", "sendMessageToClient", ResourceKs.Error_Table[5][2]);
			return false;
		}
		debugPrint("QR", "run", "---------------- message sent ---------------------");
		return true;
	}

	//**************************** MEMBER VARIABLES **********************************************************

	private int indexLevel = ResourceKs.DOC_LEVEL_INDEX;
	/**
	 * indexLevel and indexHasRoots are set when the object is built, despite sitting at the end of
	 * the class. run replaces them from Config, and they keep these defaults when Config is
	 * missing or fails.
	 */
	private boolean indexHasRoots = false;

	// QF search error numbers
	//	7	QF_PARSEOB							syntax error in query
	//	34	QF_MISSWITCH						operation with no argument
	//	35 QF_MISWORD							word size to long
	private static final int DMS_PARSEOB 		= 7;
	/**
	 * Matched against the number parsed from a QFSearchException in routeSearchQuery; numbers not
	 * listed here map to QF_SEARCH_EXCEPTION.
	 */
	private static final int DMS_MISSWITCH 	= 34;
	private static final int DMS_MISWORD 		= 35;


}
