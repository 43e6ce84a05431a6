/*
 * Provides the Traditional Chinese messages, button labels, tree icon file names, font settings
 * and colors for the documentation navigator. Everything is set in the constructor by assigning
 * fields inherited from DocResource, so a freshly built instance already carries the full set of
 * values.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceCT extends DocResource
/*****************************************************************************
**
**  DocResourceCT
**
******************************************************************************
*/
{

    /**
     * The implicit super() call runs DocResource's no-argument constructor first, so the
     * assignments here take effect after it and replace its values.
     */
    public DocResourceCT()
    {
        //*****************************************************
        //*** Tab Name
        //*****************************************************
        DOC_TAB_NAME = "文件";

        //*****************************************************
        //*** Initial Messages
        //*****************************************************
        DOC_ROOT_TEXT = "Novell文件";
        DOC_WAIT_MESSAGE = "請稍候";
        DOC_INITIALIZING = "啟始中";

        //*****************************************************
        //*** BookShelf Messages
        //*****************************************************
        DOC_PRINTING = "準備列印工作";
        NO_PRINTFILES_RETURNED = "找不到所要列印的檔案";
        // \n separates the load failure from the pointer to the troubleshooting section.
        SERVER_NOT_LOADED = "列印/搜尋引擎無法載入。可能是組態的設定不正確。\n如要得到更多的資訊，請參閱線上說明的「疑難排解」。";
	DOC_TOC_TITLE = "目錄";

        //*****************************************************
        //*** Print Messages
        //*****************************************************
        DOC_PRINT_MSG = "警告：列印工作可能太大。";
        PRINT_FILESIZE = "檔案大小";
        PRINT_PAGE_COUNT = "大約頁數";
        PRINT_CONTINUE = "是否繼續列印？";
        YES_BUTTON = "是";
        NO_BUTTON = "否";
        OK_BUTTON = "確定";

        //*****************************************************
        //*** Book Shelf Tree Image Files
        //*****************************************************

        IMG_ROOT = "root.gif";
        // The open variants of the root and language icons reuse the closed file names, giving
        // those nodes a single picture for both states.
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

        FONT_FAMILY = "Arial";
        // FONT_STYLE holds Chinese characters here, where the other locale classes shown use the
        // Latin word BOLD in some case.
        FONT_STYLE = "粗體";
        FONT_SIZE = 12;

        // 0xFFFFFF as a packed RGB int is white, and this Color constructor makes it opaque; the
        // remaining three colors are shared java.awt.Color constants.
        BACKGROUND_COLOR = new Color(0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;

    }

}
