/*
 * Supplies the German text for the search client's tabs, labels, buttons, table headers, dialog
 * titles and messages. The constructor assigns each value to a field this class gets through
 * Resource, so a ResourceDE object holds the German wording once it is built. The same fields are
 * filled with Chinese text by ResourceCT, so the two classes can be swapped wherever a Resource is
 * expected.
 */
package Garrinia.KnowledgeServer.Client;

public class ResourceDE extends Resource {

  /**
   * Java runs Resource's constructor before this body, so each assignment below replaces whatever
   * Resource set; a field not listed here keeps Resource's value.
   */
  public ResourceDE() {
    OPTS_TAB_NAME = "Optionen";
    CN_TAB_NAME = "Sucherweiterung";
    RESULTS_TAB_NAME = "Ergebnisse";

    /* Left Panel (Search, Options, Relevance Topics) ********* *****/
    SEARCH_LABEL = "Suche nach:";
    SEARCH_TYPE_LABEL = "Suchtyp";
    KEYWORD_SEARCH_LABEL = "Suche anhand Schlüsselwort";
    NLI_SEARCH_LABEL = "Suche anhand Frage";
    // The three match-type labels below name the AND, OR and phrase choices, and the AND and OR
    // labels carry the German operator words UND and ODER in parentheses.
    MATCH_TYPE_LABEL = "Übereinstimmungstyp";
    AND_MATCH_LABEL = "Alle Wörter einbeziehen (UND)";
    OR_MATCH_LABEL = "Irgendein Wort einbeziehen (ODER)";
    PHRASE_MATCH_LABEL = "Satzübereinstimmung";
    MORPH_CKBOX_LABEL = "Alle Wortvarianten einbeziehen"; 
    OUT_LANG_CKBOX_LABEL = "Alle Sprachen";

    IN_LANGUAGE_LABEL = "Abzufragende Sprache:";
    OUT_LANGUAGE_LABEL = "Dokumente in folgenden Sprachen zurückgeben:";
    OPTS_MISC_LABEL = "Sonstige";
    LANG_NAME_LABEL = "Sprache";
    // The date-range choices run from the narrowest span (one week) to the widest (three years),
    // then all dates.
    DATE_RANGE_LABEL = "Datumsbereich:";
    LAST_WEEK = "innerhalb der letzten Woche";
    LAST_MONTH = "innerhalb des letzten Monats";
    LAST_3MONTHS = "innerhalb der letzten drei Monate";
    LAST_6MONTHS = "innerhalb der letzten sechs Monate";
    LAST_YEAR = "innerhalb des letzten Jahres";
    LAST_3YEARS = "innerhalb der letzten drei Jahre";
    ALL_DATES = "alle Daten";

    // The two browser choices that follow name where a document opens: the current browser or a
    // new one.
    OPENDOC_LABEL = "Öffnen des Dokuments in:";
    OPENDOC_CURRENT = "aktueller Browser";
    OPENDOC_NEW = "neuer Browser";

    // The two description choices that follow set how much detail each result shows.
    DOCINFO_LABEL = "Ansicht der Ergebnisse durch:";
    DOCINFO_STANDARD = "Standardbeschreibungen";
    DOCINFO_DETAILED = "detaillierte Beschreibungen";

    ADV_OPTS_TITLE = "Optionen - Sammlungen";
    FILE_TYPE_LABEL = "Suche nach übereinstimmenden Dateien:";
    COLLECTIONS_LABEL = "Sammlungen";
    ALL_COLL_CKBOX_LABEL = "Alle Sammlungen";

    DIRECTORY_LABEL = "Folgende Verzeichnisse durchsuchen:";
    SUB_DIR_FLAG_LABEL = "Unterverzeichnisse einschließen";

    INDEX_NAME_LABEL = "Name";
    INDEX_DESCRIPTION_LABEL = "Beschreibung";

    SEARCH_BUTTON = "Suchen";
    HELP_BUTTON = "Hilfe";
    VIEW_BUTTON = "Anzeigen...";
    RESET_BUTTON_LABEL = "Zurücksetzen";
    ADV_BUTTON_LABEL = "Sammlungen...";
    YES_BUTTON = "Ja";
    NO_BUTTON = "Nein";
    OK_BUTTON = "OK";
    CANCEL_BUTTON = "Abbrechen";
    SETTINGS_BUTTON = "Einstellungen...";
    RELOAD_BUTTON = "Neu laden";
    MODIFY_BUTTON = "Bearbeiten...";
    CLOSE_BUTTON = "Schließen";
    COLLECTION_ALL_BUTTON = "Alles auswählen";
    COLLECTION_NONE_BUTTON = "Alles löschen";

    /* Results Panel ********************************************* ***/
    TITLE_HEADER = "Titel";
    // The relevance header is only a percent sign, the same text that ResourceCT uses.
    RELEVANCE_HEADER = "%";
    DATE_HEADER = "Datum";
    LANGUAGE_HEADER = "Sprache";
    SIZE_HEADER = "Größe";
    URL_HEADER="URL";

    NEXT_BUTTON = "Weiter";
    PREVIOUS_BUTTON = "Zurück";
    HIGHLIGHT_BUTTON = "Suchbegriff(e) markieren";
    SEARCH_TOPICS_BUTTON = "Nach ausgewählten Themen suchen";
    SORT_TREE_LABEL = "Sortieren nach:";
    SORT_TREE_REL = "relevance";
    SORT_TREE_ALPHA = "alphabetisch";
    LIST_VIEW = "Listenansicht";
    TOPIC_VIEW = "Themenansicht";

    /* Messages *************************************************** ***/
    SEARCH_BY_NLI_MSG = "Abfrage enthält mehr als fünf Wörter. Soll die Suche anhand einer Frage durchgeführt werden?";
    SEARCH_BY_QUESTION_MSG = "Abfrage enthält Suchoperatoren. Soll die Suche anhand eines Schlüsselworts durchgeführt werden?";
    // The operator words are translated here (UND, ODER, NICHT), while ResourceCT keeps the
    // English AND, OR and NOT, so each language class decides which operator spellings it
    // supplies.
    UPPER_AND = "UND";
    LOWER_AND = "und";
    UPPER_OR = "ODER";
    LOWER_OR = "oder";
    UPPER_NOT = "NICHT";
    LOWER_NOT = "nicht";
 
    MESSAGE_DIALOG_TITLE = "Suchen";
    SETTINGS_DIALOG_TITLE = "Sucherweiterung - Einstellungen";
    RELATION_DESCRIPTION = "Beschreibung der Verknüpfung";
    TRANSLATE_LANGS = "Suchsprachen";
    RELATIONS_TITLE = "Verknüpfungen:";
    MODIFY_DIALOG_TITLE = "Sucherweiterung - Bearbeiten";
    VIEW_DIALOG_TITLE ="Sucherweiterung - Ansicht";


    // These three status texts describe work in progress: start-up, a running search and fetching
    // topics.
    INITIALIZING = "Initialisierung läuft";
    SEARCHING = "Suchvorgang läuft";
    TOPICS = "Themen werden abgerufen";
    INVALID_MSG = "Ungültige Nachricht vom Server.";
    INVALID_TAG = "Ungültiges Applet-Etikett.";
    NOT_FOUND_UI_LANG = "Angeforderte Schnittstellensprachressourcen nicht verfügbar.";
    NOT_FOUND_TEXT_LANG = "Angeforderte Textsprachressourcen nicht verfügbar.";
    // The embedded \n splits this message and ERROR_SERVER into two lines when the text is shown
    // in a component that honours line breaks.
    NOT_FOUND_SERVER = "Kontaktaufnahme mit Server nicht möglich.\nDer Server ist evtl. nicht richtig konfiguriert.";
    INVALID_SENDURL = "Rückkehr zur ursprünglichen html-Seite verweigert.";
    ERROR_SERVER = "Fehler bei Kommunikation mit Server.\nDer Server ist evtl. nicht richtig konfiguriert.";
    DISPLAY_HELP_FILE = "Hilfedatei kann nicht angezeigt werden.";

    NO_INDEXES = "Keine Sammlungen zur Ansicht verfügbar.";
    NO_INDEX_SELECTED = "Eine Sammlung muss mindestens ausgewählt sein.";
    NO_CONCEPTS_RETURNED = "Sucherweiterung hat keine Konzepte gefunden.";
    EMPTY_HIT_LIST = "Keine Suchergebnisse.";
    EMPTY_TOPIC_TREE = "Keine Themen gefunden.";
    NO_SUMMARY = "Keine Zusammenfassung für dieses Dokument.";
    HIGHLIGHT_FAILED = "Fehler beim Markieren der Suchbegriffe.";

    // This word stands in for a language name that has no known label.
    UNKNOWN_LANGUAGE = "unbekannt";

    // This text is the same as CN_TAB_NAME, so the root label matches the search expander tab.
    ROOT_TEXT = "Sucherweiterung";
  }
}
