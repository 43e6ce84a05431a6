/*
 * Holds the navigator's translatable strings, image paths, fonts, colors and button labels as
 * static fields shared by every user of the class. The public constructor picks a language,
 * falling back to the default, loads a language-specific subclass by reflection and then fills the
 * static fields, prefixing each image name with IMAGE_PATH. Because the values are static, they
 * reflect the most recent run of that constructor and stay unset until one completes.
 */
package GalteTro.Navigator;

import Garrinia.Common.Language;

import java.awt.Color;

public class DocResource
{
   ////////////////////////////////////////////////////////////////////
   //   Strings that need translating
   ////////////////////////////////////////////////////////////////////
   public static String  SERVER_NOT_LOADED;
   /**
    * Filled only by the public constructor, so these stay null until it has run.
    */
   public static String  DOC_TAB_NAME;
   public static String  DOC_ROOT_TEXT;
   public static String  DOC_WAIT_MESSAGE;
   public static String  DOC_INITIALIZING;
   public static String  DOC_TOC_TITLE;
   public static String  DOC_PRINTING;
   public static String  NO_PRINTFILES_RETURNED;
   public static String  DOC_PRINT_MSG;
   public static String  PRINT_FILESIZE;
   public static String  PRINT_PAGE_COUNT;
   public static String  PRINT_CONTINUE;

   /**
    * The platform path separator, used to build the relative image directories below.
    */
   public final static String FILE_SEPARATOR = System.getProperty("file.separator");

   // Class Constants
   public final static String DOC_MSG_PREFIX        = "GalteTro.Msg.DocNav";
   // Image  constants
   public final static String IMAGE_PATH            = "images" + FILE_SEPARATOR;
   public final static String IMG_FLAG              = "Flag_";
   public final static String FLAG_IMAGE_PATH       = "Garrinia" + FILE_SEPARATOR + "Common" + FILE_SEPARATOR + "Images" + FILE_SEPARATOR;
   /**
    * Each image field ends up as IMAGE_PATH plus the name supplied by the language subclass.
    */
   public static String IMG_ROOT;
   public static String IMG_ROOT_OPEN;
   public static String IMG_LANGUAGE;
   public static String IMG_LANGUAGE_OPEN;
   public static String IMG_PRODUCT;
   public static String IMG_PRODUCT_OPEN;
   public static String IMG_NOEXPAND;
   public static String IMG_NOEXPAND_OPEN;
   public static String IMG_FOLDER;
   public static String IMG_FOLDER_OPEN;
   public static String IMG_FILE;
   public static String IMG_FILE_OPEN;
   public static String IMG_CHECKED;
   public static String IMG_GREY_CHECKED;
   public static String IMG_UNCHECKED;

   // font constants
   public  static String   FONT_FAMILY;
   public  static String   FONT_STYLE;
   /**
    * Being an int, this reads 0 rather than null before the constructor runs.
    */
   public  static int      FONT_SIZE;

   //Colors
   public  static Color    BACKGROUND_COLOR;
   public  static Color    FOREGROUND_COLOR;
   public  static Color    SELECTED_COLOR;
   public  static Color    TREELINE_COLOR;

   //Buttons
   public  static String   OK_BUTTON;
   public  static String   YES_BUTTON;
   public  static String   NO_BUTTON;

   // Default language
   public static Language   gLanguage;

   public final static String MARKER                = "#";
   /////////////////////////////////////////////////////////////////////////////////////
   //    Other Constants
   /////////////////////////////////////////////////////////////////////////////////////
   public final static int TICK_MAX                 = 40;  // 40 * 500 = 20000 milliseconds = 20 seconds
   public final static int TICK_WAIT                = 500; // milliseconds
   /**
    * The priority that DocEar sets on its message-reading thread before starting it.
    */
   public final static int THREAD_PRIORITY          = 3;
   //color for printing background
   public final static String PRINT_BACKGROUND_COLOR = "#cccc99";
   public final static int MAX_PRINT_SIZE = 10000;

   //boolean to show messages
   public final static boolean DEBUG = false;

   /////////////////////////////
   //    Constructors
   /////////////////////////////
   DocResource()
   {}

   // Loads the resources of the given language (or the default language)
   public DocResource(Language language)
      throws ClassNotFoundException, InstantiationException, IllegalAccessException
   {
      // A null language means the platform default from Language.getDefault(). The subclass name
      // is the runtime class's name with the language code appended, so code de loads
      // GalteTro.Navigator.DocResourcede. A missing or uninstantiable class surfaces as one of the
      // declared exceptions, after gLanguage is set but before any other field is copied.
      gLanguage = language;
      if (gLanguage == null)
      {
         gLanguage = Language.getDefault(); // default language
      }

      // Instantiate the language specific subclass, which sets the values
      DocResource myResources = (DocResource)Class.forName(this.getClass().getName() +
            gLanguage.getLanguageCode()).newInstance();

      //Set Strings for translation!
      SERVER_NOT_LOADED = myResources.SERVER_NOT_LOADED;
      // Because these fields are static, myResources.X names the same field as X, so each value is
      // whatever the subclass's constructor left in it.
      DOC_TAB_NAME = myResources.DOC_TAB_NAME;
      DOC_ROOT_TEXT = myResources.DOC_ROOT_TEXT;
      DOC_WAIT_MESSAGE = myResources.DOC_WAIT_MESSAGE;
      DOC_INITIALIZING = myResources.DOC_INITIALIZING;
      DOC_TOC_TITLE = myResources.DOC_TOC_TITLE;
      DOC_PRINTING = myResources.DOC_PRINTING;
      NO_PRINTFILES_RETURNED = myResources.NO_PRINTFILES_RETURNED;
      DOC_PRINT_MSG = myResources.DOC_PRINT_MSG;
      PRINT_FILESIZE = myResources.PRINT_FILESIZE;
      PRINT_PAGE_COUNT = myResources.PRINT_PAGE_COUNT;
      PRINT_CONTINUE = myResources.PRINT_CONTINUE;

      //need to append IMAGE_PATH to mappings now
      IMG_ROOT = IMAGE_PATH + myResources.IMG_ROOT;
      IMG_ROOT_OPEN = IMAGE_PATH + myResources.IMG_ROOT_OPEN;
      IMG_LANGUAGE = IMAGE_PATH + myResources.IMG_LANGUAGE;
      IMG_LANGUAGE_OPEN = IMAGE_PATH + myResources.IMG_LANGUAGE_OPEN;
      IMG_PRODUCT = IMAGE_PATH + myResources.IMG_PRODUCT;
      IMG_PRODUCT_OPEN = IMAGE_PATH + myResources.IMG_PRODUCT_OPEN;
      // The no-expand icons reuse the folder image names rather than names of their own.
      IMG_NOEXPAND = IMAGE_PATH + myResources.IMG_FOLDER;
      IMG_NOEXPAND_OPEN = IMAGE_PATH + myResources.IMG_FOLDER_OPEN;
      IMG_FOLDER = IMAGE_PATH + myResources.IMG_FOLDER;
      IMG_FOLDER_OPEN = IMAGE_PATH + myResources.IMG_FOLDER_OPEN;
      IMG_FILE = IMAGE_PATH + myResources.IMG_FILE;
      IMG_FILE_OPEN = IMAGE_PATH + myResources.IMG_FILE_OPEN;
      IMG_CHECKED = IMAGE_PATH + myResources.IMG_CHECKED;
      IMG_GREY_CHECKED = IMAGE_PATH + myResources.IMG_GREY_CHECKED;
      IMG_UNCHECKED = IMAGE_PATH + myResources.IMG_UNCHECKED;

      // font items
      FONT_FAMILY = myResources.FONT_FAMILY;
      FONT_STYLE = myResources.FONT_STYLE;
      FONT_SIZE = myResources.FONT_SIZE;

      BACKGROUND_COLOR = myResources.BACKGROUND_COLOR;
      FOREGROUND_COLOR = myResources.FOREGROUND_COLOR;
      SELECTED_COLOR = myResources.SELECTED_COLOR;
      TREELINE_COLOR = myResources.TREELINE_COLOR;

      OK_BUTTON = myResources.OK_BUTTON;
      YES_BUTTON = myResources.YES_BUTTON;
      NO_BUTTON = myResources.NO_BUTTON;
   }

   /**
    * Reads the static gLanguage, which is null until the public constructor has run, so calling
    * this earlier throws NullPointerException.
    */
   public String getDefaultLanguageCode()
   {
      return gLanguage.getLanguageCode();
   }

   /**
    * Returns the language chosen by the last constructor run, which may be the fallback default.
    */
   public Language getDefaultLanguage()
   {
      return gLanguage;
   }
}; // Resources Class
