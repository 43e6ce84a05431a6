/*
 * Supplies Brazilian Portuguese text, tree icon file names, font settings and colors for the
 * documentation navigator by filling fields inherited from DocResource. All work happens in the
 * no-argument constructor, which only assigns values and reads nothing, so an instance is fully
 * set up once it has been built.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceBR extends DocResource
/*****************************************************************************
**
**  DocResourceBR
**
******************************************************************************
*/
{

    /**
     * Because no superclass constructor is named, Java first runs DocResource's no-argument
     * constructor through the implicit super() call, so each assignment below replaces whatever
     * that constructor left in the field.
     */
    public DocResourceBR()
    {
        //*****************************************************
        //*** Tab Name
        //*****************************************************
        DOC_TAB_NAME = "Documentação";

        //*****************************************************
        //*** Initial Messages
        //*****************************************************
        DOC_ROOT_TEXT = "Documentação da Novell";
        DOC_WAIT_MESSAGE = "Aguarde...";
        DOC_INITIALIZING = "Inicializando";

        //*****************************************************
        //*** BookShelf Messages
        //*****************************************************
        DOC_PRINTING = "Preparando serviço de impressão";
        NO_PRINTFILES_RETURNED = "Arquivos selecionados para impressão não encontrados";
        // The \n splits the message into two lines: the load failure first, then the pointer to
        // the online help.
        SERVER_NOT_LOADED = "Não foi possível carregar o engine de Impressão/Pesquisa. É possível que ele não esteja configurado corretamente.\nPara obter maiores informações, consulte Troubleshooting na Ajuda online.";
	DOC_TOC_TITLE = "Conteúdo";

        //*****************************************************
        //*** Print Messages
        //*****************************************************
        DOC_PRINT_MSG = "AVISO: O serviço de impressão pode ser grande demais.";
        PRINT_FILESIZE = "Tamanho do Arquivo";
        PRINT_PAGE_COUNT = "Número aproximado de páginas";
        PRINT_CONTINUE = "Continuar a imprimir?";
        YES_BUTTON = "Sim";
        NO_BUTTON = "Não";
        OK_BUTTON = "OK";

        //*****************************************************
        //*** Book Shelf Tree Image Files
        //*****************************************************

        IMG_ROOT = "root.gif";
        // The open and closed root icons are the same file, so the root node has one picture for
        // both states; the two language icons below do the same.
        IMG_ROOT_OPEN = "root.gif";
        IMG_LANGUAGE = "language.gif";
        IMG_LANGUAGE_OPEN = "language.gif";
        IMG_PRODUCT = "productc.gif";
        IMG_PRODUCT_OPEN = "producto.gif";
        // Nodes of the no-expand kind reuse the ordinary folder pictures instead of having files
        // of their own.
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
        FONT_STYLE = "BOLD";
        FONT_SIZE = 12;

        // 0xFFFFFF is the packed RGB value for white, and this Color constructor makes it fully
        // opaque; a new Color object is built for each instance, while the other three colors are
        // shared constants of java.awt.Color.
        BACKGROUND_COLOR = new Color(0xFFFFFF);
        FOREGROUND_COLOR = Color.black;
        SELECTED_COLOR = Color.blue;
        TREELINE_COLOR = Color.gray;

    }

}
