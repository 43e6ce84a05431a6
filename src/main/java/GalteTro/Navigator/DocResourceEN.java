/*
 * Fills the English messages, button labels, tree icon file names, font settings and colors for
 * the documentation navigator. The constructor assigns fields inherited from DocResource and does
 * nothing else, so the object carries every value as soon as it has been built.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceEN extends DocResource
/*****************************************************************************
**
**	DocResourceEN
**
******************************************************************************
*/
{

	/**
	 * DocResource's no-argument constructor runs first through the implicit super() call, and
	 * these assignments then replace its values field by field.
	 */
	public DocResourceEN()
	{
	//*****************************************************
	//*** Tab Name
	//*****************************************************
		DOC_TAB_NAME = "Documentation";

	//*****************************************************
	//*** Initial Messages
	//*****************************************************
		DOC_ROOT_TEXT = "Novell Documentation";
		DOC_WAIT_MESSAGE = "Please Wait..." ;
		DOC_INITIALIZING = "Initializing";

	//*****************************************************
	//*** BookShelf Messages
	//*****************************************************
		DOC_PRINTING = "Preparing print job";
		NO_PRINTFILES_RETURNED = "Selected files to print not found";
		// The \n splits the text so the troubleshooting hint starts on a second line.
		SERVER_NOT_LOADED = "Print/Search engine could not load. It may not be configured properly.\nFor more information, see Troubleshooting in online help.";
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
		OK_BUTTON = "OK";

	//*****************************************************
	//*** Book Shelf Tree Image Files
	//*****************************************************
		
	IMG_ROOT = "root.gif";
	// The open and closed root and language icons name the same file.
	IMG_ROOT_OPEN = "root.gif";
	IMG_LANGUAGE = "language.gif";
	IMG_LANGUAGE_OPEN = "language.gif";

	IMG_PRODUCT = "productc.gif";
	IMG_PRODUCT_OPEN = "producto.gif";

	// No-expand nodes reuse the folder pictures, so they look the same as ordinary folders.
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
	// The style is a string rather than a java.awt.Font style int, and the size is the int 12.
	FONT_STYLE = "BOLD";
	FONT_SIZE = 12;

	// 0xFFFFFF is white in packed RGB, made opaque by this Color constructor; the other colors are
	// shared java.awt.Color constants.
	BACKGROUND_COLOR = new Color(0xFFFFFF);
	FOREGROUND_COLOR = Color.black;
	SELECTED_COLOR = Color.blue;
	TREELINE_COLOR = Color.gray;

	}

}
