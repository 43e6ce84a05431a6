/*
 * Supplies English text for the tab names, labels, buttons, headers, dialog titles, progress notes
 * and error messages of the search client by writing static fields reached through Resource.
 * Because those fields belong to the class rather than to the object, constructing a ResourceEN
 * replaces whatever another language subclass wrote before, and every later reader of the fields
 * sees English. The object keeps no state of its own, so the language in effect is set by
 * whichever subclass was constructed last. ResourceES and ResourceFR assign the same fields; a
 * field left out of one of them keeps the text written by the language constructed before it.
 */
package Garrinia.KnowledgeServer.Client;

/**
 * A class to store text resources for different languages abstractly. This
 * class holds all text resource informations in english. Any applet using this
 * class will then have english resources.
 */
public class ResourceEN extends Resource {

    /**
     * Hold labels and messages for button,labels,and dialogs displayed to user
     * in english. This subclass of Resource determines which English labels and
     * messages are actually returned when a program(usually the applet) calls
     * the methods in Resource.
     */
    public ResourceEN() {
        // Each line below assigns a class-wide field, so their order makes no difference; what
        // matters is that the constructor has run before the text is read, since anything read
        // earlier shows the previous values.
        Resource.OPTS_TAB_NAME = "Options";
        Resource.CN_TAB_NAME = "Search Expander";
        Resource.RESULTS_TAB_NAME = "Results";

        Resource.SEARCH_LABEL = "Search for:";
        Resource.SEARCH_TYPE_LABEL = "Search type";
        Resource.KEYWORD_SEARCH_LABEL = "Search by keyword";
        Resource.NLI_SEARCH_LABEL = "Search by question";
        Resource.MATCH_TYPE_LABEL = "Match type";
        // The words in parentheses mirror UPPER_AND and UPPER_OR set further down; they are
        // separate strings, so editing one does not change the other.
        Resource.AND_MATCH_LABEL = "Match all words (AND)";
        Resource.OR_MATCH_LABEL = "Match any word (OR)";
        Resource.PHRASE_MATCH_LABEL = "Match phrase";
        Resource.MORPH_CKBOX_LABEL = "Match all word forms";

        Resource.OUT_LANG_CKBOX_LABEL = "All languages";
        Resource.IN_LANGUAGE_LABEL = "Query language:";
        Resource.OUT_LANGUAGE_LABEL = "Return documents in these languages:";
        Resource.OPTS_MISC_LABEL = "Miscellaneous";
        Resource.LANG_NAME_LABEL = "Language";
        Resource.DATE_RANGE_LABEL = "Date range:";
        // The six relative ranges, from a week to three years, plus ALL_DATES are display text
        // only; the time spans they name are not computed here.
        Resource.LAST_WEEK = "within the last week";
        Resource.LAST_MONTH = "within the last month";
        Resource.LAST_3MONTHS = "within the last three months";
        Resource.LAST_6MONTHS = "within the last six months";
        Resource.LAST_YEAR = "within the last year";
        Resource.LAST_3YEARS = "within the last three years";
        Resource.ALL_DATES = "all dates";
        Resource.OPENDOC_LABEL = "Open documents in:";
        Resource.OPENDOC_CURRENT = "current browser";
        Resource.OPENDOC_NEW = "new browser";
        Resource.DOCINFO_LABEL = "Display results with:";
        Resource.DOCINFO_STANDARD = "standard descriptions";
        Resource.DOCINFO_DETAILED = "detailed descriptions";

        Resource.ADV_OPTS_TITLE = "Options - Collections";
        Resource.FILE_TYPE_LABEL = "Search on files that match:";
        Resource.COLLECTIONS_LABEL = "Collections";
        Resource.ALL_COLL_CKBOX_LABEL = "All Collections";
        Resource.DIRECTORY_LABEL = "Search the following directories:";
        Resource.SUB_DIR_FLAG_LABEL = "Include subdirectories";
        Resource.INDEX_NAME_LABEL = "Name";
        Resource.INDEX_DESCRIPTION_LABEL = "Description";

        // SEARCH_BUTTON and MESSAGE_DIALOG_TITLE both read "Search" but are separate fields, so
        // either can be reworded alone.
        Resource.SEARCH_BUTTON = "Search";
        Resource.HELP_BUTTON = "Help";
        Resource.VIEW_BUTTON = "View...";
        Resource.RESET_BUTTON_LABEL = "Reset";
        Resource.ADV_BUTTON_LABEL = "Collections...";
        Resource.YES_BUTTON = "Yes";
        Resource.NO_BUTTON = "No";
        Resource.OK_BUTTON = "OK";
        Resource.CANCEL_BUTTON = "Cancel";
        Resource.SETTINGS_BUTTON = "Settings...";
        Resource.RELOAD_BUTTON = "Reload";
        Resource.MODIFY_BUTTON = "Modify...";
        Resource.CLOSE_BUTTON = "Close";

        Resource.COLLECTION_ALL_BUTTON = "Select All";
        Resource.COLLECTION_NONE_BUTTON = "Clear All";

        Resource.TITLE_HEADER = "Title";
        // The relevance header is the bare percent sign in all three language classes, so this
        // column heading stays the same when the language changes.
        Resource.RELEVANCE_HEADER = "%";
        Resource.DATE_HEADER = "Date";
        Resource.LANGUAGE_HEADER = "Language";
        Resource.SIZE_HEADER = "Size";
        Resource.URL_HEADER = "URL";

        Resource.NEXT_BUTTON = "Next";
        Resource.PREVIOUS_BUTTON = "Previous";
        Resource.HIGHLIGHT_BUTTON = "Highlight Search Word(s)";
        Resource.SEARCH_TOPICS_BUTTON = "Search Selected Topic(s)";

        Resource.SORT_TREE_LABEL = "Sort by:";
        Resource.SORT_TREE_REL = "relevance";
        Resource.SORT_TREE_ALPHA = "alphabetically";

        Resource.LIST_VIEW = "List View";
        Resource.TOPIC_VIEW = "Topic View";

        // The count of five is wording only; no check in this class applies it, so the text and
        // any word limit used on queries have to be kept in step by hand, here and in the Spanish
        // and French classes.
        Resource.SEARCH_BY_NLI_MSG =
                "There are more than five words in the query. Do you "
                + "want to perform a Search by question?";
        Resource.SEARCH_BY_QUESTION_MSG =
                "There are search operators in the query. "
                + "Do you want to perform a keyword search?";

        // search operator words
        Resource.UPPER_AND = "AND";
        // Each operator word is held in two casings only, upper and lower, so a mixed form such as
        // And has no field; the Spanish and French classes replace these with their own words, so
        // the operator words change together with the labels.
        Resource.LOWER_AND = "and";
        Resource.UPPER_OR = "OR";
        Resource.LOWER_OR = "or";
        Resource.UPPER_NOT = "NOT";
        Resource.LOWER_NOT = "not";

        Resource.MESSAGE_DIALOG_TITLE = "Search";
        Resource.SETTINGS_DIALOG_TITLE = "Search Expander - Settings";

        Resource.RELATION_DESCRIPTION = "Relation Description";


        Resource.TRANSLATE_LANGS = "Search Languages";
        Resource.RELATIONS_TITLE = "Relations:";
        Resource.MODIFY_DIALOG_TITLE = "Search Expander - Modify";
        Resource.VIEW_DIALOG_TITLE = "Search Expander - View";

        Resource.INITIALIZING = "Initializing";
        Resource.SEARCHING = "Searching";
        Resource.TOPICS = "Getting topics";
        Resource.INVALID_MSG = "Invalid message received from server.";
        Resource.INVALID_TAG = "Invalid applet tag.";
        Resource.NOT_FOUND_UI_LANG = "Requested interface language resources " +
                "unavailable.";
        Resource.NOT_FOUND_TEXT_LANG = "Requested text language resources " +
                "unavailable.";
        // The embedded newline splits the message into two lines wherever the display honours line
        // breaks; ERROR_SERVER repeats the same second line.
        Resource.NOT_FOUND_SERVER =
                "Unable to contact the server.\n" +
                "Server may not be properly configured.";
        Resource.INVALID_SENDURL = "Unable to return to original html page.";
        Resource.ERROR_SERVER =
                "Error communicating with server.\n" +
                "Server may not be properly configured.";
        Resource.DISPLAY_HELP_FILE =
                "Unable to display help file.";
        Resource.NO_INDEXES =
                "No collections to display.";
        Resource.NO_INDEX_SELECTED =
                "You need to select at least one collection.";
        Resource.NO_CONCEPTS_RETURNED =
                "No Concepts returned by Search Expander.";
        Resource.EMPTY_HIT_LIST =
                "No results returned by search.";
        Resource.EMPTY_TOPIC_TREE =
                "No topics returned by search.";
        Resource.NO_SUMMARY =
                "This document does not have a summary.";
        Resource.HIGHLIGHT_FAILED =
                "Error occurred when highlighting search words.";
        // ROOT_TEXT repeats the CN_TAB_NAME text but is set independently, so renaming the tab
        // does not rename this text.
        Resource.UNKNOWN_LANGUAGE = "unknown";
        Resource.ROOT_TEXT = "Search Expander";
    }
}
