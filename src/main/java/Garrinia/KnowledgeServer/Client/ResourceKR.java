package Garrinia.KnowledgeServer.Client;

/**
 * Garrinia user interface resources in Korean.
 */
public class ResourceKR extends Resource {
	/**
	 * Constructs a <code>ResourceKR</code> instance, creating
	 * and initializing the Korean user-interface resources.
	 */
	public ResourceKR() {

		// Tab names
        OPTS_TAB_NAME = "\uC635\uC158";
        // This escape sequence is repeated as ROOT_TEXT and as the part before " - " in the
        // settings, modify and view dialog titles, so the tab, the tree root and those dialogs
        // share one name.
        CN_TAB_NAME = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30";
        RESULTS_TAB_NAME = "\uACB0\uACFC";

		// Labels for the Garrinia tab
        SEARCH_LABEL = "\uCC3E\uAE30 \uB300\uC0C1"+ ":";
        // The colon is appended by concatenation rather than written inside the literal as in the
        // other labels; both literals are constants, so the compiler joins them and the value is
        // the same either way.
        SEARCH_TYPE_LABEL = "\uCC3E\uAE30 \uC720\uD615";
        KEYWORD_SEARCH_LABEL = "\uC911\uC2EC\uC5B4\uB85C \uCC3E\uAE30";
        NLI_SEARCH_LABEL = "\uC9C8\uBB38\uC73C\uB85C \uCC3E\uAE30";
        MATCH_TYPE_LABEL = "\uC77C\uCE58 \uC720\uD615";
        // The AND and OR match labels carry the ASCII operator word in parentheses, the same text
        // assigned to UPPER_AND and UPPER_OR further down.
        AND_MATCH_LABEL = "\uBAA8\uB4E0 \uB2E8\uC5B4 \uC77C\uCE58 (AND)";
        OR_MATCH_LABEL = "\uC77C\uBD80 \uB2E8\uC5B4 \uC77C\uCE58 (OR)";
        PHRASE_MATCH_LABEL = "\uAD6C\uBB38 \uC77C\uCE58";
        MORPH_CKBOX_LABEL = "\uBAA8\uB4E0 \uB2E8\uC5B4 \uD615\uC2DD \uC77C\uCE58";
        OUT_LANG_CKBOX_LABEL = "\uBAA8\uB4E0 \uC5B8\uC5B4";
        IN_LANGUAGE_LABEL = "\uC870\uD68C \uC5B8\uC5B4:";
        OUT_LANGUAGE_LABEL = "\uB2E4\uC74C \uC5B8\uC5B4\uC758 \uC124\uBA85\uC11C \uCC3E\uC74C:";
        OPTS_MISC_LABEL = "\uAE30\uD0C0";
        LANG_NAME_LABEL = "\uC5B8\uC5B4";
        DATE_RANGE_LABEL = "\uB0A0\uC9DC \uBC94\uC704:";
        // LAST_WEEK through ALL_DATES make up one set of date-range choices, with ALL_DATES the
        // only entry that sets no limit.
        LAST_WEEK = "\uC9C0\uB09C \uC8FC\uAE4C\uC9C0";
        LAST_MONTH = "\uC9C0\uB09C \uB2EC\uAE4C\uC9C0";
        LAST_3MONTHS = "\uC9C0\uB09C 3\uAC1C\uC6D4\uAE4C\uC9C0";
        LAST_6MONTHS = "\uC9C0\uB09C 6\uAC1C\uC6D4\uAE4C\uC9C0";
        LAST_YEAR = "\uC791\uB144\uAE4C\uC9C0";
        LAST_3YEARS = "\uC9C0\uB09C 3\uB144\uAE4C\uC9C0";
        ALL_DATES = "\uC804\uCCB4";
        OPENDOC_LABEL = "\uC124\uBA85\uC11C \uC5F4\uAE30:";
        OPENDOC_CURRENT = "\uD604\uC7AC \uBE0C\uB77C\uC6B0\uC800";
        OPENDOC_NEW = "\uC0C8 \uBE0C\uB77C\uC6B0\uC800";
        DOCINFO_LABEL = "\uACB0\uACFC \uD45C\uC2DC \uBC29\uBC95:";
        DOCINFO_STANDARD = "\uD45C\uC900 \uC124\uBA85";
        DOCINFO_DETAILED = "\uC790\uC138\uD788 \uC124\uBA85";
        ADV_OPTS_TITLE = "\uC635\uC158 - \uBAA8\uC74C\uC9D1";
        FILE_TYPE_LABEL = "\uD30C\uC77C \uCC3E\uAE30 \uAE30\uC900:";
        COLLECTIONS_LABEL = "\uBAA8\uC74C\uC9D1";
        ALL_COLL_CKBOX_LABEL = "\uBAA8\uB4E0 \uBAA8\uC74C\uC9D1";
        DIRECTORY_LABEL = "\uCC3E\uC744 \uB514\uB809\uD1A0\uB9AC:";
        SUB_DIR_FLAG_LABEL = "\uD558\uC704 \uB514\uB809\uD1A0\uB9AC \uD3EC\uD568";
        INDEX_NAME_LABEL = "\uC774\uB984";
        INDEX_DESCRIPTION_LABEL = "\uC124\uBA85";
        SEARCH_BUTTON = "\uCC3E\uAE30";
        HELP_BUTTON = "\uB3C4\uC6C0\uB9D0";
        // Labels ending in "..." (view, collections, settings, modify) keep that ASCII suffix as
        // part of the translated text.
        VIEW_BUTTON = "\uBCF4\uAE30...";
        RESET_BUTTON_LABEL = "\uC7AC\uC124\uC815";
        ADV_BUTTON_LABEL = "\uBAA8\uC74C\uC9D1...";
        YES_BUTTON = "\uC608";
        NO_BUTTON = "\uC544\uB2C8\uC624";
        OK_BUTTON = "\uD655\uC778";
        CANCEL_BUTTON = "\uCDE8\uC18C";
        SETTINGS_BUTTON = "\uC124\uC815...";
        RELOAD_BUTTON = "\uB2E4\uC2DC \uC62C\uB9AC\uAE30";
        MODIFY_BUTTON = "\uC218\uC815...";
        CLOSE_BUTTON = "\uB2EB\uAE30";
        // Select-all and clear-all labels for the collection list; each starts with the same
        // escape as ALL_DATES.
        COLLECTION_ALL_BUTTON = "\uC804\uCCB4 \uC120\uD0DD";
        COLLECTION_NONE_BUTTON = "\uC804\uCCB4 \uC9C0\uC6B0\uAE30";

		// Labels for the Results tab
        TITLE_HEADER = "\uC81C\uBAA9";
        // The relevance and URL column headers are plain ASCII and read the same as in any other
        // language.
        RELEVANCE_HEADER = "%";
        DATE_HEADER = "\uB0A0\uC9DC";
        LANGUAGE_HEADER = "\uC5B8\uC5B4";
        SIZE_HEADER = "\uD06C\uAE30";
        URL_HEADER = "URL";
        NEXT_BUTTON = "\uB2E4\uC74C";
        PREVIOUS_BUTTON = "\uC774\uC804";
        HIGHLIGHT_BUTTON = "\uCC3E\uC744 \uB2E8\uC5B4(\uB4E4) \uC120\uD0DD";
        SEARCH_TOPICS_BUTTON = "\uC120\uD0DD\uD55C \uD56D\uBAA9(\uB4E4) \uCC3E\uAE30";
        SORT_TREE_LABEL = "\uC815\uB82C \uAE30\uC900:";
        SORT_TREE_REL = "\uAD00\uB828\uC131";
        SORT_TREE_ALPHA = "\uC54C\uD30C\uBCB3\uC21C\uC73C\uB85C";
        LIST_VIEW = "\uBAA9\uB85D \uBCF4\uAE30";
        TOPIC_VIEW = "\uD56D\uBAA9 \uBCF4\uAE30";

		// Text for the title bar of client windows related to Message status
        MESSAGE_DIALOG_TITLE = "\uC9C0\uC2DD \uC11C\uBC84";

		// Dialogs for the Garrinia Settings, Modify and View windows.
        SETTINGS_DIALOG_TITLE = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30 - \uC124\uC815";
        // The settings dialog text uses these labels, and RELATIONS_TITLE below ends with its own
        // colon.
        RELATION_DESCRIPTION = "\uAD00\uACC4 \uC124\uBA85";
        TRANSLATE_LANGS = "\uCC3E\uAE30 \uC5B8\uC5B4";

        RELATIONS_TITLE = "\uAD00\uACC4:";

        MODIFY_DIALOG_TITLE = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30 - \uC218\uC815";
        VIEW_DIALOG_TITLE = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30 - \uBCF4\uAE30";
 
		// Status for the status bar
        INITIALIZING = "\uCD08\uAE30\uD654\uC911";
        // Status-bar texts; INITIALIZING and SEARCHING end in the same two-character suffix, while
        // TOPICS puts a space before it.
        SEARCHING = "\uCC3E\uAE30\uC911";
        TOPICS = "\uD56D\uBAA9 \uC5BB\uB294 \uC911";

		// General Error messages
        INVALID_MSG = "\uC11C\uBC84\uC5D0\uC11C \uC798\uBABB\uB41C \uBA54\uC2DC\uC9C0\uB97C \uBC1B\uC558\uC2B5\uB2C8\uB2E4.";
        INVALID_TAG = "\uC798\uBABB\uB41C \uC560\uD50C\uB9BF \uD0DC\uADF8\uC785\uB2C8\uB2E4.";
        NOT_FOUND_UI_LANG = "\uC694\uCCAD\uD55C \uC778\uD130\uD398\uC774\uC2A4 \uC5B8\uC5B4 \uC790\uC6D0\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.";
        NOT_FOUND_TEXT_LANG = "\uC694\uCCAD\uD55C \uBB38\uC790\uC5F4 \uC5B8\uC5B4\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4.";
        // The message is two literals joined across lines, with "\n" ending the first, so it shows
        // as two lines; its second line is the same text as the second line of ERROR_SERVER.
        NOT_FOUND_SERVER = "\uC11C\uBC84\uC5D0 \uC811\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.\n" +
                           "\uC11C\uBC84\uAC00 \uC81C\uB300\uB85C \uAD6C\uC131\uB418\uC9C0 \uC54A\uC740 \uAC83 \uAC19\uC2B5\uB2C8\uB2E4.";
        INVALID_SENDURL = "\uC6D0\uBCF8 html \uD398\uC774\uC9C0\uB85C \uB3CC\uC544\uAC08 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.";
        // Same two-line layout as NOT_FOUND_SERVER, with a different first line and the shared
        // second line.
        ERROR_SERVER = "\uC11C\uBC84\uC640 \uD1B5\uC2E0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4.\n" +
                       "\uC11C\uBC84\uAC00 \uC81C\uB300\uB85C \uAD6C\uC131\uB418\uC9C0 \uC54A\uC740 \uAC83 \uAC19\uC2B5\uB2C8\uB2E4.";

		// Dialog messages
        DISPLAY_HELP_FILE = "\uB3C4\uC6C0\uB9D0 \uD30C\uC77C\uC744 \uD45C\uC2DC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.";
        // These messages report empty or missing data, each as a single sentence ending in a
        // period.
        NO_INDEXES = "\uD45C\uC2DC\uD560 \uBAA8\uC74C\uC9D1\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.";
        NO_INDEX_SELECTED = "\uCD5C\uC18C\uD55C \uD558\uB098\uC758 \uBAA8\uC74C\uC9D1\uC744 \uC120\uD0DD\uD574\uC57C \uD569\uB2C8\uB2E4.";
        NO_CONCEPTS_RETURNED = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30\uC5D0\uC11C \uCC3E\uC740 \uAC1C\uB150\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.";
        EMPTY_HIT_LIST = "\uCC3E\uAE30\uC5D0\uC11C \uCC3E\uC740 \uACB0\uACFC\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4.";
        EMPTY_TOPIC_TREE = "\uCC3E\uAE30\uC5D0\uC11C \uCC3E\uC740 \uD56D\uBAA9\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.";
        NO_SUMMARY = "\uC774 \uC124\uBA85\uC11C\uC5D0\uB294 \uC694\uC57D\uC774 \uC5C6\uC2B5\uB2C8\uB2E4.";
        HIGHLIGHT_FAILED = "\uCC3E\uC744 \uB2E8\uC5B4\uB97C \uC120\uD0DD\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4.";
        // The space between the two sentences sits at the end of the first literal, so the
        // concatenation adds no separator of its own; the same holds for SEARCH_BY_QUESTION_MSG.
        SEARCH_BY_NLI_MSG = "\uC870\uD68C\uC5D0 5\uAC1C \uC774\uC0C1\uC758 \uB2E8\uC5B4\uAC00 \uC788\uC2B5\uB2C8\uB2E4. "+
		                    "\uC9C8\uBB38\uC73C\uB85C \uCC3E\uAE30\uB97C \uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?";
        // Built like SEARCH_BY_NLI_MSG: a statement literal followed by a question literal, joined
        // with no added text.
        SEARCH_BY_QUESTION_MSG = "\uC870\uD68C\uC5D0 \uCC3E\uAE30 \uC5F0\uC0B0\uC790\uAC00 \uC788\uC2B5\uB2C8\uB2E4. "+
		                          "\uC911\uC2EC\uC5B4\uB85C \uCC3E\uAE30\uB97C \uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?";

		// Boolean words
		UPPER_AND = "AND";
		// The Boolean operator words stay English in upper- and lower-case pairs rather than being
		// translated, unlike every other field set here.
		LOWER_AND = "and";
		UPPER_OR = "OR";
		LOWER_OR = "or";
		UPPER_NOT = "NOT";
		LOWER_NOT = "not";

		// Language name for unknown language
		UNKNOWN_LANGUAGE = "\uc54c \uc218 \uc5c6\uc74c";
		
		// JTree root text
		ROOT_TEXT = "\uD655\uC7A5 \uD0D0\uC0C9\uAE30";
	}
}
