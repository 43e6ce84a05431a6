/*
 * Fills a Resource with the Portuguese text of the search client's interface: tab names, option
 * labels, button captions, result column headers, dialog prompts, and error and warning messages.
 * All the work happens in the no-argument constructor, which assigns one string to each inherited
 * field and does nothing else. No field is declared here, so each assigned name must match a field
 * declared in Resource or the class will not compile. ResourceCS assigns a matching set of fields
 * for Chinese. Any field that neither constructor sets keeps whatever value Resource gives it.
 */
package Garrinia.KnowledgeServer.Client;

/**
 * Strings and parameters specific to the BR interface.
 */
public class ResourceBR extends Resource
{
    /**
     * Runs after the Resource constructor, so each assignment here replaces any value the
     * superclass set. The order of the assignments has no effect because no line reads another
     * field.
     */
    public ResourceBR()
    {        
        // Tab names
        OPTS_TAB_NAME   = "Opções";
        CN_TAB_NAME      = "Expandir Procura";
        RESULTS_TAB_NAME     = "Resultados";
    
        // Labels
        SEARCH_LABEL = "Procurar:";
        // The search-type and match-type labels head groups of choices; the AND and OR captions
        // repeat the localized operator word in parentheses (E, OU) so the option matches the word
        // a user may type.
        SEARCH_TYPE_LABEL = "Tipo de Procura";
        KEYWORD_SEARCH_LABEL = "Procura por Palavra-Chave";
        NLI_SEARCH_LABEL     = "Procura por Pergunta";
        MATCH_TYPE_LABEL = "Tipo de Correspondência";
        AND_MATCH_LABEL  = "Encontrar Todas as Palavras (E)";
        OR_MATCH_LABEL   = "Encontrar Qualquer Palavra (OU)";
        PHRASE_MATCH_LABEL    = "Encontrar Expressão";
        MORPH_CKBOX_LABEL     = "Encontrar Todas as Formas da Palavra";
        OUT_LANG_CKBOX_LABEL  = "Todos os Idiomas";
        IN_LANGUAGE_LABEL     = "Idioma da Consulta:";
        OUT_LANGUAGE_LABEL    = "Mostrar Documentos nos Seguintes Idiomas:";
        OPTS_MISC_LABEL    = "Vários";
        LANG_NAME_LABEL       = "Idioma";
        DATE_RANGE_LABEL      = "Data da Procura:";
        // Unlike the other labels, the date-range choices are lower-case phrase fragments;
        // ALL_DATES follows the same style.
        LAST_WEEK             = "na última semana";
        LAST_MONTH            = "no último mês";
        LAST_3MONTHS          = "nos últimos três meses";
        LAST_6MONTHS          = "nos últimos seis meses";
        LAST_YEAR             = "no último ano";
        LAST_3YEARS           = "nos últimos três anos";
        ALL_DATES             = "todas as datas";
        OPENDOC_LABEL     = "Abrir Documentos no:";
        OPENDOC_CURRENT   = "Browser Atual";
        OPENDOC_NEW       = "Novo Browser";
        DOCINFO_LABEL     = "Mostrar Resultados com:";
        DOCINFO_STANDARD  = "Descrições Padrão";
        DOCINFO_DETAILED  = "Descrições Detalhadas";
        ADV_OPTS_TITLE    = "Opções - Coletâneas";
        FILE_TYPE_LABEL   = "Procurar em Arquivos do Tipo:";
        COLLECTIONS_LABEL   = "Coletâneas";
        ALL_COLL_CKBOX_LABEL   = "Todas as Coletâneas";
        DIRECTORY_LABEL   = "Procurar nos Seguintes Subdiretórios:";
        SUB_DIR_FLAG_LABEL     = "Incluir Subdiretórios";
        INDEX_NAME_LABEL        = "Nome";
        INDEX_DESCRIPTION_LABEL = "Descrição";
        
        // Buttons
        SEARCH_BUTTON     = "Procurar";
        HELP_BUTTON       = "Ajuda";
        VIEW_BUTTON       = "Ver...";
        RESET_BUTTON_LABEL    = "Reconfigurar";
        ADV_BUTTON_LABEL    = "Coletâneas...";
    
        YES_BUTTON       = "Sim";
        NO_BUTTON        = "Não";
        OK_BUTTON        = "OK";
        CANCEL_BUTTON    = "Cancelar";
        SETTINGS_BUTTON  = "Configurações...";
        RELOAD_BUTTON    = "Recarregar";
        MODIFY_BUTTON    = "Modificar...";
        CLOSE_BUTTON     = "Fechar";
        COLLECTION_ALL_BUTTON    = "Selecionar Tudo";
        COLLECTION_NONE_BUTTON = "Limpar Tudo";
        
        // Results...
        TITLE_HEADER     = "Título";
        // The relevance header is a bare percent sign and the URL header is left untranslated;
        // both are identical in the CS constructor.
        RELEVANCE_HEADER = "%";
        DATE_HEADER      = "Data";
        LANGUAGE_HEADER  = "Idioma";
        SIZE_HEADER      = "Tamanho";
        URL_HEADER       = "URL";
        NEXT_BUTTON     = "Próxima";
        PREVIOUS_BUTTON     = "Anterior";
        HIGHLIGHT_BUTTON  = "Destacar Palavra(s) Procurada(s)";
        SEARCH_TOPICS_BUTTON   = "Procurar no(s) Tópico(s) Selecionado(s)";
    
        SORT_TREE_LABEL   = "Ordenar por:";
        SORT_TREE_REL     = "Relevância";
        SORT_TREE_ALPHA   = "Alfabeticamente";
        LIST_VIEW         = "Ver Lista";
        TOPIC_VIEW         = "Ver Tópicos";
    
        // Dialogs
        SEARCH_BY_NLI_MSG  = "Há mais de cinco palavras na consulta. Deseja "
                         + "fazer a Procura por Pergunta?";
        SEARCH_BY_QUESTION_MSG  = "Há operadores de procura na consulta. "
                            + "Deseja fazer a Procura por Palavra-Chave?";
                          
        //     Special strings
        UPPER_AND = "E";
        LOWER_AND = "e";
        UPPER_OR  = "OU";
        LOWER_OR  = "ou";
        UPPER_NOT = "NÃO";
        LOWER_NOT = "não";
        
        // Dialogs and messages
        MESSAGE_DIALOG_TITLE  = "Procurar";
        SETTINGS_DIALOG_TITLE = "Expandir Procura - Configurações";
        RELATION_DESCRIPTION  = "Descrição da Relação";
        TRANSLATE_LANGS    = "Idiomas da Procura";
        RELATIONS_TITLE       = "Relações:";
        MODIFY_DIALOG_TITLE   = "Expandir Procura - Modificar";
        VIEW_DIALOG_TITLE     = "Expandir Procura - Ver";
        INITIALIZING          = "Inicializando";
        SEARCHING             = "Procurando";
        TOPICS                = "Obtendo Tópicos";
        
        // Messages
        //     Errors
        INVALID_MSG      = "Mensagem inválida recebida do servidor.";
        INVALID_TAG      = "Indicador de applet inválido.";
        NOT_FOUND_UI_LANG     = "Recursos do idioma da interface solicitado não "
                                + "disponíveis.";
        NOT_FOUND_TEXT_LANG     = "Recursos do idioma do texto solicitado não "
                                + "disponíveis.";
        // The embedded \n splits the message into two lines wherever it is shown by a component
        // that honours newlines; ERROR_SERVER below does the same.
        NOT_FOUND_SERVER = "Impossível contactar o servidor.\nO servidor pode não"
                                + " estar configurado corretamente.";
        INVALID_SENDURL       = "Não é possível retornar à página HTML original "
                                + "original html page.";
        ERROR_SERVER              = "Erro de comunicação com o servidor.\nO "
                                + "servidor pode não estar configurado "
                                + "corretamente.";
        DISPLAY_HELP_FILE       = "Não é possível mostrar o arquivo de ajuda.";
        
        //     Warnings
        NO_INDEXES         = "Nenhuma coletânea para mostrar.";
        NO_INDEX_SELECTED   = "Você precisa selecionar pelo menos uma "
                                + "coletânea.";
        NO_CONCEPTS_RETURNED      = "Nenhum conceito retornado pela procura "
                                + "expandida.";
        EMPTY_HIT_LIST     = "Nenhum resultado retornado pela procura.";
        EMPTY_TOPIC_TREE   = "Nenhum tópico retornado pela procura.";
        NO_SUMMARY        = "Este documento não tem um resumo.";
        HIGHLIGHT_FAILED   = "Erro ao destacar palavras da procura.";
        
        // ROOT_TEXT carries the same text as CN_TAB_NAME, so changing one without the other makes
        // the tab and its root label disagree.
        UNKNOWN_LANGUAGE      = "desconhecido";
        ROOT_TEXT             = "Expandir Procura";
    }
}
