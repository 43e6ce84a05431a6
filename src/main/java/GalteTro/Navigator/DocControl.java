package GalteTro.Navigator;

import Garrinia.Common.Language;
import Garrinia.Common.MsgDialog;
import Garrinia.KnowledgeServer.Client.SearchClient;
import Garrinia.KnowledgeServer.Common.QueryRouterInterface;
import Garrinia.KnowledgeServer.Msg.InitializeClient;
import Garrinia.KnowledgeServer.Msg.InitializeClientResults;
import Garrinia.KnowledgeServer.Msg.QRError;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgClient;
import Garrinia.Msg.MsgLocalClient;
import Garrinia.Msg.MsgSocketClient;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.IOException;
import java.util.Vector;

import symantec.itools.lang.Context;

/**
*	The <code>DocControl</code> class is the starting point for the GalteTro document collection
*	navigation applet.  This applet displays a tree view of a document collection.
*
**/

public class DocControl extends Applet  implements SearchClient, Runnable
{
	String gsDisplayLanguage;
	String gsServerError = "";

  /**
  * vendor is the java VM of the system running the applet.
  */
  static String gsVendor;
  static {
  	try {
	  	gsVendor = System.getProperty("java.vendor");	 }
	  catch (Exception e){ gsVendor = "";}
  }

  DocNavigator gDocNav;
  MsgClient msgClient;
  DocEar ear;
  boolean gbTryLocalConnection;
  boolean gbLocalConnection;
  boolean gbDEBUG;
  boolean gbIsInitialized = false;
  boolean gbQfIsAvailable = true;
  boolean gbDisplayMessage = true;
  int defPort;

  /* the default language*/
  Language gDefaultLanguage;

  /* output languages */
  Language [] gOutLanguages;

  QueryRouterInterface qri;
  Frame gFrame;

  public void init ()
	{
	super.init();
	Context.setDocumentBase(getDocumentBase());
	setLayout(new BorderLayout(0, 0));
	// The fixed starting size lets the tree get its first layout before the server answers.
	resize(426, 349);

	gbDEBUG = getDocBoolParameter("DebugMode", false);

	/*
	 * If TryLocalConnection is true, and the host is empty, the applet will attempt to run the QueryRouter
	 * locally.  Else it will connect to the server over a socket.
	 */
	gbTryLocalConnection = getDocBoolParameter("TryLocalConnection", true);
	// A missing or bad Port value gives -1, which picks 9010.

	/* default port 9010 */
	defPort = getDocIntParameter("Port");
	if (defPort == -1) defPort = 9010;
	String lang = getParameter("DisplayLanguage");
	if (lang == null) {
		gDefaultLanguage = Language.ENGLISH;
	} else {
		gDefaultLanguage = new Language (lang);
	}

	// Connecting and building the tree run later on the AWT event thread, where the replies are
	// handled too, so init returns without waiting for the server.
	EventQueue.invokeLater(this);
  } //init

  public void run() {
    // If no connection could be made, the tree is never built and no InitializeClient is sent.
    if (!doStartMessaging()) return;

  	gDocNav = new DocNavigator(gbQfIsAvailable);
    add("Center", gDocNav);
  	// DocNavigator must be added and given this applet before the parameter setters in
  	// initialize() run.
  	gDocNav.initialize(this);
  	initialize();
  	validate();
  	InitializeClient pi = new InitializeClient();
  	pi.uiLanguage = gDefaultLanguage;
  	// The server's InitializeClientResults reply is what builds the tree, in doProcessMessage.
  	doSendMessage(pi);
  	pi = null;
  }

	/**
	 * For each parameter defined, set the features of the tree.
	 *
	 **/
	 private void initialize () {
	 	gDocNav.setListFiles(getDocBoolParameter("ListFiles", true));
	 	gDocNav.setDisplayFiles(getDocBoolParameter("DisplayFiles", false));
	    setDefaultFrame(getParameter("DefaultFrame"));
	 	gDocNav.setFont(getParameter("FontType"), getParameter("FontStyle"), getDocIntParameter("FontSize"));
	 	gDocNav.setBackgroundColor(getDocColorParameter("BackgroundColor"));
	 	gDocNav.setForegroundColor(getDocColorParameter("ForegroundColor"));
	 	gDocNav.setSelectedColor(getDocColorParameter("SelectedColor"));
	 	gDocNav.setTreeLineColor(getDocColorParameter("TreeLineColor"));
	 	gDocNav.setGraphicLoc(null);
	 	gDocNav.setRootImages(getParameter("RootImage"), getParameter("RootOpenImage"));
	 	gDocNav.setLanguageImages(getParameter("LanguageImage"), getParameter("LanguageOpenImage"));
	 	gDocNav.setProductImages(getParameter("ProductImage"), getParameter("ProductOpenImage"));
	 	gDocNav.setNoExpandImages(getParameter("NoExpandImage"), getParameter("NoExpandOpenImage"));
	 	gDocNav.setFolderImages(getParameter("FolderImage"), getParameter("FolderOpenImage"));
	 	gDocNav.setFileImages(getParameter("FileImage"), getParameter("FileOpenImage"));
	 	gDocNav.setCheckImages(getParameter("CheckedImage"), getParameter("UnCheckedImage"), getParameter("GreyCheckedImage"));
	 	gDocNav.setDisplayCheckBoxes(getDocBoolParameter("DisplayCheckBoxes", true));
        gDocNav.setShowContents(getDocBoolParameter("ShowPrintContents", true));
        gDocNav.setBkgrndColor(getParameter("PrintBackgroundColor"));
        // A missing or bad MaxPrintSize gives -1.
        gDocNav.setMaxPrintSize(getDocIntParameter("MaxPrintSize"));
        gDocNav.setCheckPrintSize(getDocBoolParameter("CheckPrintSize", true));
	 } /*initialize*/


	 /**
	  * The value is a decimal integer packed as RGB, so "16711680" is red; missing or bad values
	  * give null.
	  */
	 private Color getDocColorParameter (String name) {
	 	String value = getParameter(name);

	 	if (value == null)
	  		return null;
	  	try {
	  		int colorInt = Integer.parseInt(value);
	  		return new Color(colorInt);
	  	}
		catch (NumberFormatException e) {
			return null;
		}

	 }

	 /**
	 * getDocBoolParameter is used to retrieve a boolean variable from the applet
	 * parameters.
	 *
	 * @param name     The name of the variable to retrieve
	 * @param valdef   The default value to return if the variable is null
	 * @return         The parameter value
	 **/
	 private boolean getDocBoolParameter (String name, boolean valdef) {
	 	String value = getParameter(name);
	 	if (value == null)
	  		return valdef;
	  	// Any value other than "True", in any case, counts as false, including "yes" or "1".
	  	if (value.equalsIgnoreCase("True"))
	    	return true;
	    return false;
	 }

	 private String getDocStrParameter (String name) {
	   return getParameter(name);
	 }

	/**
	* retrieves an integer from the applet parameters
	*
	* @param name     The name of the integer variable to retrieve
	* @return         The parameter value, or -1 if it is missing or not a number
	**/
	private int getDocIntParameter (String name) {
	 	String value = getParameter(name);
	 	if (value == null)
	  		return -1;
	    try {
	 		return Integer.parseInt(value);
		} catch (NumberFormatException e) {
	   		return -1;
		}
	}


	public Language  getUILanguage ()
	{
		return gDefaultLanguage;
	}

	/**
	 * This routine returns the Language the data is stored in while on the server
	 *
	 *
	 * @return    The language that the data is to be input in.
	 */
	public Language getInLanguage () {
		return gDefaultLanguage;
	}

	/**
	 * This routine returns the Output languages, setting the default if none are set.
	 *
	 *
	 * @return    The languages that the data should be output in.
	 */

	public Language [] getOutLanguages () {
		if (gOutLanguages == null) {
		    setOutputLanguages(null,0);
		}
		return gOutLanguages;
	}

	/**
	 * This function sets the preferred output languages from a string of two letter
	 * language codes, each followed by a separator.  If the string is null all languages are used.
	 */

	public void setOutputLanguages(String languages, int nlanguages) {
		if (languages != null) {
			Vector languageV = new Vector();
			// Takes two letters from each group of three characters, so "en,de," gives en and de;
			// a trailing code without a separator is still read. nlanguages is not used.
			for (int i = 0; (i * 3) <= languages.length() && ((i * 3) + 2) <= languages.length(); i++) {
				languageV.addElement(languages.substring( (i * 3), ((i * 3) + 2)));
			}
			gOutLanguages = new Language [languageV.size()];
			for (int i = 0; i < languageV.size(); i++)
				gOutLanguages[i] = new Language((String)languageV.elementAt(i));
		} else {
			// A null string means all languages, given as a single ALL_LANGUAGES entry.
			gOutLanguages = new Language[1];
			gOutLanguages[0] = Language.ALL_LANGUAGES;
		}
		// Needs gDocNav, so this must not be called before run() has created it, including through
		// getOutLanguages().
		gDocNav.requestFocus();
    }


	/**
	 * This function returns the list of collections to be searched.
	 * If this is null, then all collections are searched.
	 *
	 * @return    The list of collections to be searched.
	 */

	public String [] getCollections() {
		// Null makes every collection be searched.
		return null;
	}

  public Applet getApplet () {
  		return this;
  }

  public String getVendor()
  {
	return gsVendor;
  }

  /**
  * @return If this is a local version of the applet.
  */
  public boolean isLocal () {
  	 return gbLocalConnection;
  }


  public boolean expandTo(String sequence, String language) {
  	// Returns false until the server has reported the search service available and the tree has
  	// been built.
  	if (!gbIsInitialized)
  		return false;

  	if (gDocNav != null)
  		gDocNav.expandTo(sequence, language, true);
  	else {
  		System.out.println("Can not expand nodes.  The applet was not properly initialized");
  		return false;
  	}

  	return true;
  }

  public String getLanguage () {
  	// The byte picks the field: 0 language, 1 title, 2 URL, 3 checked state.
  	return gDocNav.getNodeData(null, null, DocNavigator.LANGUAGE);
  }

  public boolean getChecked () {

     return getChecked(null, null);
  }

  public boolean getChecked (String sequence, String language) {
  	// Expects a non-null string back; only "true" counts as checked.
  	if (gDocNav.getNodeData(sequence, language, DocNavigator.CHECKED).equals("true"))
  		return true;
  	else
  		return false;
  }

  public String getTitle () {

     return getTitle(null, null);
  }

  public String getTitle (String sequence, String language) {

  	return gDocNav.getNodeData(sequence, language, DocNavigator.TITLE);
  }

  public String getURL () {
  	 return getURL(null, null);
  }

  public String getURL (String sequence, String language) {
  	return gDocNav.getNodeData(sequence, language, DocNavigator.URL);
  }

  public void sendPrint() {
  	gDocNav.sendPrint();
  }

  public void setDefaultFrame (String value) {
  	gDocNav.setDefaultFrame(value);
  }

  /**
  * Passes the events that the applet receives on to the superclass.
  *
  * @param e    The event that was received by the applet
  * @return     If true, then the event was consumed.
  */
  public boolean handleEvent(Event e) {
  	return super.handleEvent(e);
  }

  public void doSendMessage (Msg message) {
  	try {
  		msgClient.sendMsg(message);
  	} catch (IOException e) {
		e.printStackTrace(System.err);
    }
  }

  boolean doStartMessaging() {
    try {
      String host = getCodeBase().getHost();
      if (gbDEBUG) {
      	System.err.println("> Host: " + host);
      	System.err.println("> Code base: " + getCodeBase());
      	System.err.println("> Document base: " + getDocumentBase());
      }
      // A local QueryRouter is only used when the applet was loaded without a host, as from a
      // local file.
      if (gbTryLocalConnection && ((host == null) || host.equals ("")) ){
      	gbLocalConnection = true;
      	msgClient = new MsgLocalClient ();
      	// The router is loaded by name and takes a second local client built from the first.
      	qri = (QueryRouterInterface)Class.forName("Garrinia.KnowledgeServer.Server.QueryRouter").newInstance();
      	qri.init(new MsgLocalClient((MsgLocalClient)msgClient), gDefaultLanguage.getLanguageCode(), gbDEBUG);
      } else {
      	gbLocalConnection = false;
      	msgClient = new MsgSocketClient (host, defPort);
      }
      if (gbDEBUG)
      	System.err.println("> Connection established: " + msgClient);
    } catch (Exception e) {
    	System.err.println (e);
		// With propertiesProblem true the message text is replaced by the resource string for a
		// server that did not load.
		displayMessage("", true);
      	disable();
      	return false;
    }
    // The DocEar is created only after msgClient exists.
    ear = new DocEar(this);
    return true;
  } /*doStartMessaging*/


  /**
   * handle initialization results and error messages received from the server.
   * All other messages are passed on to DocNavigator.
   */
  public void doProcessMessage (Msg m)
  {
   	String msgName = m.getName();

   	if (msgName.equals ("Garrinia.KnowledgeServer.Msg.InitializeClientResults"))
   	{
   		InitializeClientResults pr = (InitializeClientResults) m;

   		if (!pr.qfIsAvailable) {
         			gbQfIsAvailable = false;
         			DocNavigator.gbQfIsAvailable = false;
   		}
   		if (!gbQfIsAvailable) {
   			// Reference comparison with "": this only passes while gsServerError still holds its
   			// initial literal, so a real error text is kept.
   			if (gsServerError == "") {
   				QRError error = new QRError (0, 1, true, "");
   				gsServerError = error.toString(getUILanguage().getLanguageCode());
   				error = null;
   			}
   		   	// The tree is greyed out, not removed, when the service is missing.
   		   	gDocNav.stopTick();
   		   	gDocNav.Tree.setBackground(Color.lightGray);
   		    gDocNav.Tree.refresh();
   			// gbDisplayMessage makes sure the user sees at most one error dialog however many
   			// errors arrive.
   			if (gbDisplayMessage) {
        			gbDisplayMessage = false;
        			displayMessage(gsServerError, false);
       			}
   		} else {
       		gDocNav.buildTree();
       		gbIsInitialized = true;
		}
   		return;
   	}
   	if (msgName.equals ("Garrinia.KnowledgeServer.Msg.QRError")) {
     	QRError e = (QRError) m;
		gsServerError = e.toString(getUILanguage().getLanguageCode());
		// Group 0 codes 0, 1 and 7 disable the applet at once; other group 0 codes are ignored.
		switch (e.group) {
			case 0:
				switch (e.code) {
					case 0:
					case 1:
					case 7:
						gbQfIsAvailable = false;
        				DocNavigator.gbQfIsAvailable = false;
						if (DocNavigator.gbInitialized)
						    gDocNav.stopTick();
						if (gbDisplayMessage) {
							gbDisplayMessage = false;
	        				displayMessage(gsServerError, false);
						}
						disable();
						return;
					default:
						return;
				}
			// Group 4 falls through to the switch below after its own handling, so codes 0 to 2
			// can reach disable() twice.
			case 4:
				switch (e.code) {
					case 0:
					case 1:
					case 2:
						gbQfIsAvailable = false;
        				DocNavigator.gbQfIsAvailable = false;
						if (DocNavigator.gbInitialized)
						    gDocNav.stopTick();
						if (gbDisplayMessage) {
							gbDisplayMessage = false;
	        				displayMessage(gsServerError, false);
						}
						disable();
						break;
					default:
						break;
				}
				break;
			// Group 6 is handled only by the switch below.
			case 6:
				break;
			// All other groups only record the error text.
			default:
				return;
		}
		/* groups 4 and 6: these codes also make the server unavailable */
		switch (e.code) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				gbQfIsAvailable = false;
        		DocNavigator.gbQfIsAvailable = false;
        		if (DocNavigator.gbInitialized)
				    gDocNav.stopTick();
        		if (gbDisplayMessage) {
        			gbDisplayMessage = false;
					displayMessage(gsServerError, false);
				}
        		disable();
        		return;
			default:
				break;
		}
		return;

     } /* if is QRError */
    // Every message other than these two goes to the navigator.
    gDocNav.doProcessMessage(m);
	return;
  } /*doProcessMessage*/

  Frame getFrame () {
		// The enclosing Frame is found once and cached; a new hidden Frame stands in when the
		// applet has none, so the dialog always has an owner.
		if (gFrame == null) {
			Component component = this;
			while ((component = component.getParent()) != null) {
				if (component instanceof Frame) {
					gFrame = (Frame) component;
					break;
				}
			}
			if (gFrame == null)
				gFrame = new Frame();
			}
	    	    return gFrame;
	  	} /*getFrame*/

	public void displayMessage(String message, boolean propertiesProblem) {
 		DocResource gDoc_Resource;
		// Before initialization the navigator's resources may not exist, so they are built here,
		// falling back to English.
		if (gbIsInitialized) {
			gDoc_Resource = gDocNav.gDoc_Resource;
		} else {
			try {
				gDoc_Resource  = new DocResource(gDefaultLanguage);
			} catch (Exception e) {
				try {
					gDoc_Resource  = new DocResource(Language.ENGLISH);
				} catch (Exception ex) {
					System.out.println("Resource could not be created");
					gDoc_Resource = null;
				}
			}
		}
		// If no resources could be made, no dialog is shown and the message is lost.
		if (gDoc_Resource != null) {
			if (propertiesProblem)
				message = DocResource.SERVER_NOT_LOADED;
			gFrame = getFrame();
			MsgDialog dialog = new MsgDialog (gFrame, true, 0);
			dialog.setStrings(DocResource.DOC_ROOT_TEXT, message, DocResource.OK_BUTTON);
			dialog.show();
		}
	}
}
