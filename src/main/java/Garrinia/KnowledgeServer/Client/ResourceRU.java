/*
 * Supplies the Russian text of the search client's user interface by filling the string fields it
 * inherits from Resource. These cover tab and dialog titles, option and button labels,
 * result-table column headers, sort and view names, query operator words, progress captions and
 * error messages. No method is defined, so all the work happens when an instance is created. Any
 * inherited field not assigned here keeps whatever value Resource gives it.
 */
package Garrinia.KnowledgeServer.Client;

/**
 * Adds no fields of its own. Each name assigned below must already be a non-final, accessible
 * field of Resource or one of its supertypes, or this class would not compile.
 */
public class ResourceRU extends Resource {
  /**
   * Resource's no-argument constructor runs implicitly before these assignments, so any value it
   * sets for the same fields is overwritten here. The assignments do not depend on one another, so
   * their order does not matter.
   */
  public ResourceRU() {
    OPTS_TAB_NAME         = "Опции";
    CN_TAB_NAME           = "Расширитель поиска";
    RESULTS_TAB_NAME      = "Результаты";
    SEARCH_LABEL          = "Поиск:";
    SEARCH_TYPE_LABEL     = "Тип поиска";
    KEYWORD_SEARCH_LABEL  = "Поиск по ключевому слову";
    NLI_SEARCH_LABEL      = "Поиск по вопросу";
    MATCH_TYPE_LABEL      = "Тип совпадения";
    AND_MATCH_LABEL       = "Совпадают все слова (И)";
    OR_MATCH_LABEL        = "Совпадает любое слово (ИЛИ)";
    PHRASE_MATCH_LABEL    = "Совпадает  фраза";
    MORPH_CKBOX_LABEL     = "Совпадают все формы слов";
    OUT_LANG_CKBOX_LABEL  = "Все языки";
    IN_LANGUAGE_LABEL     = "Язык запроса:";
    OUT_LANGUAGE_LABEL    = "Возвратите документы на следующих языках:";
    OPTS_MISC_LABEL       = "Разное";
    LANG_NAME_LABEL       = "Язык";
    DATE_RANGE_LABEL      = "Диапазон дат:";
    // The date-range choices are lower-case phrases that follow DATE_RANGE_LABEL, which ends in a
    // colon, just as the OPENDOC_ and DOCINFO_ choices follow their own colon-ended labels.
    LAST_WEEK             = "в течение прошлой недели";
    LAST_MONTH            = "в течение прошлого месяца";
    LAST_3MONTHS          = "в течение последних трех месяцев";
    LAST_6MONTHS          = "в течение последних шести месяцев ";
    LAST_YEAR             = "в течение прошлого года ";
    LAST_3YEARS           = "в течение последних трех лет ";
    ALL_DATES             = "все даты";
    OPENDOC_LABEL         = "Открыть документы в:";
    OPENDOC_CURRENT       = "текущее средство просмотра";
    OPENDOC_NEW           = "новое средство просмотра";
    DOCINFO_LABEL         = "Покажите результаты с:";
    DOCINFO_STANDARD      = "(со) стандартным описанием";
    DOCINFO_DETAILED      = "детальным описанием";
    ADV_OPTS_TITLE        = "Опции - Коллекции";
    FILE_TYPE_LABEL       = "Поиск совпадающих файлов:";
    COLLECTIONS_LABEL     = "Коллекции ";
    ALL_COLL_CKBOX_LABEL  = "Все коллекции";
    DIRECTORY_LABEL       = " Поиск в следующих каталогах:";
    SUB_DIR_FLAG_LABEL    = "Включить подкаталоги";
    INDEX_NAME_LABEL      = "Имя";
    INDEX_DESCRIPTION_LABEL = "Описание";
    SEARCH_BUTTON           = "Поиск";
    HELP_BUTTON             = "Справка";
    VIEW_BUTTON             = "Просмотр...";
    RESET_BUTTON_LABEL      = "Сброс";
    ADV_BUTTON_LABEL        = "Коллекции...";
    YES_BUTTON              = "Да";
    NO_BUTTON               = "Нет";
    OK_BUTTON               = "OK";
    CANCEL_BUTTON           = "Отмена";
    SETTINGS_BUTTON         = "Установки...";
    RELOAD_BUTTON           = "Перезагрузить";
    MODIFY_BUTTON           = "Изменить...";
    CLOSE_BUTTON            = "Закрыть";
    COLLECTION_ALL_BUTTON   = "Выделить все ";
    COLLECTION_NONE_BUTTON  = "Очистить все";
    TITLE_HEADER            = "Заголовок";
    // The relevance column header is the symbol "%" rather than a word, so it needs no
    // translation.
    RELEVANCE_HEADER        = "%";
    DATE_HEADER             = "Дата";
    LANGUAGE_HEADER         = "Язык";
    SIZE_HEADER             = "Размер";
    URL_HEADER              = "URL";
    NEXT_BUTTON             = "Следующий";
    PREVIOUS_BUTTON         = "Предыдущий";
    HIGHLIGHT_BUTTON        = "Выделить поисковое слово(а)";
    SEARCH_TOPICS_BUTTON    = "Поиск выбранной тем(ы)";
    SORT_TREE_LABEL         = "Рассортировать по:";
    SORT_TREE_REL           = "сходному признаку ";
    SORT_TREE_ALPHA         = "алфавиту";
    LIST_VIEW               = "Список просмотра";
    TOPIC_VIEW              = "Просмотр тем ";
    // Both prompts are phrased as yes/no questions. The first one states the five-word count
    // directly in its text.
    SEARCH_BY_NLI_MSG         =
      "Запрошено одновременно более пяти слов. Хотите осуществить поиск по вопросу?";
    SEARCH_BY_QUESTION_MSG    =
      "В запросе операторы поиска. Хотите осуществить поиск по ключевому слову?";
    // The query operators AND, OR and NOT are given as Russian words, with one field for the
    // upper-case form and one for the lower-case form.
    UPPER_AND               = "И";
    LOWER_AND               = "и";
    UPPER_OR                = "ИЛИ";
    LOWER_OR                = "или";
    UPPER_NOT               = "НЕ";
    LOWER_NOT               = "не";
    MESSAGE_DIALOG_TITLE    = "Поиск";
    // These three dialog titles each start with the same feature name as CN_TAB_NAME and
    // ROOT_TEXT, followed by a dash and the dialog's own name.
    SETTINGS_DIALOG_TITLE   = "Расширитель поиска - Установки";
    RELATION_DESCRIPTION    = "Описание связей";
    TRANSLATE_LANGS         = "Поиск языков";
    RELATIONS_TITLE         = "Связи:";
    MODIFY_DIALOG_TITLE     = "Расширитель поиска - Изменение";
    VIEW_DIALOG_TITLE       = "Расширитель поиска - Просмотр";
    INITIALIZING            = "Инициализация";
    SEARCHING               = "Поиск";
    TOPICS                  = "Получение тем";
    INVALID_MSG             = "С сервера получено недействительное сообщение.";
    INVALID_TAG             = "Недействительный тег приложения.";
    NOT_FOUND_UI_LANG       = "Недоступны ресурсы запрошенного языка интерфейса. ";
    NOT_FOUND_TEXT_LANG     = "Недоступны запрошенные языковые текстовые ресурсы .";
    // The embedded newline escape splits this message into two lines: the contact failure, then
    // its likely cause. ERROR_SERVER below uses the same two-line layout.
    NOT_FOUND_SERVER        =
      "Контакт с сервером невозможен.\n"
      + "Возможно, что сервер неправильно сконфигурирован.";
    INVALID_SENDURL         =
        "Невозможен  возврат на исходную страницу html.";
    ERROR_SERVER            =
        "Ошибка связи с сервером.\n"
        + "Возможно, что сервер неправильно сконфигурирован.";
    DISPLAY_HELP_FILE       =
      "Невозможно показать файл справки.";
    NO_INDEXES              = "Нет коллекций, чтобы показать.";
    NO_INDEX_SELECTED       = "Вам необходимо выбрать хотя бы одну коллекцию.";
    NO_CONCEPTS_RETURNED    =
        "Расширителем поиска не найдено ни одной концепции.";
    EMPTY_HIT_LIST          =  "Нет результатов поиска.";
    EMPTY_TOPIC_TREE        = "В процессе поиска не найдено тем.";
    NO_SUMMARY              = "У документа нет краткого описания.";
    HIGHLIGHT_FAILED        =
      "Ошибка возникла при выделении слов для поиска.";
    UNKNOWN_LANGUAGE        = "неизвестен";
    // Repeats the exact text of CN_TAB_NAME, so renaming the feature means changing both fields
    // and the dialog titles above.
    ROOT_TEXT               = "Расширитель поиска";
  }
}
