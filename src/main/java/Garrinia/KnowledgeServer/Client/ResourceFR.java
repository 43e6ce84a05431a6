package Garrinia.KnowledgeServer.Client;

/**
 * A class to store text resources for different languages abstractly. This
 * class holds all text resource informations in French. Any applet using this
 * class will then have French resources.
 */
public class ResourceFR extends Resource {

    /**
     * Hold labels and messages for button,labels,and dialogs displayed to user
     * in French. This subclass of Resource determines which French labels and
     * messages are actually returned when a program(usually the applet) calls
     * the methods in Resource.
     */
    public ResourceFR() {
        // OPTS_TAB_NAME matches the English text but is still assigned, so a French object leaves
        // no field holding the previous language's value; the same holds for Collections,
        // Description, OK, Date and URL below.
        Resource.OPTS_TAB_NAME = "Options";
        Resource.CN_TAB_NAME = "Programme de recherche";
        Resource.RESULTS_TAB_NAME = "R\u00e9sultats";

        Resource.SEARCH_LABEL = "Rechercher :";
        Resource.SEARCH_TYPE_LABEL = "Type de recherche";
        Resource.KEYWORD_SEARCH_LABEL = "Recherche par mot cl\u00e9";
        Resource.NLI_SEARCH_LABEL = "Recherche par question";

        Resource.MATCH_TYPE_LABEL = "Trouver le type";
        // ET and OU in these labels are the same words stored in UPPER_AND and UPPER_OR below, so
        // changing the operator words means changing these labels too to keep them consistent.
        Resource.AND_MATCH_LABEL = "Trouver tous les mots (ET)";
        Resource.OR_MATCH_LABEL = "Trouver un mot(OU)";
        Resource.PHRASE_MATCH_LABEL = "Trouver la phrase";
        Resource.MORPH_CKBOX_LABEL = "Trouver toutes les formes du mot";

        Resource.OUT_LANG_CKBOX_LABEL = "Toutes les langues";
        Resource.IN_LANGUAGE_LABEL = "Langue de recherche :";
        Resource.OUT_LANGUAGE_LABEL =
                "Renvoyer les documents dans ces langues :";
        Resource.OPTS_MISC_LABEL = "Divers";
        Resource.LANG_NAME_LABEL = "Langue";
        Resource.DATE_RANGE_LABEL = "Plage de dates :";
        // The grave and acute accents here are escapes resolved before compilation, so the strings
        // hold the real characters and their length counts each accented letter once.
        Resource.LAST_WEEK = "pendant la derni\u00e8re semaine";
        Resource.LAST_MONTH = "pendant le dernier mois";
        Resource.LAST_3MONTHS = "pendant les trois derniers mois";
        Resource.LAST_6MONTHS = "pendant les six derniers mois";
        Resource.LAST_YEAR = "pendant la derni\u00e8re ann\u00e9e";
        Resource.LAST_3YEARS = "pendant les trois derni\u00e8res ann\u00e9es";
        Resource.ALL_DATES = "toutes les dates";
        Resource.OPENDOC_LABEL = "Ouvrir les documents en :";
        Resource.OPENDOC_CURRENT = "parcoureur actuel";
        Resource.OPENDOC_NEW = "nouveau parcoureur";
        Resource.DOCINFO_LABEL = "Afficher les r\u00e9sultats avec :";
        Resource.DOCINFO_STANDARD = "descriptions standard";
        Resource.DOCINFO_DETAILED = "descriptions d\u00e9taill\u00e9es";

        Resource.ADV_OPTS_TITLE = "Options - Collections";
        Resource.FILE_TYPE_LABEL =
                "Rechercher les fichiers qui correspondent \u00e0 :";
        Resource.COLLECTIONS_LABEL = "Collections";
        Resource.ALL_COLL_CKBOX_LABEL = "Toutes les collections";
        Resource.DIRECTORY_LABEL = "Rechercher dans les r\u00e9pertoires suivants :";
        Resource.SUB_DIR_FLAG_LABEL = "Inclure les sous-r\u00e9pertoires";
        Resource.INDEX_NAME_LABEL = "Nom";
        Resource.INDEX_DESCRIPTION_LABEL = "Description";

        Resource.SEARCH_BUTTON = "Rechercher";
        Resource.HELP_BUTTON = "Aide";
        Resource.VIEW_BUTTON = "Afficher...";
        Resource.RESET_BUTTON_LABEL = "R\u00e9initialiser";
        Resource.ADV_BUTTON_LABEL = "Collections...";
        Resource.YES_BUTTON = "Oui";
        Resource.NO_BUTTON = "Non";
        Resource.OK_BUTTON = "OK";
        Resource.CANCEL_BUTTON = "Annuler";
        Resource.SETTINGS_BUTTON = "Param\u00e8tres...";
        Resource.RELOAD_BUTTON = "Recharger";
        Resource.MODIFY_BUTTON = "Modifier...";
        Resource.CLOSE_BUTTON = "Fermer";

        Resource.COLLECTION_ALL_BUTTON = "Tout s\u00e9lectionner";
        Resource.COLLECTION_NONE_BUTTON = "Tout effacer";

        Resource.TITLE_HEADER = "Titre";
        // The relevance header is the same bare percent sign in all three language classes.
        Resource.RELEVANCE_HEADER = "%";
        Resource.DATE_HEADER = "Date";
        Resource.LANGUAGE_HEADER = "Langue";
        Resource.SIZE_HEADER = "Taille";
        Resource.URL_HEADER = "URL";

        Resource.NEXT_BUTTON = "Suivant";
        Resource.PREVIOUS_BUTTON = "Pr\u00e9c\u00e9dent";
        // The (s) and (les) plural markers are literal text; nothing here expands them into
        // singular or plural forms.
        Resource.HIGHLIGHT_BUTTON =
                "Mettre en surbrillance le(s) mot(s) \u00e0 rechercher";
        Resource.SEARCH_TOPICS_BUTTON =
                "Rechercher la(les) rubrique(s) s\u00e9lectionn\u00e9es";

        Resource.SORT_TREE_LABEL = "Trier par :";
        Resource.SORT_TREE_REL = "importance";
        Resource.SORT_TREE_ALPHA = "ordre alphab\u00e9tique";

        Resource.LIST_VIEW = "Affichage de la liste";
        Resource.TOPIC_VIEW = "Affichage de la rubrique";

        // The count of five is wording only, not checked in this class, so it must agree by hand
        // with any word limit applied to queries.
        Resource.SEARCH_BY_NLI_MSG =
                "La recherche contient plus de cinq mots. " +
                "Voulez-vous rechercher par question ?";
        Resource.SEARCH_BY_QUESTION_MSG =
                "La recherche contient des op\u00e9rateurs de recherche. " +
                "Voulez-vous rechercher par mot cl\u00e9 ?";

        // NON and non are the operator forms of NOT; the NO_BUTTON label Non, with mixed case, is
        // a separate field and equals neither exactly.
        Resource.UPPER_AND = "ET";
        Resource.LOWER_AND = "et";
        Resource.UPPER_OR = "OU";
        Resource.LOWER_OR = "ou";
        Resource.UPPER_NOT = "NON";
        Resource.LOWER_NOT = "non";

        Resource.MESSAGE_DIALOG_TITLE = "Rechercher";
        Resource.SETTINGS_DIALOG_TITLE =
                "Programme de recherche - Param\u00e8tres";

        Resource.RELATION_DESCRIPTION = "Description de la relation";

        Resource.TRANSLATE_LANGS = "Langues de recherche";
        Resource.RELATIONS_TITLE = "Relations :";
        // The dialog titles put the tool name first and the action after the dash, the same order
        // as the English titles.
        Resource.MODIFY_DIALOG_TITLE = "Programme de recherche - Modifier";

        Resource.VIEW_DIALOG_TITLE = "Programme de recherche - Afficher";

        Resource.INITIALIZING = "Initialisation en cours";
        Resource.SEARCHING = "Recherche en cours";
        Resource.TOPICS = "R\u00e9cup\u00e9ration des rubriques";
        Resource.INVALID_MSG =
                "Le serveur a envoy\u00e9 un message incorrect.";
        Resource.INVALID_TAG = "Etiquette d'applet incorrecte.";
        Resource.NOT_FOUND_UI_LANG =
                "Les ressources de langue d'interface ne sont pas disponibles.";
        Resource.NOT_FOUND_TEXT_LANG =
                "Les ressources de langue de texte ne sont pas disponibles.";
        // The newline splits the message in two where the display honours line breaks;
        // ERROR_SERVER ends with the same second line.
        Resource.NOT_FOUND_SERVER =
                "Impossible de joindre le serveur.\n" +
                "Le serveur n'a pas \u00e9t\u00e9 configur\u00e9 correctement.";
        Resource.INVALID_SENDURL =
                "Impossible de retourner \u00e0 la page html d'origine.";
        Resource.ERROR_SERVER =
                "Erreur de communication avec le serveur.\n" +
                "Le serveur n'a pas \u00e9t\u00e9 configur\u00e9 correctement.";
        Resource.DISPLAY_HELP_FILE =
                "Impossible d'afficher le fichier d'aide.";
        Resource.NO_INDEXES =
                "Aucune collection \u00e0 afficher.";
        Resource.NO_INDEX_SELECTED =
                "Vous devez s\u00e9lectionner au moins une collection.";
        Resource.NO_CONCEPTS_RETURNED =
                "Le programme de recherche n'a pas renvoy\u00e9 de concepts.";
        Resource.EMPTY_HIT_LIST =
                "La recherche n'a rien trouv\u00e9.";
        Resource.EMPTY_TOPIC_TREE =
                "La recherche n'a pas trouv\u00e9 de rubriques.";
        Resource.NO_SUMMARY =
                "Ce document n'a pas de r\u00e9sum\u00e9.";
        Resource.HIGHLIGHT_FAILED =
                "Erreur lors de la mise en surbrillance des mots \u00e0 rechercher.";
        // These last two assignments complete the set; once the constructor returns, every field
        // this class writes holds French text.
        Resource.UNKNOWN_LANGUAGE = "inconnu";
        Resource.ROOT_TEXT = "Programme de recherche";
    }
}
