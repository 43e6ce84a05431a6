/*
 * Supplies the Simplified Chinese set of messages, button labels, tree icon file names, font
 * settings and colors for the documentation navigator. It does this by assigning fields inherited
 * from DocResource inside its only constructor, so nothing else needs to be called before the
 * values are ready.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceCS extends DocResource
/*****************************************************************************
**
**  DocResourceCS
**
******************************************************************************
*/
{

    /**
     * DocResource's no-argument constructor runs implicitly before this body, so each value set
     * here overrides the superclass value for the same field.
     */
    public DocResourceCS()
    {
        //*****************************************************
        //*** Tab Name
        //*****************************************************
        DOC_TAB_NAME = "文档";

        //*****************************************************
        //*** Initial Messages
        //*****************************************************
        DOC_ROOT_TEXT = "Novell 文档";
        DOC_WAIT_MESSAGE = "请稍候...";
        DOC_INITIALIZING = "正在初始化";

        //*****************************************************
        //*** BookShelf Messages
        //*****************************************************
        DOC_PRINTING = "准备打印作业";
        NO_PRINTFILES_RETURNED = "未找到选择文件以打印";
        // The embedded \n breaks the text into two lines, the error first and the help reference
        // second.
        SERVER_NOT_LOADED = "打印/搜索引擎不能装载。它可能配置的不正确。\n有关更多信息，参见联机帮助中的查错。";
	DOC_TOC_TITLE = "Contents";

        //*****************************************************
        //*** Print Messages
        //*****************************************************
        DOC_PRINT_MSG = "WARNING: Print job may be too large";
        PRINT_FILESIZE = "Filesize";
        PRINT_PAGE_COUNT = "Approximate page count";
        PRINT_CONTINUE = "Continue printing?";
        YES_BUTTON = "Yes";
        NO_BUTTON = "No";
        OK_BUTTON = "确定";

        //*****************************************************
        //*** Book Shelf Tree Image Files
        //*****************************************************

        IMG_ROOT = "root.gif";
        // The root and language entries name the same file for their open and closed states, so
        // expanding those nodes does not change their icon.
        IMG_ROOT_OPEN = "root.gif";
        IMG_LANGUAGE = "language.gif";
        IMG_LANGUAGE_OPEN = "language.gif";
        IMG_PRODUCT = "productc.gif";
        IMG_PRODUCT_OPEN = "producto.gif";
        IMG_NOEXPAND = "folderc.gif";
        IMG_NOEXPAND_OPEN = "foldero.gif";
        IMG_FOLDER = "folderc.gif";
        IMG_FOLDER_OPEN = "foldero.gif";
        IMG_FILE = "filec.gif";
        IMG_FILE_OPEN = "fileo.gif";
        IMG_CHECKED = "checked.gif";
        IMG_GREY_CHECKED = "gchecked.gif";
        IMG_UNCHECKED = "uchecked.gif";

        // The font family and style are plain strings rather than java.awt.Font objects or style
        // ints, and FONT_SIZE is the int 12.
        FONT_FAMILY = "Arial";
        FONT_STYLE = "BOLD";
        FONT_SIZE = 12;

        // new Color(0xFFFFFF) packs white as RGB with full alpha; the other colors come from the
        // static constants in java.awt.Color.
        BACKGROUND_COLOR = new Color(0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;

    }

}
