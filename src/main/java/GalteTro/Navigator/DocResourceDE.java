/*
 * Fills the German messages, button labels, tree icon file names, font settings and colors used by
 * the documentation navigator. The only constructor assigns fields inherited from DocResource and
 * does nothing else, so the values are complete as soon as the object exists.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceDE extends DocResource
/*****************************************************************************
**
**	DocResourceDE
**
******************************************************************************
*/
{

	/**
	 * Java calls DocResource's no-argument constructor before this body runs, so every field set
	 * here overrides the value the superclass gave it.
	 */
	public DocResourceDE()
	{
	//*****************************************************
	//*** Tab Name
	//*****************************************************
		DOC_TAB_NAME = "Dokumentation";

	//*****************************************************
	//*** Initial Messages
	//*****************************************************
		DOC_ROOT_TEXT = "Novell Dokumentation";
		DOC_WAIT_MESSAGE = "Bitte warten..." ;
		DOC_INITIALIZING = "Initialisierung läuft";

	//*****************************************************
	//*** BookShelf Messages
	//*****************************************************
		DOC_PRINTING = "Druckauftrag wird vorbereitet";
		NO_PRINTFILES_RETURNED = "Ausgewählte zu druckende Dateien nicht gefunden";
		// The \n puts the help reference on its own line under the load-failure sentence.
		SERVER_NOT_LOADED = "Druck-/Such-Engine konnte nicht geladen werden. U. U. nicht ordnungsgemäß konfiguriert.\nWeitere Informationen finden Sie in der Fehlersuche der Online-Hilfe.";
		DOC_TOC_TITLE = "Inhalt";

	//*****************************************************
	//*** Print Messages
	//*****************************************************
		DOC_PRINT_MSG = "WARNUNG: Druckauftrag ist evtl. zu groß";
		PRINT_FILESIZE = "Dateigröße";
		PRINT_PAGE_COUNT = "Ungefähre Seitenzahl";
		PRINT_CONTINUE = "Weiterdrucken?";
		YES_BUTTON = "Ja";
		NO_BUTTON = "Nein";
		OK_BUTTON = "OK";

	//*****************************************************
	//*** Book Shelf Tree Image Files
	//*****************************************************
		
	IMG_ROOT = "root.gif";
	// The root and language icons use the same file whether open or closed.
	IMG_ROOT_OPEN = "root.gif";
	IMG_LANGUAGE = "language.gif";
	IMG_LANGUAGE_OPEN = "language.gif";

	IMG_PRODUCT = "productc.gif";
	IMG_PRODUCT_OPEN = "producto.gif";

	// No-expand nodes share the folder pictures instead of having images of their own.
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
	// FONT_STYLE is written in mixed case here, where the English class writes it in capitals.
	FONT_STYLE = "Bold";
	FONT_SIZE = 12;

	// 0xFFFFFF is white as a packed RGB int, with full alpha added by this constructor.
	BACKGROUND_COLOR = new Color(0xFFFFFF);
	FOREGROUND_COLOR = Color.black;
	SELECTED_COLOR = Color.blue;
	TREELINE_COLOR = Color.gray;

	}

}
