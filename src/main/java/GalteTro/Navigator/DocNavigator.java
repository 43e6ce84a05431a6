/*
 * Shows a lazily loaded tree of document nodes (root, language, product, folder, no-expand and
 * file types) inside an AWT panel and builds print requests from the nodes the user has ticked.
 * Children are fetched on first expansion: queries are queued through DocQuery, and server replies
 * reach doProcessMessage, which matches them by sequence to pending DocExpandNode entries in
 * DocQueryList. Each node's DocData holds a check state (0 checked, 1 unchecked, 2 grey) that
 * spreads down to loaded descendants and up to ancestors, and node images are chosen from that
 * state. initialize(client) must run first because it creates Tree, which nearly every other
 * method uses; buildTree then loads the images and starts the root query. The flags gbImagesLoaded
 * and gbChecksLoaded decide which image set is used, and gNODE_CurrentSelection is a cursor shared
 * by the walk that collects checked nodes.
 */
package GalteTro.Navigator;

import browser.SecurityManager;

import Garrinia.Common.Language;
import Garrinia.Common.LanguageResource;
import Garrinia.Common.MsgDialog;
import Garrinia.KnowledgeServer.Client.SearchClient;
import Garrinia.KnowledgeServer.Client.SearchComponent;
import Garrinia.KnowledgeServer.Client.TickDialog;
import Garrinia.Msg.Msg;

import GalteTro.Msg.DocNavCheckPrintSize;
import GalteTro.Msg.DocNavExpandSearch;
import GalteTro.Msg.DocNavExpandSearchResults;
import GalteTro.Msg.DocNavPrintSearchResults;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;
import com.welmeno.jct.JctViewContainerMessageEvent;
import com.welmeno.jct.JctViewContainerMessageListener;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * As a JctViewContainerMessageListener it receives the tree's expand events. As a SearchComponent
 * it gives the search client a tab name, a message prefix, its component and the doProcessMessage
 * entry point.
 */
public class DocNavigator extends Panel implements JctViewContainerMessageListener, SearchComponent {

  /**
   * Created in initialize; it is null until then, so the setters, buildTree and the lookup methods
   * all need initialize to have run.
   */
  JctViewContainer Tree;

  /**
   * When false, doExpandQuery stops queueing at the first sequence segment of type 4 instead of
   * querying past it.
   */
  boolean gbDisplayFilesInTree   = true;
  boolean gbDisplayFilesInFrame  = false;
  boolean gbDisplayCheckBoxes    = false;
  /**
   * True by default, but the no-argument constructor clears it. That skips the initializing ticker
   * and leaves gOutLanguages unset in initialize.
   */
  boolean gbShowTickerDlg        = true;
  /**
   * Set to true only by loadImages, after every node image in tracker group 1 loads without error;
   * it selects between node-plus-checkbox images and checkbox-only images.
   */
  boolean gbImagesLoaded         = false;
  boolean gbChecksLoaded         = false;
  /**
   * Together with gbNetscapeJVM this wraps image loading and showDocument calls in SecurityManager
   * scope permission calls.
   */
  boolean gbLocalConnection      = false;
  boolean gbNetscapeJVM          = false;
  boolean gbShowPrintContents    = false;
  boolean gbCheckPrintSize       = true;
  /**
   * Static, so the boolean constructor changes it for every instance; when false, buildTree does
   * nothing and the initializing ticker is not shown.
   */
  static  boolean gbQfIsAvailable  = true;
  /**
   * Static and set at the end of initialize; Tree_GotFocus ignores focus events until it is true.
   */
  static  boolean gbInitialized    = false;

  String gsDefaultLanguage;
  /**
   * Target frame name passed to showDocument for file clicks and print output; Initialize sets it
   * to the empty string.
   */
  String gsDefaultFrame;
  String gsVendor;
  /**
   * Sent as bkgrndColor in the print request; setBkgrndColor replaces null with "#cccc99".
   */
  String gsPrintBkgrndColor;

  int giImageCount;
  int giChecksCount;
  /**
   * Sent as maxPrintSize in the print request; setMaxPrintSize maps -1 to
   * DocResource.MAX_PRINT_SIZE.
   */
  int giMaxPrintSize;

  /**
   * Base URL that openImage resolves image file names against; setGraphicLoc(null) sets it to the
   * applet's code base.
   */
  URL gURL_GraphicLoc;

  SearchClient gClient;

  DocResource gDoc_Resource;
  LanguageResource gLANG_Resource;

  /**
   * Snapshots compared in Tree_GotFocus with the client's current values; a difference rebuilds
   * the tree and stores the new value. gCollections starts null, so the first comparison differs
   * unless the client also returns null.
   */
  Language[] gOutLanguages;
  String[] gCollections;

  /**
   * Holds the last MOUSE_DOWN position on Tree. setCheckMarks replaces it with the translated
   * point and then makes it relative to the selected item.
   */
  Point gPNT_MouseClick;

  DocNodeSort gDoc_Sort;

  Font gFont;

  /**
   * Plain node images in collapsed/expanded pairs, used when check boxes are hidden or the check
   * images failed to load.
   */
  Image gIMG_Root;
  Image gIMG_RootExp;
  Image gIMG_Language;
  Image gIMG_LanguageExp;
  Image gIMG_Product;
  Image gIMG_ProductExp;
  Image gIMG_NoExpand;
  Image gIMG_NoExpandExp;
  Image gIMG_Folder;
  Image gIMG_FolderExp;
  Image gIMG_File;
  Image gIMG_FileExp;

  /**
   * Checkbox images for the three check states; on their own they are the node images whenever the
   * node images are not loaded.
   */
  Image gIMG_Checked;
  Image gIMG_UnChecked;
  Image gIMG_GreyChecked;

  /**
   * Built by createCombinedImages: a checkbox image on the left joined to a node image on the
   * right, one per node type, check state and collapsed/expanded form.
   */
  Image gIMG_RootChecked;
  Image gIMG_RootUnChecked;
  Image gIMG_RootGreyChecked;

  Image gIMG_RootExpChecked;
  Image gIMG_RootExpUnChecked;
  Image gIMG_RootExpGreyChecked;

  Image gIMG_LanguageChecked;
  Image gIMG_LanguageUnChecked;
  Image gIMG_LanguageGreyChecked;

  Image gIMG_LanguageExpChecked;
  Image gIMG_LanguageExpUnChecked;
  Image gIMG_LanguageExpGreyChecked;

  Image gIMG_ProductChecked;
  Image gIMG_ProductUnChecked;
  Image gIMG_ProductGreyChecked;

  Image gIMG_ProductExpChecked;
  Image gIMG_ProductExpUnChecked;
  Image gIMG_ProductExpGreyChecked;

  Image gIMG_NoExpandChecked;
  Image gIMG_NoExpandUnChecked;
  Image gIMG_NoExpandGreyChecked;

  Image gIMG_NoExpandExpChecked;
  Image gIMG_NoExpandExpUnChecked;
  Image gIMG_NoExpandExpGreyChecked;

  Image gIMG_FolderChecked;
  Image gIMG_FolderUnChecked;
  Image gIMG_FolderGreyChecked;

  Image gIMG_FolderExpChecked;
  Image gIMG_FolderExpUnChecked;
  Image gIMG_FolderExpGreyChecked;

  Image gIMG_FileChecked;
  Image gIMG_FileUnChecked;
  Image gIMG_FileGreyChecked;

  Image gIMG_FileExpChecked;
  Image gIMG_FileExpUnChecked;
  Image gIMG_FileExpGreyChecked;

  /**
   * Cursor shared by getFirstSelection and getNextSelection; each getNextSelection call resumes
   * from it, so a walk must not be interleaved with another walk.
   */
  JctNode gNODE_CurrentSelection;

  DocQuery gDoc_Query;
  DocQueryList gQueryList;

  /**
   * Size of each tree item's image area, passed to Tree.setMode by updateTreeImages; setCheckMarks
   * uses the node's image size to find the checkbox area.
   */
  Dimension gDIM_ImageSize;
  Frame gFrame;
  /**
   * Non-null exactly while a ticker dialog is showing; startTick and stopTick use it to avoid
   * opening a second dialog or closing none.
   */
  TickDialog gTick;

  final String GRAPHICS_DIR = "Images/";
  /**
   * Sequence stored in the root node's DocData by buildRootNode.
   */
  final String ROOT_SEQUENCE = "0000R";

  /**
   * Selectors for getNodeData's eType. CHECKED (3) is also the fallback check value for a node
   * without user data, and since 3 matches none of the check states 0, 1 or 2, such a node counts
   * as not checked.
   */
  public final static byte LANGUAGE = 0;
  public final static byte TITLE = 1;
  public final static byte URL = 2;
  public final static byte CHECKED = 3;
  public final static byte PARENT = 4;

  /**
   * Leaves gbQfIsAvailable as it is and turns off the ticker dialog for this instance.
   */
  public DocNavigator() {
    super();
    gbShowTickerDlg = false;
  }

  /**
   * The value goes into a static field, so it affects every DocNavigator, not just this one.
   */
  public DocNavigator(boolean qfIsAvailable) {
    super();
    gbQfIsAvailable = qfIsAvailable;
  }

  /**
   * Order matters here: Tree must exist before Initialize, whose font, color and checkbox setters
   * call Tree directly, and gClient must be stored before Initialize asks it for the vendor,
   * locality and code base.
   */
  public void initialize(SearchClient client) {
    gClient = client;
    setLayout(new BorderLayout(0, 0));
    resize(1, 1);
    // Starts at 1x1 with no layout manager; the BorderLayout centre slot sizes it once the panel
    // is laid out.
    Tree = new JctViewContainer();
    Tree.setLayout(null);
    Tree.reshape(0, 0, 1, 1);
    Tree.setFont(new Font("Arial", Font.PLAIN, 12));
    Tree.setForeground(new Color(0));
    Tree.setBackground(new Color(0xffffff));
    add("Center", Tree);
    Tree.setBorderVisible(true);
    Tree.setToolTip("My Tooltip");
    Tree.setToolTipEnabled(true);
    Tree.setMode(5);
    Tree.setTreeLineColor(new Color(0x808080));
    // Makes jctViewContainerMessage receive node-expand events, which drive the lazy queries.
    Tree.addJctViewContainerMessageListener(this);
    gPNT_MouseClick = new Point(0, 0);
    gDoc_Sort = new DocNodeSort();
    gQueryList = new DocQueryList();
    // DocQuery keeps a reference to this panel, which it can use to reach back to the navigator.
    gDoc_Query = new DocQuery(this);
    // With the ticker turned off (no-argument constructor) gOutLanguages stays null, so the first
    // focus check in Tree_GotFocus sees a change and rebuilds.
    if (gbShowTickerDlg) {
      gOutLanguages = gClient.getOutLanguages();
    }
    Initialize();
    // Placeholder root that shows the wait message until buildTree clears the tree and adds the
    // real root.
    Tree.setRoot(new JctNode(DocResource.DOC_WAIT_MESSAGE, null));
    gbInitialized = true;
  }

  /**
   * Also run again from Tree_GotFocus when the resource is missing or the UI language changed
   * before a tree existed. It resets every display setting to the DocResource defaults, so custom
   * values set earlier through the public setters are overwritten.
   */
  public void Initialize() {
    // Runs first so the DocResource strings are in place before the ticker message and default
    // values are read.
    setResource();
    if (gbShowTickerDlg && gbQfIsAvailable) {
      startTick(DocResource.DOC_INITIALIZING);
    }
    // getFrame caches the first enclosing Frame it finds, or a new one, in gFrame; later dialogs
    // reuse it.
    gFrame = getFrame();
    gsVendor = gClient.getVendor();
    gbLocalConnection = gClient.isLocal();
    /* See if running on a Netscape JVM */
    if (gsVendor.startsWith("Netscape")) {
      gbNetscapeJVM = true;
    }
    // These three restore the file behaviour: files listed in the tree, clicked files not opened,
    // and an empty target frame.
    setListFiles(true);
    setDisplayFiles(false);
    setDefaultFrame("");
    setFont(DocResource.FONT_FAMILY, DocResource.FONT_STYLE, DocResource.FONT_SIZE);
    setBackgroundColor(DocResource.BACKGROUND_COLOR);
    setForegroundColor(DocResource.FOREGROUND_COLOR);
    setSelectedColor(DocResource.SELECTED_COLOR);
    setTreeLineColor(DocResource.TREELINE_COLOR);
    // The first call switches the flag from false to true and runs updateTreeImages; no images are
    // loaded yet, so that sets a 0x0 image size until buildTree runs updateTreeImages again.
    setDisplayCheckBoxes(true);
    // Must come before the image setters below, since openImage resolves file names against
    // gURL_GraphicLoc; the local-connection and vendor flags it checks are already set above.
    setGraphicLoc(null);
    // These calls only start image downloads; buildTree's loadImages waits for them and builds the
    // combined images.
    setRootImages(DocResource.IMG_ROOT, DocResource.IMG_ROOT_OPEN);
    setLanguageImages(DocResource.IMG_LANGUAGE, DocResource.IMG_LANGUAGE_OPEN);
    setProductImages(DocResource.IMG_PRODUCT, DocResource.IMG_PRODUCT_OPEN);
    setNoExpandImages(DocResource.IMG_NOEXPAND, DocResource.IMG_NOEXPAND_OPEN);
    setFolderImages(DocResource.IMG_FOLDER, DocResource.IMG_FOLDER_OPEN);
    setFileImages(DocResource.IMG_FILE, DocResource.IMG_FILE_OPEN);
    setCheckImages(DocResource.IMG_CHECKED, DocResource.IMG_UNCHECKED, DocResource.IMG_GREY_CHECKED);
    setShowContents(true);
    // Passing the literal here gives the same result as passing null, which maps to the same
    // color.
    setBkgrndColor("#cccc99");
    setMaxPrintSize(DocResource.MAX_PRINT_SIZE);
    setCheckPrintSize(true);
  }

  /**
   * Picks the resource for the client's UI language. If any exception occurs it falls back to
   * English; in that case setLanguageResource is skipped and gLANG_Resource keeps its earlier
   * value, which is null on a first run.
   */
  private void setResource() {
    try {
      // setLanguageResource reads the language code from the new DocResource, so it must come
      // after this assignment.
      gDoc_Resource = new DocResource(gClient.getUILanguage());
      setLanguageResource();
    }
    catch (Exception e) {
      System.err.println("DocNav: " + e);
      try {
        // If this fails too, gDoc_Resource keeps its previous value; a null there later makes
        // Tree_GotFocus run Initialize again.
        gDoc_Resource = new DocResource(Language.ENGLISH);
        System.out.println("Set default language to English");
      }
      catch (Exception i) {
        System.err.println(i);
      }
    }
  }

  /**
   * Language-name lookups use the DocResource's default language code, falling back to "EN" if
   * that throws.
   */
  private void setLanguageResource() {
    try {
      gLANG_Resource = new LanguageResource(gDoc_Resource.getDefaultLanguageCode());
    }
    catch (Exception e) {
      System.err.println(e);
      try {
        gLANG_Resource = new LanguageResource("EN");
      }
      catch (Exception i) {
        System.err.println(i);
      }
    }
  }

  /**
   * Depends on gLANG_Resource, which is set only when setResource succeeded for the UI language.
   */
  public String getLanguageName(Language language) {
    return gLANG_Resource.getName(language);
  }

  public Language getDefaultLanguage() {
    return gDoc_Resource.getDefaultLanguage();
  }

  public String getDefaultLanguageCode() {
    return gDoc_Resource.getDefaultLanguageCode();
  }

  public String[] getCollections() {
    return gClient.getCollections();
  }

  /**
   *  API for getting info about the currently selected node.
   *
   *  They will only find results of nodes that have been expanded.
   *
   *  LANGUAGE - two-character language abbreviation
   *  TITLE    - the text displayed for the selected node
   *  URL      - the Internet URL you would use to call up the page in the
   *             native browser.
   *  CHECKED  - Any node that is checked returns the string "true",
   *             otherwise an empty string ("")
   *  PARENT   - returns the document sequence of the parent node.
   *
   *  If the documents sequence string is input, DocNav will find the node and
   *  select it, if the node is not exposed, an empty string will be returned.
   *
   * @param sSequence  The document sequence on which to find the requested
   *                   info.
   * @param sLanguage  Two-character abbreviation of language string.
   * @param eType      Type indicator of requested item.
   * @return           String containing requested item or an empty string.
   */
  public String getNodeData(String sSequence, String sLanguage, byte eType) {

    JctNode nodeSelected;

    /* If no arguments are input, get data for selected node */
    if ((sSequence != null) && (sLanguage != null)) {

      /* See if we can find node with sequence and language match */
      if (!expandTo(sSequence, sLanguage, false)) {
        // When queries are still pending, expandTo only records the target and returns true, so
        // the values below come from whatever node is selected right now.
        return ("");
      }
    }

    // After a successful expandTo, findDocNode has selected the found node, so this reads the
    // requested node; with null arguments it is the user's own selection.
    nodeSelected = Tree.getSelectedNode();

    /* Tree not initialized yet or no selection */
    if (nodeSelected == null) {
      return ("");
    }

    // Every branch except TITLE casts the user data to DocData.
    switch (eType) {
      case LANGUAGE:
        return (((DocData) nodeSelected.getUserData()).getLanguage());

      case TITLE:
        return (nodeSelected.getCaption());

      case URL:
        return (((DocData) nodeSelected.getUserData()).getURL().toString());

      // A grey check (2) and a missing DocData (mapped to 3) both give "", so only a full check
      // gives "true".
      case CHECKED:

        /* Check state 0 is checked, 1 unchecked, 2 grey checked */
        if ((nodeSelected.getUserData() == null ? CHECKED :
             ((DocData) nodeSelected.getUserData()).getCheck()) == 0) {
          return ("true");
        }
        else {
          return ("");
        }

      // This reads the parent's sequence, not the selected node's; a node without a parent gives
      // "".
      case PARENT:

        /* Get the parent node of the currently select node */
        if ((nodeSelected = nodeSelected.getParent()) != null) {
          return (((DocData) nodeSelected.getUserData()).getSequence());
        }
        else {
          return "";
        }

      default:
        return ("");
    }
  }

  /* Set whether or not to automatically list files under nodes */
  public void setListFiles(boolean bDisplayFilesInTree) {
    // With false, doExpandQuery stops before a sequence segment of type 4.
    gbDisplayFilesInTree = bDisplayFilesInTree;
  }

  /* Set whether or not to automatically display files when they are
      clicked and display them in the default frame specified. */
  public void setDisplayFiles(boolean bDisplayFilesInFrame) {
    gbDisplayFilesInFrame = bDisplayFilesInFrame;
  }

  public void setDefaultFrame(String targetFrame) {
    gsDefaultFrame = targetFrame;
  }

  /**
   * Null arguments and sizes of zero or less take DocResource defaults; any style other than PLAIN
   * or ITALIC (case-insensitive) becomes BOLD, so "BoldItalic" gives plain bold.
   */
  public void setFont(String sFont, String sStyle, int nSize) {
    int nStyle;

    if (sFont == null) {
      sFont = DocResource.FONT_FAMILY;
    }
    if (sStyle == null) {
      sStyle = DocResource.FONT_STYLE;
    }
    // Only these two words are recognized; unknown style strings do not fail, they fall through to
    // bold.
    if (sStyle.equalsIgnoreCase("PLAIN")) {
      nStyle = Font.PLAIN;
    }
    else if (sStyle.equalsIgnoreCase("ITALIC")) {
      nStyle = Font.ITALIC;
    }
    else {
      nStyle = Font.BOLD;
    }
    if (nSize <= 0) {
      nSize = DocResource.FONT_SIZE;
    }
    Tree.setFont(new Font(sFont, nStyle, nSize));
  }

  /**
   * The four color setters swap null for the DocResource default and apply it to Tree at once.
   */
  public void setBackgroundColor(Color c) {
    if (c == null) {
      c = DocResource.BACKGROUND_COLOR;
    }
    Tree.setBackground(c);
  }

  public void setForegroundColor(Color c) {
    if (c == null) {
      c = DocResource.FOREGROUND_COLOR;
    }
    Tree.setForeground(c);
  }

  public void setSelectedColor(Color c) {
    if (c == null) {
      c = DocResource.SELECTED_COLOR;
    }
    Tree.setSelectedColor(c);
  }

  public void setTreeLineColor(Color c) {
    if (c == null) {
      c = DocResource.TREELINE_COLOR;
    }
    Tree.setTreeLineColor(c);
  }

  /**
   *  Set whether or not to display the check boxes in the tree.
   *  If set to false, no checbox images will be used.  No checking
   *  of files may be done.  If true, checkbox images will be displayed
   *  to the left of the folder and language images, allowing the
   *  the selection of languages and documents.
   */
  public void setDisplayCheckBoxes(boolean bDisplayCheckBoxes) {
    // Only a real change re-runs updateTreeImages, which recomputes the image area size and
    // reassigns every node's images for the new mode.
    if (bDisplayCheckBoxes != gbDisplayCheckBoxes) {
      gbDisplayCheckBoxes = bDisplayCheckBoxes;
      /*  Reset image size so remaining images lign up nice */
      updateTreeImages();
    }
  }

  /**
   *  If NULL, images are looked for where this was downloaded from.
   */
  public void setGraphicLoc(String sGraphicsURL) {
    // Null means images come from the applet's code base.
    if (sGraphicsURL == null) {
      gURL_GraphicLoc = gClient.getApplet().getCodeBase();
      return;
    }
    try {
      gURL_GraphicLoc = new URL(sGraphicsURL);
    }
    catch (MalformedURLException mue) {
      // A malformed URL is only logged; gURL_GraphicLoc keeps its earlier value.
      System.out.println(mue.toString());
    }
  }

  /**
   *  Set the names of the image files loaded for the root node.
   */
  public void setRootImages(String sRoot, String sRootExp) {
    // Each pair setter maps null to the DocResource default and loads both images via openImage.
    if (sRoot == null) {
      sRoot = DocResource.IMG_ROOT;
    }
    if (sRootExp == null) {
      sRootExp = DocResource.IMG_ROOT_OPEN;
    }
    gIMG_Root = openImage(sRoot);
    // This compares references. Passing one String object for both names shares one Image, which
    // lets createCombinedImages reuse the combined images through its own reference check.
    if (sRoot == sRootExp) {
      gIMG_RootExp = gIMG_Root;
    }
    else {
      gIMG_RootExp = openImage(sRootExp);
    }
  }

  public void setLanguageImages(String sLanguage, String sLanguageExp) {
    if (sLanguage == null) {
      sLanguage = DocResource.IMG_LANGUAGE;
    }
    if (sLanguageExp == null) {
      sLanguageExp = DocResource.IMG_LANGUAGE_OPEN;
    }
    gIMG_Language = openImage(sLanguage);
    if (sLanguage == sLanguageExp) {
      gIMG_LanguageExp = gIMG_Language;
    }
    else {
      gIMG_LanguageExp = openImage(sLanguageExp);
    }
  }

  public void setProductImages(String sProduct, String sProductExp) {
    if (sProduct == null) {
      sProduct = DocResource.IMG_PRODUCT;
    }
    if (sProductExp == null) {
      sProductExp = DocResource.IMG_PRODUCT_OPEN;
    }
    gIMG_Product = openImage(sProduct);
    if (sProduct == sProductExp) {
      gIMG_ProductExp = gIMG_Product;
    }
    else {
      gIMG_ProductExp = openImage(sProductExp);
    }
  }

  /**
   *  Images for nodes that are not expanded further.
   */
  public void setNoExpandImages(String sNoExpand, String sNoExpandExp) {
    if (sNoExpand == null) {
      sNoExpand = DocResource.IMG_NOEXPAND;
    }
    if (sNoExpandExp == null) {
      sNoExpandExp = DocResource.IMG_NOEXPAND_OPEN;
    }
    gIMG_NoExpand = openImage(sNoExpand);
    if (sNoExpand == sNoExpandExp) {
      gIMG_NoExpandExp = gIMG_NoExpand;
    }
    else {
      gIMG_NoExpandExp = openImage(sNoExpandExp);
    }
  }

  public void setFolderImages(String sFolder, String sFolderExp) {
    if (sFolder == null) {
      sFolder = DocResource.IMG_FOLDER;
    }
    if (sFolderExp == null) {
      sFolderExp = DocResource.IMG_FOLDER_OPEN;
    }
    gIMG_Folder = openImage(sFolder);
    if (sFolder == sFolderExp) {
      gIMG_FolderExp = gIMG_Folder;
    }
    else {
      gIMG_FolderExp = openImage(sFolderExp);
    }
  }

  public void setFileImages(String sFile, String sFileExp) {
    if (sFile == null) {
      sFile = DocResource.IMG_FILE;
    }
    if (sFileExp == null) {
      sFileExp = DocResource.IMG_FILE_OPEN;
    }
    gIMG_File = openImage(sFile);
    if (sFile == sFileExp) {
      gIMG_FileExp = gIMG_File;
    }
    else {
      gIMG_FileExp = openImage(sFileExp);
    }
  }

  /**
   * The three checkbox images have no shared case; each file is loaded separately.
   */
  public void setCheckImages(String sChecked, String sUnChecked, String sGreyChecked) {
    if (sChecked == null) {
      sChecked = DocResource.IMG_CHECKED;
    }
    if (sUnChecked == null) {
      sUnChecked = DocResource.IMG_UNCHECKED;
    }
    if (sGreyChecked == null) {
      sGreyChecked = DocResource.IMG_GREY_CHECKED;
    }
    gIMG_Checked = openImage(sChecked);
    gIMG_UnChecked = openImage(sUnChecked);
    gIMG_GreyChecked = openImage(sGreyChecked);
  }

  public void setShowContents(boolean bShowPrintContents) {
    gbShowPrintContents = bShowPrintContents;
  }

  /**
   * Only stores the value; it is sent with the next print request.
   */
  public void setBkgrndColor(String sBkgrndColor) {
    if (sBkgrndColor == null) {
      gsPrintBkgrndColor = "#cccc99";
      return;
    }
    gsPrintBkgrndColor = sBkgrndColor;
  }

  /**
   * -1 is the only value that selects the default; 0 and other negatives are stored as given.
   */
  public void setMaxPrintSize(int nMaxPrintSize) {
    if (nMaxPrintSize == -1) {
      /* Use the default maximum */
      giMaxPrintSize = DocResource.MAX_PRINT_SIZE;
    }
    else{
      giMaxPrintSize = nMaxPrintSize;
    }
  }

  public void setCheckPrintSize(boolean bCheckPrintSize) {
    gbCheckPrintSize = bCheckPrintSize;
  }

  /**
   * Applet.getImage returns at once without waiting for pixels; loadImages later waits for them on
   * a MediaTracker.
   */
  private Image openImage(String sFile) {
    Image imgLoaded;

    // Scope permission is requested only for a local connection on a Netscape VM and released
    // right after the image call.
    if (gbLocalConnection && gbNetscapeJVM) {
      SecurityManager.setScopePermission();
    }
    imgLoaded = gClient.getApplet().getImage(gURL_GraphicLoc, sFile);
    if (gbLocalConnection && gbNetscapeJVM) {
      SecurityManager.resetScopePermission();
    }
    return (imgLoaded);
  }

  /**
   * Needs every source image fully loaded, because combineImages reads widths and heights that are
   * -1 while unknown; loadImages calls it only after both tracker groups succeed.
   */
  private synchronized void createCombinedImages() {

    gIMG_RootChecked = combineImages(gIMG_Checked, gIMG_Root);
    gIMG_RootUnChecked = combineImages(gIMG_UnChecked, gIMG_Root);
    gIMG_RootGreyChecked = combineImages(gIMG_GreyChecked, gIMG_Root);

    /*  If root image in root the same as root expanded */
    if (gIMG_Root == gIMG_RootExp) {
      gIMG_RootExpChecked = gIMG_RootChecked;
      gIMG_RootExpUnChecked = gIMG_RootUnChecked;
      gIMG_RootExpGreyChecked = gIMG_RootGreyChecked;
    }
    else {
      gIMG_RootExpChecked = combineImages(gIMG_Checked, gIMG_RootExp);
      gIMG_RootExpUnChecked = combineImages(gIMG_UnChecked, gIMG_RootExp);
      gIMG_RootExpGreyChecked = combineImages(gIMG_GreyChecked, gIMG_RootExp);
    }

    // Language images are always combined separately for the collapsed and expanded forms, with no
    // sharing.
    gIMG_LanguageChecked = combineImages(gIMG_Checked, gIMG_Language);
    gIMG_LanguageUnChecked = combineImages(gIMG_UnChecked, gIMG_Language);
    gIMG_LanguageGreyChecked = combineImages(gIMG_GreyChecked, gIMG_Language);

    gIMG_LanguageExpChecked = combineImages(gIMG_Checked, gIMG_LanguageExp);
    gIMG_LanguageExpUnChecked = combineImages(gIMG_UnChecked,
                                               gIMG_LanguageExp);
    gIMG_LanguageExpGreyChecked = combineImages(gIMG_GreyChecked,
                                               gIMG_LanguageExp);

    gIMG_ProductChecked = combineImages(gIMG_Checked, gIMG_Product);
    gIMG_ProductUnChecked = combineImages(gIMG_UnChecked, gIMG_Product);
    gIMG_ProductGreyChecked = combineImages(gIMG_GreyChecked, gIMG_Product);

    // Root, product, no-expand, folder and file reuse the collapsed combinations when the
    // collapsed and expanded Image objects are the same.
    if (gIMG_Product == gIMG_ProductExp) {
      gIMG_ProductExpChecked = gIMG_ProductChecked;
      gIMG_ProductExpUnChecked = gIMG_ProductUnChecked;
      gIMG_ProductExpGreyChecked = gIMG_ProductGreyChecked;
    }
    else {
      gIMG_ProductExpChecked = combineImages(gIMG_Checked, gIMG_ProductExp);
      gIMG_ProductExpUnChecked = combineImages(gIMG_UnChecked,
                                                gIMG_ProductExp);
      gIMG_ProductExpGreyChecked = combineImages(gIMG_GreyChecked,
                                                gIMG_ProductExp);
    }

    gIMG_NoExpandChecked = combineImages(gIMG_Checked, gIMG_NoExpand);
    gIMG_NoExpandUnChecked = combineImages(gIMG_UnChecked, gIMG_NoExpand);
    gIMG_NoExpandGreyChecked = combineImages(gIMG_GreyChecked, gIMG_NoExpand);

    if (gIMG_NoExpand == gIMG_NoExpandExp) {
      gIMG_NoExpandExpChecked = gIMG_NoExpandChecked;
      gIMG_NoExpandExpUnChecked = gIMG_NoExpandUnChecked;
      gIMG_NoExpandExpGreyChecked = gIMG_NoExpandGreyChecked;
    }
    else {
      gIMG_NoExpandExpChecked = combineImages(gIMG_Checked, gIMG_NoExpandExp);
      gIMG_NoExpandExpUnChecked = combineImages(gIMG_UnChecked,
                                                 gIMG_NoExpandExp);
      gIMG_NoExpandExpGreyChecked = combineImages(gIMG_GreyChecked,
                                                 gIMG_NoExpandExp);
    }

    gIMG_FolderChecked = combineImages(gIMG_Checked, gIMG_Folder);
    gIMG_FolderUnChecked = combineImages(gIMG_UnChecked, gIMG_Folder);
    gIMG_FolderGreyChecked = combineImages(gIMG_GreyChecked, gIMG_Folder);

    if (gIMG_Folder == gIMG_FolderExp) {
      gIMG_FolderExpChecked = gIMG_FolderChecked;
      gIMG_FolderExpUnChecked = gIMG_FolderUnChecked;
      gIMG_FolderExpGreyChecked = gIMG_FolderGreyChecked;
    }
    else {
      gIMG_FolderExpChecked = combineImages(gIMG_Checked, gIMG_FolderExp);
      gIMG_FolderExpUnChecked = combineImages(gIMG_UnChecked,
                                                gIMG_FolderExp);
      gIMG_FolderExpGreyChecked = combineImages(gIMG_GreyChecked,
                                                gIMG_FolderExp);
    }

    gIMG_FileChecked = combineImages(gIMG_Checked, gIMG_File);
    gIMG_FileUnChecked = combineImages(gIMG_UnChecked, gIMG_File);
    gIMG_FileGreyChecked = combineImages(gIMG_GreyChecked, gIMG_File);

    if (gIMG_File == gIMG_FileExp) {
      gIMG_FileExpChecked = gIMG_FileChecked;
      gIMG_FileExpUnChecked = gIMG_FileUnChecked;
      gIMG_FileExpGreyChecked = gIMG_FileGreyChecked;
    }
    else {
      gIMG_FileExpChecked = combineImages(gIMG_Checked, gIMG_FileExp);
      gIMG_FileExpUnChecked = combineImages(gIMG_UnChecked,
                                                gIMG_FileExp);
      gIMG_FileExpGreyChecked = combineImages(gIMG_GreyChecked,
                                                gIMG_FileExp);
    }

  }

  /**
   * Draws the checkbox image and a node image side by side into one offscreen image.
   */
  private Image combineImages(Image imgPrefix, Image imgSuffix) {
    /**
     *   Add 2 to make space between checkbox and images
     **/
    int nWidth = imgPrefix.getWidth(null) + imgSuffix.getWidth(null) + 2;
    // Width includes 2 extra pixels, the same +2 that updateTreeImages adds when it sizes items
    // with check boxes; a 13-pixel checkbox and a 16-pixel node image give 31.
    int nHeight = 0;
    int prefixYOffset = 0;
    int suffixYOffset = 0;

    /**
     *  We want to make sure the contents are centered in the height of
     *  the checkbox and the folder.  Assuming at least one side will be
     *  square, e.g. 32 32.
     *
     **/
    if (imgPrefix.getHeight(null) > imgSuffix.getHeight(null)) {
      // A taller checkbox sets the height, and the node image is moved down to centre it.
      nHeight = imgPrefix.getHeight(null);
      suffixYOffset = (nHeight - imgSuffix.getHeight(null)) / 2;
    }
    else {

      /* Note that a combined image will be currently square */
      nHeight = imgSuffix.getWidth(null);
      // Otherwise height is the node image's width, on the assumption that the node image is
      // square. A 13x13 checkbox beside a 16x16 folder gives height 16, and the checkbox is drawn
      // at y = (16 - 13) / 2 = 1.
      prefixYOffset = (nHeight - imgPrefix.getHeight(null)) / 2;
    }

    // Component.createImage returns null while the panel is not displayable, so this needs the
    // panel to be shown first.
    Image imgCombined = createImage(nWidth, nHeight);
    Graphics gImage = imgCombined.getGraphics();

    // The checkbox is drawn at x 0 and the node image starts at the checkbox's width.
    gImage.drawImage(imgPrefix, 0, prefixYOffset, null);
    gImage.drawImage(imgSuffix,
                     imgPrefix.getWidth(null), suffixYOffset, null);

    // Releases the offscreen Graphics; the image keeps what was drawn.
    gImage.dispose();

    return imgCombined;
  }

  /**
   * Blocks the caller until both image groups finish. Group 1 holds the node images and sets
   * gbImagesLoaded; group 2 holds the checkbox images and sets gbChecksLoaded. The combined images
   * are built only when both succeed.
   */
  public void loadImages() {

    // Tracking IDs 1 and 2 let each group be waited on and checked for errors on its own.
    MediaTracker mediaTracker = new MediaTracker(this);

    // A null here usually comes from openImage never having run; the tracker is then skipped and
    // the node-image flag is cleared.
    if ((gIMG_Root == null)            || (gIMG_RootExp == null)   ||
        (gIMG_Language == null)        || (gIMG_LanguageExp == null) ||
        (gIMG_Product == null)         || (gIMG_ProductExp == null)  ||
        (gIMG_Folder == null)          || (gIMG_FolderExp == null)  ||
        (gIMG_File == null)            || (gIMG_FileExp == null)) {
      System.err.println("Error images set to null");
      gbImagesLoaded = false;
    }
    else {

      // The no-expand images are tracked with the others even though the null test above does not
      // check them.
      mediaTracker.addImage(gIMG_Root, 1);
      mediaTracker.addImage(gIMG_RootExp, 1);
      mediaTracker.addImage(gIMG_Language, 1);
      mediaTracker.addImage(gIMG_LanguageExp, 1);
      mediaTracker.addImage(gIMG_Product, 1);
      mediaTracker.addImage(gIMG_ProductExp, 1);
      mediaTracker.addImage(gIMG_NoExpand, 1);
      mediaTracker.addImage(gIMG_NoExpandExp, 1);
      mediaTracker.addImage(gIMG_Folder, 1);
      mediaTracker.addImage(gIMG_FolderExp, 1);
      mediaTracker.addImage(gIMG_File, 1);
      mediaTracker.addImage(gIMG_FileExp, 1);

      // If the wait is interrupted, the error check below still runs, and images that are still
      // loading are not reported as errors.
      try {
        mediaTracker.waitForID(1);
      }
      catch (InterruptedException e) {
        System.err.println("Loading images interrupted: " + e);
      }
      // On an error the flag is left unchanged rather than cleared.
      if (mediaTracker.getErrorsID(1) != null) {
        System.err.println("Error loading images");
      }
      else{
        gbImagesLoaded = true;
      }
    }

    // Without all three check images, gbChecksLoaded is cleared and the combined images are not
    // rebuilt.
    if ((gIMG_Checked == null) || (gIMG_UnChecked == null) ||
        (gIMG_GreyChecked == null)) {
      gbChecksLoaded = false;
    }
    else {
      mediaTracker.addImage(gIMG_Checked, 2);
      mediaTracker.addImage(gIMG_UnChecked, 2);
      mediaTracker.addImage(gIMG_GreyChecked, 2);

      try {
        mediaTracker.waitForID(2);
      }
      catch (InterruptedException e) {
        System.err.println("Loading images interrupted: " + e);
      }
      if (mediaTracker.getErrorsID(2) != null) {
        System.err.println("Error loading check images");
      }
      else {
        gbChecksLoaded = true;
      }

      // Combined images are made only when both groups loaded; otherwise nodes fall back to plain
      // or checkbox-only images.
      if (gbImagesLoaded && gbChecksLoaded) {
        createCombinedImages();
      }
    }
  }

  /**
   * Rebuilds from scratch: clear the tree, wait for the images, size the image area, then add a
   * new root whose query fills in the language nodes.
   */
  public void buildTree() {

    if (gbQfIsAvailable) {
      // Every existing node and its check state is discarded, so a rebuild loses the user's ticks.
      Tree.removeAll();
      // Blocking load; it must finish before updateTreeImages reads image widths.
      loadImages();
      // Runs while the tree is empty, so it mainly sets the image area size that later nodes are
      // drawn with.
      updateTreeImages();
      // buildRootNode already sends the root query, so its results can come back before or after
      // this add.
      JctNode nodeRoot = buildRootNode();
      Tree.addNode(nodeRoot);
    }
  }

  /**
   * Only node-expand events are handled; the tree's other message subtypes are ignored.
   */
  public void jctViewContainerMessage(JctViewContainerMessageEvent evt) {
    /* Subtype 1: a node was expanded */
    if (evt.getSubType() == JctViewContainerMessageEvent.EVT_NODE_EXPAND) {
      // The event topic is cast to JctNode, and that node's DocData must exist.
      expandTreeNode((JctNode) evt.getTopic());
    }
  }

  /**
   *  Query the children of a node the first time it is expanded.
   **/
  private synchronized void expandTreeNode(JctNode expanded) {

    // Marks the node expanded and queries its children in the node's own language only, once per
    // node; later expansions do not query again.
    Language[] outLanguages = new Language[1];

    // The DocData flag, not the JctNode flag, is what stops a repeat query.
    if (!((DocData) expanded.getUserData()).isExpanded()) {
      expanded.setExpanded(true);
      gDoc_Query.addQuery(((DocData) expanded.getUserData()).
        getSequence());
      outLanguages[0] = new Language(((DocData) expanded.getUserData()).
                                 getLanguage());
      gDoc_Query.doQuery(expanded, outLanguages);
    }
  }

  /**
   * Creates the root with ROOT_SEQUENCE, a temporary child added through DocExpandNode, and its
   * expanded state set, then queries it in every output language the client reports.
   */
  private synchronized JctNode buildRootNode() {
    JctNode nodeRoot = new JctNode(DocResource.DOC_ROOT_TEXT, null);

    nodeRoot.setUserData(new DocData(ROOT_SEQUENCE));
    setTreeImage(nodeRoot);
    DocExpandNode.addTempChild(nodeRoot);
    nodeRoot.setExpanded(true);
    gDoc_Query.addQuery(((DocData) nodeRoot.getUserData()).getSequence());
    // Unlike expandTreeNode, this passes all output languages.
    gDoc_Query.doQuery(nodeRoot, gClient.getOutLanguages());
    return (nodeRoot);
  }

  public boolean expandTo(String sequence, String sLanguage, boolean bDoQuery) {

    boolean bExpanded;

    /* Do queries in background and expand node when completed */
    if (gQueryList.queryExists()) {
      // While any query is outstanding, only the target is stored; doProcessMessage calls
      // expandNodes with it after a result arrives, if gQueryList says to. The true result means
      // the request was queued, not that the node was found.
      gQueryList.setExpandSequence(sequence, sLanguage);
      return (true);
    }
    else {
      // With no queries pending, the search runs now and its result is returned.
      bExpanded = expandNodes(sequence, sLanguage, bDoQuery);
    }
    return (bExpanded);
  }

  /**
   * Returns true when the node is already selected or is reached and selected; returns false when
   * the language is missing, a segment has no child, or a node on the way had to be expanded
   * first.
   */
  public boolean expandNodes(String sequence, String sLanguage, boolean bDoQuery) {

    JctNode nodeFound;
    JctNode nodeLanguage;

    /* First check for the currently selected node */
    nodeFound = Tree.getSelectedNode();
    // Shortcut: if the current selection already has this sequence and language (both ignoring
    // case), nothing is searched.
    if (nodeFound != null) {
      if (sequence.equalsIgnoreCase(((DocData) nodeFound.getUserData()).getSequence())) {
        if (sLanguage.equalsIgnoreCase(
              ((DocData) nodeFound.getUserData()).getLanguage())) {
          return (true);
        }
      }
    }

    // Languages are matched only among the root's direct children.
    if ((nodeLanguage = findLanguage(sLanguage)) == null) {
      return (false);
    }
    // Opens the language node in the view before walking down from it.
    nodeLanguage.setExpanded(true);

    return (findDocNode(nodeLanguage, sequence, bDoQuery));
  }

  /**
   * Linear scan of the root's children comparing languages, ignoring case; the first match wins
   * and null means none matches or there is no root.
   */
  private JctNode findLanguage(String inputLanguage) {

    int nCount;
    JctNode treeRoot;

    if ((treeRoot = Tree.getRoot()) == null) {
      return null;
    }
    for (nCount = 0; nCount < treeRoot.getNumChildren(); nCount++) {
      if (inputLanguage.equalsIgnoreCase(((DocData)
               treeRoot.getChildAt(nCount).getUserData()).getLanguage())) {
        return treeRoot.getChildAt(nCount);
      }
    }
    return null;
  }

  /**
   *  Walks down from the language node one sequence segment at a time.
   *  If a node on the way has not been expanded yet, it is expanded
   *  (and queried if requested) and false is returned.  Otherwise the
   *  node found last is selected.
   **/
  private boolean findDocNode(JctNode landedNode, String sequence, boolean bDoQuery) {

    /*  One step per five-character segment of the sequence */
    int nNodeCount;
    // Starts at the root, so a sequence shorter than five characters skips the loop and selects
    // the root.
    JctNode nodeFound = Tree.getRoot();

    // A 15-character sequence gives 15 / 5 = 3 steps, each matching
    // DocData.getSubSequence(sequence, n) among the current node's children; leftover characters
    // past the last full segment are ignored.
    for (nNodeCount = 0; nNodeCount < sequence.length() / 5; nNodeCount++) {
      if (!((DocData) landedNode.getUserData()).isExpanded()) {
        // An unexpanded node cannot be searched yet, so it is exposed and opened, and the walk
        // stops here.
        Tree.expose(landedNode);
        landedNode.setExpanded(true);
        /* If did not find, expand tree to last directory */
        if (bDoQuery) {
          // Queues every remaining level so doProcessMessage can finish the walk once the results
          // arrive.
          doExpandQuery(landedNode, sequence);
        }
        // Returning false tells the caller the node is not available yet, even when queries were
        // started.
        return (false);
      }
      // No matching child ends the walk without changing the selection.
      if ((nodeFound =
           findChildNode(landedNode,
            DocData.getSubSequence(sequence, nNodeCount))) == null) {
        return (false);
      }
      landedNode = nodeFound;
    }
    // Selection and expose run only after every segment matched.
    nodeFound.setSelected(true);
    Tree.expose(nodeFound);
    return (true);
  }

  /**
   * First child whose sequence equals the segment ignoring case, or null.
   */
  private JctNode findChildNode(JctNode checkNode, String matchSequence) {
    int nNode;

    for (nNode = 0; nNode < checkNode.getNumChildren(); nNode++) {
      if (((DocData) checkNode.getChildAt(nNode).
           getUserData()).getSequence().equalsIgnoreCase(matchSequence)) {
        return checkNode.getChildAt(nNode);
      }
    }
    return null;
  }

  /**
   * Queues a query for each sequence level between the node's depth and the target's parent level,
   * then sends them as one request for the node's language.
   */
  private void doExpandQuery(JctNode rootNode, String sequence) {
    // For a node at depth 2 and a 20-character sequence, the loop runs from index 1 while below 3,
    // queueing sub-sequences 1 and 2.
    Language[] outLanguages = new Language[1];
    int nNextNode;

    /* Start at the depth of the node and queue every level below it */
    for (nNextNode = DocData.getSequenceDepth(((DocData) rootNode.
         getUserData()).getSequence()) - 1;
         nNextNode < (sequence.length() / 5) - 1; nNextNode++) {
      /* If the node does not expand (type 4), then don't continue query */
      if (!gbDisplayFilesInTree) {
        // Type 4 segments stop the queueing only when files are not listed in the tree.
        if (DocData.getSequenceType(
             DocData.getSubSequence(sequence, nNextNode)) == 4) {
          break;
        }
      }
      // The queries build up in gDoc_Query until the doQuery call below.
      gDoc_Query.addQuery(DocData.getSubSequence(sequence, nNextNode));
    }
    // This tests the index where the loop stopped, not how many queries were added.
    if (nNextNode > 0) {

      // Results are requested only in the starting node's language.
      outLanguages[0] = new Language(((DocData) rootNode.getUserData()).
                                     getLanguage());

      gDoc_Query.doQuery(rootNode, outLanguages, sequence);
    }
  }

  /**
   * Chooses the image area size from what loaded, tells Tree, and reassigns every node's images.
   * The product image is the size reference for all node types.
   */
  private void updateTreeImages() {

    // Width with check boxes is checkbox + product + 2, the width combineImages gives the product
    // images.
    if (gbImagesLoaded) {
      // Check boxes count only when they are both enabled and loaded.
      if (gbDisplayCheckBoxes && gbChecksLoaded) {
        gDIM_ImageSize = new Dimension(gIMG_Checked.getWidth(null) +
                                       gIMG_Product.getWidth(null) + 2,
                            gIMG_Product.getHeight(null));
      }
      else {
        gDIM_ImageSize = new Dimension(gIMG_Product.getWidth(null),
                            gIMG_Product.getHeight(null));
      }
      /*  Reset image size so remaining images lign up nice */
      Tree.setMode(5, gDIM_ImageSize);
      updateTreeImage(Tree.getRoot());
    }
    else if (gbDisplayCheckBoxes && gbChecksLoaded) {
      // Only checkbox images are available, so items are sized to them.
      gDIM_ImageSize = new Dimension(gIMG_Checked.getWidth(null),
                          gIMG_Checked.getHeight(null));
      Tree.setMode(5, gDIM_ImageSize);
      updateTreeImage(Tree.getRoot());
    }
    else {
      /* No images to load anyway... */
      gDIM_ImageSize = new Dimension(0, 0);
      // With a 0x0 area the existing node images are left untouched.
      Tree.setMode(5, gDIM_ImageSize);
    }
  }

  /**
   * Pre-order walk over the nodes loaded so far; a null root, as in an empty tree, does nothing.
   */
  private void updateTreeImage(JctNode rootNode) {
    int nNodeCount;

    // Lets buildTree and setDisplayCheckBoxes call this before any root exists.
    if (rootNode == null) {
      return;
    }
    setTreeImage(rootNode);
    for (nNodeCount = 0; nNodeCount < rootNode.getNumChildren();
         nNodeCount++) {
      updateTreeImage(rootNode.getChildAt(nNodeCount));
    }
  }

  /**
   * Chooses images by DocData type 0 to 5; any other type leaves the node's images as they are.
   */
  public void setTreeImage(JctNode nodeCurrent) {

    // Without node images it falls back to checkbox-only images, which does nothing if check boxes
    // are hidden too.
    if (gbImagesLoaded) {
      // The type is read from DocData, so a node without DocData cannot be handled here.
      switch (((DocData) nodeCurrent.getUserData()).getType()) {

        case 0: /* root */
          setRootImage(nodeCurrent);
          break;

        case 1: /* language */
          setLanguageImage(nodeCurrent);
          break;

        case 2: /* product */
          setProductImage(nodeCurrent);
          break;

        case 3: /* folder */
          setFolderImage(nodeCurrent);
          break;

        case 4: /* no expand */
          setNoExpandImage(nodeCurrent);
          break;

        case 5: /* file */
          setFileImage(nodeCurrent);
          break;
      }
    }
    else {

      /* If no expansion images loaded, just load checks */
      setCheckImages(nodeCurrent);
    }
  }

  /* Check states: 0 checked, 1 unchecked, 2 grey checked */
  private void setRootImage(JctNode nodeCurrent) {

    // With check boxes shown, the combined image for the node's check state is used; a state
    // outside 0 to 2 changes nothing.
    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_RootChecked);
          nodeCurrent.setExpandedImage(gIMG_RootExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_RootUnChecked);
          nodeCurrent.setExpandedImage(gIMG_RootExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_RootGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_RootExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_Root);
      nodeCurrent.setExpandedImage(gIMG_RootExp);
    }
  }

  /**
   * Same selection scheme for language nodes, drawing on their own combined set.
   */
  private void setLanguageImage(JctNode nodeCurrent) {

    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_LanguageChecked);
          nodeCurrent.setExpandedImage(gIMG_LanguageExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_LanguageUnChecked);
          nodeCurrent.setExpandedImage(gIMG_LanguageExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_LanguageGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_LanguageExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_Language);
      nodeCurrent.setExpandedImage(gIMG_LanguageExp);
    }
  }

  /**
   * Product nodes; their combined images also set the image area width in updateTreeImages.
   */
  private void setProductImage(JctNode nodeCurrent) {

    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_ProductChecked);
          nodeCurrent.setExpandedImage(gIMG_ProductExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_ProductUnChecked);
          nodeCurrent.setExpandedImage(gIMG_ProductExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_ProductGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_ProductExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_Product);
      nodeCurrent.setExpandedImage(gIMG_ProductExp);
    }
  }

  /**
   * Folder nodes; the expanded images share the collapsed combinations when one Image was given
   * for both.
   */
  private void setFolderImage(JctNode nodeCurrent) {

    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_FolderChecked);
          nodeCurrent.setExpandedImage(gIMG_FolderExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_FolderUnChecked);
          nodeCurrent.setExpandedImage(gIMG_FolderExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_FolderGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_FolderExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_Folder);
      nodeCurrent.setExpandedImage(gIMG_FolderExp);
    }
  }

  /**
   * Nodes whose type is 4; their images come from setNoExpandImages.
   */
  private void setNoExpandImage(JctNode nodeCurrent) {

    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_NoExpandChecked);
          nodeCurrent.setExpandedImage(gIMG_NoExpandExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_NoExpandUnChecked);
          nodeCurrent.setExpandedImage(gIMG_NoExpandExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_NoExpandGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_NoExpandExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_NoExpand);
      nodeCurrent.setExpandedImage(gIMG_NoExpandExp);
    }
  }

  /**
   * File nodes, type 5; getQuery treats their sequence as an exact match.
   */
  private void setFileImage(JctNode nodeCurrent) {

    if (gbDisplayCheckBoxes && gbChecksLoaded) {
      switch (nodeCurrent.getUserData() == null ? CHECKED :
              ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_FileChecked);
          nodeCurrent.setExpandedImage(gIMG_FileExpChecked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_FileUnChecked);
          nodeCurrent.setExpandedImage(gIMG_FileExpUnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_FileGreyChecked);
          nodeCurrent.setExpandedImage(gIMG_FileExpGreyChecked);
          break;
      }
    }
    else {
      nodeCurrent.setImage(gIMG_File);
      nodeCurrent.setExpandedImage(gIMG_FileExp);
    }
  }

  /**
   * Checkbox-only images, the same for collapsed and expanded forms, used when node images are not
   * loaded; nothing happens when check boxes are off or not loaded.
   */
  private void setCheckImages(JctNode nodeCurrent) {
    if (!gbDisplayCheckBoxes || !gbChecksLoaded) {
      return;
    }

    switch (nodeCurrent.getUserData() == null ? CHECKED :
            ((DocData) nodeCurrent.getUserData()).getCheck()) {

        case 0:
          nodeCurrent.setImage(gIMG_Checked);
          nodeCurrent.setExpandedImage(gIMG_Checked);
          break;

        case 1:
          nodeCurrent.setImage(gIMG_UnChecked);
          nodeCurrent.setExpandedImage(gIMG_UnChecked);
          break;

        case 2:
          nodeCurrent.setImage(gIMG_GreyChecked);
          nodeCurrent.setExpandedImage(gIMG_GreyChecked);
          break;
    }
  }

  /**
   * These static helpers read DocData fields directly and require the node to carry DocData,
   * except nodeCheck.
   */
  public static byte nodeType(JctNode nodeCurrent) {

    return (((DocData) nodeCurrent.getUserData()).getType());
  }

  public static byte nodeCheck(JctNode nodeCurrent) {

    // Returns CHECKED (3) for a node without DocData, which the selection walk treats as not
    // checked.
    if (nodeCurrent.getUserData() == null) {
      return (CHECKED);
    }
    return (((DocData) nodeCurrent.getUserData()).getCheck());
  }

  public static String nodeSequence(JctNode nodeCurrent) {

    return (((DocData) nodeCurrent.getUserData()).getSequence());
  }

  public static String nodeLanguage(JctNode nodeCurrent) {

    return (((DocData) nodeCurrent.getUserData()).getLanguage());
  }

  public static boolean nodeExpanded(JctNode nodeCurrent) {

    return (((DocData) nodeCurrent.getUserData()).isExpanded());
  }

  /**
   * Sets the DocData flag that stops expandTreeNode and findDocNode from treating the node as
   * unqueried.
   */
  public static void setExpanded(JctNode nodeCurrent) {

    ((DocData) nodeCurrent.getUserData()).setExpanded(true);
  }

  /**
   * Needs a non-null URL in the node's DocData.
   */
  public static String nodeURL(JctNode nodeCurrent) {

    return (((DocData) nodeCurrent.getUserData()).getURL().toString());
  }

  /**
   * Label the search client uses for this component's tab.
   */
  public String getTabName() {
    return (DocResource.DOC_TAB_NAME);
  }

  /* Set the app's msg prefix */
   public String getMsgPrefix() {
     // Shared start of the three message class names handled in doProcessMessage.
     return "GalteTro.Msg.DocNav";
   }

  public Component getComponent() { return this; }

  /**
   * Registers a pending expansion under its sequence; doProcessMessage finds it again when results
   * with that sequence arrive.
   */
  public void addQuery(JctNode node, String sSequence) {

    gQueryList.addQuery(new DocExpandNode(this, node, sSequence));
  }

  /**
   * Every outgoing request goes through the client.
   */
  public void doSendMessage(Msg msg) {
    gClient.doSendMessage(msg);
  }

  /* Receive a message from the server */
  public void doProcessMessage(Msg msg) {
    /* Get the Msg name */
    String sMsgType = msg.getName();

    /* check our message types */
    if (sMsgType.equals("GalteTro.Msg.DocNavExpandSearchResults")) {
      // Results are matched to the pending entry by the sequence they carry.
      DocExpandNode expand = gQueryList.getQuery(((DocNavExpandSearchResults)msg).sequence);
      if (expand != null) {
        expand.expandNode((DocNavExpandSearchResults)msg);
        // Removing the entry lets queryExists become false once the last query is answered, after
        // which expandTo searches right away.
        gQueryList.removeQuery(expand);
        // Resumes a search that expandTo deferred; with bDoQuery true it can queue further
        // queries, each answered by another results message.
        if (gQueryList.shouldExpandNode()) {
          expandNodes(gQueryList.getExpandSequence(),
                      gQueryList.getExpandLanguage(), true);
        }
        // Redraws once after the children and any deferred selection change are in place.
        Tree.refresh();
      }
      else {
        // Unmatched results are only logged; the tree is not changed.
        System.out.println("Sequence: " + ((DocNavExpandSearchResults) msg).sequence);
        System.out.println("Could not match query results");
      }
      // Every results message closes the ticker, matched or not.
      stopTick();
      return;
    }
    // Print results: with at least one hit, the server's print URL is opened in the default frame.
    if (sMsgType.equals("GalteTro.Msg.DocNavPrintSearchResults")) {
      stopTick();
      if (((DocNavPrintSearchResults) msg).getTotalNumHits() > 0) {
        String sURL = ((DocNavPrintSearchResults) msg).getPrintURL();
        URL docURL=null;
        try{
          // Scope permission is requested around the URL and showDocument calls for a local
          // Netscape connection only.
          if (gbLocalConnection && gbNetscapeJVM) {
            SecurityManager.setScopePermission();
          }
          docURL = new URL(sURL);
          AppletContext context = gClient.getApplet().getAppletContext();
          context.showDocument(docURL, gsDefaultFrame);
          if (gbLocalConnection && gbNetscapeJVM) {
            SecurityManager.resetScopePermission();
          }
        }
        catch(MalformedURLException e){
          // A bad URL is logged and nothing is shown.
          System.out.println("Invalid URL: " + sURL + e);
        }
        return;
      }
      else {
        // The ticker is already closed above, so this call finds no dialog and does nothing.
        stopTick();
        displayMessage(DocResource.NO_PRINTFILES_RETURNED);
      }
      return;
    }
    // The server reports the print size first; the user confirms in a modal Yes/No dialog before
    // the real print is sent.
    if (sMsgType.equals("GalteTro.Msg.DocNavCheckPrintSize")) {
      stopTick();
      DocNavCheckPrintSize printSizeMsg = (DocNavCheckPrintSize) msg;
      MsgDialog msgDlg = new MsgDialog(gFrame, true, 1);
      // Size is shown in whole KB by integer division: 1,536,000 bytes reads 1500KB and anything
      // under 1024 bytes reads 0KB.
      String sMessage = DocResource.DOC_PRINT_MSG;
      sMessage = sMessage + "\n" +
                 "\n" +
                 DocResource.PRINT_FILESIZE + ": " +
                 printSizeMsg.totalByteSize / 1024 + "KB";
      // The page count line appears only for a positive estimate.
      if (printSizeMsg.approximatePageSize > 0) {
        sMessage = sMessage + "\n" +
                   DocResource.PRINT_PAGE_COUNT + ": " +
                   printSizeMsg.approximatePageSize;
      }
      sMessage = sMessage + "\n\n" +
                 DocResource.PRINT_CONTINUE;
      // The show call blocks until the dialog is answered, since the dialog is modal.
      msgDlg.setStrings(DocResource.DOC_ROOT_TEXT, sMessage,
                        DocResource.YES_BUTTON, DocResource.NO_BUTTON);
      msgDlg.show();
      // Only Yes continues; No ends here with the ticker already closed.
      if (msgDlg.isYes()) {
        startTick(DocResource.DOC_PRINTING);
        // The embedded print request is resent with checkPrintSize cleared and the ticker
        // reopened.
        printSizeMsg.printMessage.checkPrintSize = false;
        doSendMessage(printSizeMsg.printMessage);
      }
      msgDlg = null;
      return;
    }
    // Any other message only closes the ticker.
    stopTick();
  }
  /**
   * One ticker at a time: while one is open, further calls are ignored and its message is kept.
   * The panel is disabled and shows a wait cursor until stopTick.
   */
  public synchronized void startTick(String sMessage) {
    if (gTick == null) {
      // Cursor and disable come before the dialog is shown.
      setWaitCursor();
      disable();
      gTick = new TickDialog(getFrame(), DocResource.DOC_ROOT_TEXT, sMessage);
      gTick.show();
    }
  }

  /**
   * Undoes startTick; does nothing when no dialog is open, so reply handlers can call it freely.
   */
  public synchronized void stopTick() {
    if (gTick != null) {
      gTick.hide();
      gTick.dispose();
      gTick = null;
      enable();
      setDefaultCursor();
    }
  }

  /**
   * getFrame in the shown code never returns null, so the cursor is always applied to the cached
   * or new frame.
   */
  void setWaitCursor() {
     Frame f = getFrame();
     if (f != null) {
       f.setCursor(Frame.WAIT_CURSOR);
     }
  }

  void setDefaultCursor() {
     Frame f = getFrame();
     if (f != null) {
       f.setCursor(Frame.DEFAULT_CURSOR);
     }
  }

  /**
   * Modal OK dialog; the call blocks until the user closes it.
   */
  public void displayMessage (String sMessage) {
    gFrame = getFrame();
    MsgDialog msgDlg = new MsgDialog(gFrame, true, 0);
    msgDlg.setStrings(DocResource.DOC_ROOT_TEXT, sMessage, DocResource.OK_BUTTON);
    msgDlg.show();
    msgDlg = null;
  }

  /**
   * AWT 1.0 event model: returning true marks the event handled, and everything else goes to the
   * superclass.
   */
  public boolean handleEvent(Event evt) {
    // Focus on the panel re-checks language, collections and output languages.
    if (evt.target == this) {
      if (evt.id == Event.GOT_FOCUS) {
        Tree_GotFocus();
        return (true);
      }
    }
    else if (evt.target == Tree) {
      // Stores the press position for the checkbox hit test that follows on selection.
      if (evt.id == Event.MOUSE_DOWN) {
        gPNT_MouseClick.x = evt.x;
        gPNT_MouseClick.y = evt.y;
        return (true);
      }
      // setCheckMarks must run before openURL so a checkbox click updates check state before any
      // file is opened.
      if (evt.id == Event.LIST_SELECT) {
        setCheckMarks(evt);
        openURL(evt);
        return (true);
      }
    }
    return (super.handleEvent(evt));
  }

  /**
   * Runs at most one of four branches on each focus: missing resource, changed UI language,
   * changed collections, changed output languages.
   */
  private void Tree_GotFocus() {

    /* Need to first init before you can do this... */
    if (!gbInitialized) {
      // Focus can arrive before initialize; gbInitialized is static and is set when any instance
      // finishes initialize.
      return;
    }

    /* See if current language has been changed */
    if (gDoc_Resource == null) {
      // No resource means setResource failed before, so everything is set up again and rebuilt.
      Initialize();
      buildTree();
    }
    else if (gDoc_Resource.getDefaultLanguage() !=
             gClient.getUILanguage()) {
      // With no tree yet, a full setup is needed; with a tree, only the labels are renamed and the
      // check states stay.
      if (Tree.getRoot() == null) {
        Initialize();
        buildTree();
      }
      else{
        /* First reset doc local resource */
        setResource();
        /* If language changed, just update language nodes */
        updateLanguageNodes();
      }
    }
    /* If the collections have changed, rebuild tree */
    else if (!objectEquals(gCollections, getCollections())) {
      // Stores the new value before rebuilding so the next focus sees no change.
      gCollections = getCollections();
      buildTree();
    }
    /* If new output languages or old ones removed, rebuild tree from
     *   default root node.
     **/
    else if (!objectEquals(gOutLanguages, gClient.getOutLanguages())) {
      // Rebuilding discards every node and its check state.
      gOutLanguages = gClient.getOutLanguages();
      buildTree();
     }
  }

  /**
   * Element-by-element equals comparison: the same array or both null gives true; one null or
   * different lengths give false. {"A","B"} against {"A","B"} is true, {"A"} against {"A","B"} is
   * false.
   */
  private boolean objectEquals(Object an[], Object bn[]) {
    if (an == bn) {
       return true;
    }
    if ((an == null) || (bn == null)){
      return false;
    }
    if (an.length != bn.length) {
      return false;
    }
    // A null element in the first array throws here.
    for (int i = 0; i < an.length; i++) {
      if (!an[i].equals(bn[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Same steps as the MOUSE_DOWN branch of handleEvent.
   */
  private void Tree_MouseDown(Event evt) {

    gPNT_MouseClick.x = evt.x;
    gPNT_MouseClick.y = evt.y;
  }

  /**
   * Same steps as the LIST_SELECT branch of handleEvent.
   */
  private void Tree_ListSelect(Event evt) {

    /**
     *  It is necessary to always call setCheckMarks before testing
     *  other mouse actions in this tree to insure the check marks
     *  have been set before using other actions.
     *
     **/
    setCheckMarks(evt);
    openURL(evt);
  }

  /**
   * Opens the clicked node's URL in the default frame, and only when setDisplayFiles(true) was
   * called; Initialize turns this off.
   */
  private void openURL(Event evt) {

    JctNode selectNode;
    URL fileURL;

    // evt.arg carries the selected JctNode, whose DocData must hold a URL.
    if (gbDisplayFilesInFrame) {
      selectNode = (JctNode) evt.arg;
      fileURL = ((DocData) selectNode.getUserData()).getURL();
      AppletContext context = gClient.getApplet().getAppletContext();
      context.showDocument(fileURL, gsDefaultFrame);
    }
  }

  /**
   * Renames the root and its language children in place after a UI language change, without
   * querying or rebuilding.
   */
  private void updateLanguageNodes() {

    int nNodeCount;
    JctNode treeRoot;

    if ((treeRoot = Tree.getRoot()) == null) {
      return;
    }

    /* Set root title */
    treeRoot.setCaption(DocResource.DOC_ROOT_TEXT);

    /* Sequence type 1 is a language node */
    for (nNodeCount = 0; nNodeCount < treeRoot.getNumChildren(); nNodeCount++) {
      // Only children whose sequence type is 1 are renamed; the new names come from
      // gLANG_Resource, which setResource refreshed just before.
      if (DocData.getSequenceType(((DocData)treeRoot.getChildAt(nNodeCount).
            getUserData()).getSequence()) == 1) {
        treeRoot.getChildAt(nNodeCount).setCaption(gLANG_Resource.
          getName(new Language(((DocData)treeRoot.getChildAt(nNodeCount).getUserData()).getLanguage())));
      }
    }
  }

  /**
   * Decides whether a selection click fell on the checkbox part of the node's image, and if so
   * toggles it.
   */
  private void setCheckMarks(Event evt) {

    Dimension dimImage;
    Rectangle rectB = null;
    JctNode selectNode;

    // With check boxes off, clicks only select.
    if (gbDisplayCheckBoxes) {

      selectNode = (JctNode) evt.arg;
      /* Note: There should (?) always be a image height passed
       *   back if DocNav is running */
      dimImage = selectNode.getImageSize();
      // The hit box starts from the item's box, with the image's height as its height.
      rectB = selectNode.getCursorBBox();
      // The checkbox area is the image width minus the product image width: with a 31-pixel
      // combined image and a 16-pixel product image, the left 15 pixels count.
      rectB.height = dimImage.height;
      // Without node images the whole image is the checkbox, so its full width counts.
      if (gbImagesLoaded) {
        rectB.width = dimImage.width - gIMG_Product.getWidth(null);
      }
      else {
        rectB.width = dimImage.width;
      }

      // The press point is moved into tree coordinates and then made relative to the event
      // position, in the same frame as the hit box.
      gPNT_MouseClick = Tree.translateToTreeCoordinates(gPNT_MouseClick);
      gPNT_MouseClick.x -= evt.x;
      gPNT_MouseClick.y -= evt.y;

      // Clicks on the caption select the node without changing its check.
      if (rectB.inside(gPNT_MouseClick.x, gPNT_MouseClick.y)) {
        doImageClicked(selectNode);
      }
    }
  }

  /**
   * Order: update this node's check and image, push the new state to loaded descendants, then
   * recompute ancestors from their children.
   */
  private void doImageClicked(JctNode treeNode) {

    ((DocData) treeNode.getUserData()).updateCheck();
    // The node's image must change to show the new state at once.
    setTreeImage(treeNode);
    // Children receive the node's new state, so a grey state set by updateParent is never pushed
    // down from here.
    updateChildren(treeNode, ((DocData) treeNode.getUserData()).getCheck());
    updateParent(treeNode);
  }

  /**
   * Depth-first over children already loaded; descendants that have not been queried yet are not
   * in the tree and are not touched.
   */
  private void updateChildren(JctNode treeNode, byte checkState) {

    int nChild;

    // Each child gets its state and image before its own children are visited.
    for (nChild = 0; nChild < treeNode.getNumChildren(); nChild++) {
      ((DocData) treeNode.getChildAt(nChild).getUserData()).setCheck(
         checkState);
      setTreeImage(treeNode.getChildAt(nChild));
      updateChildren(treeNode.getChildAt(nChild), checkState);
    }
  }

  /* Check states: 0 checked, 1 unchecked, 2 grey checked */
  private void updateParent(JctNode treeNode) {

    // Recomputes the parent's state from all its children and climbs only while a state changes;
    // it stops at the root, which has no parent here.
    int nParentChild;
    JctNode nodeParent;
    byte checkState;
    // Fully checked children (state 0) and grey ones (state 2): a grey child makes its parent grey.
    int nCheckCount=0;
    int nGreyCount=0;

    // Null input, such as a root's missing parent, ends the climb.
    if (treeNode == null) {
      return;
    }

    // The root is treated as parentless even if JctNode reports a parent.
    nodeParent = treeNode == null ? null : (treeNode == Tree.getRoot()) ?
                                      null : treeNode.getParent();

    if (nodeParent != null) {
      // The parent's old state decides whether anything changed and the climb goes on.
      checkState = ((DocData) nodeParent.getUserData()).getCheck();
      for (nParentChild = 0; nParentChild < nodeParent.getNumChildren();
           nParentChild++) {
        if (((DocData) nodeParent.getChildAt(nParentChild).
              getUserData()).getCheck() == 0) {
          nCheckCount++;
        }
        else if (((DocData) nodeParent.getChildAt(nParentChild).
              getUserData()).getCheck() == 2) {
          nGreyCount++;
        }
      }
      // All children checked makes the parent checked (0), none checked or grey makes it
      // unchecked (1), a mix makes it grey (2); recursion continues upward only when the parent's state actually
      // changes, which ends the walk.
      if (nCheckCount == nodeParent.getNumChildren()) {
        // Children 0,0,0 make the parent 0; 1,1,1 make it 1; 0,0,1 or any grey child makes it 2. A
        // parent whose state stays the same stops the climb.
        if (checkState != 0) {
          ((DocData) nodeParent.getUserData()).setCheck((byte) 0);
          setTreeImage(nodeParent);
          updateParent(nodeParent);
        }
      }
      else if (nCheckCount == 0 && nGreyCount == 0) {
        if (checkState != 1) {
          ((DocData) nodeParent.getUserData()).setCheck((byte) 1);
          setTreeImage(nodeParent);
          updateParent(nodeParent);
        }
      }
      else {
        if (checkState != 2) {
          ((DocData) nodeParent.getUserData()).setCheck((byte) 2);
          setTreeImage(nodeParent);
          updateParent(nodeParent);
        }
      }
    }
  }

  /**
   * Starts a new walk from the root: a checked root is returned alone, since the next
   * getNextSelection from it finds no sibling or parent and returns null; otherwise the walk
   * searches below it.
   */
  private JctNode getFirstSelection() {

    // Resets the shared cursor, so any earlier walk cannot be resumed.
    gNODE_CurrentSelection = Tree.getRoot();
    if (gNODE_CurrentSelection == null) {
      return null;
    }
    /* If the root is selected, utilized in query */
    if ((gNODE_CurrentSelection.getUserData() == null ? CHECKED :
         ((DocData) gNODE_CurrentSelection.getUserData()).getCheck()) ==
         0) {
      // A checked root covers the whole tree, so no other node is returned.
      return gNODE_CurrentSelection;
    }
    // Continues from the unchecked or grey root.
    return (getNextSelection());
  }

  /**
   * Returns the next fully checked node in tree order and skips the subtrees of checked nodes;
   * grey and unchecked nodes are searched into. With root grey, EN checked, FR grey, and FR's
   * children A unchecked and B checked, the results are EN, then B, then null.
   */
  private JctNode getNextSelection() {

    JctNode nodeNext = gNODE_CurrentSelection;
    JctNode nodeParent = gNODE_CurrentSelection;
    JctNode nodeChild;

    // Each outer pass handles one level; it ends when the cursor reaches the root, whose parent
    // counts as null.
    while (nodeParent != null) {
      gNODE_CurrentSelection = nodeParent;

      /* Walk across the siblings */
      while (nodeNext != null) {
        gNODE_CurrentSelection = nodeNext;
        /* If the node itself is not checked, look down its first children */
        if (nodeCheck(gNODE_CurrentSelection) != 0) {
          // Goes down first children only; siblings met on the way down are reached later through
          // the sibling and parent steps.
          for (nodeChild = getFirstChild(gNODE_CurrentSelection); nodeChild != null;
               nodeChild = getFirstChild(gNODE_CurrentSelection)) {
            gNODE_CurrentSelection = nodeChild;
            if (nodeCheck(gNODE_CurrentSelection) == 0) {
              return gNODE_CurrentSelection;
            }
          }
        }
        // The cursor may now be a deep first child, so the next sibling is taken at that depth.
        nodeNext = getNextSibling(gNODE_CurrentSelection);
        /* If the sibling node is selected */
        if (nodeNext != null && nodeCheck(nodeNext) == 0) {
          // A checked sibling is returned without visiting its children, which it already covers.
          gNODE_CurrentSelection = nodeNext;
          return gNODE_CurrentSelection;
        }
      }

      /* No more siblings, continue with the next sibling of the parent */
      nodeParent = getParent(gNODE_CurrentSelection);
      // When siblings run out, the parent's next sibling is tried; if it is unchecked, the inner
      // loop descends into it on the next pass.
      if (nodeParent != null) {
        nodeNext = getNextSibling(nodeParent);
        if (nodeNext != null && nodeCheck(nodeNext) == 0) {
          gNODE_CurrentSelection = nodeNext;
          return gNODE_CurrentSelection;
        }
      }
    }
    return null;
  }

  /**
   * Sends a print search for every checked node; with none checked, getSubQuery returns null and
   * nothing is sent or shown.
   */
  public void sendPrint() {
    DocNavExpandSearch expandMessage;
    String sURL = getSubQuery();

    // The ticker opened here is closed by the print-results or check-print-size reply in
    // doProcessMessage.
    if (sURL != null) {
      startTick(DocResource.DOC_PRINTING);
      expandMessage = new DocNavExpandSearch();
      expandMessage.queryString = new String[1];
      expandMessage.queryString[0] = sURL;
      expandMessage.inLanguage = getDefaultLanguage();
      expandMessage.outLanguages = gClient.getOutLanguages();
      expandMessage.collectionString = getCollections();
      // The hit limit is large so all ticked documents can come back in one print request.
      expandMessage.numHits = 100000;
      expandMessage.printFlag = true;
      expandMessage.bkgrndColor = gsPrintBkgrndColor;
      expandMessage.showContents = gbShowPrintContents;
      expandMessage.contentsTitle = DocResource.DOC_TOC_TITLE;
      expandMessage.maxPrintSize = giMaxPrintSize;
      expandMessage.checkPrintSize = gbCheckPrintSize;
      expandMessage.sequence = "000R";
      doSendMessage(expandMessage);
    }
  }

  /* Sequence types: 0 root, 1 language, 5 file */
  private String getQuery(JctNode node) {

    // Builds one search clause for a node from its sequence type: the root matches any sequence, a
    // language node matches any sequence in its language, and deeper nodes match their own
    // sequence in their language. For sequence S and language xx this gives "((/Summary=Sequence
    // S*) and (/Summary=Language xx)) ".
    String sQuery = null;

    if (node == null) {
      return null;
    }
    // The sequence type is recomputed from DocData for each test.
    if (DocData.getSequenceType(((DocData) node.getUserData()).getSequence()) ==
          0) {
       sQuery = "(/Summary=Sequence *)";
    }
    else if (DocData.getSequenceType(((DocData) node.getUserData()).getSequence()) ==
          1) {
      sQuery = "((/Summary=Sequence *) and (/Summary=Language " +
                ((DocData) node.getUserData()).getLanguage()  + ")) ";
    }
    else {
      sQuery = "((/Summary=Sequence " +
                ((DocData) node.getUserData()).getSequence();
      // Only file nodes (type 5) get an exact sequence with no trailing *; every other deeper type
      // matches its whole subtree.
      if (DocData.getSequenceType(((DocData) node.getUserData()).getSequence()) !=
          5) {
        sQuery += "*";
      }
      sQuery +=  ") and (/Summary=Language " +
                 ((DocData) node.getUserData()).getLanguage() + ")) ";
    }
    return sQuery;
  }

  /**
   * Joins the clauses for all checked nodes with " or " inside one pair of parentheses, for
   * example "(" + q1 + " or " + q2 + ")"; returns null when nothing is checked.
   */
  public String getSubQuery() {

    String sMessage = null;
    // Resets the shared cursor; the loop below must finish before another walk starts.
    JctNode node = getFirstSelection();

    if (node != null) {
      sMessage = "(" + getQuery(node);
    }
    // Loops until getNextSelection returns null, adding one clause for each node it returns.
    while (node != null) {
     if ((node = getNextSelection()) != null) {
       sMessage += " or " + getQuery(node);
      }
    }
    // The closing parenthesis is added only when the first clause was opened.
    if (sMessage != null) {
      sMessage += ")";
    }
    return sMessage;
  }

  /**
   * Only the first child, or null for a leaf.
   */
  private JctNode getFirstChild(JctNode node) {

    if (node.getNumChildren() > 0) {
      return node.getChildAt(0);
    }
    return null;
  }

  /**
   * Finds the next sibling by the node's index in its parent; the root and the last child have
   * none.
   */
  private JctNode getNextSibling(JctNode node) {

    int nCount;
    JctNode nodeSibling;

    // The root counts as parentless here, as in getParent and updateParent.
    nodeSibling = (node == null) ? null : (node == Tree.getRoot()) ?
                                           null : node.getParent();
    if (nodeSibling != null) {
      nCount = nodeSibling.getIndexOfChild(node);
      // The last child (index count - 1) has no next sibling.
      if (nCount < nodeSibling.getNumChildren() - 1) {
        return nodeSibling.getChildAt(nCount + 1);
      }
    }
    return null;
  }

  /**
   * Null for null and for the root, which ends the upward walks in getNextSelection.
   */
  private JctNode getParent(JctNode node) {

    JctNode nodeParent;

    if (node == null) {
      return null;
    }
    // Tree.getRoot() is compared by reference, so only that exact node stops the climb.
    nodeParent = (node == Tree.getRoot()) ? null : node.getParent();
    return nodeParent;
  }

  /**
   * Adds nothing; action events go straight to the superclass.
   */
  public boolean action(Event evt, Object arg) {

    return super.action(evt, arg);
  }

  /**
   * Finds the nearest enclosing Frame once and caches it; with none, an unshown new Frame is
   * created and cached as owner for the dialogs.
   */
  Frame getFrame() {
    if (gFrame == null) {
      Component c = this;
      // Walks up the container chain until a Frame is found or the top is reached.
      while ((c = c.getParent()) != null) {
        if (c instanceof Frame) {
          gFrame = (Frame) c;
          break;
        }
      }
      // Once cached, this value is kept even if the panel is later placed inside a real frame.
      if (gFrame == null) {
        gFrame = new Frame();
      }
    }
    return gFrame;
  }

}
