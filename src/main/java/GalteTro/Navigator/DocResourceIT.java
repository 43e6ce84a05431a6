/*
 * Fills the inherited DocResource fields with Italian interface text, plus image file names, font
 * and colors. Every value is assigned in the constructor, so it is in place only after an instance
 * is built.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceIT extends DocResource{
    public DocResourceIT(){
        DOC_TAB_NAME = "Documentazione";
        DOC_ROOT_TEXT = "Documentazione Novell";
        DOC_WAIT_MESSAGE = "Attendere...";
        DOC_INITIALIZING = "Inizializzazione"; 
        DOC_PRINTING = "Preparazione del lavoro di stampa";
        NO_PRINTFILES_RETURNED = "File selezionati per la stampa non  trovati";
        SERVER_NOT_LOADED = "Stampa/Il caricamento del motore di ricerca non \u00e8 riuscito. Potrebbe essere configurato in modo non corretto.\n"
                            +"Per ulteriori informazioni, vedere Troubleshooting della guida in linea.";
        DOC_TOC_TITLE = "Sommario";

        DOC_PRINT_MSG = "AVVISO: il lavoro di stampa potrebbe essere troppo grande";
        PRINT_FILESIZE = "Dimensioni file";
        PRINT_PAGE_COUNT = "Numero approssimativo di pagine"; 
        PRINT_CONTINUE = "Continuare a stampare?"; 
        YES_BUTTON = "S\u00ec";
        NO_BUTTON = "No"; 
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
        FONT_STYLE = "Bold";
        FONT_SIZE = 12;

        // Color(int) reads the value as packed RGB with full alpha: 0xFFFFFF gives 255 for red,
        // green and blue, which is white.
        BACKGROUND_COLOR = new Color (0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;
    }
}
