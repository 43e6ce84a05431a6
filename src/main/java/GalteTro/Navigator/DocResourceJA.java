/*
 * Assigns Japanese strings to the inherited DocResource text fields in the constructor. It also
 * sets the image names, Arial 12 font and colors, which are the same as in the other language
 * classes here.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceJA extends DocResource{

    public DocResourceJA(){
        DOC_TAB_NAME = "\uff75\uff9d\uff97\uff72\uff9d\uff8f\uff86\uff6d\uff71\uff99";
        DOC_ROOT_TEXT = "Novell\uff75\uff9d\uff97\uff72\uff9d\uff8f\uff86\uff6d\uff71\uff99";
        DOC_WAIT_MESSAGE = "お待ちください...";
        DOC_INITIALIZING = "初期化中";
        DOC_PRINTING = "\u5370\u5237\uff7c\uff9e\uff6e\uff8c\uff9e\u3092\u6e96\u5099\u4e2d";	
        NO_PRINTFILES_RETURNED = "印刷するためのﾌｧｲﾙが見つかりません";		
        SERVER_NOT_LOADED = "\u5370\u5237/\u691c\u7d22\uff74\uff9d\uff7c\uff9e\uff9d\u3092\uff9b\uff70\uff84\uff9e\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u6b63\u3057\u304f\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u306a\u3044\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002\n\u8a73\u3057\u304f\u306f\u3001\uff75\uff9d\uff97\uff72\uff9d\uff8d\uff99\uff8c\uff9f\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002";	
        DOC_TOC_TITLE = "目次";
        DOC_PRINT_MSG = "\u8b66\u544a: \uff8c\uff9f\uff98\uff9d\uff84\uff7c\uff9e\uff6e\uff8c\uff9e\u304c\u5927\u304d\u3059\u304e\u307e\u3059\u3002";
        PRINT_FILESIZE = "\uff8c\uff67\uff72\uff99\uff7b\uff72\uff7d\uff9e";
        PRINT_PAGE_COUNT = "\uff8d\uff9f\uff70\uff7c\uff9e\u6570";
        PRINT_CONTINUE = "印刷を続行しますか?";
        YES_BUTTON = "はい";
        NO_BUTTON = "いいえ";
        OK_BUTTON = "OK";

        // The root and language nodes use one image for both open and closed states. The no-expand
        // nodes reuse the folder images.
        IMG_ROOT = "root.gif";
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
        // FONT_STYLE is stored as free text, and its spelling differs between the language
        // classes: BOLD here, Bold in the Italian one.
        FONT_STYLE = "BOLD";
        FONT_SIZE = 12;

        BACKGROUND_COLOR = new Color (0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;			
    }
}
