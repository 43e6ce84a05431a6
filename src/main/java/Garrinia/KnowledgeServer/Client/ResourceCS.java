/*
 * Supplies the Chinese text for the inherited Resource fields that ResourceBR fills for
 * Portuguese, through a constructor that only assigns strings. A few fields stay in Latin script
 * or symbols: the "%" and "URL" column headers, the word applet, and the search operators AND, OR
 * and NOT. The Portuguese constructor translates those operators, so the two classes differ in
 * which words a query may use as operators.
 */
package Garrinia.KnowledgeServer.Client;

/**
 * Strings and parameters specific to the CS interface.
 */
public class ResourceCS extends Resource
{
    /**
     * Each line overwrites the value Resource set for the field; no assignment depends on another,
     * so their order does not matter.
     */
    public ResourceCS()
    {        
        // Tab names
        OPTS_TAB_NAME   = "选项";
        CN_TAB_NAME      = "搜索扩充器";
        RESULTS_TAB_NAME     = "结果";
    
        // Labels
        SEARCH_LABEL = "搜索：";
        SEARCH_TYPE_LABEL = "搜索类型";
        KEYWORD_SEARCH_LABEL = "关键字搜索";
        NLI_SEARCH_LABEL     = "问题搜索";
        MATCH_TYPE_LABEL = "匹配类型";
        AND_MATCH_LABEL  = "完全匹配 (AND)";
        OR_MATCH_LABEL   = "匹配任何字 (OR)";
        PHRASE_MATCH_LABEL    = "匹配词组";
        MORPH_CKBOX_LABEL     = "匹配全部字格式";
        OUT_LANG_CKBOX_LABEL  = "所有语言";
        IN_LANGUAGE_LABEL     = "查询语言：";
        OUT_LANGUAGE_LABEL    = "这些语言的归还文档：";
        OPTS_MISC_LABEL    = "杂项";
        LANG_NAME_LABEL       = "语言";
        DATE_RANGE_LABEL      = "日期范围：";
        LAST_WEEK             = "上个星期之内";
        LAST_MONTH            = "上个月之内";
        LAST_3MONTHS          = "上三个月之内";
        LAST_6MONTHS          = "上六个月之内";
        LAST_YEAR             = "去年以内";
        LAST_3YEARS           = "前三年以内";
        ALL_DATES             = "全部日期";
        OPENDOC_LABEL     = "打开文档于：";
        OPENDOC_CURRENT   = "当前浏览器";
        OPENDOC_NEW       = "新浏览器";
        DOCINFO_LABEL     = "显示结果方式：";
        DOCINFO_STANDARD  = "标准说明";
        DOCINFO_DETAILED  = "详细说明";
        ADV_OPTS_TITLE    = "选项 - 文档集";
        FILE_TYPE_LABEL   = "在匹配文件上搜索：";
        COLLECTIONS_LABEL   = "文档集";
        ALL_COLL_CKBOX_LABEL   = "全部文档集";
        DIRECTORY_LABEL   = "搜索下列目录：";
        SUB_DIR_FLAG_LABEL     = "包括子目录";
        INDEX_NAME_LABEL        = "名称";
        INDEX_DESCRIPTION_LABEL = "说明";
        
        // Buttons
        SEARCH_BUTTON     = "搜索";
        HELP_BUTTON       = "帮助";
        VIEW_BUTTON       = "视图...";
        RESET_BUTTON_LABEL    = "重设置";
        ADV_BUTTON_LABEL    = "文档集...";
    
        // The Yes and No captions carry the mnemonic letters (Y) and (N) inside the text itself;
        // nothing in this file binds those letters to keys.
        YES_BUTTON       = "是(Y)";
        NO_BUTTON        = "否(N)";
        OK_BUTTON        = "确定";
        CANCEL_BUTTON    = "取消";
        SETTINGS_BUTTON  = "设置...";
        RELOAD_BUTTON    = "重装载";
        MODIFY_BUTTON    = "修改...";
        CLOSE_BUTTON     = "关闭";
        COLLECTION_ALL_BUTTON    = "全选";
        COLLECTION_NONE_BUTTON = "清除全部";
        
        // Results...
        TITLE_HEADER     = "标题";
        RELEVANCE_HEADER = "%";
        DATE_HEADER      = "日期";
        LANGUAGE_HEADER  = "语言";
        SIZE_HEADER      = "大小";
        URL_HEADER       = "URL";
        NEXT_BUTTON     = "下一个";
        PREVIOUS_BUTTON     = "前一个";
        HIGHLIGHT_BUTTON  = "高亮显示搜索字(s)";
        SEARCH_TOPICS_BUTTON   = "搜索所选题目(s)";
    
        SORT_TREE_LABEL   = "排序方式：";
        SORT_TREE_REL     = "相关性";
        SORT_TREE_ALPHA   = "按字母排列的";
        LIST_VIEW         = "列表视图";
        TOPIC_VIEW         = "题目视图";
    
        // Dialogs
        SEARCH_BY_NLI_MSG  = "查询中超过了五个字。是否要按问题进行搜索？";
        SEARCH_BY_QUESTION_MSG  = "查询中有搜索操作符。是否要按关键字进行搜索？";
                          
        //     Special strings
        UPPER_AND = "AND";
        LOWER_AND = "and";
        UPPER_OR  = "OR";
        LOWER_OR  = "or";
        UPPER_NOT = "NOT";
        LOWER_NOT = "not";
        
        // Dialogs and messages
        MESSAGE_DIALOG_TITLE  = "知识服务器";
        SETTINGS_DIALOG_TITLE = "搜索扩充器 - 设置";
        RELATION_DESCRIPTION  = "关系说明";
        TRANSLATE_LANGS    = "搜索语言";
        RELATIONS_TITLE       = "关系：";
        MODIFY_DIALOG_TITLE   = "搜索扩充器 - 修改";
        VIEW_DIALOG_TITLE     = "搜索扩充器 - 查看";
        INITIALIZING          = "正在初始化";
        SEARCHING             = "正在搜索";
        TOPICS                = "正在获取题目";
        
        // Messages
        //     Errors
        INVALID_MSG      = "从服务器接收到的无效讯息。";
        // The word applet is kept untranslated inside the Chinese sentence.
        INVALID_TAG      = "无效 applet 标签。";
        NOT_FOUND_UI_LANG     = "没有要求的接口语言资源。";
        NOT_FOUND_TEXT_LANG     = "没有要求的文本语言资源。";
        // This message and ERROR_SERVER are single sentences with no embedded newline, unlike
        // their two-line Portuguese versions.
        NOT_FOUND_SERVER = "无法联系此服务器。";
        INVALID_SENDURL       = "无法返回到原始 html 页。";
        ERROR_SERVER              = "与服务器通讯出错。";
        DISPLAY_HELP_FILE       = "无法显示帮助文件。";
        
        //     Warnings
        NO_INDEXES         = "无文档集可显示。";
        NO_INDEX_SELECTED   = "必须选择至少一个文档集。";
        NO_CONCEPTS_RETURNED      = "搜索扩充器没有返回概念。No Concepts returned by Search Expander.";
        EMPTY_HIT_LIST     = "搜索没有给回任何结果。";
        EMPTY_TOPIC_TREE   = "搜索没有给回任何题目。";
        NO_SUMMARY        = "此文档没有摘要。";
        HIGHLIGHT_FAILED   = "高亮显示搜索字时出错。";
        
        UNKNOWN_LANGUAGE      = "未知";
        // Matches CN_TAB_NAME, as in ResourceBR, so the root label and the expander tab read the
        // same.
        ROOT_TEXT             = "搜索扩充器";
    }
}
