package Garrinia.KnowledgeServer.Client;

/**
 * Traditional Chinese set of the user-interface strings. The constructor only assigns fields
 * inherited from Resource, so any field it does not set keeps the value Resource gives it.
 */
public class ResourceCT extends Resource {

	/**
	 * Every label is assigned here, in the same groups as ResourceDE. A field added to Resource
	 * needs an assignment in each language class, or that language shows the inherited value.
	 */
	public ResourceCT() {

		// The tab names are grouped first. The trailing English comments give the meaning of each
		// string for maintainers and are not used at run time.
		OPTS_TAB_NAME = "選項"; // Options
		CN_TAB_NAME = "搜尋擴充器"; // Search Expander
		RESULTS_TAB_NAME = "結果"; // Results

		/* Left Panel (Search, Options, Relevance Topics) ***************/
		SEARCH_LABEL = "搜尋："; // Search:
		SEARCH_TYPE_LABEL = "搜尋類型";
		KEYWORD_SEARCH_LABEL = "搜尋關鍵字"; // Search by keyword
		NLI_SEARCH_LABEL = "按問題搜尋"; // PERFORM Search by question
		MATCH_TYPE_LABEL = "符合類型"; // Match
		AND_MATCH_LABEL = "所有字符合 (AND)"; // ALL words (AND)
		OR_MATCH_LABEL = "任意字符合 (OR)"; // ANY word (OR)
		PHRASE_MATCH_LABEL = "片語符合"; // Phrase match
		MORPH_CKBOX_LABEL = "符合所有字格式"; // Match all word inflections
		OUT_LANG_CKBOX_LABEL = "所有語言"; // All languages (checkbox)

		// The query-language and result-language labels stay paired. The checkbox text above sits
		// next to the result-language list in meaning.
		IN_LANGUAGE_LABEL = "查詢語言："; // Query language
		OUT_LANGUAGE_LABEL = "回到這些語言的文件："; // Return documents in these languages
		OPTS_MISC_LABEL = "其他"; // Miscellaneous
		LANG_NAME_LABEL = "語言"; // Language
		DATE_RANGE_LABEL = "日期範圍："; // DATE Range
		// These date-range labels run from the shortest span to ALL_DATES, so keep this order when
		// adding a range.
		LAST_WEEK = "在上一個星期內"; // In the last week
		LAST_MONTH = "在上一個月內"; // In the last month
		LAST_3MONTHS = "在前三個月內"; // In the last 3 months
		LAST_6MONTHS = "在前六個月內"; // In the last 6 months
		LAST_YEAR = "在前一年內"; // In the last year
		LAST_3YEARS = "在前三年內"; // In the last 3 years
		ALL_DATES = "全部日期"; // All dates

		// The trailing comment continues on the next line. The two values below are the choices
		// for this label.
		OPENDOC_LABEL = "開啟文件於："; // "Open document in:" with window
		// options
		OPENDOC_CURRENT = "目前的瀏覽器"; // current
		OPENDOC_NEW = "新瀏覽器"; // new

		DOCINFO_LABEL = "與結果一起顯示："; // Display With Document Titles
		DOCINFO_STANDARD = "一般描述"; // Standard
		DOCINFO_DETAILED = "細節描述"; // Detailed

		ADV_OPTS_TITLE = "選項 - 文件集"; // Options - Collections
		FILE_TYPE_LABEL = "搜尋符合的文件："; // SEARCH for matching Files
		COLLECTIONS_LABEL = "文件集"; // Collections
		ALL_COLL_CKBOX_LABEL = "全部文件集"; // All collections (checkbox)

		DIRECTORY_LABEL = "搜尋下列的目錄："; // SEARCH for matching Files in these
		// directories
		SUB_DIR_FLAG_LABEL = "包含次目錄："; // Include subdirectories

		INDEX_NAME_LABEL = "名稱"; // Name
		INDEX_DESCRIPTION_LABEL = "描述"; // Description

		SEARCH_BUTTON = "搜尋"; // Search
		HELP_BUTTON = "說明"; // Help
		VIEW_BUTTON = "檢視..."; // View...
		RESET_BUTTON_LABEL = "重設"; // Reset
		ADV_BUTTON_LABEL = "文件集..."; // Collections
		YES_BUTTON = "是"; // Yes
		NO_BUTTON = "否"; // No
		OK_BUTTON = "確定"; // OK
		CANCEL_BUTTON = "取消"; // Cancel
		SETTINGS_BUTTON = "設定..."; // Settings
		RELOAD_BUTTON = "重新載入"; // Reload
		MODIFY_BUTTON = "修改..."; // Modify
		CLOSE_BUTTON = "關閉"; // Close
		COLLECTION_ALL_BUTTON = "選擇全部"; // Select all
		COLLECTION_NONE_BUTTON = "清除全部"; // Clear all

		/* Results Panel ************************************************/
		TITLE_HEADER = "標題"; // Title
		// The relevance column header is a plain percent sign, the same in every language class
		// shown.
		RELEVANCE_HEADER = "%"; // %
		DATE_HEADER = "日期 "; // Date
		LANGUAGE_HEADER = "語言"; // Language
		SIZE_HEADER = "大小"; // Size
		// URL stays untranslated here as in ResourceDE.
		URL_HEADER = "URL";

		NEXT_BUTTON = "下一步"; // Next
		PREVIOUS_BUTTON = "上一步"; // Previous
		HIGHLIGHT_BUTTON = "反白搜尋字"; // Highlight
		SEARCH_TOPICS_BUTTON = "搜尋選定的主題"; // Search Selected Topics
		SORT_TREE_LABEL = "排序順序："; // Order Tree
		SORT_TREE_REL = "相關性"; // Relevance
		SORT_TREE_ALPHA = "文數字"; // Alphanumeric
		LIST_VIEW = "列單檢視"; // List View
		TOPIC_VIEW = "主題檢視"; // Topic View

		/* Messages *****************************************************/
		SEARCH_BY_NLI_MSG = "查詢中有超過五個字。您要執行按問題搜尋嗎？"; // More than five words; Search by question?
		SEARCH_BY_QUESTION_MSG = "查詢中有搜尋運算子。您要執行關鍵字搜尋嗎？"; // Search operators in query; keyword search?
		// The search operators are given in both upper and lower case as separate fields. Changing
		// one case form leaves the other as it was.
		UPPER_AND = "AND"; // AND
		LOWER_AND = "and"; // and
		UPPER_OR = "OR"; // OR
		LOWER_OR = "or"; // or
		UPPER_NOT = "NOT"; // NOT
		LOWER_NOT = "not"; // not

		MESSAGE_DIALOG_TITLE = "訊息伺服器";
		SETTINGS_DIALOG_TITLE = "搜尋擴充器 - 設定"; // MTE Settings
		RELATION_DESCRIPTION = "關係描述"; // Relation Description
		TRANSLATE_LANGS = "搜尋語言"; // Terms in these languages
		RELATIONS_TITLE = "關係："; // These Relations:
		MODIFY_DIALOG_TITLE = "搜尋擴充器 - 修改"; // Modify MTE
		VIEW_DIALOG_TITLE = "搜尋擴充器 - 檢視";

		INITIALIZING = "啟始中";
		SEARCHING = "搜尋中"; // Searching
		TOPICS = "取得主題中";
		// This message ends in a Latin letter after the Chinese full stop.
		INVALID_MSG = "從伺服器中取得的訊息無效。I";
		INVALID_TAG = "無效的 applet 標籤。";
		NOT_FOUND_UI_LANG = "所要求的介面語言資源無法使用。";
		NOT_FOUND_TEXT_LANG = "所要求的文件語言資源無法使用。";
		// The embedded \n splits the message onto two lines. The second line gives the likely
		// cause.
		NOT_FOUND_SERVER = "無法連絡上此伺服器。\n可能是伺服器沒有設定正確的組態。";
		INVALID_SENDURL = "無法回到原先的 html 頁。";
		// This has the same two-line layout as NOT_FOUND_SERVER.
		ERROR_SERVER = "與伺服器溝通發生錯誤。\n可能是伺服器沒有設定正確的組態。";
		DISPLAY_HELP_FILE = "無法顯示說明檔案。";

		// The empty-state messages below name the condition each one reports, as noted in their
		// trailing comments.
		NO_INDEXES = "沒有文件集可以顯示。"; // There are no collections to display
		NO_INDEX_SELECTED = "您最少要選擇一個文件集。"; // You must select at least one collection
		NO_CONCEPTS_RETURNED = "搜尋擴充器沒有退回任何 Concepts。"; // MTE not returning any
		// concepts
		EMPTY_HIT_LIST = "搜尋沒有顯示任何結果。"; // Search returned nothing
		EMPTY_TOPIC_TREE = "搜尋沒有顯示任何主題。"; // Search returned no topics
		NO_SUMMARY = "此文件沒有摘要。"; // No summary for this document
		HIGHLIGHT_FAILED = "反白搜尋字時發生錯誤。"; // Error while highlighting

		/* Languages ****************************************************/
		UNKNOWN_LANGUAGE = "未知"; // Unknown

		// ROOT_TEXT repeats the search-expander name used for CN_TAB_NAME.
		ROOT_TEXT = "搜尋擴充器";
	}

}
