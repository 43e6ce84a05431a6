/*
 * Supplies the Spanish messages, button labels, tree icon file names, font settings and colors for
 * the documentation navigator. Its one constructor assigns fields inherited from DocResource and
 * calls nothing else, so the values are ready as soon as the instance has been built.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceES extends DocResource
/*****************************************************************************
**
**  DocResourceES
**
******************************************************************************
*/
{

    /**
     * Since no super(...) call is written, DocResource's no-argument constructor runs before this
     * body, and every assignment below overrides the superclass value for that field.
     */
    public DocResourceES()
    {
        //*****************************************************
        //*** Tab Name
        //*****************************************************
        DOC_TAB_NAME = "Documentación";

        //*****************************************************
        //*** Initial Messages
        //*****************************************************
        DOC_ROOT_TEXT = "Documentación de Novell";
        DOC_WAIT_MESSAGE = "Un momento, por favor...";
        DOC_INITIALIZING = "Inicializando";

        //*****************************************************
        //*** BookShelf Messages
        //*****************************************************
        DOC_PRINTING = "Preparando la tarea de impresión";
        NO_PRINTFILES_RETURNED = "No se encontraron los archivos seleccionados para la impresión";
        // The \n breaks the message into two lines, with the help reference on the second.
        SERVER_NOT_LOADED = "No se pudo cargar el motor de búsqueda/impresión.  Quizá no está configurado correctamente.\nPara mayor información, véase Resolución de problemas en la ayuda en línea.";
	DOC_TOC_TITLE = "Contenido";

        //*****************************************************
        //*** Print Messages
        //*****************************************************
        DOC_PRINT_MSG = "ADVERTENCIA: quizá la tarea de impresión es demasiado extensa";
        PRINT_FILESIZE = "Tamaño del archivo";
        PRINT_PAGE_COUNT = "Total aproximado de páginas";
        PRINT_CONTINUE = "¿Continuar con la impresión?";
        YES_BUTTON = "Sí";
        NO_BUTTON = "No";
        // The OK label is localized here, while the yes and no labels above sit with it under the
        // print messages.
        OK_BUTTON = "Aceptar";

        //*****************************************************
        //*** Book Shelf Tree Image Files
        //*****************************************************

        IMG_ROOT = "root.gif";
        // The open and closed root and language icons share one file each, so those nodes show the
        // same picture in both states.
        IMG_ROOT_OPEN = "root.gif";
        IMG_LANGUAGE = "language.gif";
        IMG_LANGUAGE_OPEN = "language.gif";
        IMG_PRODUCT = "productc.gif";
        IMG_PRODUCT_OPEN = "producto.gif";
        // Nodes of the no-expand kind reuse the ordinary folder images rather than files of their
        // own.
        IMG_NOEXPAND = "folderc.gif";
        IMG_NOEXPAND_OPEN = "foldero.gif";
        IMG_FOLDER = "folderc.gif";
        IMG_FOLDER_OPEN = "foldero.gif";
        IMG_FILE = "filec.gif";
        IMG_FILE_OPEN = "fileo.gif";
        IMG_CHECKED = "checked.gif";
        IMG_GREY_CHECKED = "gchecked.gif";
        IMG_UNCHECKED = "uchecked.gif";

        // FONT_STYLE is text rather than a java.awt.Font int, and FONT_SIZE is the int 12.
        FONT_FAMILY = "Arial";
        FONT_STYLE = "BOLD";
        FONT_SIZE = 12;

        // new Color(0xFFFFFF) builds opaque white from a packed RGB int; the other three are
        // static constants of java.awt.Color.
        BACKGROUND_COLOR = new Color(0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;

    }

}
