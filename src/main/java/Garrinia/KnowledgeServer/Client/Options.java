package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.Language;
import Garrinia.Common.LanguageResource;
import Garrinia.KnowledgeServer.Msg.CNLanguage;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

class Options extends Panel {
    // Root client which instantiated this class
    Client	client;

    // Query input language and the language resource table.
    Language		inputLang;
    LanguageResource languageRes;

    // Languages from which there is morphology data to choose from
    protected Integer[] availableMorphLanguages;

    // Languages from which there is word wheels to choose from
    protected Integer[] availableWWLanguages;

    // Languages from which we can search with CN
    protected Integer[] availableCNLanguages;

    // Selected match type, default is AND: 
    protected int matchTypeID;


    protected boolean allResultLangFlag;

    // The index file names chosen
    protected String[] idxName;

    // The directory chosen
    protected String directoryPathString;

    // The sub-directory flag chosen
    protected Boolean subDirFlag;

    // The file type chosen
    protected String fileTypeString;

    // Resuslt Languages
    private ResultLanguages resultLangs;

    Panel panelOptions;
    Panel panelTop;
    BorderPanel panelMatchType;
    Checkbox andRadioButton;
    CheckboxGroup MatchTypePanel;
    Checkbox orRadioButton;
    Checkbox phraseRadioButton;
    BorderPanel panelSearchType;
    Checkbox questionRadioButton;
    CheckboxGroup searchTypeGroup;
    Checkbox keywordRadioButton;
    Panel panelCenter;
    BorderPanel panelMisc;
    Panel panelMatch;
    Checkbox morphCheckBox;
    Panel panelLangauge;
    Label languageLabel;
    Choice languageChoice;
    Panel panelDate;
    Choice dateRangeChoice;
    Label dateRangeLabel;
    Panel panelOpenDoc;
    Choice choiceOpenDoc;
    Label labelOpenDoc;
    Panel panelDocInfo;
    Choice choiceDocInfo;
    Label labelDocInfo;
    BorderPanel panelOutLangs;
    List	resultLangListBox;
    Checkbox allLanguagesCheckbox;
    Panel panelButtons;
    Button resetButton;
    Button advancedButton;

    public Options(Client client) {

	this.client = client;

	setLayout(new BorderLayout(0,0));
	resize(635,341);
	setBackground(new Color(12632256));
	panelOptions = new Panel();
	panelOptions.setLayout(new BorderLayout(0,0));
	panelOptions.reshape(0,0,635,310);
	add("Center",panelOptions);
	panelTop = new Panel();
	panelTop.setLayout(new GridLayout(1,2,4,4));
	panelTop.reshape(0,0,635,97);
	panelOptions.add("North",panelTop);
	panelMatchType = new BorderPanel();
	panelMatchType.setLayout(new GridLayout(3,1,0,0));
	panelMatchType.reshape(0,0,315,97);
	panelTop.add(panelMatchType);
	panelMatchType.setLabel("Match Type");
	panelMatchType.setAlignStyle(0);
	panelMatchType.setPaddingTop(8);
	panelMatchType.setPaddingBottom(4);
	panelMatchType.setPaddingLeft(8);
	panelMatchType.setPaddingRight(4);
	panelMatchType.setIPadTop(4);
	panelMatchType.setIPadBottom(4);
	panelMatchType.setIPadSides(8);
	panelMatchType.setBevelStyle(0);
	MatchTypePanel = new CheckboxGroup();
	andRadioButton = new Checkbox("Match all words (AND)", MatchTypePanel, true);
	andRadioButton.reshape(0,0,286,25);
	panelMatchType.add(andRadioButton);
	orRadioButton = new Checkbox("Match any word (OR)", MatchTypePanel, false);
	orRadioButton.reshape(0,21,286,25);
	panelMatchType.add(orRadioButton);
	phraseRadioButton = new Checkbox("Match phrase", MatchTypePanel, false);
	phraseRadioButton.reshape(0,42,286,25);
	panelMatchType.add(phraseRadioButton);
	panelSearchType = new BorderPanel();
	panelSearchType.setLayout(new GridLayout(2,1,0,0));
	panelSearchType.reshape(319,0,315,97);
	panelTop.add(panelSearchType);
	panelSearchType.setLabel("Search Type");
	panelSearchType.setAlignStyle(0);
	panelSearchType.setPaddingTop(8);
	panelSearchType.setPaddingBottom(4);
	panelSearchType.setPaddingLeft(4);
	panelSearchType.setPaddingRight(8);
	panelSearchType.setIPadTop(4);
	panelSearchType.setIPadBottom(4);
	panelSearchType.setIPadSides(8);
	panelSearchType.setBevelStyle(0);
	searchTypeGroup = new CheckboxGroup();
	questionRadioButton = new Checkbox("Search by question", searchTypeGroup, false);
	questionRadioButton.reshape(0,0,286,31);
	panelSearchType.add(questionRadioButton);
	keywordRadioButton = new Checkbox("Search by keyword", searchTypeGroup, true);
	keywordRadioButton.reshape(0,31,286,31);
	panelSearchType.add(keywordRadioButton);
	panelCenter = new Panel();
	panelCenter.setLayout(new GridLayout(1,2,4,4));
	panelCenter.reshape(0,97,635,213);
	panelOptions.add("Center",panelCenter);
	panelMisc = new BorderPanel();
	panelMisc.setLayout(new GridLayout(5,1,0,0));
	panelMisc.reshape(0,0,315,213);
	panelCenter.add(panelMisc);
	panelMisc.setAlignStyle(0);
	panelMisc.setPaddingTop(4);
	panelMisc.setPaddingBottom(8);
	panelMisc.setPaddingLeft(8);
	panelMisc.setPaddingRight(4);
	panelMisc.setIPadTop(12);
	panelMisc.setIPadBottom(4);
	panelMisc.setIPadSides(8);
	panelMisc.setBevelStyle(3);
	panelMatch = new Panel();
	GridBagLayout  g_GridBagLayout;
	g_GridBagLayout = new GridBagLayout();
	panelMatch.setLayout(g_GridBagLayout);
	panelMatch.reshape(0,0,286,36);
	panelMisc.add(panelMatch);
	morphCheckBox = new Checkbox("Match all word forms");
	morphCheckBox.reshape(0,7,147,21);
	{
	    GridBagConstraints gbc;
	    gbc = new GridBagConstraints();
	    gbc.gridx = 0;
	    gbc.gridy = 0;
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    gbc.anchor = GridBagConstraints.WEST;
	    gbc.fill = GridBagConstraints.NONE;
	    gbc.insets = new Insets(0,0,0,0);
	    g_GridBagLayout.setConstraints(morphCheckBox, gbc);
	}
	panelMatch.add(morphCheckBox);
	panelLangauge = new Panel();
	GridBagLayout  g_GridBagLayout1;
	g_GridBagLayout1 = new GridBagLayout();
	panelLangauge.setLayout(g_GridBagLayout1);
	panelLangauge.reshape(0,36,286,36);
	panelMisc.add(panelLangauge);
	languageLabel = new Label("Query language:");
	languageLabel.reshape(0,7,103,21);
	{
	    GridBagConstraints gbc1;
	    gbc1 = new GridBagConstraints();
	    gbc1.gridx = 0;
	    gbc1.gridy = 0;
	    gbc1.weighty = 1;
	    gbc1.anchor = GridBagConstraints.WEST;
	    gbc1.fill = GridBagConstraints.NONE;
	    gbc1.insets = new Insets(0,0,0,0);
	    g_GridBagLayout1.setConstraints(languageLabel, gbc1);
	}
	panelLangauge.add(languageLabel);
	languageChoice = new Choice();
	languageChoice.reshape(107,6,139,21);
	{
	    GridBagConstraints gbc2;
	    gbc2 = new GridBagConstraints();
	    gbc2.gridx = 1;
	    gbc2.gridy = 0;
	    gbc2.weightx = 1;
	    gbc2.weighty = 1;
	    gbc2.fill = GridBagConstraints.HORIZONTAL;
	    gbc2.insets = new Insets(0,0,0,40);
	    g_GridBagLayout1.setConstraints(languageChoice, gbc2);
	}
	panelLangauge.add(languageChoice);
	panelDate = new Panel();
	GridBagLayout  g_GridBagLayout2;
	g_GridBagLayout2 = new GridBagLayout();
	panelDate.setLayout(g_GridBagLayout2);
	panelDate.reshape(0,72,286,36);
	panelMisc.add(panelDate);
	dateRangeChoice = new Choice();
	dateRangeChoice.reshape(81,6,165,21);
	{
	    GridBagConstraints gbc3;
	    gbc3 = new GridBagConstraints();
	    gbc3.gridx = 1;
	    gbc3.gridy = 0;
	    gbc3.weightx = 1;
	    gbc3.weighty = 1;
	    gbc3.fill = GridBagConstraints.HORIZONTAL;
	    gbc3.insets = new Insets(0,0,0,40);
	    g_GridBagLayout2.setConstraints(dateRangeChoice, gbc3);
	}
	panelDate.add(dateRangeChoice);
	dateRangeLabel = new Label("Date range:");
	dateRangeLabel.reshape(0,7,81,21);
	{
	    GridBagConstraints gbc4;
	    gbc4 = new GridBagConstraints();
	    gbc4.gridx = 0;
	    gbc4.gridy = 0;
	    gbc4.weighty = 1;
	    gbc4.anchor = GridBagConstraints.WEST;
	    gbc4.fill = GridBagConstraints.NONE;
	    gbc4.insets = new Insets(0,0,0,0);
	    g_GridBagLayout2.setConstraints(dateRangeLabel, gbc4);
	}
	panelDate.add(dateRangeLabel);
	panelOpenDoc = new Panel();
	GridBagLayout  g_GridBagLayout3;
	g_GridBagLayout3 = new GridBagLayout();
	panelOpenDoc.setLayout(g_GridBagLayout3);
	panelOpenDoc.reshape(0,108,286,36);
	panelMisc.add(panelOpenDoc);
	choiceOpenDoc = new Choice();
	choiceOpenDoc.reshape(127,6,119,21);
	{
	    GridBagConstraints gbc5;
	    gbc5 = new GridBagConstraints();
	    gbc5.gridx = 1;
	    gbc5.gridy = 0;
	    gbc5.weightx = 1;
	    gbc5.weighty = 1;
	    gbc5.fill = GridBagConstraints.HORIZONTAL;
	    gbc5.insets = new Insets(0,0,0,40);
	    g_GridBagLayout3.setConstraints(choiceOpenDoc, gbc5);
	}
	panelOpenDoc.add(choiceOpenDoc);
	labelOpenDoc = new Label("Open documents in:");
	labelOpenDoc.reshape(0,7,127,21);
	{
	    GridBagConstraints gbc6;
	    gbc6 = new GridBagConstraints();
	    gbc6.gridx = 0;
	    gbc6.gridy = 0;
	    gbc6.weighty = 1;
	    gbc6.anchor = GridBagConstraints.WEST;
	    gbc6.fill = GridBagConstraints.NONE;
	    gbc6.insets = new Insets(0,0,0,0);
	    g_GridBagLayout3.setConstraints(labelOpenDoc, gbc6);
	}
	panelOpenDoc.add(labelOpenDoc);
	panelDocInfo = new Panel();
	GridBagLayout  g_GridBagLayout4;
	g_GridBagLayout4 = new GridBagLayout();
	panelDocInfo.setLayout(g_GridBagLayout4);
	panelDocInfo.reshape(0,144,286,36);
	panelMisc.add(panelDocInfo);
	choiceDocInfo = new Choice();
	choiceDocInfo.reshape(127,6,119,21);
	{
	    GridBagConstraints gbc7;
	    gbc7 = new GridBagConstraints();
	    gbc7.gridx = 1;
	    gbc7.gridy = 0;
	    gbc7.weightx = 1;
	    gbc7.weighty = 1;
	    gbc7.fill = GridBagConstraints.HORIZONTAL;
	    gbc7.insets = new Insets(0,0,0,40);
	    g_GridBagLayout4.setConstraints(choiceDocInfo, gbc7);
	}
	panelDocInfo.add(choiceDocInfo);
	labelDocInfo = new Label("Display results with:");
	labelDocInfo.reshape(0,7,127,21);
	{
	    GridBagConstraints gbc8;
	    gbc8 = new GridBagConstraints();
	    gbc8.gridx = 0;
	    gbc8.gridy = 0;
	    gbc8.weighty = 1;
	    gbc8.anchor = GridBagConstraints.WEST;
	    gbc8.fill = GridBagConstraints.NONE;
	    gbc8.insets = new Insets(0,0,0,0);
	    g_GridBagLayout4.setConstraints(labelDocInfo, gbc8);
	}
	panelDocInfo.add(labelDocInfo);
	panelOutLangs = new BorderPanel();
	panelOutLangs.setLayout(new BorderLayout(0,0));
	panelOutLangs.reshape(319,0,315,213);
	panelCenter.add(panelOutLangs);
	panelOutLangs.setLabel("Return documents in these langagues:");
	panelOutLangs.setAlignStyle(0);
	panelOutLangs.setPaddingTop(4);
	panelOutLangs.setPaddingBottom(8);
	panelOutLangs.setPaddingLeft(4);
	panelOutLangs.setPaddingRight(8);
	panelOutLangs.setIPadTop(4);
	panelOutLangs.setIPadBottom(4);
	panelOutLangs.setIPadSides(8);
	panelOutLangs.setBevelStyle(0);
	resultLangListBox = new List(4, true);
	resultLangListBox.reshape(0,0,286,149);
	resultLangListBox.setBackground(new Color(16777215));
	panelOutLangs.add("Center", resultLangListBox);
	allLanguagesCheckbox = new Checkbox("All languages");
	allLanguagesCheckbox.reshape(0,158,286,21);
	panelOutLangs.add("South", allLanguagesCheckbox);
	allLanguagesCheckbox.setState(true);
	panelButtons = new Panel();
	panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT,8,8));
	panelButtons.reshape(0,310,635,31);
	add("South",panelButtons);
	resetButton = new Button("Reset");
	resetButton.reshape(495,5,43,21);
	panelButtons.add(resetButton);
	advancedButton = new Button("Advanced...");
	advancedButton.reshape(547,5,83,21);
	panelButtons.add(advancedButton);

	// Disable and initialize question radio button
	questionRadioButton.disable();


	// Whether the phrase button is enabled comes from the client's default.
	phraseRadioButton.enable(client.getDefaultShowPhrase());


	// Populate the interface labels with user-interface labels from Resource
	// Populate choice boxes with labels from Resource:
	panelSearchType.setLabel(Resource.SEARCH_TYPE_LABEL);
	keywordRadioButton.setLabel(Resource.KEYWORD_SEARCH_LABEL);
	questionRadioButton.setLabel(Resource.NLI_SEARCH_LABEL);
	panelMatchType.setLabel(Resource.MATCH_TYPE_LABEL);
	andRadioButton.setLabel(Resource.AND_MATCH_LABEL);
	orRadioButton.setLabel(Resource.OR_MATCH_LABEL);
	phraseRadioButton.setLabel(Resource.PHRASE_MATCH_LABEL);

	morphCheckBox.setLabel(Resource.MORPH_CKBOX_LABEL);
	dateRangeLabel.setText(Resource.DATE_RANGE_LABEL);
	languageLabel.setText(Resource.IN_LANGUAGE_LABEL);
	panelOutLangs.setLabel(Resource.OUT_LANGUAGE_LABEL);
	allLanguagesCheckbox.setLabel(Resource.OUT_LANG_CKBOX_LABEL);
	resetButton.setLabel(Resource.RESET_BUTTON_LABEL);
	advancedButton.setLabel(Resource.ADV_BUTTON_LABEL);

	// Date Range Choice:
	addControlItem(dateRangeChoice, null, Resource.LAST_WEEK);
	addControlItem(dateRangeChoice, null, Resource.LAST_MONTH);
	addControlItem(dateRangeChoice, null, Resource.LAST_3MONTHS);
	addControlItem(dateRangeChoice, null, Resource.LAST_6MONTHS);
	addControlItem(dateRangeChoice, null, Resource.LAST_YEAR);
	addControlItem(dateRangeChoice, null, Resource.LAST_3YEARS);
	addControlItem(dateRangeChoice, null, Resource.ALL_DATES);

	// Open Document Choice:
	labelOpenDoc.setText(Resource.OPENDOC_LABEL);
	choiceOpenDoc.addItem(Resource.OPENDOC_CURRENT);
	choiceOpenDoc.addItem(Resource.OPENDOC_NEW);
	
	// Display Document Info Choice:
	labelDocInfo.setText(Resource.DOCINFO_LABEL);
	choiceDocInfo.addItem(Resource.DOCINFO_STANDARD);
	choiceDocInfo.addItem(Resource.DOCINFO_DETAILED);

	 
	// Add the languages (input languages first, since adding them
	// loads languageRes):
	addInputLanguages();
	addResultLanguages();


	// Set default values
	setDefaultOptions();
	// Reads preferences for the directory, file filter and sub-directory flag; the directory path
	// is left null when directory search is off.
	initializeAdvOptions();	// Directory, Files, & Sub-Dir related.
    }





void andRadioButton_Action(Event event) {
    // Select AND matchType
    matchTypeID = 0;
    updateUI();
}

void orRadioButton_Action(Event event) {
    // Select OR matchType
    matchTypeID = 1;
    updateUI();
}

void phraseRadioButton_Action(Event event) {
    // Select Phrase matchType
    matchTypeID = 2;
    updateUI();
}

void languageChoice_Action(Event event) {
    updateUI();
}

void allLanguagesCheckbox_Action(Event event) {
    // "All languages" selected, clear resultLangs list box:
    if (allLanguagesCheckbox.getState() == true) {
	try {
	    // Deselects every selected row so the list agrees with the checked "All languages" box.
	    int[] indexList = resultLangListBox.getSelectedIndexes();
	    for (int i = 0; i < indexList.length; i++) {
		resultLangListBox.deselect(indexList[i]);
	    }
	}
	catch (IllegalArgumentException ee) {
	}
    }
}

void resultLangListBox_ListSelect(Event event) {
    // Turn off the "all langs" checkbox when any language is selected
    allLanguagesCheckbox.setState(false);
}

void resultLangListBox_ListDeselect(Event event) {
    // Turn on "all langs" checkbox when NO languages are selected
    boolean state = false;
    // The checkbox is turned back on only once the last selected language is removed.
    if (resultLangListBox.getSelectedItems().length <= 0) {
	state = true;
    }
    allLanguagesCheckbox.setState(state);
}  



void resetButton_Clicked(Event event) {
    setDefaultOptions();
    updateUI();
}

void updateUI() {
    updateMorphCheckBox();
    updateWWRadioButton();
    updateCNTab();
}

void advancedButton_Clicked(Event event) {
    // Bring up the advanced option dialog:
    AdvOptions options = new AdvOptions( client.getFrame(), null, true, client );
    
    // Locate at this panel's position:
    Point loc = location();
    options.move( loc.x, loc.y );
    
    options.show();
}


public boolean handleEvent(Event event) {
    if (event.target == advancedButton && event.id == Event.ACTION_EVENT) {
	advancedButton_Clicked(event);
	return true;
    }

    if (event.target == resetButton && event.id == Event.ACTION_EVENT) {
	resetButton_Clicked(event);
	return true;
    }

    if (event.target == resultLangListBox && event.id == Event.LIST_SELECT) {
	resultLangListBox_ListSelect(event);
	return true;
    }
    if (event.target == resultLangListBox && event.id == Event.LIST_DESELECT) 
    {
	resultLangListBox_ListDeselect(event);
	return true;
    }

    if (event.target == allLanguagesCheckbox && event.id == Event.ACTION_EVENT) {
	allLanguagesCheckbox_Action(event);
	return true;
    }


    if (event.target == this.andRadioButton && event.id == Event.ACTION_EVENT) {
	andRadioButton_Action(event);
	return true;
    }

    if (event.target == this.orRadioButton && event.id == Event.ACTION_EVENT) {
	orRadioButton_Action(event);
	return true;
    }
    if (event.target == this.phraseRadioButton && event.id == Event.ACTION_EVENT) {
	phraseRadioButton_Action(event);
	return true;
    }

    if (event.target == this.languageChoice && event.id == Event.ACTION_EVENT) {
	languageChoice_Action(event);
	return true;
    }
    return super.handleEvent(event);
}

    /**
     * Return matchType, which can be used to build the query String
     *
     * @returns 0 = AND, 1 = OR, 2 = Phrase Search.
     */
    public int getMatchTypeID() {
	return matchTypeID;
    }


    /**
     * Update morphology languages.
     *
     * @parms String[] languageIDs: languages for which morphology is available.
     */
    public void initMorphologyLanguages (String[] languageIDs) {
	availableMorphLanguages = null;
	buildIntergerArray(languageIDs, true);
	updateMorphCheckBox();
    }


    /**
     * Update Word Wheel languages.
     *
     * @parms String[] languageIDs: languages for which word wheels are available.
     */
    public void initWWLanguages(String[] languageIDs) {
	availableWWLanguages = null;
	buildIntergerArray(languageIDs, false);	
	updateWWRadioButton();
    }


    /**
     * Update CN languages.
     *
     * @parms CNLanguage[] cnl: languages for which CN is available.
     */
    public void initCNLanguages(CNLanguage[] cnl) {
	availableCNLanguages = null;
	if (client.isCNAvailable() && cnl != null) {

	    Vector tmpLangVector = new Vector();
	    String langString;
	    String langCodeString;
	    int langTableSize;
	    int numLangs = cnl.length;
	    langTableSize = languageRes.getTableSize();
	    boolean bStart;

	    // Loop through each language with CN available
	    for(int k=0; k<numLangs; k++) {
		// The CN language id packs two characters, low byte first; the resulting two-letter string
		// is turned into a Language so its code can be compared with the table entries.
		langString = CodeToLanguageString(cnl[k].languageID);
		langCodeString = (new Language(langString)).getLanguageCode();
		// Match up each language in the cnl array with the language table.
		bStart = false;
		// Entries sharing a language code are assumed to sit next to each other in the table, so
		// the scan stops at the first mismatch after a run of matches; every matching index in
		// that run is recorded.
		for (int i=0; i<langTableSize; i++) {
		    if (langCodeString.equals(languageRes.getLanguage(i).getLanguageCode())) {
			tmpLangVector.addElement(new Integer(i));
			bStart = true;
		    } else if (bStart == true) {
			// After finding a match, then we no longer care about looking further.
			break;
		    }
		}
	    }

	    int cntrVectorSize;

	    if ( (cntrVectorSize = tmpLangVector.size()) > 0) {
		availableCNLanguages = new Integer[cntrVectorSize];
		tmpLangVector.copyInto(availableCNLanguages);
	    }
	}
	updateCNTab();
    }




    /**
     * Translates a two-character language code to a String
     */
    static String CodeToLanguageString(int code) {
    	char[] c = new char[2];
	// Low byte becomes the first character and the next byte the second, e.g. 0x4E45 gives 'E'
	// then 'N', i.e. "EN".
	c[0] = (char) ( code & 0x00ff);
	c[1] = (char) ((code >> 8) & 0xffff);
	return new String(c);
    }

    /**
     * Return matchType, which can be used to build the query String.
     *
     * @returns String, corresponing to choice for matchType:
     *	0 = "&" (AND)
     *	1 = "|" (OR)
     *	2 = "\"" (Phrase)
     */
     public String getMatchTypeValue() {
	String tmpStr = new String();
	// Any value outside 0 to 2 is treated as AND, the same as in setMatchTypeButtons.
	switch (matchTypeID) {
	    case 1: // OR
		tmpStr += "|";
		break;
	    case 2: // Phrase
		tmpStr += "\"";
		break;
	    case 0: // AND
	    default: // DEFUALT = AND
		tmpStr += "&";
		break;
	}
	return tmpStr;
    }


    /**
     * Return getFormsFlag, which can be used to build the query String
     */
    public boolean getFormsFlag() {
	boolean result = false;	// default false
	// A disabled checkbox reports false whatever state it shows.
	if (client.isMorphAvailable() && morphCheckBox.isEnabled()) {
	    result = morphCheckBox.getState();
	}
	return result;
    }


    /**
     * Return getKeywordFlag, which can be used to build the query String
     *	true = keyword search
     *	false = question search (also known as NLI search)
     */
    public boolean getKeywordFlag() {
	boolean result = true;	// default true (keyword search)
	// Returns keyword unless question search is both available and enabled.
	if (client.isWWAvailable() && questionRadioButton.isEnabled()) {
	    result = keywordRadioButton.getState();
	}
	return result;
    }


    /**
     * Return the earliest document date for the selected date range,
     * or null when no date filter applies.
     */
    public java.util.Date getDateRange() {
	// If "All dates" chosen, return null (no date filter)
	if (dateRangeChoice.getSelectedItem().equals( Resource.ALL_DATES )) {
	    return null;
	}

	java.util.Date currDate = new java.util.Date();
	long currTime = currDate.getTime();
	// Date.UTC(0,...) is the time of the 1900 base date, so each interval below is "UTC(offset)
	// minus baseTime"; the result subtracts only the offset from now, e.g. one week is
	// 7*24*3600*1000 ms before the current time.
	long baseTime = java.util.Date.UTC(0,0,0,0,0,0);
	long filterInterval = 0;

	
	// These indexes follow the order in which the constructor adds the date-range items;
	// reordering those items changes which interval each index means.
	switch (dateRangeChoice.getSelectedIndex()) {
	    case 0:	// Within the last week
		filterInterval = java.util.Date.UTC(0,0,7,0,0,0);
		break;
	    case 1:	// Within the last month
		filterInterval = java.util.Date.UTC(0,1,0,0,0,0);
		break;
	    case 2:	// Within the last 3 months
		filterInterval = java.util.Date.UTC(0,3,0,0,0,0);
		break;
	    case 3:	// Within the last 6 months
		filterInterval = java.util.Date.UTC(0,6,0,0,0,0);
		break;
	    case 4:	// Within the last year
		filterInterval = java.util.Date.UTC(1,0,0,0,0,0);
		break;
	    case 5:	// Within the last 3 years
		filterInterval = java.util.Date.UTC(3,0,0,0,0,0);
		break;
	    default:	// No date filter
		return null;
	}
	// Equivalent to now minus (filterInterval - baseTime), which is the length of the chosen
	// period alone.
	return new java.util.Date( currTime - filterInterval + baseTime );
    }

    /**
     * Return the current selected Date Range index.
     */

    public int getDateIndex() {
	return dateRangeChoice.getSelectedIndex();
    }


    /**
     * Return getCollection, which can be used to build the query String
     */
    public String[] getCollections() {
	return idxName;
    }

    /**
     * Return getDirectory
     */
    public String getDirectories() {
	return directoryPathString;
    }

    /**
     * Return getSubDirFlag
     */
    public boolean getSubDirFlag() {
	// Auto-unboxing throws if subDirFlag was never set; initializeAdvOptions sets it during
	// construction.
	return subDirFlag;
    }

    /**
     * Return getFileType
     */
    public String getFileType() {
	return fileTypeString;
    }

    /**
     * Return LanguageResource
     */
    public LanguageResource getLanguageRes() {
	return languageRes;
    }

    /**
     * Return InLanguage Language Code Name 
     */
    public Language getInLanguage() {
	// The lookup is by the displayed name, which comes from languageRes, so both must use the same
	// UI language.
	String selected =  languageChoice.getSelectedItem();
	return languageRes.getLanguage(selected);
    }

    /**
     * Return OutLanguage Language Code Name 
     */
    public Language[] getOutLanguages() {
	ResultLanguages resultLanguages = new ResultLanguages(client, this);
	Language[] outLanguage = null;
	int[] langIndexList = resultLangListBox.getSelectedIndexes();
	
	// With "All languages" checked, or nothing selected, a single ALL_LANGUAGES entry is returned
	// instead of an empty array.
	if (allLanguagesCheckbox.getState() || langIndexList.length == 0) {
	    outLanguage = new Language[1];
	    outLanguage[0] = Language.ALL_LANGUAGES;
	}
	else {
	    outLanguage = new Language[langIndexList.length];
	    for (int i=0; i< langIndexList.length; i++) {
		// Each selected list index is resolved through the table as a slot number, so this relies
		// on list positions equalling table slots.
		outLanguage[i] = resultLanguages.getLanguageCode(langIndexList[i]);
	    }
	}
	return outLanguage;
    }
	 


    /**
     * Sets the Query Search Type
     *
     * @params boolean keyFlag	true - Keyword search (vs. Question Search)
     *				false - Question Search
     */
    public void setKeywordFlag (boolean keyFlag) {
	keywordRadioButton.setState(keyFlag);
	questionRadioButton.setState(!keyFlag);
    }


    /**
     * Sets the Directory/File/Sub-Dir info
     */
    public void setCollection (String[] collection) {
	this.idxName = collection;
    }
    public void setDirectories (String directory) {
	this.directoryPathString = directory;
    }
    public void setSubDirFlag (boolean subdirFlag) {
	subDirFlag = new Boolean (subdirFlag);
    }
    public void setFileType (String file) {
	fileTypeString = file;
    }


    /**
     * Sets the Default values for the dialog.
     */
     protected void setDefaultOptions() {
	// Set UI to default/preferences values:
	String[] defaultLanguage = client.getDefaultOutLanguages();

	// Initialize "Language" choice box to default:
	languageChoice.select(languageRes.getName(inputLang));

	// An empty first entry or the all-languages value means no specific result languages; only a
	// real first entry turns the flag off. An empty array would throw here.
	if (defaultLanguage != null && !defaultLanguage[0].equals("") && !defaultLanguage[0].equals(Language.ALL_LANGUAGES)) {
	    allResultLangFlag = false;
	}
	else {
	    allResultLangFlag = true;
	}

	// Initialize "All languages" checkbox.
	allLanguagesCheckbox.setState(allResultLangFlag);

	// Set the defaults in the result languages box:
	//  Deselects other entries, and sets new values as specified.
	// Unselect any selections:
	try {
	    int[] indexList = resultLangListBox.getSelectedIndexes();
	    for (int i = 0; i < indexList.length; i++) {
		resultLangListBox.deselect(indexList[i]);
	    }
	}
	catch (IllegalArgumentException ee) {
	}
	if (!allResultLangFlag) {
	    // Falls back to all languages if the defaults could not be read.
	    allResultLangFlag = !selectResultLanguages();
	}

	// Match type buttons: AND/OR/PHRASE
	matchTypeID = client.getDefaultMatchTypeID();
	setMatchTypeButtons();

	// Keyword/NLI ("question") buttons:
	setKeywordFlag(client.getDefaultKeywordFlag());

	// Morphology checkbox:
	morphCheckBox.setState(client.getDefaultFormsFlag());

	// Date Range:
	try {
	    dateRangeChoice.select(client.getDefaultDateRangeID());
	}
	catch (IllegalArgumentException ee) {
	    // setting Choice items might throw this error
	}

	// Open Document Choice:
	Boolean openDoc = client.getDefaultDisplaySeparateWin();
	// Index 1 is the second item added, the separate-window entry; index 0 is the current window.
	choiceOpenDoc.select(
	    (openDoc.booleanValue()) 
		? 1 
		: 0 );
		
	// Display Document Info Box:
	Boolean docInfo = client.getDefaultDocInfo();
	choiceDocInfo.select(
	    (docInfo.booleanValue()) ? 1 : 0 );
		
	// Check to see if a Display Target (i.e. docViewer) was
	//  specified.  If so, ignore "open separate dialog" option
	//  and disable it.
	if (client.getDisplayTarget() != null) {
	    choiceOpenDoc.select(0);
	    labelOpenDoc.disable();

	    choiceOpenDoc.setBackground(Color.lightGray);
	    choiceOpenDoc.disable();

	}
    }


    public boolean getDisplaySeparateWin() {
	
	if (choiceOpenDoc.getSelectedIndex() == 0) {
	    return false; // "Open in same window"
	}
	return true;	// "Open in separate window"
    }


    public boolean getDisplayDetailedInfo() {
	
	if (choiceDocInfo.getSelectedIndex() == 0) {
	    return false; // "Display standard info"
	}
	return true;	// "Display detailed info"
    }


    /**
     * Sets the Match Type buttons: OR/AND/Phrase.
     */
     protected void setMatchTypeButtons() {

	// Select match type button, based on matchTypeID:
	// matchTypeID:
	//	0 = "AND"
	//	1 = "OR"
	//	2 = "Phrase"
	switch (matchTypeID) {
	    case 1: // OR
		orRadioButton.setState(true);
		break;
	    case 2: // Phrase
		phraseRadioButton.setState(true);
		break;
	    case 0: // AND
	    default:	// Default is And 
		andRadioButton.setState(true);
		break;
	}
    }


    /**
     * Populates the query input languages with all languages
     * in the LanguageResource languages data.
     */
    private void addInputLanguages() {
	String language = null;
	int i = 0; // index to available languages

	inputLang = new Language(client.getDefaultInLanguage());

	// Get language resources, taking into account the UI language:
	if ((languageRes = getLanguageResource()) == null) {
	    return;
	}

	// Names are read by rising index until getName returns null, so the choice index of each name
	// equals its table index, which the update methods rely on.
	while (( language = languageRes.getName(i++) ) != null) {
	    addControlItem(languageChoice, null, language);
	}
	
    }



    /**
     * Create instance of result languages list 
     * the available languages.
     */
    private void addResultLanguages() {
	String language = null;
	int i = 0; // index to available languages

	// Result Languages codes to displayed lands table
	resultLangs = new ResultLanguages(client, this);	

	// Loop throug table
	while ( i < Resource.MAX_RESULT_LANGUAGES ) {
	    if (( language = resultLangs.getLanguageName(i++) )  != null) {
	    	addControlItem(null, resultLangListBox, language);
	    }
	}
    }

    /**
     * Select the default result languages in the list box.
     * Returns false if no default languages are set.
     * Called by setDefaultOptions().
     */
    private boolean selectResultLanguages () {
	boolean selected = false;
	java.util.Vector languages = 
		buildLanguageVector( client.getDefaultOutLanguages() );
	int firstSelected = -1;

	if (languages != null) {
	    for (int i = 0; i < languages.size(); i++) {
		Language lang;
		try {
		    lang = (Language)languages.elementAt(i);
		}
		catch (ArrayIndexOutOfBoundsException e) {
		    break;
		}
		// The result-language table is scanned over a fixed 16 slots, matching addResultLanguages;
		// list index j is assumed to equal table slot j.
		for (int j = 0; j < Resource.MAX_RESULT_LANGUAGES; j++) {
		    if (lang.equals(resultLangs.getLanguageCode(j))) {
			try {
			    resultLangListBox.select(j);
			}
			catch (IllegalArgumentException ee) {
			}
			if (firstSelected == -1) {
			    firstSelected = j;	// Save for display...
			}
			break;
		    }
		}
	    }
	    // Repaint list choice so first selected item is visible.
	    // Used with multiple selections to at least see one when
	    // the scroll panel is turned off.
	    resultLangListBox.makeVisible(firstSelected);
	    selected = true;
	}
	return selected;
    }

    /**
     * Initilizes morphology and word wheels data members
     * which are used to set/clear UI check box and radio
     * buttons.
     *
     * @params langs	languages for which the data is available.
     * @params morph	true for morphology, false for word wheels.
     */
    public void buildIntergerArray(String[] langs, boolean morph) {
	boolean statInitedSuccessfully = false;
	// "morph" is true if the incoming languages correspond to morphology.
	// If "morph" is false, they correspond to word wheels language support.
	// The data manipulation is the same in both cases.
	if ((morph && client.isMorphAvailable()) || (!morph && client.isWWAvailable())) {
	    statInitedSuccessfully = true;
	}

	if ((statInitedSuccessfully == true) && (langs != null)) {
	    
	    Vector tmpLangVector = new Vector();
	    String langString;
	    int langTableSize;
	    int numLangs;
	    numLangs = langs.length;
	    langTableSize = languageRes.getTableSize();
	    boolean bStart;
	    // Loop through each language with data available
	    for(int k=0; k<numLangs; k++) {
		langString = new Language(langs[k]).getLanguageCode();
		// Match up each language in the langs array with the language table.
		bStart = false;
		// Same contiguous-run match as in initCNLanguages: all adjacent table indexes with this
		// code are collected, and the scan ends at the first mismatch after them.
		for (int i=0; i<langTableSize; i++) {
		    if (langString.equals(languageRes.getLanguage(i).getLanguageCode())) {
			tmpLangVector.addElement(new Integer(i));
			bStart = true;
		    } else if (bStart == true) {
			// After finding a match, then we no longer care about looking further.
			break;
		     }
		}
	    }

	    int morphVectorSize; 
	    // An empty match leaves the array null rather than zero-length.
	    if ( (morphVectorSize = tmpLangVector.size()) > 0) {
		if (morph == true) {
	    	    availableMorphLanguages = new Integer[morphVectorSize];
	    	    tmpLangVector.copyInto(availableMorphLanguages);
		} else {
	    	    availableWWLanguages = new Integer[morphVectorSize];
	    	    tmpLangVector.copyInto(availableWWLanguages);
		}
	    }
	}
    }


     /**
      * Updates the status of the Morphology Checkbox based on
      * availableMorphLanguages and the current query language
      * selection.
      */
     protected void updateMorphCheckBox() {
	boolean    bState = false;
	// Morphology is only offered when the match type is not phrase (2), the client reports
	// morphology, and the selected query language index is listed in availableMorphLanguages;
	// otherwise the checkbox is disabled, which also makes getFormsFlag return false.
	if ((matchTypeID != 2) && (client.isMorphAvailable())) { // Phrase search do not use morphologu
	    if (availableMorphLanguages != null) {
		int    choiceIndex = languageChoice.getSelectedIndex();
		for (int i=0; i<availableMorphLanguages.length; i++) {
		    if (availableMorphLanguages[i].intValue() == choiceIndex) {
			bState = true;
			break;
		    }
		}
	    }
	}
	// Enable state follows bState; getFormsFlag reads the checkbox only while it is enabled.
	morphCheckBox.enable(bState);
     }


     /**
      * Updates the status of the Word Wheel Radio Buttons based on
      * availableWWLanguages and the current query language
      * selection.
      */
    protected void updateWWRadioButton() {
	boolean    bState = false;
	if ((matchTypeID != 2) && (client.isWWAvailable())) { // Phrase search do not use WW
	    if (availableWWLanguages != null) {
		int    choiceIndex = languageChoice.getSelectedIndex();
		for (int i=0; i<availableWWLanguages.length; i++) {
	    	    if (availableWWLanguages[i].intValue() == choiceIndex) {
			bState = true;
			break;
	    	    }
		}
	    }
	}
	// When question search is unavailable the keyword button is forced on, so a disabled question
	// button is never left selected.
	if (bState == false) {
	    setKeywordFlag(true);
	}
        questionRadioButton.enable(bState);
    }


    /**
     * Updates the status of the CN tab based on
     * availableCNLanguages and the current query language
     * selection.
     */
    protected void updateCNTab() {
	boolean    bState = false;
	// CN follows the same rule as morphology and word wheels: not for phrase search, and only for
	// a query language in availableCNLanguages.
	if ((matchTypeID != 2) && (client.isCNAvailable())) { // Phrase search do not use CN
	    if (availableCNLanguages != null) {
		int    choiceIndex = languageChoice.getSelectedIndex();
		for (int i=0; i<availableCNLanguages.length; i++) {
	    	    if (availableCNLanguages[i].intValue() == choiceIndex) {
			bState = true;
			break;
	    	    }
		}
	    }
	}
        // The CN tab lives on the client, so its state is pushed there rather than held here.
        client.setCNTabState(bState);
    }

    /**
     * Constructs the language resource for the user's interface
     * language, falling back to "EN".
     */
    protected LanguageResource getLanguageResource() {
	// Instantiate LanguageResource class, specifying user's interface language:
	LanguageResource languageRes = null;
	try {
	    languageRes = new LanguageResource(client.uiLang.getLanguageCode());
	}
	catch (Exception ee) {
	    if ( Resource.DEBUG ) {
	    	ee.printStackTrace(System.err);
	    }
	    else {
		System.err.println(ee);
	    }
	    // Attempt default to show something:
	    try {
	    	// Falls back to the "EN" resource; if that also fails the method returns null.
	    	languageRes = new LanguageResource("EN");
	    }
	    catch (Exception ex) {
	    	if ( Resource.DEBUG ) {
		    ex.printStackTrace(System.err);
	    	}
	    	else {
		    System.err.println(ex);
	    	}
	    }
	}
	return languageRes;
    }

    /**
     * Initilizes the member data for directory,
     * subdirectory, and filetype settings from preferences.
     */
    protected void initializeAdvOptions() {
	// Get the filter from preferences
	fileTypeString = new String(client.getDefaultFileFilter());

	// Get the directory path from preferences
	if (client.getDefaultDirSearchFlag()) {
	    // new String throws when the stored path is null.
	    directoryPathString = new String(client.getDefaultDirectoryPath());
	}

	// Set the subdirectory flag from preferences
	// regardless of the availability of directory path string
	setSubDirFlag(client.getDefaultSubDirFlag());

	// The page's collections; none given ("") means all
	if (client.getDefaultCollections()[0].length() > 0)
	    setCollection(client.getDefaultCollections());
    }

    // Adds the item to the list if given, otherwise to the choice box.
    // A null control is ignored.
    private void addControlItem(Choice choice, List list, String item) {
	// A null choice with a null list raises NullPointerException, which is caught so the item is
	// simply dropped.
	try {
	    if ( list != null ) {
		list.addItem( item );
		return;
	    }
	    // else try choice box:
	    choice.addItem( item );
	}
	catch (NullPointerException e) {
	}
    }

    // Builds a vector of Language objects from the given language ids,
    // or returns null if none are given.
    private Vector buildLanguageVector(String[] langs) {
	Vector vector = new Vector();
	if (langs != null) {
	    for (int i = 0; i < langs.length; i++) {
		vector.addElement(new Language( langs[i]) );
	    }
	}
	else {
	    // Null input gives null, not an empty vector, so selectResultLanguages can report that no
	    // defaults exist.
	    vector = null;
	}
	return vector;
    }
}
