/*
 * Supplies the Italian text for the client interface by filling in, from its constructor, the
 * string fields that ResourceIT inherits from Resource. Because the fields belong to Resource,
 * code written against that type can show these Italian labels, button captions, dialog titles,
 * status words and error messages without knowing this subclass. Nothing here computes or checks
 * anything: each value is a literal, and the values exist only once the constructor has run.
 */
package Garrinia.KnowledgeServer.Client;

/* Italian resources */
public class ResourceIT extends Resource {
  /**
   * Java runs the Resource constructor before this body, so each assignment here replaces whatever
   * Resource set for the same field. A field that Resource declares but this constructor does not
   * assign keeps the value Resource gave it.
   */
  public ResourceIT() {

    // The names on the left must match the fields Resource declares exactly. A misspelt name fails
    // to compile rather than silently leaving the default in place.
    OPTS_TAB_NAME =                   "Opzioni";
    CN_TAB_NAME =                     "Ricerca estesa";
    RESULTS_TAB_NAME =                "Risultati";
    SEARCH_LABEL =                    "Cerca:";
    SEARCH_TYPE_LABEL =               "Tipo di ricerca";
    KEYWORD_SEARCH_LABEL =            "Ricerca per parola chiave";
    NLI_SEARCH_LABEL =                "Ricerca per domanda";
    MATCH_TYPE_LABEL =                "Far corrispondere il tipo";
    AND_MATCH_LABEL =                 "Far corrispondere tutte le parole (AND)";
    OR_MATCH_LABEL =                  "Far corrispondere una delle parole (OR)";
    PHRASE_MATCH_LABEL =              "Far corrispondere la frase";
    MORPH_CKBOX_LABEL =               "Far corrispondere tutte le forme di parole";
    OUT_LANG_CKBOX_LABEL =            "Tutte le lingue";
    IN_LANGUAGE_LABEL =               "Interroga lingua:";
    OUT_LANGUAGE_LABEL =              "Riporta i documenti in queste lingue:";
 
    OPTS_MISC_LABEL =                 "Varie";
    LANG_NAME_LABEL =                 "Lingua";

    // Each date range choice except ALL_DATES is a lower-case phrase beginning with "entro",
    // written to follow the "Intervallo data:" label.
    DATE_RANGE_LABEL =      "Intervallo data:";
    LAST_WEEK =             "entro l'ultima settimana";
    LAST_MONTH =            "entro l'ultimo mese";
    LAST_3MONTHS =          "entro gli ultimi tre mesi";
    LAST_6MONTHS =          "entro gli ultimi sei mesi";
    LAST_YEAR =             "entro l'ultimo anno";
    LAST_3YEARS =           "entro gli ultimi tre anni";
    ALL_DATES =             "tutte le date";

    OPENDOC_LABEL =         "Apri documenti in:";
    OPENDOC_CURRENT =       "browser attuale";
    OPENDOC_NEW =           "nuovo browser";

    DOCINFO_LABEL =         "Visualizza i risultati con:";
    DOCINFO_STANDARD =      "descrizioni standard";
    DOCINFO_DETAILED =      "descrizioni dettagliate";

    ADV_OPTS_TITLE =        "Opzioni - Collezioni";
    FILE_TYPE_LABEL =       "Ricercare nei file che corrispondono a:";
    COLLECTIONS_LABEL =     "Collezioni";
    ALL_COLL_CKBOX_LABEL =  "Tutte le collezioni";
    DIRECTORY_LABEL =       "Ricercare nelle seguenti directory:";
    SUB_DIR_FLAG_LABEL =    "Includi sottodirectory";
    INDEX_NAME_LABEL =      "Nome";
    INDEX_DESCRIPTION_LABEL="Descrizione";

    SEARCH_BUTTON =         "Cerca";
    HELP_BUTTON =           "Guida";
    VIEW_BUTTON =           "Visualizza...";
    RESET_BUTTON_LABEL =    "Reimposta";
    ADV_BUTTON_LABEL =      "Collezioni...";
    // "Sì" holds an accented character, so the file must be compiled with the encoding it was
    // saved in. A mismatch garbles the caption without any compile error.
    YES_BUTTON =            "Sì";
    NO_BUTTON =             "No";
    OK_BUTTON =             "OK";
    CANCEL_BUTTON =         "Annulla";
    SETTINGS_BUTTON =       "Impostazioni...";
    RELOAD_BUTTON =         "Ricarica";
    MODIFY_BUTTON =         "Modifica...";
    CLOSE_BUTTON =          "Chiudi";
    COLLECTION_ALL_BUTTON = "Seleziona tutto";
    COLLECTION_NONE_BUTTON ="Azzera tutto";

    TITLE_HEADER =          "Titolo";
    // The percent sign is the same in every language and is left untranslated.
    RELEVANCE_HEADER =      "%";
    DATE_HEADER =           "Data";
    LANGUAGE_HEADER =       "Lingua";
    SIZE_HEADER =           "Dimensioni";
    URL_HEADER =            "URL";
    NEXT_BUTTON =           "Avanti";
    PREVIOUS_BUTTON =       "Indietro";
    HIGHLIGHT_BUTTON =      "Evidenzia le parole ricercate";
    SEARCH_TOPICS_BUTTON =  "Cerca gli argomenti selezionati";
    SORT_TREE_LABEL =       "Ordina per:";
    SORT_TREE_REL =         "importanza";
    SORT_TREE_ALPHA =       "alfabeticamente";
    LIST_VIEW =             "Vista lista";
    TOPIC_VIEW =            "Vista argomento";

    SEARCH_BY_NLI_MSG =     "L'interrogazione contiene più di cinque parole. Eseguire una ricerca per domanda?";
    SEARCH_BY_QUESTION_MSG ="L'interrogazione contiene operatori di ricerca. Eseguire una ricerca per parola chiave?";

    // The operator words stay in English, in both upper-case and lower-case forms, instead of
    // being translated to Italian.
    UPPER_AND =             "AND";
    LOWER_AND =             "and";
    UPPER_OR =              "OR";
    LOWER_OR =              "or";
    UPPER_NOT =             "NOT";
    LOWER_NOT =             "not";
 
    MESSAGE_DIALOG_TITLE =  "Cerca";

    // These dialog titles and ROOT_TEXT repeat the CN_TAB_NAME text "Ricerca estesa" as a prefix,
    // so renaming that feature means editing each of them.
    SETTINGS_DIALOG_TITLE = "Ricerca estesa - Impostazioni";
    RELATION_DESCRIPTION =  "Descrizione della relazione";
    TRANSLATE_LANGS =       "Cerca lingue";
    RELATIONS_TITLE =       "Relazioni:";

    MODIFY_DIALOG_TITLE =   "Ricerca estesa - Modifica";
    VIEW_DIALOG_TITLE =     "Ricerca estesa - Visualizza";

    INITIALIZING =          "Inizializzazione";
    SEARCHING =             "Ricerca";
    TOPICS =                "Recuperando argomenti";

    INVALID_MSG =           "Messaggio non valido ricevuto dal server.";
    INVALID_TAG =           "Tag non valido di applet.";
    NOT_FOUND_UI_LANG =     "La risorsa della lingua di interfaccia richiesta non è disponibile.";
    NOT_FOUND_TEXT_LANG =   "La risorsa della lingua di testo richiesta non è disponibile.";
    // The "\n" puts a line break between the two sentences, and ERROR_SERVER below has the same
    // layout.
    NOT_FOUND_SERVER =      "Impossibile contattare il server.\nIl server potrebbe non essere configurato correttamente.";
    INVALID_SENDURL =       "Impossibile ritornare alla pagina html originale.";
    ERROR_SERVER =          "Errore di comunicazione con il server.\nIl server potrebbe non essere configurato correttamente.";
    DISPLAY_HELP_FILE =     "Impossibile visualizzare il file della guida.";
    NO_INDEXES =            "Nessuna collezione da visualizzare.";
    NO_INDEX_SELECTED =     "Occorre selezionare almeno una collezione.";
    NO_CONCEPTS_RETURNED =  "La ricerca estesa non riportato alcun concetto.";
    EMPTY_HIT_LIST =        "La ricerca non ha riportato alcun risultato.";
    EMPTY_TOPIC_TREE =      "La ricerca non ha riportato alcun argomento.";
    NO_SUMMARY =            "Questo documento non ha un sommario.";
    HIGHLIGHT_FAILED =      "Errore evidenziando le parola della ricerca.";
    // UNKNOWN_LANGUAGE is lower case, unlike the capitalised headers and labels above it.
    UNKNOWN_LANGUAGE =      "sconosciuto";
    
    ROOT_TEXT =             "Ricerca estesa";
  }
}
