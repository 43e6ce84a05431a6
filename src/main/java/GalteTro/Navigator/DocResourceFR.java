/*
 * Supplies the French messages, button labels, tree icon file names, font settings and colors for
 * the documentation navigator. The constructor does nothing but assign fields inherited from
 * DocResource, so no further call is needed before an instance can be used.
 */
package GalteTro.Navigator;

import java.awt.Color;

public class DocResourceFR extends DocResource
/*****************************************************************************
**
**	DocResourceFR
**
******************************************************************************
*/
{

	/**
	 * DocResource's no-argument constructor runs implicitly before this body, so the French values
	 * below overwrite whatever the superclass set.
	 */
	public DocResourceFR()
	{
	//*****************************************************
	//*** Tab Name
	//*****************************************************
		DOC_TAB_NAME = "Documentation";

	//*****************************************************
	//*** Initial Messages
	//*****************************************************
		DOC_ROOT_TEXT = "Documentation Novell";
		DOC_WAIT_MESSAGE = "Veuillez patienter...";
		DOC_INITIALIZING = "Initialisation en cours";

	//*****************************************************
	//*** BookShelf Messages
	//*****************************************************
		DOC_PRINTING = "Préparation du travail d'impression";
		NO_PRINTFILES_RETURNED = "Les fichiers à imprimer sont introuvables";
		// The \n puts the pointer to the help section on a second line.
		SERVER_NOT_LOADED = "Le moteur d'impression/de recherche n'a pas été chargé. Il n'a pas été configuré correctement.\nPour plus d'informations, reportez-vous à la section Dépannage de l'aide en ligne.";
		DOC_TOC_TITLE = "Contenu";

	//*****************************************************
	//*** Print Messages
	//*****************************************************
		DOC_PRINT_MSG = "AVERTISSEMENT : il se peut que le travail d'impression soit trop grand";
		PRINT_FILESIZE = "Taille du fichier";
		PRINT_PAGE_COUNT = "Nombre de pages approximatif";
		// The space before the question mark is part of the string, as French punctuation uses.
		PRINT_CONTINUE = "Continuer l'impression ?";
		YES_BUTTON = "Oui";
		NO_BUTTON = "Non";
		OK_BUTTON = "OK";

	//*****************************************************
	//*** Book Shelf Tree Image Files
	//*****************************************************
		
	IMG_ROOT = "root.gif";
	// Root and language icons use one file for both the open and closed states.
	IMG_ROOT_OPEN = "root.gif";
	IMG_LANGUAGE = "language.gif";
	IMG_LANGUAGE_OPEN = "language.gif";

	IMG_PRODUCT = "productc.gif";
	IMG_PRODUCT_OPEN = "producto.gif";

	// No-expand nodes borrow the folder pictures rather than having their own.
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

	// 0xFFFFFF is white as a packed RGB int, made fully opaque by this Color constructor, while
	// the other three colors are shared java.awt.Color constants.
	BACKGROUND_COLOR = new Color(0xFFFFFF);
	FOREGROUND_COLOR = Color.black;
	SELECTED_COLOR = Color.blue;
	TREELINE_COLOR = Color.gray;

	}

}
