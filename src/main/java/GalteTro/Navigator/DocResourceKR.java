/*
 * Supplies Korean strings for the inherited DocResource text fields in the constructor. The image
 * names, font, size and colors match the other language classes, apart from the font style text.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceKR extends DocResource{

    public DocResourceKR(){	
        // These literals are written directly as Korean characters. The source must be compiled
        // with an encoding that can read them, or the stored text will differ.
        DOC_TAB_NAME = "설명서";
        DOC_ROOT_TEXT = "Novell 설명서";
        DOC_WAIT_MESSAGE = "기다려 주십시오...";
        DOC_INITIALIZING = "초기화중"; 
        DOC_PRINTING = "인쇄 작업 준비중";
        NO_PRINTFILES_RETURNED = "인쇄하려고 선택한 파일을 찾을 수 없습니다";
        SERVER_NOT_LOADED = "인쇄/찾기 엔진을 올릴 수 없습니다. 제대로 구성되지 않은 것 같습니다.₩n자세한 내용은 온라인 도움말에서 문제 해결을 참고하십시오.";
        DOC_TOC_TITLE = "목차";
        DOC_PRINT_MSG = "경고: 인쇄 작업이 너무 큽니다.";
        PRINT_FILESIZE = "파일 크기";
        PRINT_PAGE_COUNT = "대략 쪽 수";
        PRINT_CONTINUE = "인쇄를 계속하시겠습니까?";
        YES_BUTTON = "예";
        NO_BUTTON = "아니오";
        OK_BUTTON = "확인";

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
        FONT_STYLE = "굵게";
        FONT_SIZE = 12;

        // 0xFFFFFF is packed RGB with 255 in each channel, which gives a white background.
        BACKGROUND_COLOR = new Color (0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;			
    }
}
