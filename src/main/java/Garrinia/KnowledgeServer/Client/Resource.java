package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.Language;

import java.awt.Font;

/**
 * Holds the client's shared UI strings, cookie names, server message names and layout constants.
 * The strings stay null until a Resource is constructed with a UI language.
 */
public class Resource
{
    /**
     ** Translatable strings, filled in from the language-specific subclass.
     **/

    // Feature names
    public static String OPTS_TAB_NAME;
    public static String CN_TAB_NAME;
    public static String RESULTS_TAB_NAME;

    // Input options
    public static String SEARCH_LABEL;
    public static String SEARCH_TYPE_LABEL;
    public static String KEYWORD_SEARCH_LABEL;
    public static String NLI_SEARCH_LABEL;
    public static String MATCH_TYPE_LABEL;
    public static String AND_MATCH_LABEL;
    public static String OR_MATCH_LABEL;
    public static String PHRASE_MATCH_LABEL;
    public static String MORPH_CKBOX_LABEL;
    public static String OUT_LANG_CKBOX_LABEL;
    public static String IN_LANGUAGE_LABEL;
    public static String OUT_LANGUAGE_LABEL;
    public static String OPTS_MISC_LABEL;
    public static String LANG_NAME_LABEL;
    public static String DATE_RANGE_LABEL;
    public static String LAST_WEEK;
    public static String LAST_MONTH;
    public static String LAST_3MONTHS;
    public static String LAST_6MONTHS;
    public static String LAST_YEAR;
    public static String LAST_3YEARS;
    public static String ALL_DATES;
    public static String OPENDOC_LABEL;
    public static String OPENDOC_CURRENT;
    public static String OPENDOC_NEW;
    public static String DOCINFO_LABEL;
    public static String DOCINFO_STANDARD;
    public static String DOCINFO_DETAILED;
    public static String ADV_OPTS_TITLE;
    public static String FILE_TYPE_LABEL;
    public static String COLLECTIONS_LABEL;
    public static String ALL_COLL_CKBOX_LABEL;
    public static String DIRECTORY_LABEL;
    public static String SUB_DIR_FLAG_LABEL;
    public static String INDEX_NAME_LABEL;
    public static String INDEX_DESCRIPTION_LABEL;
    public static String SEARCH_BUTTON;
    public static String HELP_BUTTON;
    public static String VIEW_BUTTON;
    public static String RESET_BUTTON_LABEL;
    public static String ADV_BUTTON_LABEL;
    public static String YES_BUTTON;
    public static String NO_BUTTON;
    public static String OK_BUTTON;
    public static String CANCEL_BUTTON;
    public static String SETTINGS_BUTTON;
    public static String RELOAD_BUTTON;
    public static String MODIFY_BUTTON;
    public static String CLOSE_BUTTON;
    public static String COLLECTION_ALL_BUTTON;
    public static String COLLECTION_NONE_BUTTON;

    // Results panel
    public static String TITLE_HEADER;
    public static String RELEVANCE_HEADER;
    public static String DATE_HEADER;
    public static String LANGUAGE_HEADER;
    public static String SIZE_HEADER;
    public static String URL_HEADER;
    public static String NEXT_BUTTON;
    public static String PREVIOUS_BUTTON;
    public static String HIGHLIGHT_BUTTON;
    public static String SEARCH_TOPICS_BUTTON;
    public static String SORT_TREE_LABEL;
    public static String SORT_TREE_REL;
    public static String SORT_TREE_ALPHA;
    public static String LIST_VIEW;
    public static String TOPIC_VIEW;

    // Concept Navigator panel
    public static String SEARCH_BY_NLI_MSG;
    public static String SEARCH_BY_QUESTION_MSG;
    public static String UPPER_AND;
    public static String LOWER_AND;
    public static String UPPER_OR;
    public static String LOWER_OR;
    public static String UPPER_NOT;
    public static String LOWER_NOT;
    public static String MESSAGE_DIALOG_TITLE;
    public static String SETTINGS_DIALOG_TITLE;
    public static String RELATION_DESCRIPTION;
    public static String TRANSLATE_LANGS;
    public static String RELATIONS_TITLE;
    public static String MODIFY_DIALOG_TITLE;
    public static String VIEW_DIALOG_TITLE;

    // Pop up messages
    public static String INITIALIZING;
    public static String SEARCHING;
    public static String TOPICS;
    public static String INVALID_MSG;
    public static String INVALID_TAG;
    public static String NOT_FOUND_UI_LANG;
    public static String NOT_FOUND_TEXT_LANG;
    public static String NOT_FOUND_SERVER;
    public static String INVALID_SENDURL;
    public static String ERROR_SERVER;
    public static String DISPLAY_HELP_FILE;
    public static String NO_INDEXES;
    public static String NO_INDEX_SELECTED;
    public static String NO_CONCEPTS_RETURNED;
    public static String EMPTY_HIT_LIST;
    public static String EMPTY_TOPIC_TREE;
    public static String NO_SUMMARY;
    public static String HIGHLIGHT_FAILED;

    public static String UNKNOWN_LANGUAGE;
    public static String ROOT_TEXT;

    /**
     ** Names for cookies
     **/

    public static final String UI_LANGUAGE       = "UILanguage";
    public static final String IN_LANGUAGE       = "InputLanguage";      // will contain a languageID
    public static final String OUT_LANGUAGE      = "OutputLanguage";
    public static final String DATE_RANGE_ID     = "DateRangeID";        // last week, month, etc.
    public static final String MATCH_TYPE_ID     = "MatchTypeID";        // and, or, phrase
    public static final String KEYWORD_FLAG      = "KeywordFlag";        // search type (keyword, natural language)
    public static final String MORPH_FLAG        = "FormsFlag";
    public static final String TOPIC_SORT_FLAG   = "TopicSortFlag";
    public static final String SEPARATE_WINDOW_FLAG = "SeparateWindowFlag";
    public static final String SORT_HITS_BY        = "SortHitsBy"; 
    public static final String SORT_TOPICS_BY    = "SortTopicsBy";
    public static final String COLLECTIONS       = "SearchCollections";  // collection cookie string
    public static final String DIR_SEARCH_FLAG   = "AllowDirectorySearch";
    public static final String SHOW_PHRASE_FLAG   = "ExactPhraseInterface";
    public static final String DIRECTORY_FILTER  = "DirectoryFilterString";
    public static final String SUB_DIR_FLAG      = "SubDirectoryFlag";
    public static final String FILE_FILTER       = "FileFilterString";
    public static final String START_HIT_NUM     = "StartHitNumber";
    public static final String CN_RELATIONS      = "CNRelations";
    public static final String CN_LANGUAGES      = "CNLanguage";

    public static final String SEARCH_COMPONENT  = "SearchComponent";
    public static final String DEBUG_MODE        = "DebugMode";
    public static final String TRY_LOCAL_CONNECTION  = "TryLocalConnection";
    public static final String DOC_INFO          = "DisplayDocInfo";     // signifies if document info should be displayed
    public static final String TARGET            = "DisplayTarget";      // HTML target where doc should be displayed

    /**
     ** Other constants
     **/

    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * Uses the platform separator, so on Windows the image paths come out like images\checked.gif.
     */
    public static final String IMAGE_PATH = "images" + FILE_SEPARATOR;
    public static final String CHECKED_IMAGE = IMAGE_PATH + "checked.gif";
    public static final String GRAY_CHECKED_IMAGE = IMAGE_PATH + "gchecked.gif";
    public static final String UNCHECKED_IMAGE = IMAGE_PATH + "uchecked.gif";

    public static final String HELP_HTML_NAME = "help.html";
    public static final String ABOUT_HTML_NAME = "about.html";

    public static final String APPLET_PANEL = "client";     // name of main panel for client applet
    public static final String INVISIBLE_PANEL = "update";  // name of panel for invisible frame

    // messages used to initialize the client
    public static final String MSG_INIT           = "Garrinia.KnowledgeServer.Msg.InitializeClient";
    public static final String MSG_INIT_RESULTS   = "Garrinia.KnowledgeServer.Msg.InitializeClientResults";

    // this is used when the user initiates a search.
    public static final String MSG_SEARCH         = "Garrinia.KnowledgeServer.Msg.Search";

    // this is a utility message for constructing a Cookie from a variable. 
    public static final String MSG_BUILD_COOKIE = "Garrinia.KnowledgeServer.Msg.BuildCookieHTML";

    // this is a utility message for checking cookie name validity.
    public static final String MSG_COOKIE_NAME  = "Garrinia.KnowledgeServer.Msg.CookieName";

    // request server to do graceful shutdown on QueryRouter
    public static final String MSG_CLOSE_QUERY_ROUTER = "Garrinia.KnowledgeServer.Msg.CloseQueryRouter";

    // sent whenever an error restricted to the client occurs.
    public static final String MSG_ERROR          = "Garrinia.KnowledgeServer.Msg.QRError";


    // this is the return message sent from the server as soon as it
    // finishes initializing the ontology.
    public static final String MSG_CN_INIT_RESULT    = "Garrinia.KnowledgeServer.Msg.CNInitClientResult";
    // this is the return message sent from the server after querying
    // the ontology.
    public static final String MSG_CN_CONCEPT_RESULT = "Garrinia.KnowledgeServer.Msg.CNConceptResult";
    public static final String MSG_CN_RELATION_RESULT = "Garrinia.KnowledgeServer.Msg.CNRelationResult";
    public static final String MSG_CN_WORD_RESULT = "Garrinia.KnowledgeServer.Msg.CNWordResult";
    public static final String MSG_CN_MORPH_RESULT = "Garrinia.KnowledgeServer.Msg.CNDoMorphResult";
    public static final String MSG_CN_NLI_QUERY      = "Garrinia.KnowledgeServer.Msg.CNNLIQuery";

    // This message contains a set of hits returned for a given query. 
    public static final String MSG_HITS = "Garrinia.KnowledgeServer.Msg.Hits";

    // This message contains a set of hits and topics returned for a given query. 
    public static final String MSG_HITS_AND_TOPICS = "Garrinia.KnowledgeServer.Msg.HitsAndTopics";

    // This message contains a set of topics returned for a given query. 
    public static final String MSG_TOPICS = "Garrinia.KnowledgeServer.Msg.Topics";
    // The marker used to identify the cookie name in an HTML output string
    public static final String MARKER = "#";

    /**
     * With TICK_WAIT, the initialization countdown waits at most 40 × 500 ms = 20 seconds.
     */
    public static final int TICK_MAX = 40;                  // used for initialization count-down
    public static final int TICK_WAIT = 500;                // 500 milliseconds

    public static final Font FONT = new Font( "Dialog", Font.PLAIN, 12 );
    public static final Font FONT_BOLD = new Font( "Dialog", Font.BOLD, 12 );

    /**
     * Sits between Thread.MIN_PRIORITY (1) and Thread.NORM_PRIORITY (5), so background work yields
     * to the UI thread.
     */
    public static final int THREAD_PRIORITY = 3;

    /**
     * The operator indices below index an array of this size, so each must stay in the range 0 to
     * 4.
     */
    public static final int NLI_OPERATOR_SIZE = 5;          // sufficient size for all operators
    public static final int AND_OPERATOR = 0;               // AND NLI_OPERATOR
    public static final int OR_OPERATOR = 1;                // OR NLI_OPERATOR
    public static final int PHRASE_OPERATOR = 2;            // PHRASE NLI_OPERATOR

    public static final int DEF_NUMBER_HITS = 100;          // default hits to return from KnowledgeServer
    public int maxClientHits = DEF_NUMBER_HITS;             // paging step: the page size the client asks for
    /**
     * Valid Knowledge Server indexes are 0 or more, so -1 can never collide with a real one.
     */
    public static final int INVALID_INDEX = -1;             // index of Knowledge Server returned when failure occurs

    public static final int OPTIONS_NUM_COLUMNS = 2;        // number of columns in options panel for languages
    public static final int LANG_IMAGE_COLUMN_SIZE = 20;    // sufficient size for language images
    /**
     * Gives 20 + 222 = 242; the name column's width includes the image column.
     */
    public static final int LANG_NAME_COLUMN_SIZE = LANG_IMAGE_COLUMN_SIZE + 222;

    public static final int ADV_OPTS_NUM_COLUMNS = 3;       // number of columns in advanced options panel for languages
    public static final int INDEX_IMAGE_COLUMN_SIZE = 24;   // size including image
    /**
     * Gives 24 + 122 = 146.
     */
    public static final int INDEX_NAME_COLUMN_SIZE = INDEX_IMAGE_COLUMN_SIZE + 122;
    /**
     * Gives 146 + 178 = 324. The widths build on each other, so changing the image size shifts all
     * three.
     */
    public static final int INDEX_DESC_COLUMN_SIZE = INDEX_NAME_COLUMN_SIZE + 178;

    /**
     * A power of two is requested for the result-language list size.
     */
    public static final int MAX_RESULT_LANGUAGES = 16;      // number to use in result language listbox (use power of 2)

    public static final String IMAGE_FILENAME_PREFIX = "flag_";

    public static final String PARAM_PORT = "Port";         // applet parameter used to process port number

    public static final String SENDURL_FRAME = "_self";     // frame where a sendURL call opens the file
    /**
     * Used by the constructor to treat an empty language name the same as null.
     */
    public static final String EMPTY_STRING = "";           // empty string
    public static final String ALL_FILE_TYPE_STRING = "*.*";// string used to indicate all file types
    public static final String HTML_FILE_EXTENSION = ".html";// string used to denote HTML File extension
    public static final String COMMA_SEPARATOR = ",";
    /**
     * Same character as PHRASE_SEPARATOR; the two are kept separate because they serve different
     * purposes.
     */
    public static final String INDEX_SEPARATOR = "\"";
    public static final String SPACE_SEPARATOR = " ";
    public static final String AND_SEPARATOR = "&";         // CN option
    public static final String OR_SEPARATOR = "|";          // CN option
    public static final String NOT_SEPARATOR = "!";         // CN option
    public static final String PHRASE_SEPARATOR = "\"";     // CN option
    public static final String SLASH_SEPARATOR = "/";       // CN option
    public static final String OPEN_PAREN = "(";            // CN option
    public static final String CLOSE_PAREN = ")";           // CN option

    // JTabbedPane tab numbers
    public static final int CN_TAB_NUM = 1;                 // CN tab is always second (index is 1)
    public static final int RESULTS_TAB_NUM = 2;            // Results tab is always third (index is 2)
    /**
     * This tab exists only when the search component is enabled, so it is valid only in that case.
     */
    public static final int SEARCHCOMPONENT_TAB_NUM = 3;    // SearchComponent tab is always last if enabled

    // HyperGarriniaTable column numbers
    public static final int TITLE_COL = 1;                  // title column
    public static final int RELEVANCE_COL = 2;              // relevance column
    public static final int DATE_COL = 3;                   // date column
    public static final int LANGUAGE_COL = 4;               // language column
    public static final int SIZE_COL = 5;                   // size column
    public static final int URL_COL = 6;                    // URL column

    // HyperGarriniaTable column widths
    public static final int TITLE_PERCENT = 45;             // title column width
    public static final int RELEVANCE_PERCENT = 5;          // 'relevance' column width
    public static final int DATE_PERCENT = 10;              // date column width
    public static final int LANGUAGE_PERCENT = 10;          // language column width
    public static final int SIZE_PERCENT = 8;               // size column width
    public static final int URL_PERCENT = 60;               // URL column width



    // JSplitPane divider positions (percentage)
    public static final int TOPICS_PERCENT = 25;            // divides horizontal split pane in two 
    public static final int HITS_PERCENT = 75;              // divides horizontal split pane in two 

    // Tree nodes
    public static final int RELEVANCE_SORT = 0;             // sort tree by relevancy
    public static final int TOPIC_SORT = 1;                 // sort tree by topic

    // Collection checkbox states
    public static final int CHECKED = 1;                    // for collection name checkbox 
    public static final int UNCHECKED = 2;                  // for collection name checkbox 
    public static final int GRAY_CHECKED = 3;               // for collection name checkbox 

    // DEBUG mode switch
    public static boolean DEBUG = false;

    /**
     * Empty constructor allows subclassing
     **/
    Resource() { }

    /**
     * Looks up a class named after this one with the language code appended, and instantiates it
     * through its public no-argument constructor. If no such class exists, ClassNotFoundException
     * reaches the caller, and no strings are changed. The translatable strings are static, so
     * every Resource built in the same JVM shares them, and the language constructed last is the
     * one shown everywhere.
     */
    public Resource(String uiLanguage) throws ClassNotFoundException,
        InstantiationException, IllegalAccessException {
        // A null or empty language name falls back to the platform default language, so callers
        // can pass an unset cookie or parameter straight through.
        if (uiLanguage == null || uiLanguage.equals(EMPTY_STRING))
            uiLanguage = Language.getDefault().toString();
        // The code used in the class name comes from this Language, so adding a UI language means
        // adding a subclass whose name ends in that code.
        Language language = new Language(uiLanguage);
        // the language-specific subclass fills in the translatable strings
        Resource resource =
            (Resource)
            Class.forName(getClass().getName() + language.getLanguageCode())
            .newInstance();
        // Every translatable string is copied here. A new field declared above has to get a
        // matching line in this list.
        OPTS_TAB_NAME = resource.OPTS_TAB_NAME;
        CN_TAB_NAME = resource.CN_TAB_NAME;
        RESULTS_TAB_NAME = resource.RESULTS_TAB_NAME;
        SEARCH_LABEL = resource.SEARCH_LABEL;
        SEARCH_TYPE_LABEL = resource.SEARCH_TYPE_LABEL;
        KEYWORD_SEARCH_LABEL = resource.KEYWORD_SEARCH_LABEL;
        NLI_SEARCH_LABEL = resource.NLI_SEARCH_LABEL;
        MATCH_TYPE_LABEL = resource.MATCH_TYPE_LABEL;
        AND_MATCH_LABEL = resource.AND_MATCH_LABEL;
        OR_MATCH_LABEL = resource.OR_MATCH_LABEL;
        PHRASE_MATCH_LABEL = resource.PHRASE_MATCH_LABEL;
        MORPH_CKBOX_LABEL = resource.MORPH_CKBOX_LABEL;
        OUT_LANG_CKBOX_LABEL = resource.OUT_LANG_CKBOX_LABEL;
        IN_LANGUAGE_LABEL = resource.IN_LANGUAGE_LABEL;
        OUT_LANGUAGE_LABEL = resource.OUT_LANGUAGE_LABEL;
        OPTS_MISC_LABEL = resource.OPTS_MISC_LABEL;
        LANG_NAME_LABEL = resource.LANG_NAME_LABEL;
        DATE_RANGE_LABEL = resource.DATE_RANGE_LABEL;
        LAST_WEEK = resource.LAST_WEEK;
        LAST_MONTH = resource.LAST_MONTH;
        LAST_3MONTHS = resource.LAST_3MONTHS;
        LAST_6MONTHS = resource.LAST_6MONTHS;
        LAST_YEAR = resource.LAST_YEAR;
        LAST_3YEARS = resource.LAST_3YEARS;
        ALL_DATES = resource.ALL_DATES;
        OPENDOC_LABEL = resource.OPENDOC_LABEL;
        OPENDOC_CURRENT = resource.OPENDOC_CURRENT;
        OPENDOC_NEW = resource.OPENDOC_NEW;
        DOCINFO_LABEL = resource.DOCINFO_LABEL;
        DOCINFO_STANDARD = resource.DOCINFO_STANDARD;
        DOCINFO_DETAILED = resource.DOCINFO_DETAILED;
        ADV_OPTS_TITLE = resource.ADV_OPTS_TITLE;
        FILE_TYPE_LABEL = resource.FILE_TYPE_LABEL;
        COLLECTIONS_LABEL = resource.COLLECTIONS_LABEL;
        ALL_COLL_CKBOX_LABEL = resource.ALL_COLL_CKBOX_LABEL;
        DIRECTORY_LABEL = resource.DIRECTORY_LABEL;
        SUB_DIR_FLAG_LABEL = resource.SUB_DIR_FLAG_LABEL;
        INDEX_NAME_LABEL = resource.INDEX_NAME_LABEL;
        INDEX_DESCRIPTION_LABEL = resource.INDEX_DESCRIPTION_LABEL;
        SEARCH_BUTTON = resource.SEARCH_BUTTON;
        HELP_BUTTON = resource.HELP_BUTTON;
        VIEW_BUTTON = resource.VIEW_BUTTON;
        RESET_BUTTON_LABEL = resource.RESET_BUTTON_LABEL;
        ADV_BUTTON_LABEL = resource.ADV_BUTTON_LABEL;
        YES_BUTTON = resource.YES_BUTTON;
        NO_BUTTON = resource.NO_BUTTON;
        OK_BUTTON = resource.OK_BUTTON;
        CANCEL_BUTTON = resource.CANCEL_BUTTON;
        SETTINGS_BUTTON = resource.SETTINGS_BUTTON;
        RELOAD_BUTTON = resource.RELOAD_BUTTON;
        MODIFY_BUTTON = resource.MODIFY_BUTTON;
        CLOSE_BUTTON = resource.CLOSE_BUTTON;
        COLLECTION_ALL_BUTTON = resource.COLLECTION_ALL_BUTTON;
        COLLECTION_NONE_BUTTON = resource.COLLECTION_NONE_BUTTON;
        TITLE_HEADER = resource.TITLE_HEADER;
        RELEVANCE_HEADER = resource.RELEVANCE_HEADER;
        DATE_HEADER = resource.DATE_HEADER;
        LANGUAGE_HEADER = resource.LANGUAGE_HEADER;
        SIZE_HEADER = resource.SIZE_HEADER;
        URL_HEADER = resource.URL_HEADER;
        NEXT_BUTTON = resource.NEXT_BUTTON;
        PREVIOUS_BUTTON = resource.PREVIOUS_BUTTON;
        HIGHLIGHT_BUTTON = resource.HIGHLIGHT_BUTTON;
        SEARCH_TOPICS_BUTTON = resource.SEARCH_TOPICS_BUTTON;
        SORT_TREE_LABEL = resource.SORT_TREE_LABEL;
        SORT_TREE_REL = resource.SORT_TREE_REL;
        SORT_TREE_ALPHA = resource.SORT_TREE_ALPHA;
        LIST_VIEW = resource.LIST_VIEW;
        TOPIC_VIEW = resource.TOPIC_VIEW;
        SEARCH_BY_NLI_MSG = resource.SEARCH_BY_NLI_MSG;
        SEARCH_BY_QUESTION_MSG = resource.SEARCH_BY_QUESTION_MSG;
        UPPER_AND = resource.UPPER_AND;
        LOWER_AND = resource.LOWER_AND;
        UPPER_OR = resource.UPPER_OR;
        LOWER_OR = resource.LOWER_OR;
        UPPER_NOT = resource.UPPER_NOT;
        LOWER_NOT = resource.LOWER_NOT;
        MESSAGE_DIALOG_TITLE = resource.MESSAGE_DIALOG_TITLE;
        SETTINGS_DIALOG_TITLE = resource.SETTINGS_DIALOG_TITLE;
        RELATION_DESCRIPTION = resource.RELATION_DESCRIPTION;
        TRANSLATE_LANGS = resource.TRANSLATE_LANGS;
        RELATIONS_TITLE = resource.RELATIONS_TITLE;
        MODIFY_DIALOG_TITLE = resource.MODIFY_DIALOG_TITLE;
        VIEW_DIALOG_TITLE = resource.VIEW_DIALOG_TITLE;
        INITIALIZING = resource.INITIALIZING;
        SEARCHING = resource.SEARCHING;
        TOPICS = resource.TOPICS;
        INVALID_MSG = resource.INVALID_MSG;
        INVALID_TAG = resource.INVALID_TAG;
        NOT_FOUND_UI_LANG = resource.NOT_FOUND_UI_LANG;
        NOT_FOUND_TEXT_LANG = resource.NOT_FOUND_TEXT_LANG;
        NOT_FOUND_SERVER = resource.NOT_FOUND_SERVER;
        INVALID_SENDURL = resource.INVALID_SENDURL;
        ERROR_SERVER = resource.ERROR_SERVER;
        DISPLAY_HELP_FILE = resource.DISPLAY_HELP_FILE;
        NO_INDEXES = resource.NO_INDEXES;
        NO_INDEX_SELECTED = resource.NO_INDEX_SELECTED;
        NO_CONCEPTS_RETURNED = resource.NO_CONCEPTS_RETURNED;
        EMPTY_HIT_LIST = resource.EMPTY_HIT_LIST;
        EMPTY_TOPIC_TREE = resource.EMPTY_TOPIC_TREE;
        NO_SUMMARY = resource.NO_SUMMARY;
        HIGHLIGHT_FAILED = resource.HIGHLIGHT_FAILED;
        UNKNOWN_LANGUAGE = resource.UNKNOWN_LANGUAGE;
        ROOT_TEXT = resource.ROOT_TEXT;
    }
}
