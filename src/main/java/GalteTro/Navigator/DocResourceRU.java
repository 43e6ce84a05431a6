/*
 * Sets the inherited DocResource fields to Russian text for the tab, tree root, wait, print and
 * error messages, dialog buttons and contents title. It then assigns the same image names, font
 * size and colors as the other language classes.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceRU extends DocResource {

    public DocResourceRU(){
        DOC_TAB_NAME = "Документация";
        DOC_ROOT_TEXT = "Документация Novell";
        DOC_WAIT_MESSAGE = "Подождите,пожалуйста...";
        DOC_INITIALIZING = "Инициализация";
        DOC_PRINTING = "Подготовка задания на печать";
        NO_PRINTFILES_RETURNED = "Не найдены файлы, выбранные для печати";
        // The \n escape splits this message into two lines. The Cyrillic literals depend on the
        // compiler reading the source in a matching encoding.
        SERVER_NOT_LOADED = "Механизм поиска и печати не может быть загружен. Возможно, он неправильно сконфигурирован.\nДля дополнительной информации см. оперативную справку Поиск неисправностей.";
        DOC_TOC_TITLE = "Содержание";
        DOC_PRINT_MSG = "ПРЕДУПРЕЖДЕНИЕ: Возможно, задание на печать слишком большое";
        PRINT_FILESIZE = "Размер файла";
        PRINT_PAGE_COUNT = "Примерное количество страниц";
        PRINT_CONTINUE = "Продолжить печать?";
        YES_BUTTON = "Да";
        NO_BUTTON = "Нет";
        OK_BUTTON = "OK";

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
        // The font style is given as a Russian word, not the English spelling used in the Italian
        // and Japanese classes.
        FONT_STYLE = "ПОЛУЖИРНЫЙ";
        FONT_SIZE = 12;

        BACKGROUND_COLOR = new Color (0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;			
    }
}
