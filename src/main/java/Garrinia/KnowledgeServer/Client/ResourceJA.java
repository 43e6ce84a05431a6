/*
 * Supplies the Japanese text for the client interface. Its constructor assigns a literal to each
 * inherited Resource field it covers, and those values replace whatever Resource set for the same
 * fields. The assigned fields match the Italian subclass one for one, so either subclass can stand
 * behind a Resource reference and supply the same set of strings.
 */
package Garrinia.KnowledgeServer.Client;

/* Japanese resources */
public class ResourceJA extends Resource {
  public ResourceJA() {

    // Many strings use half-width katakana alongside full-width kanji and kana. The source
    // encoding must preserve these characters exactly, or the labels will be garbled without any
    // compile error.
    OPTS_TAB_NAME =                   "ｵﾌﾟｼｮﾝ";
    CN_TAB_NAME =                     "検索拡張機能";
    RESULTS_TAB_NAME =                "結果";
    SEARCH_LABEL =                    "検索する語句:";
    SEARCH_TYPE_LABEL =               "検索ﾀｲﾌﾟ";
    KEYWORD_SEARCH_LABEL =            "ｷｰﾜｰﾄﾞで検索";
    NLI_SEARCH_LABEL =                "質問形式で検索";
    MATCH_TYPE_LABEL =                "一致するﾀｲﾌﾟ";
    AND_MATCH_LABEL =                 "すべての単語に一致 (AND)";
    OR_MATCH_LABEL =                  "いずれかの単語に一致 (OR)";
    PHRASE_MATCH_LABEL =              "一致する語句";
    MORPH_CKBOX_LABEL =               "すべての単語形式に一致";
    OUT_LANG_CKBOX_LABEL =            "すべての言語";
    IN_LANGUAGE_LABEL =               "検索言語:";
    OUT_LANGUAGE_LABEL =              "これらの言語で戻されるﾏﾆｭｱﾙ:";
    
    OPTS_MISC_LABEL =                 "その他";
    LANG_NAME_LABEL =                 "言語";

    DATE_RANGE_LABEL =      "日付範囲:";
    LAST_WEEK =             "先週中";
    LAST_MONTH =            "先月中";
    LAST_3MONTHS =          "過去3か月以内";
    LAST_6MONTHS =          "過去6か月以内";
    LAST_YEAR =             "昨年中";
    LAST_3YEARS =           "過去3年以内";
    ALL_DATES =             "すべての日付";
    
    OPENDOC_LABEL =         "文書を開く場所:";
    OPENDOC_CURRENT =       "現在のﾌﾞﾗｳｻﾞ";
    OPENDOC_NEW =           "新規ﾌﾞﾗｳｻﾞ";
    
    DOCINFO_LABEL =         "結果を表示するｵﾌﾟｼｮﾝ:";
    DOCINFO_STANDARD =      "標準内容";
    DOCINFO_DETAILED =      "詳細内容";

    ADV_OPTS_TITLE =        "ｵﾌﾟｼｮﾝ - ｺﾚｸｼｮﾝ";
    FILE_TYPE_LABEL =       "一致するﾌｧｲﾙを検索:";
    COLLECTIONS_LABEL =     "ｺﾚｸｼｮﾝ";
    ALL_COLL_CKBOX_LABEL =  "すべてのｺﾚｸｼｮﾝ";
    DIRECTORY_LABEL =       "その次のﾃﾞｨﾚｸﾄﾘを検索:";
    SUB_DIR_FLAG_LABEL =    "ｻﾌﾞﾃﾞｨﾚｸﾄﾘを含む";
    INDEX_NAME_LABEL =      "名前";
    INDEX_DESCRIPTION_LABEL="説明";

    SEARCH_BUTTON =         "検索";
    HELP_BUTTON =           "ﾍﾙﾌﾟ";
    VIEW_BUTTON =           "表示...";
    RESET_BUTTON_LABEL =    "ﾘｾｯﾄ";
    ADV_BUTTON_LABEL =      "ｺﾚｸｼｮﾝ...";
    YES_BUTTON =            "はい";
    NO_BUTTON =             "いいえ";
    // "OK" and "URL" below are kept as ASCII text rather than translated.
    OK_BUTTON =             "OK";
    CANCEL_BUTTON =         "ｷｬﾝｾﾙ";
    SETTINGS_BUTTON =       "設定しています...";
    RELOAD_BUTTON =         "再ﾛｰﾄﾞ";
    MODIFY_BUTTON =         "修正しています...";
    CLOSE_BUTTON =          "閉じる";
    COLLECTION_ALL_BUTTON = "すべてを開く";
    COLLECTION_NONE_BUTTON ="すべてをｸﾘｱ";
 
    TITLE_HEADER =          "ﾀｲﾄﾙ";
    RELEVANCE_HEADER =      "%";
    DATE_HEADER =           "日付";
    LANGUAGE_HEADER =       "言語";
    SIZE_HEADER =           "ｻｲｽﾞ";
    URL_HEADER =            "URL";
    NEXT_BUTTON =           "次へ";
    PREVIOUS_BUTTON =       "戻る";
    HIGHLIGHT_BUTTON =      "検索語句を選択";
    SEARCH_TOPICS_BUTTON =  "選択したﾄﾋﾟｯｸを検索";
    SORT_TREE_LABEL =       "ｿｰﾄ方法:";
    SORT_TREE_REL =         "同等";
    SORT_TREE_ALPHA =       "ｱﾙﾌｧﾍﾞｯﾄ順";
    LIST_VIEW =             "ﾘｽﾄの表示";
    TOPIC_VIEW =            "ﾄﾋﾟｯｸの表示";

    // These two prompts use ASCII ". " and "?" between and after the sentences, while the
    // multi-line messages further down use the full-width "。".
    SEARCH_BY_NLI_MSG =     "照会に5つ以上の単語があります. 質問形式で検索しますか?";
    SEARCH_BY_QUESTION_MSG ="照会に検索ｵﾍﾟﾚｰﾀがあります. ｷｰﾜｰﾄﾞ検索を行いますか?";
    
    // As in the Italian resources, the operator words stay in English in both upper-case and
    // lower-case forms.
    UPPER_AND =             "AND";
    LOWER_AND =             "and";
    UPPER_OR =              "OR";
    LOWER_OR =              "or";
    UPPER_NOT =             "NOT";
    LOWER_NOT =             "not";
   
    MESSAGE_DIALOG_TITLE =  "検索";

    // The dialog titles and ROOT_TEXT start with the CN_TAB_NAME text "検索拡張機能", so renaming that
    // feature means editing every one of them.
    SETTINGS_DIALOG_TITLE = "検索拡張機能 - 設定";
    RELATION_DESCRIPTION =  "比較内容";
    TRANSLATE_LANGS =       "検索言語";
    RELATIONS_TITLE =       "比較:";

    MODIFY_DIALOG_TITLE =   "検索拡張機能 - 変更";
    VIEW_DIALOG_TITLE =     "検索拡張機能 - 表示";
    
    INITIALIZING =          "初期化中";
    SEARCHING =             "検索中";
    TOPICS =                "ﾄﾋﾟｯｸの表示中";

    INVALID_MSG =           "ｻｰﾊﾞから無効なﾒｯｾｰｼﾞを受信しました";
    INVALID_TAG =           "無効なappletﾀｸﾞです";
    NOT_FOUND_UI_LANG =     "要求されたｲﾝﾀﾌｪｰｽの言語ﾘｿｰｽは使用できません";
    NOT_FOUND_TEXT_LANG =   "要求されたﾃｷｽﾄの言語ﾘｿｰｽは使用できません";
    // The "\n" splits the message into two sentences on separate lines, and ERROR_SERVER has the
    // same layout.
    NOT_FOUND_SERVER =      "ｻｰﾊﾞに接続できません。\nｻｰﾊﾞが正しく設定されていないかもしれません。";
    INVALID_SENDURL =       "元のHTMLﾍﾟｰｼﾞに戻れません";
    ERROR_SERVER =          "ｻｰﾊﾞとの通信中にｴﾗｰが発生しました。\nｻｰﾊﾞが正しく設定されていないかもしれません。";
    DISPLAY_HELP_FILE =     "ﾍﾙﾌﾟﾌｧｲﾙを表示できません";
    NO_INDEXES =            "表示するｺﾚｸｼｮﾝがありません";
    NO_INDEX_SELECTED =     "少なくとも1つのｺﾚｸｼｮﾝを選択してください";
    NO_CONCEPTS_RETURNED =  "検索拡張機能で戻されたｺﾝｾﾌﾟﾄはありません";
    EMPTY_HIT_LIST =        "検索で戻された結果はありません";
    EMPTY_TOPIC_TREE =      "検索で戻されたﾄﾋﾟｯｸはありません";
    NO_SUMMARY =            "このﾏﾆｭｱﾙにはｻﾏﾘがありません";
    HIGHLIGHT_FAILED =      "検索語句を選択中にｴﾗｰが発生しました";
    UNKNOWN_LANGUAGE =      "不明";
    
    // ROOT_TEXT is identical to CN_TAB_NAME, so changing one without the other makes the two texts
    // differ.
    ROOT_TEXT =             "検索拡張機能";
  }
}
