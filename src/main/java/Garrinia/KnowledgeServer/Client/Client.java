package Garrinia.KnowledgeServer.Client;

import browser.SecurityManager;

import Garrinia.Common.Language;
import Garrinia.Common.MsgDialog;
import Garrinia.JavaWrappers.Highlighter.Highlighter;
import Garrinia.KnowledgeServer.Common.QueryRouterInterface;
import Garrinia.KnowledgeServer.Msg.BuildCookieHTML;
import Garrinia.KnowledgeServer.Msg.CNInitClientResult;
import Garrinia.KnowledgeServer.Msg.CloseConnection;
import Garrinia.KnowledgeServer.Msg.CookieName;
import Garrinia.KnowledgeServer.Msg.InitializeClient;
import Garrinia.KnowledgeServer.Msg.InitializeClientResults;
import Garrinia.KnowledgeServer.Msg.QRError;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgClient;
import Garrinia.Msg.MsgLocalClient;
import Garrinia.Msg.MsgResource;
import Garrinia.Msg.MsgSocketClient;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.TabPanel;

public class Client extends Applet implements SearchClient, Runnable
{	
	static boolean					netscape;
	static boolean					local;
	static boolean					moab;
	static String					vendor;
	BorderPanel						panelClient;
	BorderPanel						mainBorderPanel;
	Label							mainSearchStatic;
	Button							searchBtn;
	TextField						queryText;
	TabPanel						tabPanel;
	TickDialog						tick;
	Options							opts;
	ConceptNet						cn;
	Results							results;
	ClientSearch					clientSearch;
	Frame							frame;
	MsgClient						msgClient;
	Ear								ear;
	Resource						res;
	SearchComponent					searchComponent;
	boolean							tryLocalConnection;
	boolean							cnState=false;
	String							defDisplayTarget;
	boolean							defDocInfo;
	Language						uiLang;
	String							defUILanguage;
	QueryRouterInterface			qri;
	String							defInLanguage;
	String	[]						defOutLanguages;
	String	[]						defCollections;
	int								defDateRangeID;
	int								defMatchTypeID;
	Boolean							defKeywordFlag;
	Boolean							defFormsFlag;
	Boolean							defShowTopicsFlag;
	Boolean							defSeparateWindowFlag;
	int								defSortHitsBy;
	int								defSortTopicsBy;
	Boolean							defDirSearchFlag;
	Boolean							defShowPhraseFlag;
	String							defDirectoryFilter;
	Boolean							defSubDirFlag;
	String							defFileFilter;
	int								defStartHitNum;
	Integer	[]						defCNRelations;
	String	[]						defCNLanguage;
	int								defPort;
	String							defSearchComponent;
	String	[]	 					collectionNames;
	String	[]						collectionDescriptions;
	String							clientName;
	boolean							cnAvailableFlag;
	boolean							qfAvailableFlag;
	boolean							morphAvailableFlag;
	boolean							wwAvailableFlag;
	Image							uncheckedImage;
	Image							checkedImage;
	Image							grayCheckedImage;
	Highlighter						hl;
	boolean							highlighterAvailable;

	// Determine if we are using Netscape
	static
	{
		// getProperty may throw under a security manager, or return a non-Netscape vendor; both
		// leave netscape false.
		try
		{
			vendor = System.getProperty("java.vendor");
			if(vendor.startsWith("Netscape"))
			{	
				netscape = true;
			}
			else
			{
				netscape = false;
			}
		}
		catch(Exception e)
		{
			netscape = false;
		}
	}
	
	public void init()
	{
		super.init();
	
		// Page parameters are read first because the layout, the connection mode and the resources
		// below depend on them.
		processInputParameters();
	
		startTick(Resource.INITIALIZING);
		
		//{{INIT_CONTROLS
		setLayout(new BorderLayout(0,0));
		addNotify();
		resize(600,380);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setForeground(new Color(0));
		setBackground(new Color(12632256));
		panelClient = new BorderPanel();
		panelClient.setLayout(new BorderLayout(0,0));
		panelClient.reshape(0,0,600,380);
		add("Center", panelClient);
		panelClient.setPaddingTop(1);
		panelClient.setPaddingBottom(1);
		panelClient.setPaddingLeft(1);
		panelClient.setPaddingRight(1);
		panelClient.setIPadBottom(2);
		panelClient.setIPadSides(2);
		panelClient.setBevelStyle(0);
		mainBorderPanel = new symantec.itools.awt.BorderPanel();
		GridBagLayout gridBag16 = new GridBagLayout();;
		mainBorderPanel.setLayout(gridBag16);
		mainBorderPanel.reshape(0,0,593,26);
		panelClient.add("North", mainBorderPanel);
		mainBorderPanel.setPaddingTop(8);
		mainBorderPanel.setPaddingBottom(0);
		mainBorderPanel.setPaddingLeft(8);
		mainBorderPanel.setPaddingRight(8);
		mainBorderPanel.setIPadTop(0);
		mainBorderPanel.setIPadBottom(0);
		mainBorderPanel.setIPadSides(0);
		mainBorderPanel.setBevelStyle(3);
		mainSearchStatic = new Label("Search",Label.RIGHT);
		mainSearchStatic.reshape(0,0,48,21);
		GridBagConstraints gbc16;
		gbc16 = new GridBagConstraints();
		gbc16.gridx = 0;
		gbc16.gridy = 0;
		gbc16.weighty = 1.0;
		gbc16.fill = GridBagConstraints.NONE;
		gbc16.insets = new Insets(0,0,0,4);
		gridBag16.setConstraints(mainSearchStatic, gbc16);
		mainBorderPanel.add(mainSearchStatic);
		searchBtn = new Button("Search");
		searchBtn.reshape(484,0,48,21);
		GridBagConstraints gbc17;
		gbc17 = new GridBagConstraints();
		gbc17.gridx = 2;
		gbc17.gridy = 0;
		gbc17.weighty = 1.0;
		gbc17.fill = GridBagConstraints.NONE;
		gbc17.insets = new Insets(0,4,0,4);
		gridBag16.setConstraints(searchBtn, gbc17);
		mainBorderPanel.add(searchBtn);
		searchBtn.disable();
		queryText = new TextField();
		queryText.reshape(56,0,420,21);
		GridBagConstraints gbc18;
		gbc18 = new GridBagConstraints();
		gbc18.gridx = 1;
		gbc18.gridy = 0;
		gbc18.weightx = 1.0;
		gbc18.weighty = 1.0;
		gbc18.fill = GridBagConstraints.HORIZONTAL;
		gbc18.insets = new Insets(0,4,0,4);
		gridBag16.setConstraints(queryText, gbc18);
		mainBorderPanel.add(queryText);
		tabPanel = new TabPanel();
		tabPanel.setLayout(null);
		tabPanel.reshape(0,30,593,343);
		panelClient.add("Center", tabPanel);
		//}}
	
		String host = getCodeBase().getHost();
		// Local mode needs both the TryLocalConnection flag and an empty code-base host, as with a
		// page loaded from a file. It must be set before doClientInitialize and run, which both
		// branch on it.
		if( tryLocalConnection && ((host==null) || (host.equals(""))) )
		{
			local = true;
		}
		else
		{
			local = false;
		}
		
		// moab is set unconditionally here, so run builds two tabs and the Concept Net paths are
		// skipped.
		moab = true;
		
		doClientInitialize();
	
		// Set String resources
		//{{INIT_LABELS
		mainSearchStatic.setText(Resource.SEARCH_LABEL);
		searchBtn.setLabel(Resource.SEARCH_BUTTON);
		//}}
	
		// run builds the panels on the AWT event thread, where the Ear's replies are handled too.
		EventQueue.invokeLater(this);
	
		validate();
    }

	/**
	 * Initializes the panels (run on the AWT event thread)
	 */
	
	public void run()
	{
		// Set labels for main tabs

		String [] tabPanelLabels;

		if(moab)
		{
			tabPanelLabels = new String[2];
			tabPanelLabels[0] = Resource.OPTS_TAB_NAME;
			tabPanelLabels[1] = Resource.RESULTS_TAB_NAME;
		}
		else
		{
			tabPanelLabels = new String[3];
			tabPanelLabels[0] = Resource.OPTS_TAB_NAME;
			tabPanelLabels[1] = Resource.CN_TAB_NAME;
			tabPanelLabels[2] = Resource.RESULTS_TAB_NAME;
		}
		tabPanel.setPanelLabels(tabPanelLabels);
	
		// Add components to main tabs
	
		opts = new Options(this);
		tabPanel.add(opts);
	
		// Start messaging
		if( !doStartMessaging() )
		{
			stopTick();
			disable();
			return;
		}
		// This may only be sent after doStartMessaging has created msgClient.
		doInitializeClient();

		// Initialize ConceptNet tab if we are running KSS

		if(!moab)
		{
			// Initialize CN object
	
			cn = new ConceptNet(this, defInLanguage);
	
			// Add a dummy panel to the Concept Net tab
	
			Panel	p=new Panel();
	
			// A placeholder panel keeps the tab slot; setCNTabState later swaps in the real
			// ConceptNet panel at index 1.
			tabPanel.addTabPanel(Resource.CN_TAB_NAME, false, p);
			tabPanel.updatePanelLabels();
		}

		// Find out if the Highlighter is available
		
		if(local)
		{
			hl = new Highlighter();

			highlighterAvailable = Highlighter.isAvailable();
		}
		else
		{
			// Outside local mode no Highlighter object is made, and highlighting is treated as
			// available.
			highlighterAvailable = true;
		}

		// Disable the highlighter for Japanese
		
		if(uiLang.getLanguageCode().equals("JA"))
		{
			highlighterAvailable = false;
		}
		
		// Initialize the results panel and add it to the tab panel

		results = new Results(this);
		// Page defaults must be applied before createPanels builds the panels.
		setResultsInputParameters();
		results.createPanels();
		tabPanel.add(results);

		// Initialize third party objects

		if(searchComponent != null)
		{
			// Initialize the component and add it to the tab panel

			searchComponent.initialize(this);

			// The component's tab name is appended after the existing labels so the new tab sits
			// last.
			String [] originalArray = tabPanel.getPanelLabels();
			int originalLength = originalArray.length;
			String [] newArray = new String [originalLength + 1];
			System.arraycopy(originalArray, 0, newArray, 0, originalLength);
			newArray[originalLength] = searchComponent.getTabName();
			tabPanel.setPanelLabels(newArray);
			tabPanel.add(searchComponent.getComponent());
		}

		// Set the default client search state
		
		clientSearch = null;

		// Resize the interface

		validate();

		// Turn-off the progress indicator
		
		results.initHitDisplay();
		queryText.requestFocus();
	}

	/**
	 * Starts a progress indicator.
	 *
	 * @param	message		The message for the progress indicator to display
	 */

	public void startTick(String message)
	{
		setWaitCursor();
		disable();

		tick = new TickDialog(getFrame(), Resource.MESSAGE_DIALOG_TITLE, message);
		tick.show();
	}

	/**
	 * Stops the progress indicator
	 */

	public void stopTick()
	{
		tick.hide();
		enable();
		setDefaultCursor();
	}

	//{{DECLARE_EVENTS
	
	public boolean handleEvent(Event event)
	{
		if(event.target == searchBtn)
		{
			if(event.id == Event.ACTION_EVENT)
			{
				searchBtn_Clicked(event);
				return true;
			}
		}
		else if(event.target == queryText)
		{
			if(event.id == Event.ACTION_EVENT)
			{
				searchBtn_Clicked(event);
				return true;
			}
			else if(event.id == Event.KEY_RELEASE)
			{
				queryText_KeyRelease(event);
				return true;
			}
		}
		else if(event.target == tabPanel)
		{
			if(event.id == Event.ACTION_EVENT)
			{
				String label = tabPanel.getLabel(tabPanel.currentTabIndex());
	
				if(label == Resource.RESULTS_TAB_NAME)
				{
					results.updateSettings();
					results.updateView();
					return true;
				}
			}
		}
		return super.handleEvent(event);
	}
	//}}

	/**
	 * Avoid flickering graphics
	 */

	public void update(Graphics g)
	{
		paint(g);
	}

	/**
	 * Handle Mac specific graphics update
	 */
	
	public void paint(Graphics g)
	{
		//{{INIT_MAC_GRAPHICS
		super.paint(g);
		//}}
	}

	public void start()
	{
	}

	public void stop()
	{
		// hl is created only in local mode, so cleanup is done only then.
		if( local )
		{
			hl.CleanUpTempFiles();			// Remove temp files created by Highlighter
		}
		
		deleteCookieHTML();
	
		// Hide TickDialog so a disconnect doesn't result in it
		// showing up again.
		
		if (tick != null)
		{
			tick.hide();
		}
	}

	public void destroy()
	{
		// The close message goes out before the connection is closed, because doSendMessage needs
		// msgClient.
		callCloseQRMsg();

		// Close message connection

		if(msgClient != null)
		{
			msgClient.close();
			msgClient = null;
		}

		super.destroy();
	}

	// Enable/disable the search button depending on query text

	void queryText_KeyRelease(Event event)
	{
		// Enabled only while the field holds at least one character.
		searchBtn.enable((queryText.getText().length() == 0)? false:true);
	}

	void searchBtn_Clicked(Event event)
	{
		// Start a progress indicator

		startTick(Resource.SEARCHING);

		// Reset the start counter
		
		results.setStartHitNum(0);

		// Create ClientSearch object if necessary

		if(clientSearch == null)
		{
			// Created lazily on the first search and then reused.
			clientSearch = new ClientSearch(this);
		}

		// Get appropriate query terms depending on whether
		// or not we are running MOAB.

		String[] queryTerms;

		if(!moab)
		{
			// Concept Net terms are used only while the CN tab is shown and holds valid data;
			// otherwise the plain query text is used.
			if(cnState && cn.hasValidData())
			{
				queryTerms = cn.doBuildEQ();
			}
			else
			{
				queryTerms = new String[1];
				queryTerms[0] = buildSearchQuery();
			}
		}
		else
		{
			queryTerms = new String[1];
			queryTerms[0] = buildSearchQuery();
		}
			
		// Start the query

		if( queryTerms[0] == null || queryTerms[0].length() == 0 || queryTerms.length <= 0 )
		{
				// expr is empty - don't search
				stopTick();
		}
		else
		{
			clientSearch.startSearch(queryTerms, true);
		}
	}

	/**
	 * Sets the mouse cursor type
	 */

	void setWaitCursor()
	{
		Frame f = getFrame();

		if( f != null )
		{
			f.setCursor(Frame.WAIT_CURSOR);
		}
	}

	/**
	 * Sets the mouse cursor type
	 */
	
	void setDefaultCursor()
	{
		Frame f = getFrame();
	
		if( f != null )
		{
			f.setCursor(Frame.DEFAULT_CURSOR);
		}
	}

	/**
	 * Returns the frame of the container
	 */

	Frame getFrame()
	{
		// The enclosing Frame is looked up once and cached. With no Frame ancestor, a new unshown
		// Frame is used so dialogs and cursors still have an owner.
		if( frame == null )
		{
			Component c = this;

			while( (c = c.getParent()) != null )
			{
				if( c instanceof Frame )
				{
					frame = (Frame)c;
					break;
				}
			}
	
			if( frame == null )
			{
				frame = new Frame();
			}
		}

		return frame;
	}

	// Called at initialization to send an initialization
	// message to the KSS.

	void doInitializeClient()
	{
		InitializeClient	msg = new InitializeClient();

		// Send an initial message to the server with
		// the UI language.

		msg.uiLanguage = new Language(defInLanguage);
		doSendMessage(msg);
	}

	// Called when the KSS returns an initialized
	// client message.

	public void doInitializeClientResults(InitializeClientResults msg)
	{
		initializeCollections(msg.indexNames, msg.indexDescriptions);

		// Record the unique name of this client

		if( (msg.uniqueClientName != null) && (msg.uniqueClientName.length() > 0) )
		{
			clientName = new String(msg.uniqueClientName);
		}
		else
		{
			clientName = null;
		}

		// Record the service availability data

		cnAvailableFlag = msg.cnIsAvailable;
		qfAvailableFlag = msg.qfIsAvailable;
		morphAvailableFlag = msg.morphIsAvailable;
		wwAvailableFlag = msg.wwIsAvailable;

		// Initialize the morphology languages

		opts.initMorphologyLanguages(msg.morphLanguages);

		// Initialize the word-wheel languages

		String[] languages = msg.wwLanguages;

		// When the word-wheel service is available but lists no languages, English is assumed.
		if( wwAvailableFlag && languages == null )
		{
			languages = new String[1];
			languages[0] = "EN";
		}

		opts.initWWLanguages(languages);
	}

	/**
	 * Initializes the CN options
	 */

	public void doCNInitClientResult(CNInitClientResult msg)
	{
		opts.initCNLanguages(msg.languages);
	}

	/**
	 * Shows or hides the CN tab.
	 *
	 * @param state Determines whether to show or hide the CN tab
	 */

	void setCNTabState(boolean state)
	{
		// Don't do anything if we're running in MOAB mode
		
		if( moab )
		{
			return;
		}

		// Show or hide the CN tab based on the state parameter.

		if( cnAvailableFlag && state)
		{
			if(cnState == false)
			{
				cnState = true;
				// Index 1 is the CN tab's slot between Options and Results. cnState guards against
				// replacing the panel when the state is unchanged.
				tabPanel.setTabPanel(Resource.CN_TAB_NAME, true, cn, Resource.CN_TAB_NUM);
			}
		}
		else
		{
			if(cnState == true)
			{
				cnState = false;
				tabPanel.setTabPanel(Resource.CN_TAB_NAME, false, new Panel(), Resource.CN_TAB_NUM);
			}
		}
	}

	/**
	 * Returns the current visibility state of the CN tab
	 *
	 * @return True if the CN panel is visible
	 */

	boolean getCNState()
	{
		return cnState;
	}
	
	/**
	 * Returns the query text
	 *
	 * @return The query text
	 */

	public String getQueryText()
	{
		return queryText.getText();
	}

	/**
	 * Returns true if the server shall stem words without
	 * Query Forms syntax being present
	 *
	 * @return True if the server shall stem words without
	 * Query Forms syntax being present
	 */

	public boolean getKeywordFlag()
	{
		return opts.getKeywordFlag();
	}

	/**
	 * Returns true if the user wants only morphed matches
	 *
	 * @return True if the user wants only morphed matches
	 */

	public boolean getMorphFlag()
	{
		return opts.getFormsFlag();
	}

	/**
	 * Returns true if the wordwheel radio button is enabled
	 */

	public boolean getWWState()
	{
		// This reflects the Options radio button's enabled state, not wwAvailableFlag directly.
		return opts.questionRadioButton.isEnabled();
	}

	/**
	 * Returns an instance of the Resource class
	 *
	 */

	public Resource getResource()
	{
		return res;
	}

	/**
	 * Returns an instance of the Options class
	 *
	 */

	public Options getOptions()
	{
		return opts;
	}

	/**
	 * Returns an instance of the ConceptNet class
	 *
	 */
	
	public ConceptNet getConceptNet()
	{
		// In MOAB mode this returns null even if cn were set.
		if( moab )
		{
			return null;
		}
	
		return cn;
	}

	/**
	 * Returns an instance of the Results class
	 *
	 */

	public Results getResults()
	{
		return results;
	}

	/**
	 * Returns an image that displays and unchecked state
	 */

	public Image getUncheckedImage()
	{
		return uncheckedImage;
	}

	/**
	 * Returns an image that displays a checked state
	 */

	public Image getCheckedImage()
	{
		return checkedImage;
	}

	/**
	 * Returns an image that displays a checked-but-disabled state
	 */
	
	public Image getGrayCheckedImage()
	{
		return grayCheckedImage;
	}

	/**
	 * Returns the default input language
	 */
	
	public String getDefaultInLanguage()
	{
		return defInLanguage;
	}

	/**
	 * Returns the default output languages
	 */

	public String[] getDefaultOutLanguages()
	{
		return defOutLanguages;
	}

	/**
	 * Returns the default match type
	 */

	public int getDefaultMatchTypeID()
	{
		return defMatchTypeID;
	}

	/**
	 * Returns true if query objects are to be transformed with Query Forms
	 */

	public boolean getDefaultKeywordFlag()
	{
		return defKeywordFlag;
	}

	/**
	 * Returns true if hits are to be checked for morphological equivalence
	 * to query terms
	 */

	public boolean getDefaultFormsFlag()
	{
		return defFormsFlag;
	}

	/**
	 * Returns the default date range ID
	 */

	public int getDefaultDateRangeID()
	{
		return defDateRangeID;
	}

	/**
	 * Returns true if the exact phrase interface is shown.
	 */

	public boolean getDefaultShowPhrase()
	{
		return defShowPhraseFlag;
	}

	/**
	 * Returns the selected collections
	 */

	public String[] getDefaultCollections()
	{
		return defCollections;
	}

	/**
	 * Returns a String array of collection names that are available
	 */

	public String[] getCollectionNames()
	{
		return collectionNames;
	}

	/**
	 * Returns a String array of collection descriptions that are available
	 */

	public String[] getCollectionDescriptions()
	{
		return collectionDescriptions;
	}

	/**
	 * Returns true if directory searching is to be allowed
	 */

	public boolean getDefaultDirSearchFlag()
	{
		return defDirSearchFlag;
	}

	/**
	 * Returns the default filter directory path
	 */

	public String getDefaultDirectoryPath()
	{
		// This returns "" rather than null when no directory filter was given.
		String	tmp = new String("");

		if(defDirectoryFilter != null)
		{
			tmp = new String(defDirectoryFilter);
		}
		
		return tmp;
	}

	/**
	 * Returns true if sub-directory searching is to be allowed
	 */

	public boolean getDefaultSubDirFlag()
	{
		return defSubDirFlag;
	}

	/**
	 * Returns the default file filter
	 */

	public String getDefaultFileFilter()
	{
		// This returns "" rather than null when no file filter was given.
		String	tmp = "";

		if(defFileFilter != null)
		{
			tmp = new String(defFileFilter);
		}
	
		return tmp;
	}

	/**
	 * Returns the availability state of the Concept Net service
	 */

	public boolean isCNAvailable()
	{
		return cnAvailableFlag;
	}

	/**
	 * Returns the availability state of the Morphology service
	 */

	public boolean isMorphAvailable()
	{
		return morphAvailableFlag;
	}
	
	/**
	 * Returns the availability state of the Word-Wheel service
	 */

	public boolean isWWAvailable()
	{
		return wwAvailableFlag;
	}

	/**
	 * Executes some client specific initialization
	 */

	private void doClientInitialize()
	{
		try
		{
			// Extend security scope if we are local and using Netscape
	
			if(local && netscape)
			{
				SecurityManager.setScopePermission();
			}
	
			// Get images for system tree icons
	
			uncheckedImage = getImage(getCodeBase(), Resource.UNCHECKED_IMAGE);
			checkedImage = getImage(getCodeBase(), Resource.CHECKED_IMAGE);
			grayCheckedImage = getImage(getCodeBase(), Resource.GRAY_CHECKED_IMAGE);

			// Reset security scope if we are local and using Netscape
	
			if(local && netscape)
			{
				SecurityManager.resetScopePermission();
			}
		}
		catch(SecurityException se)
		{
			return;
		}
	}

	/**
	 *	Process the parameters passed in from the web page
	 */

	private void processInputParameters()
	{
		defUILanguage			= getKSStringParameter("UILanguage");
		defInLanguage			= getKSStringParameter("InputLanguage");
		defOutLanguages			= getKSStringArrayParameter("OutputLanguage");
		defDateRangeID			= getKSIntParameter("DateRangeID");
		defMatchTypeID			= getKSIntParameter("MatchTypeID");
		defKeywordFlag			= getKSFlagParameter("KeywordFlag");
		defFormsFlag			= getKSFlagParameter("FormsFlag");
		defShowTopicsFlag		= getKSFlagParameter("TopicSortFlag");
		defSeparateWindowFlag	= getKSFlagParameter("SeparateWindowFlag");
		defSortHitsBy			= getKSIntParameter("SortHitsBy");
		defSortTopicsBy			= getKSIntParameter("SortTopicsBy");
		defCollections			= getKSStringArrayParameter("SearchCollections");
		defDirSearchFlag		= getKSFlagParameter("AllowDirectorySearch");
		defShowPhraseFlag		= getKSFlagParameter("ExactPhraseInterface");
		defDirectoryFilter		= getKSStringParameter("DirectoryFilterString");
		defSubDirFlag			= getKSFlagParameter("SubDirectoryFlag");
		defFileFilter			= getKSStringParameter("FileFilterString");
		defStartHitNum			= getKSIntParameter("StartHitNumber");
		defCNRelations			= getKSIntArrayParameter("CNRelations");
		defCNLanguage			= getKSStringArrayParameter("CNLanguage");
		defPort					= getKSIntParameter("Port");
		defSearchComponent		= getKSStringParameter("SearchComponent");
		tryLocalConnection		= getKSFlagParameter("TryLocalConnection");
		Resource.DEBUG			= getKSFlagParameter("DebugMode");
		defDocInfo				= getKSFlagParameter("DisplayDocInfo");
		defDisplayTarget		= getKSStringParameter("DisplayTarget");

		// The default display target is the empty string.
		// Make sure that it is null.

		if( defDisplayTarget != null && defDisplayTarget.equals("") )
		{
			defDisplayTarget = null;
		}

		// Set the debug mode in MsgResource

		if( Resource.DEBUG )
		{
			MsgResource.setDebugMode(true, false);
		}
	
		// Default to port 9010

		if(defPort == 0)
		{
			defPort = 9010;
		}

		// Create a Language object for UI display
		
		uiLang = new Language(defUILanguage);
	
		// Create a Resource object that we can use for client resources
	
		try
		{
			res = new Resource(uiLang.getLanguageCode());
		}
		catch(Exception e)
		{
			if(Resource.DEBUG)
			{
				e.printStackTrace(System.err);
			}
			else
			{
				System.err.println(e);
			}
	
			// If resources for the UI language fail, English is tried. If that also fails, res
			// stays null.
			try
			{
				res = new Resource("EN");
			}
			catch(Exception e2)
			{
				if(Resource.DEBUG)
				{
					e2.printStackTrace(System.err);
				}
				else
				{
					System.err.println(e2);
				}
			}
		}

		// Create the user's search component

		if(defSearchComponent!= null)
		{
			if(!defSearchComponent.equals(""))
			{
				try
				{
					// Any failure to load or cast the named class leaves no search component; it
					// is not reported.
					searchComponent = (SearchComponent)Class.forName(defSearchComponent).newInstance();
				}
				catch(Exception e)
				{
					searchComponent = null;
				}
			}
		}
	}

	/**
	 * Applies the page parameters to the results panel
	 */

	private void setResultsInputParameters()
	{
		results.setDisplayTopics(defShowTopicsFlag);
		results.setSortColumn(defSortHitsBy);
		results.setTreeSort(defSortTopicsBy);
		results.setStartHitNum(defStartHitNum);
	}

	/**
	 * Applies the page parameters to the Concept Net panel
	 */

	protected void setCNInputParameters()
	{
		int			num = 0;
		Language[]	languages = null;

		// With no CNLanguage list, null is passed to setLanguages.
		if(defCNLanguage != null)
		{
			num = defCNLanguage.length;
			languages = new Language[num];
		}

		for(int i=0; i<num; ++i)
		{
			languages[i] = new Language(defCNLanguage[i]);
		}

		cn.setLanguages(languages);
		cn.setRelations(defCNRelations);
	}

	/**
	 * Gets an integer parameter that was sent through from the javascript
	 */

	private int getKSIntParameter(String paramName)
	{
		int	p;

		try
		{
			// A missing or non-numeric value ends up as 0. For that reason 0 doubles as "not
			// given", as with the Port default below.
			p = Integer.parseInt(this.getParameter(paramName));
		}
		catch(Exception e)
		{
			p = 0;
		}

		return p;
	}

	/**
	 * Gets a flag parameter that was sent through from the javascript
	 */

	protected Boolean getKSFlagParameter(String paramName)
	{
		Boolean	f = null;

		try
		{
			// Boolean.valueOf is TRUE only for "true" in any case; null or any other text gives
			// FALSE. The result is never null, so the boolean getters can unbox the def*Flag
			// fields without a check.
			f = Boolean.valueOf(this.getParameter(paramName));
		}
		catch(Exception e)
		{
			f = Boolean.valueOf("FALSE");
		}

		return f;
	}

	/**
	 * Gets a string parameter that was sent through from the javascript
	 */

	protected String getKSStringParameter(String paramName)
	{
		String		parameterStr = "";

		
		try
		{
			// This may return null for a missing parameter; callers such as DisplayTarget and
			// SearchComponent check for it.
			parameterStr = this.getParameter(paramName);
		}
		catch(Exception e)
		{
			parameterStr = "";
		}

		return parameterStr;
	}

	/**
	 * Gets an array of strings parameter that was sent through from the
	 * javascript
	 */

	protected String[] getKSStringArrayParameter(String paramName)
	{
		Vector				v = new Vector();
		String				parameterStr = null;
		String	[]			p = null;

		try
		{
			parameterStr = this.getParameter(paramName);
			// A missing parameter makes getParameter return null, and the tokenizer then throws.
			// Empty tokens never reach the loop: "EN,,FR" gives {"EN","FR"}.
			StringTokenizer t = new StringTokenizer(parameterStr, ",");

			while(t.hasMoreTokens())
			{
				String s = new String(t.nextToken());

				if(s.length() > 0)
				{
					v.addElement(s);
				}
			}

			int	i;
			if( (i = v.size()) > 0 )
			{
				p = new String[i];
				v.copyInto(p);
			}
			else
			{
				// An empty list is routed into the catch on purpose, so a missing parameter, a
				// null value and a value with no tokens all give the same one-element array
				// holding "". Callers therefore never get null or a zero-length array from this
				// method.
				throw new Exception();
			}
		}
		catch(Exception e)
		{
			p = new String[1];
			p[0] = "";
		}
		
		return p;
	}

	/**
	 * Gets an array of integers parameter that was sent through from the
	 * javascript
	 */

	protected Integer[] getKSIntArrayParameter(String paramName)
	{
		Vector				v = new Vector();
		String				parameterStr = null;
		Integer	[]			p = null;

		try
		{
			parameterStr = this.getParameter(paramName);
			StringTokenizer t = new StringTokenizer(parameterStr, ",");

			while(t.hasMoreTokens())
			{
				v.addElement(new Integer(t.nextToken()));
			}

			int	i;
			if((i = v.size()) > 0)
			{
				p = new Integer[i];
				v.copyInto(p);
			}
			else
			{
				// An empty list is routed into the catch on purpose. Unlike the string version, a
				// missing, empty or non-numeric list gives null, so callers must check for null. A
				// single bad token such as "1,x" also throws and discards the whole list.
				throw new Exception();
			}
		}
		catch(Exception e)
		{
			p = null;
		}
		
		return p;
	}

	/**
	 * Initializes the search query
	 */

	private String buildSearchQuery()
	{
		String s = queryText.getText();
		String expr = new String();
	
		if(s != null)
		{
			// Get search options
	
			int		matchTypeID = opts.getMatchTypeID();
			String	matchTypeValue = opts.getMatchTypeValue();
			
			// Without the keyword flag, the text is sent exactly as typed.
			if(!opts.getKeywordFlag())
			{
				expr = expr + s;
			}
			else
			{
				if( matchTypeID == 2 )
				{
					// Match type 2 wraps the whole query text in the match value instead of
					// joining terms.
					expr = expr + matchTypeValue + s + matchTypeValue;
				}
				else if( matchTypeID == 0 )
				{
					expr = expr + s;
				}
				else
				{
					// Get the query terms
		
					StringTokenizer t = new StringTokenizer(s, " ");
					int termCount = t.countTokens();

					if( termCount == 0 )
					{
						// Text made only of spaces gives null, which searchBtn_Clicked treats as
						// "don't search".
						expr = null;
					}
					else if( termCount == 1 )
					{
						expr = expr + s;
					}
					else
					{
						String	term = new String(t.nextToken());
						String	tmpExpr;
	
						// Build a query expression from the query terms
	
						expr = expr + term;
	
						// With a match value of "AND", the input "a b c" becomes "a AND b AND c".
						// If the term just added starts with a quote or slash, or is an operator,
						// the user's own syntax is kept and the raw text is returned unchanged.
						while(t.hasMoreTokens())
						{
							if( term.startsWith("\"") || term.startsWith("/") )
							{
								return s;
							}
				
							// clientSearch is used here, so it must exist before this runs;
							// searchBtn_Clicked creates it before calling buildSearchQuery.
							if( clientSearch.isOperator(term, false) )
							{
								return s;
							}
		
							// A term recognised as a not-operator is followed by a plain space
							// instead of the match value, so no joining operator is placed right
							// after it.
							if( !clientSearch.isANotOperator(term, false) )
							{
								tmpExpr = expr + " " + matchTypeValue + " ";
							}
							else
							{
								tmpExpr = expr + " ";
							}
			
							expr = tmpExpr;
							term = new String(t.nextToken());
							expr = expr + term;
						}
					}
				}
			}
		}

		return expr;
	}

	/**
	 * Initializes the search collections.
	 *
	 * @param	indexNames			A String array of the collection names
	 * @param	indexDescriptions	A String array of the collection descriptions
	 */

	private void initializeCollections(String [] indexNames, String [] indexDescriptions)
	{
		// The names and descriptions are copied into new arrays; the two lengths are not required
		// to match.
		int	num;

		num = indexNames.length;
		collectionNames = new String[num];

		for(int i=0; i<num; ++i)
		{
			collectionNames[i] = new String(indexNames[i]);
		}

		num = indexDescriptions.length;
		collectionDescriptions = new String[num];

		for(int i=0; i<num; ++i)
		{
			collectionDescriptions[i] = new String(indexDescriptions[i]);
		}
	}

	/**
	 * Sends a message to another object using the MsgClient class
	 *
	 * @param msg The message that is to be sent
	 */

	public void doSendMessage(Msg msg)
	{
		try
		{
			msgClient.sendMsg(msg);
		} 
		catch(IOException e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Sets everything up to allow messaging. The Ear is instantiated
	 * and, depending on preference, the MsgSocketClient or MsgLocalClient
	 * is instantiated along with the instantiation of the QueryRouter
	 * class if the MsgLocalClient is instantiated.
	 *
	 * @return Returns boolean. Returns true if everything is instantiated
	 * correctly or false otherwise.
	 */

	boolean doStartMessaging()
	{
		// Get the machine that the applet was loaded from

		try
		{
			String host = this.getCodeBase().getHost();

			if(Resource.DEBUG)
			{
				System.err.println("> Host: " + host);
				System.err.println("> Code base: " + this.getCodeBase());
				System.err.println("> Document base: " + this.getDocumentBase());
			}

			if(local)
			{
				// Instantiate a QueryRouter

				msgClient = new MsgLocalClient();
				// In local mode the QueryRouter is loaded by name and runs in this VM. It is given
				// a second MsgLocalClient built from the first, so the two ends can talk.
				qri = (QueryRouterInterface)Class.forName("Garrinia.KnowledgeServer.Server.QueryRouter").newInstance();
				qri.init(new MsgLocalClient((MsgLocalClient)msgClient), uiLang.getLanguageCode(), Resource.DEBUG);
			}
			else
			{
				msgClient = new MsgSocketClient(host, defPort);
			}

			if(Resource.DEBUG)
			{
				System.err.println("> Connection established: " + msgClient);
			}
		}
		catch(Exception e)
		{
			displayException(e);
			
			// If we can't connect to the server, disable
			// the interface and display an error message.

			displayMessage(Resource.NOT_FOUND_SERVER);
			queryText.setBackground(Color.lightGray);
			queryText.validate();
			disable();
			
			return false;
		}

		// Create an ear to receive messages

		ear = new Ear(this);

		return true;
	}

	// Sends the current settings to the server so that it
	// can build the cookie HTML page.
	
	public void callBuildCookieMsg()
	{
		// Nothing to do without a client name

		if(clientName == null)
		{
			return;
		}

		BuildCookieHTML	buildMsg = new BuildCookieHTML();
		
		// The server writes the page under the client's unique name plus ".html"; deleteCookieHTML
		// uses the same name.
		buildMsg.clientName				= clientName + ".html";
		buildMsg.inLanguage				= opts.getInLanguage();
		buildMsg.outLanguages			= opts.getOutLanguages();
		buildMsg.keywordFlag			= opts.getKeywordFlag();
		buildMsg.morphFlag				= opts.getFormsFlag();
		buildMsg.defOperator			= opts.getMatchTypeID();
		buildMsg.collectionString		= opts.getCollections();
		buildMsg.directoryFilterString	= opts.getDirectories();
		buildMsg.subDirFlag				= opts.getSubDirFlag();
		buildMsg.fileFilterString		= opts.getFileType();
		buildMsg.dateIndex				= opts.getDateIndex();
		buildMsg.sortByTopicsFlag		= results.getDisplayTopics();
		buildMsg.separateWindowFlag		= opts.getDisplaySeparateWin();
		buildMsg.sortHitsBy				= results.getSortColumn();
		buildMsg.sortTopicsBy			= results.getTreeSort();
		buildMsg.startHitNum			= results.getStartHitNum();
		buildMsg.docInfo				= opts.getDisplayDetailedInfo();

		// Concept Net settings are sent only outside MOAB mode, where cn exists.
		if(!moab)
		{
			buildMsg.CNRelations = cn.getRelations();
			buildMsg.CNLanguages = cn.getLanguages();
		}
		else
		{
			buildMsg.CNRelations = null;
			buildMsg.CNLanguages = null;
		}
		
		doSendMessage(buildMsg);
	}

	// Called when the server sends us a CookieName
	// message. This method shows the HTML page that
	// was built by the KSS.

	public void doLoadCookie(CookieName nameMsg)
	{
		if( nameMsg.deleteCookieHTML == false )
		{
			try
			{
				// The page built by the server is resolved against the document base and shown in
				// the frame named "update". Messages flagged for deletion are ignored here.
				getAppletContext().showDocument(new URL(this.getDocumentBase(), nameMsg.cookieFileName), "update");
			}
			catch(MalformedURLException mfe)
			{
				if(Resource.DEBUG)
				{
					mfe.printStackTrace(System.err);
				}
				else
				{
					System.err.println(mfe);
				}
			}
		}
	}

	// Called from stop() to delete the cached file

	private void deleteCookieHTML()
	{
		if(clientName == null || msgClient == null)
		{
			return;
		}

		CookieName	cookieMsg = new CookieName();
	
		cookieMsg.deleteCookieHTML = true;
		cookieMsg.cookieFileName = clientName + ".html";
		doSendMessage(cookieMsg);
	}

	public void callCloseQRMsg()
	{
		// Nothing to send without a client name or a connection

		if(clientName == null || msgClient == null)
		{
			return;
		}

		CloseConnection	closeMsg = new CloseConnection();

		closeMsg.connectionName = new String(clientName);
		doSendMessage(closeMsg);
	}

	// Displays an error message in a dialog

	public void displayMessage(String errorString)
	{
		// The dialog is modal and owned by the frame from getFrame.
		MsgDialog dialog = new MsgDialog(getFrame(), true, 0);
		
		dialog.setStrings(Resource.MESSAGE_DIALOG_TITLE, errorString, Resource.OK_BUTTON);
		dialog.show();
	}

	/**
	 * Reacts to an error from the server by disabling components.
	 */

	public void HandleServerErrorMessage(QRError qrem)
	{
		int	msgGrp = qrem.group;

		// Display the error

		displayMessage(qrem.toString(this.getInLanguage().getLanguageCode()));

		// React to the error

		switch(qrem.group)
		{
			case 0:
			{
				switch(qrem.code)
				{
					// These errors disable the whole interface.
					case 0:
					case 1:
					case 7:
					{
						// Disable the user interface.

						qfAvailableFlag = false;
						queryText.setBackground(Color.lightGray);
						queryText.disable();
						disable();
						break;
					}
				}
				break;
			}

			case 1:
			{
				switch(qrem.code)
				{
					// Concept Net errors hide the CN tab for the rest of the session.
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					{
						// If Concept Net was not available, disable the
						// ConceptNet tab.

						cnAvailableFlag = false;
						cnState = false;
						setCNTabState(cnState);
						break;
					}
				}
				break;
			}

			case 2:
			{
				switch(qrem.code)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					{
						// Disable forms

						morphAvailableFlag = false;
						opts.updateMorphCheckBox();
						break;
					}
				}
				break;
			}

			case 3:
			{
				switch(qrem.code)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					{
						// If the word-wheel service was not available,
						// disable the word-wheel radio button and the 
						// associated components

						wwAvailableFlag = false;
						opts.updateWWRadioButton();
						// Topic display depends on the word wheel, so it is switched off as well.
						results.setDisplayTopics(false);
						break;
					}
				}
				break;
			}

			case 4:
			{
				switch(qrem.code)
				{
					// Query Forms errors disable the whole interface, as in group 0.
					case 0:
					case 1:
					case 2:
					{
						// If the query forms service was not available,
						// disable the user interface.

						qfAvailableFlag = false;
						queryText.setBackground(Color.lightGray);
						queryText.disable();
						disable();
						break;
					}
				}
				break;
			}

			case 5:
			{
				// These errors are only displayed
				break;
			}

			default:
			{
				// Use the default case to filter out bogus message groups
				break;
			}
		}
	}

	// Implementation of SearchClient interface

	public boolean getDefaultDisplaySeparateWin()
	{
		return defSeparateWindowFlag;
	}

	public boolean getDefaultDocInfo()
	{
		return defDocInfo;
	}

	public String getDisplayTarget()
	{
		return defDisplayTarget;
	}

	public Language getUILanguage()
	{
		return uiLang;
	}

	public Language getInLanguage()
	{
		return opts.getInLanguage();
	}

	public Language[] getOutLanguages()
	{
		return opts.getOutLanguages();
	}

	public String[] getCollections()
	{
		return opts.getCollections();
	}

	public String getVendor()
	{
		return vendor;
	}

	public boolean isLocal()
	{
		return local;
	}

	public boolean isMoab()
	{
		return moab;
	}

	public Applet getApplet()
	{
		return this;
	}

	public Highlighter getHighlighter()
	{
		return hl;
	}

	public boolean isHighlighterAvailable()
	{
		return highlighterAvailable;
	}

	void displayException(Exception e)
	{
		if(Resource.DEBUG)
		{
			e.printStackTrace(System.err);
		}
		else
		{
			System.err.println(e);
		}
	}
}
