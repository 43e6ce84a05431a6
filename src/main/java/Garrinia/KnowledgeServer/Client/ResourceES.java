package Garrinia.KnowledgeServer.Client;

/**
 * A class to store text resources for different languages abstractly. This
 * class holds all text resource informations in Spanish. Any applet using this
 * class will then have spanish resources.
 */
public class ResourceES extends Resource {

    /**
     * Hold labels and messages for button,labels,and dialogs displayed to user
     * in Spanish. This subclass of Resource determines which Spanish labels
     * and messages are actually returned when a program(usually the applet)
     * calls the methods in Resource.
     */
    public ResourceES() {
        // The assignments overwrite every field the English class sets, so no English text
        // survives once this constructor has finished, even for words such as No and URL that read
        // the same.
        Resource.OPTS_TAB_NAME = "Opciones";
        Resource.CN_TAB_NAME = "Extensor de b\u00fasqueda";
        Resource.RESULTS_TAB_NAME = "Resultados";

        Resource.SEARCH_LABEL = "Buscar por:";
        Resource.SEARCH_TYPE_LABEL = "Buscar tipo";
        Resource.KEYWORD_SEARCH_LABEL = "Buscar por palabra clave";
        Resource.NLI_SEARCH_LABEL = "Buscar por pregunta";

        Resource.MATCH_TYPE_LABEL = "Igualar tipo";
        Resource.AND_MATCH_LABEL = "Igualar todas las palabras (AND)";
        Resource.OR_MATCH_LABEL = "Igualar cualquier palabra (OR)";
        Resource.PHRASE_MATCH_LABEL = "Igualar la frase";
        Resource.MORPH_CKBOX_LABEL = "Igualar todas las formas de la palabra";

        Resource.OUT_LANG_CKBOX_LABEL = "Todos los idiomas";
        Resource.IN_LANGUAGE_LABEL = "Idioma de consulta:";
        Resource.OUT_LANGUAGE_LABEL =
                "Regresar documentos en esos idiomas:";
        Resource.OPTS_MISC_LABEL = "Miscel\u00e1neo";
        Resource.LANG_NAME_LABEL = "Idioma";
        Resource.DATE_RANGE_LABEL = "Rango de la fecha:";
        // Several of these ranges differ only in the accented month or year word; the escapes
        // resolve before compilation, so comparing these strings at run time sees the accented
        // characters, not the backslash sequence.
        Resource.LAST_WEEK = "dentro de la \u00faltima semana";
        Resource.LAST_MONTH = "dentro del \u00faltimo mes";
        Resource.LAST_3MONTHS = "dentro de los \u00faltimos tres meses";
        Resource.LAST_6MONTHS = "dentro de los \u00faltimos seis meses";
        Resource.LAST_YEAR = "dentro del \u00faltimo a\u00f1o";
        Resource.LAST_3YEARS = "dentro de los \u00faltimos tres a\u00f1os";
        Resource.ALL_DATES = "todas las fechas";
        Resource.OPENDOC_LABEL = "Abrir documento en:";
        Resource.OPENDOC_CURRENT = "navegador actual";
        Resource.OPENDOC_NEW = "navegador nuevo";
        Resource.DOCINFO_LABEL = "Mostrar resultados con:";
        Resource.DOCINFO_STANDARD = "descripciones est\u00e1ndares";
        Resource.DOCINFO_DETAILED = "descripciones detalladas";

        Resource.ADV_OPTS_TITLE = "Opciones - Colecciones";
        Resource.FILE_TYPE_LABEL = "Buscar en archivos iguales:";
        Resource.COLLECTIONS_LABEL = "Colecciones";
        Resource.ALL_COLL_CKBOX_LABEL = "Todas las colecciones";
        Resource.DIRECTORY_LABEL = "Buscar en los directorios siguientes:";
        Resource.SUB_DIR_FLAG_LABEL = "Incluir subdirectorios";
        Resource.INDEX_NAME_LABEL = "Nombre";
        Resource.INDEX_DESCRIPTION_LABEL = "Descripci\u00f3n";

        Resource.SEARCH_BUTTON = "Buscar";
        Resource.HELP_BUTTON = "Ayuda";
        Resource.VIEW_BUTTON = "Ver...";
        Resource.RESET_BUTTON_LABEL = "Reiniciar";
        Resource.ADV_BUTTON_LABEL = "Colecciones...";
        Resource.YES_BUTTON = "S\u00ed";
        Resource.NO_BUTTON = "No";
        Resource.OK_BUTTON = "Aceptar";
        Resource.CANCEL_BUTTON = "Cancelar";
        Resource.SETTINGS_BUTTON = "Definiciones...";
        Resource.RELOAD_BUTTON = "Recargar";
        Resource.MODIFY_BUTTON = "Modificar...";
        Resource.CLOSE_BUTTON = "Cerrar";

        Resource.COLLECTION_ALL_BUTTON = "Seleccionar todo";
        Resource.COLLECTION_NONE_BUTTON = "Despejar todo";

        // The escape here uses upper-case hex digits while the others use lower case; both forms
        // resolve to the same character, so the letter case of an escape has no effect.
        Resource.TITLE_HEADER = "T\u00EDtulo";
        // The relevance header stays a bare percent sign, identical to the English and French
        // classes.
        Resource.RELEVANCE_HEADER = "%";
        Resource.DATE_HEADER = "Fecha";
        Resource.LANGUAGE_HEADER = "Idioma";
        Resource.SIZE_HEADER = "Tama\u00f1o";
        Resource.URL_HEADER = "URL";

        Resource.NEXT_BUTTON = "Siguiente";
        Resource.PREVIOUS_BUTTON = "Previo";
        Resource.HIGHLIGHT_BUTTON = "Resaltar la palabra de b\u00fasqueda";
        Resource.SEARCH_TOPICS_BUTTON = "Buscar tema seleccionado";

        Resource.SORT_TREE_LABEL = "Ordenar por:";
        Resource.SORT_TREE_REL = "importancia";
        Resource.SORT_TREE_ALPHA = "alfab\u00e9ticamente";

        Resource.LIST_VIEW = "Ver la lista";
        Resource.TOPIC_VIEW = "Ver el tema";

        // The escape at the end of the first literal is the inverted question mark that opens a
        // Spanish question; the literals are joined by + into a single compile-time constant, and
        // the count of five is wording only, not checked here.
        Resource.SEARCH_BY_NLI_MSG =
                "Hay m\u00e1s de cinco palabras en la consulta. \u00bf" +
                "Desea realizar una" +
                " b\u00fasqueda por preguntas?";
        Resource.SEARCH_BY_QUESTION_MSG =
                "Hay operadores de b\u00fasqueda " +
                "en la consulta.\u00bfDesea realizar una b\u00fasqueda por" +
                " palabra clave?";

        // The operator words are Y, O and NO, each in upper and lower case only; NO_BUTTON's No is
        // a different field whose mixed case matches neither UPPER_NOT nor LOWER_NOT exactly.
        Resource.UPPER_AND = "Y";
        Resource.LOWER_AND = "y";
        Resource.UPPER_OR = "O";
        Resource.LOWER_OR = "o";
        Resource.UPPER_NOT = "NO";
        Resource.LOWER_NOT = "no";

        Resource.MESSAGE_DIALOG_TITLE = "Buscar";
        // These dialog titles put the action first and the tool name second, the reverse of the
        // English titles, so code that splits a title at the dash would find the parts swapped.
        Resource.SETTINGS_DIALOG_TITLE =
                "Definiciones - Extensor de b\u00fasquedas";

        Resource.RELATION_DESCRIPTION = "Descripci\u00f3n relativa";

        Resource.TRANSLATE_LANGS = "Idiomas de b\u00fasqueda";
        Resource.RELATIONS_TITLE = "Relaciones:";
        Resource.MODIFY_DIALOG_TITLE =
                "Modificaci\u00f3n - Extensor de b\u00fasquedas";
        Resource.VIEW_DIALOG_TITLE = "Ver - Extensor de b\u00fasquedas";

        Resource.INITIALIZING = "Inicializando";
        Resource.SEARCHING = "Buscando";
        Resource.TOPICS = "Obteniendo los temas";
        Resource.INVALID_MSG =
                "El servidor env\u00edo un mensaje no v\u00e1lido.";
        Resource.INVALID_TAG = "Etiqueta de aplique (applet) no v\u00e1lida.";
        Resource.NOT_FOUND_UI_LANG =
                "No est\u00e1n disponibles los recursos idiom\u00e1ticos" +
                " de interfaz solicitados.";
        Resource.NOT_FOUND_TEXT_LANG =
                "No est\u00e1n disponible los recursos " +
                "idiom\u00e1ticos solicitados.";
        // The newline divides the message into two lines where the display honours line breaks;
        // ERROR_SERVER ends with the same second line.
        Resource.NOT_FOUND_SERVER =
                "No es posible contactarse con el servidor.\n" +
                "Quiz\u00e1 el servidor no fue configurado adecuadamente.";
        Resource.INVALID_SENDURL =
                "No puede regresar a la p\u00e1gina HTML original.";
        Resource.ERROR_SERVER = "Error de comunicaci\u00f3n con el servidor.\n" +
                "Quiz\u00e1 el servidor no fue configurado adecuadamente.";
        Resource.DISPLAY_HELP_FILE = "No puede mostrar el archivo de ayuda.";
        Resource.NO_INDEXES =
                "No hay colecciones para mostrar.";
        Resource.NO_INDEX_SELECTED =
                "Debe seleccionar por lo menos una colecci\u00f3n.";
        Resource.NO_CONCEPTS_RETURNED =
                "El expansor de b\u00fasqueda no regres\u00f3 ning\u00fan concepto.";
        Resource.EMPTY_HIT_LIST =
                "La b\u00fasqueda no obtuvo resultados.";
        Resource.EMPTY_TOPIC_TREE =
                "La b\u00fasqueda no regreso ning\u00fan tema.";
        Resource.NO_SUMMARY =
                "Este documento no contiene un resumen.";
        Resource.HIGHLIGHT_FAILED =
                "Error al resaltar las palabras de b\u00fasqueda.";
        // After these last two assignments every field this class touches holds Spanish text.
        Resource.UNKNOWN_LANGUAGE = "desconocido";
        Resource.ROOT_TEXT = "Expansor de b\u00fasqueda";
    }
}
