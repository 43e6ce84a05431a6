/*
 * Shows search results as an AWT panel with a tab container: a List View grid and a Topic View
 * with its own grid and tree. Server replies (Hits, Topics, HitsAndTopics) are stored in hitList
 * and topicList, their URLs are made absolute and missing titles are filled in, and the hits are
 * then drawn through the displayedHits index array, which sorting permutes. handleEvent reacts to
 * tab switches by redrawing data already held, sending a GetTopics request, or refreshing the
 * view. Paging changes startHitNum and restarts the search, and row clicks open documents through
 * the applet context. The constructor must run first, then createPanels, which sets
 * readyForEvents, before messages arrive.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.LanguageResource;
import Garrinia.JavaWrappers.Highlighter.Highlighter;
import Garrinia.JavaWrappers.QF.QFResult;
import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.JavaWrappers.WonderWare.MergedTopicListImp;
import Garrinia.JavaWrappers.WonderWare.Topic;
import Garrinia.KnowledgeServer.Msg.GetTopics;
import Garrinia.KnowledgeServer.Msg.Hits;
import Garrinia.KnowledgeServer.Msg.HitsAndTopics;
import Garrinia.KnowledgeServer.Msg.Topics;

import com.welmeno.jct.JctGridDesc;
import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import symantec.itools.awt.TabPanel;
import symantec.itools.awt.WrappingLabel;

/**
*
* Results is a TabPanel which is the container for the two representations
* of the query results - List View and Topic View. 
*/

class Results extends java.awt.Panel {

   // passed in constructor
   //////////////////////
   Client client;
   
   // form components
   //////////////////
   DisplayHits dispHits;
   /**
    * Grid for the List View; each row holds six detail labels built by displayHitList, with the
    * URL at detail index 5, which the click and highlight handlers read back.
    */
   JctViewContainer hitsUIList;
   Button hitsUIPreviousButton,
          hitsUINextButton,
          hitsUIHighlightButton;
   WrappingLabel hitsUIDetailedInfo;
   java.awt.Label hitsUInumHitsDisplayedLabel;
   /**
    * Topic View panel; updateTopicsAndHits asks it to rebuild the topic tree and hit order before
    * the topic-side grid is filled.
    */
   DisplayTopicsAndHits dispTopicsHits;	
   JctViewContainer topicsUIList,
                    topicsUITree;
   Button topicsUIPreviousButton,
          topicsUINextButton,
          topicsUIHighlightButton;
   WrappingLabel topicsUIDetailedInfo;
   java.awt.Label topicsUInumHitsDisplayedLabel;


   // data
   /////
   QFResultList hitList;
   StringBuffer relativeToRoot, // the root url
	        relativeToDoc;  // the path url
   String searchQuery;
   /**
    * Topics for the current hitList; null means none have been received, which handleEvent uses to
    * decide whether to send a GetTopics request.
    */
   MergedTopicListImp topicList;
   Topic[] topicArray;


   // data for display
   ////////////////////
   short[] displayedHits;
   int numDispHits;		// how many we actually display
   boolean displayTopics,	// which view we are currently in (true = TopicView)
           displaySeparateWin;	// whether to display urls in another browser window
   int startHitNum,		// which hit are we on (eg. non-zero if not first set of hits)
       treeSort;		// the topic to sort relevances of (by TopicView)
   boolean displayDetailedInfo;	// whether to display short summary of currently selected doc


   // sorting
   //////////
   int sortColumn;
   /**
    * One sorter per column type; sortHitList picks one by column, and all of them share qSort.
    */
   SortInt sortIntData;		// relevance, size
   SortString sortStringData;	// title, language, url
   SortDate sortDateData;	// date
   SortTreeByTopic sortTopicName;
   SortTreeByRelevance sortRelevance;
   QSortAlgorithm qSort;


   // flags for various things
   ///////////////////////////
   boolean readyForEvents;


   // value keys
   /////////////
   String langCode;


   // constants - for calling "if (displayTopics)" instead of
   //             "if (displayTopics == TOPICS)"
   /////////////////////////////////////////////////////////
   final int HITS = 0,
             TOPICS = 1;
   /**
    * Holds the List View at index HITS and the Topic View at index TOPICS once createPanels has
    * added them; its current index drives updateView and handleEvent.
    */
   TabPanel tabPanel1;

/**
 * Builds only the tab container and sorters; the two views are added later by createPanels, and
 * readyForEvents stays false until then so handleEvent ignores tab actions on empty tabs.
 */
public Results(Client c) {

	client = c;

	setLayout(new BorderLayout(0, 0));
	resize(600, 300);
	tabPanel1 = new TabPanel();
	tabPanel1.setLayout(new BorderLayout(0, 0));
	tabPanel1.reshape(0, 0, 600, 300);
	add("Center", tabPanel1);
	String labels[] = new String[2];
	labels[0] = new String("List View");
	labels[1] = new String("Topic View");
	tabPanel1.setPanelLabels(labels);
	tabPanel1.setTabsOnBottom(true);

	sortIntData = new SortInt(client);
	sortStringData = new SortString(client);
	sortDateData = new SortDate(client);
	sortTopicName = new SortTreeByTopic();
	sortRelevance = new SortTreeByRelevance();
	qSort = new QSortAlgorithm(); 
   
	// set tab labels
    	String[] panelLabels = new String[2];  
	// These resource labels replace the literal labels set a few lines above.
	panelLabels[0]=Resource.LIST_VIEW;
	panelLabels[1]=Resource.TOPIC_VIEW;
    	tabPanel1.setPanelLabels(panelLabels);

	readyForEvents = false;

    // initialize relative urls from the document base
    ///////////////////////////
    URL docURL = client.getDocumentBase();
    relativeToDoc = new StringBuffer(docURL.toString());
    int slash = docURL.toString().lastIndexOf("/");
    if (slash != -1)
      relativeToDoc.setLength(slash+1);

    relativeToRoot = new StringBuffer(docURL.toString());
    //
    //  NT  file:C:/.../path/doc_base
    //  UNIX file:///.../path/doc_base
    //
    if ( docURL.toString().regionMatches(true, 0 , "file:", 
                                             0, "file:".length() ) )
      {
	// For NT-style file URLs the search starts after the scheme colon, so file:C:/path/doc finds
	// the drive colon at index 6 and trims to file:C:.
	int colon = docURL.toString().indexOf(":", "file:".length());
	if (colon != -1) 
	  relativeToRoot.setLength(colon+1);
	else
	  {				// eg. file:///.../doc_base
	    int threeSlashes = docURL.toString().indexOf( "///" );
	    if ( threeSlashes != -1 )
	      {
		int slash2 = docURL.toString().indexOf("/", 
						       threeSlashes+3 );
		if ( slash2 != -1 )
		  {
		    int slash3 = 
		      docURL.toString().indexOf("/", slash2+1 );
		    if ( slash3 != -1 )
		      relativeToRoot.setLength(slash3);
		  }
	      }
	      
	  }
      }
    else 
      {				// some version of http://...
	int first = docURL.toString().indexOf("/");
	if (first != -1) {
	    int second = docURL.toString().indexOf("/", first+2);
	    if (second != -1)
		relativeToRoot.setLength(second);
	}
      }
}



/**
 * Create the two "View's" which hold the actual lists.  This is done
 * here and not in the constructor.
 */
////////////////////////////////////////////////////////////////////////////////
public void createPanels() {

	// The tab indices must match HITS and TOPICS because currentTabIndex and setCurrentPanelNdx
	// are compared against them.
	dispHits = new DisplayHits(client);
	tabPanel1.add(dispHits, HITS);
	dispTopicsHits = new DisplayTopicsAndHits(client);
	tabPanel1.add(dispTopicsHits, TOPICS);

    	readyForEvents = true;

	if (this.displayTopics && client.isWWAvailable()) {
		tabPanel1.setCurrentPanelNdx(TOPICS);
	}
	else {
		tabPanel1.setCurrentPanelNdx(HITS);
	}
	// Topics are turned off when the topic service is unavailable or the UI language is JA;
	// disableTopics also forces the List View.
	String displayLang = client.getUILanguage().getLanguageCode();
        if ( (!client.isWWAvailable()) ||
	     (displayLang.equals("JA")) )
            disableTopics();

}



////////////////////////////////////////////////////////////////////////////////////////////////////
/**  
 * Handle events generated in the JDK1.0.2 way.
 */
//let parent do handleEvent();
public boolean handleEvent( Event evt ) {

   // Only ACTION_EVENTs from the tab panel are handled here, and only after createPanels; every
   // other event goes to the superclass.
   if ( readyForEvents && (evt.target == tabPanel1) && (evt.id == Event.ACTION_EVENT) ) {
	// displayTopics still records the view shown before the switch, so comparing it with the new
	// tab tells whether the view actually changed.
	if (tabPanel1.currentTabIndex() == HITS) {
		if (displayTopics) {
			if (hitList != null)
			       	// already have hits, just displaying topics, 
			       	// display that view
				updateHits(); 
			else	
				// need to perform a query
				// in another display mode because 
				// no hits in current mode
		   		updateView();
		}
		else
		   	updateView();
	}
	else {				// "topic view" page
		// Moving to Topic View from List View: reuse topics if they are held, otherwise ask the
		// server for topics of the current hits; the reply arrives later as a Topics message.
		if (!displayTopics) {
			if (hitList != null) 
		   		if (topicList != null) 
				       	// already in hit view, just 
				       	// need to display PageTwo
					updateTopicsAndHits(false);
				else 	// need to send topic request
				{
					GetTopics topicMsg = 	       
					   new GetTopics(client.opts.getOutLanguages(), hitList);
					client.startTick(Resource.TOPICS);
					client.doSendMessage(topicMsg);
				}
			else		// need to perform a query
		   		updateView();
		}
		else
		   updateView();
	}
	// Returning true marks the tab action as consumed.
	return true;
   }
   else {
	   return super.handleEvent(evt);
   }
}


// incoming message handlers
////////////////////////////
void processMessage( Hits msg ) {

   // A zero-hit reply clears both views and keeps no hit list.
   if ( msg.hitList.getNumActualHits() != 0 ) {
      hitList = msg.hitList;
      // URLs are made absolute before titles are filled in, so a title derived from a URL uses its
      // completed form.
      checkURLPath();
      checkTitle();
      searchQuery = msg.searchQuery;
      // Topics of an earlier result set no longer apply, so they are dropped before checkTopics
      // decides whether the Topic tab stays enabled.
      topicList = null;
      topicArray = null;
      checkTopics();
      updateSettings();
      updateHits();
   }
   else {			// returned no hits
      clearDisplay();
      client.displayMessage(Resource.EMPTY_HIT_LIST);
   }
}

void processMessage( Topics msg ) {

   // A topic reply is ignored when no hit list is held, since topics are shown alongside hits.
   if ( hitList != null )
      if ( msg.topicList.numberTopics != 0 ) {
	 topicList = msg.topicList;
	 topicArray = topicList.getTopicArray();
	 updateTopicsAndHits(true);
      }
      else {			// returned no Topics for hits
	 // An empty topic list leaves only the List View usable.
	 disableTopics();
	 tabPanel1.showTabPanel(HITS);
      }
}

void processMessage ( HitsAndTopics msg ) {

   if ( msg.hitList.getNumActualHits() != 0 ) {
      hitList = msg.hitList;
      checkURLPath();
      checkTitle();
      searchQuery = msg.searchQuery;

      // Here hits and topics arrive together; settings are refreshed before drawing so both views
      // use the current options.
      if ( msg.topicList.numberTopics != 0 ) {

	 topicList = msg.topicList;
	 topicArray = topicList.getTopicArray();
	 updateSettings();
	 updateTopicsAndHits(true);
      }
      else {			// returned no topics for hits
	 topicList = null;
	 topicArray = null;
	 disableTopics();
	 updateSettings();
	 updateHits();
      }
   }
   else {			// no hits
      clearDisplay();
      client.displayMessage(Resource.EMPTY_HIT_LIST);
   }
}


/**
 * Disable topics fields if topics are not available for these hits.
 */
////////////////////////////////////////////////////////////////////////////////////////////////////
void checkTopics() {
	// JA disables topics before any hit is inspected.
	String displayLang = client.getUILanguage().getLanguageCode();
    	if (displayLang.equals("JA"))
	{
		disableTopics();
		return;
    	}

   // numTopics counts hits whose topic list is null; topics are disabled only when that count
   // equals the number of hits, e.g. 10 of 10.
   int numTopics = 0;
   QFResult[] hitResults = hitList.getResultArray();
   int numHits = hitList.getNumActualHits();
   for ( int i = 0; i < numHits; i++ )
      if ( hitResults[i].getTopics() == null )
	 numTopics += 1;
   if ( numTopics == numHits ) {
      disableTopics();
      return;
   }
   else {
      // Otherwise the Topic tab is re-enabled if an earlier result disabled it and the topic
      // service is available.
      if ( !tabPanel1.tabIsEnabled(TOPICS) && client.isWWAvailable() )
	 tabPanel1.enableTabPanel(true, TOPICS);
   }
}


// help functions
/////////////////
void clearDisplay() {

   // The grid fields must already be set; the two list grids are emptied only when a hit list was
   // held.
   if ( hitList != null ) {
      if ( hitsUIList.getNumNodes() > 0 )
	 hitsUIList.removeAll();
      if ( topicsUIList.getNumNodes() > 0 )
	 topicsUIList.removeAll();
   }
   hitList = null;
   searchQuery = null;
   if ( topicsUITree.getNumNodes() > 0 )
      topicsUITree.removeAll();
   topicList = null;
   topicArray = null;
   hitsUIDetailedInfo.setText("");
   topicsUIDetailedInfo.setText("");
   hitsUIPreviousButton.disable();
   hitsUINextButton.disable();
   hitsUIHighlightButton.disable();
   topicsUIPreviousButton.disable();
   topicsUINextButton.disable();
   topicsUIHighlightButton.disable();
   // Re-enables the Topic tab for the next query even if the last result disabled it.
   if ( !tabPanel1.tabIsEnabled(TOPICS) && client.isWWAvailable() )
      tabPanel1.enableTabPanel(true, TOPICS);
   updateSettings();
   updateView();
}


void updateSettings() {

   // Copies user options into the fields that displayDoc and the click handlers read, then lets
   // each view adjust its controls.
   displaySeparateWin = client.opts.getDisplaySeparateWin();
   displayDetailedInfo = client.opts.getDisplayDetailedInfo();

   dispHits.checkHitsUI();
   dispTopicsHits.checkTopicsUI();
}

void updateView() {

   // Syncs displayTopics with the visible tab and repaints that tab's grids.
   if (tabPanel1.currentTabIndex() == HITS) {
      displayTopics = false;
      hitsUIList.refresh();
   }
   else {
      displayTopics = true;
      topicsUITree.refresh();
      topicsUIList.refresh();
   }
}

public void disableTopics() {

    // Resets displayTopics and switches to the List View before disabling the tab, so the disabled
    // tab is not left as the current one.
    displayTopics = false;
    tabPanel1.setCurrentPanelNdx(HITS);
    tabPanel1.enableTabPanel(false, TOPICS);

}

void checkTitle() {

   // Hits without a title get the part of their URL after the last Resource.FILE_SEPARATOR, or the
   // whole URL if it contains none.
   int numHits = hitList.getNumActualHits();
   QFResult[] hitResults = hitList.getResultArray();
   for ( int i = 0; i < numHits; i++ ) {
      if ( hitResults[i].getTitle() == null ) {
	 String url = hitResults[i].getURL();
	 int lastSlash = url.lastIndexOf(Resource.FILE_SEPARATOR);
	 if ( lastSlash == -1 )
	    hitResults[i].setTitle(url);
	 else
	    hitResults[i].setTitle(url.substring(lastSlash+1));
      }
   }
}

void checkURLPath() {

   int numHits = hitList.getNumActualHits();
   QFResult[] hitResults = hitList.getResultArray();
   for ( int i = 0; i < numHits; i++ ) {
      String url = hitResults[i].getURL();
      if (!isAbsoluteURL(url)) {

	StringBuffer fullPath;

	  //  check for / first  
	  if (url.charAt(0) == '/') 
	    fullPath = new StringBuffer(relativeToRoot.toString());
	  else
	    fullPath = new StringBuffer(relativeToDoc.toString());
	  fullPath.append(url);
	  hitResults[i].setURL(fullPath.toString());
      }
   }
}


/**
 * Treats a URL as absolute when its first colon is followed by a slash.
 */
////////////////////////////////////////////////////////////////////////////////////////////////////
boolean isAbsoluteURL (String url) {

	int colon = url.indexOf(":");
	if (colon == -1)
		return false;
	if (url.charAt(colon + 1) == '/')
		return true;
	else
		return false;
}


void updateHits() {

   // displayedHits maps each grid row to an index in the result array; it starts as the identity
   // order 0..n-1 and is permuted by sorting.
   numDispHits = hitList.getNumActualHits();
   displayedHits = new short[numDispHits];
   for ( int hit = 0; hit < numDispHits; hit++ )
      displayedHits[hit] = (short)hit;
   // Rows keep the received order when the relevance column is selected or there is only one hit.
   if ( sortColumn != Resource.RELEVANCE_COL && numDispHits > 1 ) {
      sortHitList(sortColumn);
   }
   displayHitList(hitsUIList, hitsUIDetailedInfo);
   updateButtons(hitsUIPreviousButton, hitsUINextButton, hitsUIHighlightButton);
   // The range label is one-based: startHitNum 20 with 10 displayed hits shows 21 - 30.
   java.lang.Integer hitNum = new java.lang.Integer(startHitNum + numDispHits);
   java.lang.Integer loopNum = new java.lang.Integer(startHitNum+1);
   String hitsDispStr = new String(loopNum.toString() + " - " + hitNum.toString());
   hitsUInumHitsDisplayedLabel.setText(hitsDispStr);

   // Brings the results tab of the client's own tab panel forward; the index used depends on
   // isMoab.
   if (client.isMoab()) client.tabPanel.showTabPanel(1);
   else client.tabPanel.showTabPanel(Resource.RESULTS_TAB_NUM);

   updateView();
}

void updateTopicsAndHits(boolean addNewTree) {

   // A new topic list needs a fresh tree; with false only the hit order and grid are rebuilt from
   // the existing tree.
   if ( addNewTree ) {
      dispTopicsHits.initTreeOrder();
      dispTopicsHits.displayTopicTree();
   }
   // The range label below reads numDispHits and startHitNum as they stand after
   // createSortedHitList.
   dispTopicsHits.createSortedHitList();
   displayHitList(topicsUIList, topicsUIDetailedInfo);
   updateButtons(topicsUIPreviousButton, topicsUINextButton, topicsUIHighlightButton);
   java.lang.Integer hitNum = new java.lang.Integer(startHitNum + numDispHits);
   java.lang.Integer loopNum = new java.lang.Integer(startHitNum+1);
   String hitsDispStr = new String(loopNum.toString() + " - " + hitNum.toString());
   topicsUInumHitsDisplayedLabel.setText(hitsDispStr);

   if (client.isMoab()) client.tabPanel.showTabPanel(1);
   else client.tabPanel.showTabPanel(Resource.RESULTS_TAB_NUM);

   updateView();
}


// query processing
///////////////////
void updateButtons(Button prevButton, Button nextButton, Button highlightButton) {

   // Previous is available only past the first page, Next only while the hit list reports more
   // hits, and Highlight only when the client has a highlighter.
   if (startHitNum == 0) prevButton.disable();
   else prevButton.enable();
   if ( hitList.areHitsExhausted() ) nextButton.disable();
   else nextButton.enable();
   if (client.isHighlighterAvailable()) highlightButton.enable();
   else highlightButton.disable();

}

void previousButton() {

   if ( startHitNum > 0 ) {
      // Moves back one page of maxClientHits and starts a new search for that page; the reply is
      // shown through processMessage.
      startHitNum -= client.getResource().maxClientHits;
      client.startTick(Resource.SEARCHING);
      client.clientSearch.startSearch(null, false);
   }
}

void nextButton() {

   // Advances one page without checking areHitsExhausted here; updateButtons disables Next when no
   // more hits exist.
   startHitNum += client.getResource().maxClientHits;
   client.startTick(Resource.SEARCHING);
   client.clientSearch.startSearch(null, false);
}


/**
  *Get the selected hit from the list container and call HighLighter on it
  */
////////////////////////////////////////////////////////////////////////////////////////////////////
void highlightButton(JctViewContainer list) {

    // Uses the first selected row; detail 5 is the URL label, whose text carries the two-space
    // prefix added in displayHitList, hence the trim calls below.
    JctNode curNode = (JctNode)list.getSelected().elementAt(0);
    String urlToHighlight = ((Label)curNode.getDetailAt(5)).getText();
    if (client.isLocal()) {
		Highlighter highlighter = client.getHighlighter();
		// A return of 1 means the highlighted copy is in tempFile, which is shown before
		// AddTempFile is called; any other value shows a failure message.
		int r = highlighter.HighlightUrl(urlToHighlight.trim(), searchQuery);
		if ( r == 1) {
			displayDoc(highlighter.tempFile);
			highlighter.AddTempFile();
		}
		else {
			client.displayMessage(Resource.HIGHLIGHT_FAILED);
			return;
		}
	}
	else {
		// The remote case builds a CGI request under the server root, e.g. root +
		// /Scripts/KS40HLCGI.exe?URL=<url>&keywords=red+car for the query "red car"; only spaces
		// are changed to plus signs.
		StringBuffer highlightRequest = new StringBuffer();
		highlightRequest.append((Object)relativeToRoot);
		highlightRequest.append("/Scripts/KS40HLCGI.exe?URL=");
		highlightRequest.append(urlToHighlight.trim());
		highlightRequest.append("&keywords=");
		String query = new String(searchQuery);
		query = query.trim();
		highlightRequest.append(query.replace(' ', '+'));

		boolean debugMode = client.getResource().DEBUG;
		if (debugMode)
		System.out.println(highlightRequest.toString());

		displayDoc(highlightRequest.toString());
	}

}

void clickedHitList(JctViewContainer hitlistNode, WrappingLabel detailedInfo, int noOfClicks) {

   // Clicks outside a row give no node and are ignored.
   JctNode clickedNode = hitlistNode.getDetailsNodeClicked();
   if ( clickedNode == null )
      return;
   // A single click shows the summary when enabled and opens the document only if the URL column
   // was clicked; a double click opens it from any column.
   if ( noOfClicks == 1 ) {
      if ( displayDetailedInfo )
	 dispDetailedInfo(clickedNode, detailedInfo);
      if ( hitlistNode.getDetailsColumnClicked() == Resource.URL_COL ) {
	 Label labUrlNode = (Label)clickedNode.getDetailAt(5);
	 String url = labUrlNode.getText();
	 displayDoc(url);
      }
   }
   else if ( noOfClicks == 2 ) {
      Label labUrlNode = (Label)clickedNode.getDetailAt(5);
      String url = labUrlNode.getText();
      displayDoc(url);
   }
}

void scrollList(JctViewContainer list, WrappingLabel detailedInfo) {

   // Called when the selection moves; only the summary label is updated.
   if ( displayDetailedInfo ) {
      // there should be only one selected at a time
      JctNode listNode = (JctNode)list.getSelected().elementAt(0);
      dispDetailedInfo(listNode, detailedInfo);
   }
}


void dispDetailedInfo(JctNode node, WrappingLabel detailedInfo) {
   // The row's ListPosition holds the result array index, so the summary matches the hit even
   // after sorting.
   ListPosition nodeUserData = (ListPosition)node.getUserData();
   QFResult[] hitResults = hitList.getResultArray();
   String summary = hitResults[nodeUserData.index].getSummary();
   if (summary == null)
      summary = Resource.NO_SUMMARY;
   detailedInfo.setText(summary);
}



boolean displayDoc(String url) {

   // Target precedence: the client's display target, then a new window when displaySeparateWin is
   // set, else the current window. A malformed URL shows nothing, and the method returns true in
   // every case.
   String displayTarget = client.getDisplayTarget();
   if ( displayTarget != null ) {
      try {
	 client.getAppletContext().showDocument(new URL(url), displayTarget);
      }
      catch ( MalformedURLException e ) {
	 return true;
      }
   }
   else if ( displaySeparateWin ) {
      try {
	 client.getAppletContext().showDocument(new URL(url), "_blank");
      }
      catch ( MalformedURLException e ) {
	 return true;
      }
   }
   else {
      try {
	 client.getAppletContext().showDocument(new URL(url), "_self");
      }
      catch ( MalformedURLException e ) {
	 return true;
      }
   }
   return true;
}


// sorting functions
////////////////////
void clickedColumn(JctViewContainer hitlistNode, int column, WrappingLabel detailedInfo) {

   // Clicking the current sort column again does nothing, so the order cannot be toggled that way.
   if ( column == sortColumn )
      return;
   sortColumn = column;
   if ( numDispHits > 1 ) {
      sortHitList(sortColumn);
      // Grid column 2 carries the relevance header in initDisplay; its sorted order is reversed
      // before display.
      if ( column == 2 ) {
	 reverseHitOrder();
	 displayHitList(hitlistNode, detailedInfo);
      }
      else
	 displayHitList(hitlistNode, detailedInfo);
   }
   return;
}


void sortHitList(int column) {

   // Each case builds key data for the displayed hits, sorts numDispHits entries and applies the
   // result through updateHitOrder; a column matching no case leaves the order unchanged.
   StringData[] stringArray = null;
   DateData[] dateArray = null;
   IntegerData[] integerArray = null;
   switch ( column ) {
    case Resource.TITLE_COL:
    case Resource.LANGUAGE_COL:
    case Resource.URL_COL:
       stringArray = sortStringData.createDataArray(column);
       qSort.sort(stringArray, numDispHits, sortStringData);
       sortStringData.updateHitOrder(stringArray);
       break;
    case Resource.DATE_COL:
       dateArray = sortDateData.createDataArray(column);
       qSort.sort(dateArray, numDispHits, sortDateData);
       sortDateData.updateHitOrder(dateArray);
       break;
    case Resource.RELEVANCE_COL:
    case Resource.SIZE_COL:
       integerArray = sortIntData.createDataArray(column);
       qSort.sort(integerArray, numDispHits, sortIntData);
       sortIntData.updateHitOrder(integerArray);
       break;
   }
   return;
}


void reverseHitOrder() {

   // The copy is needed because the reversal reads and writes the same array; [3,1,2] becomes
   // [2,1,3].
   short[] tempHits = new short[numDispHits];
   System.arraycopy(displayedHits, 0, tempHits, 0, numDispHits);
   for ( int i = 0; i < numDispHits; i++ ) {
      displayedHits[i] = tempHits[numDispHits-1-i];
   }
   return;
}


// display Hit List functions
/////////////////////////////
void initHitDisplay() {

   // langCode is cached here for formatDate, so this must run before any hit list is displayed.
   langCode = client.getUILanguage().getLanguageCode();
   initDisplay(hitsUIList);
   initDisplay(topicsUIList);
}

void initDisplay(JctViewContainer displayList) {

   String indent = new String("  ");

   displayList.setOverCursorActive(true);
   displayList.setDetailsAutoLayout(2);
   displayList.setDetailsBorderStyle(1);
   displayList.setAllDetailsRowSelect(true);
   displayList.setDetailsColumnHeaderAlign(JctGridDesc.ALIGN_NONE);

   String[] labels = new String[6];
   labels[0] = new String(indent + Resource.TITLE_HEADER);
   labels[1] = new String(Resource.RELEVANCE_HEADER);
   labels[2] = new String(Resource.DATE_HEADER);
   labels[3] = new String(Resource.LANGUAGE_HEADER);
   labels[4] = new String(Resource.SIZE_HEADER);
   labels[5] = new String(indent + Resource.URL_HEADER);

   int pageWidth;
   Rectangle hListNode;
   Rectangle pageRect = client.opts.bounds();
   // The Topic View grid gets 75% of the options panel width, so an 800-pixel width gives 600.
   if (displayList == topicsUIList)
      pageWidth = ((int)(pageRect.width * 0.75));
   else
      pageWidth = pageRect.width;

   // column widths are percentages of the page width
   displayList.setDetailsColumnSize( 0, 0 ); 
   // Column 0 is hidden at width 0; columns 1 to 6 take headers from labels[i-1] and widths from
   // getColumnPercent, e.g. 25 percent of 600 is 150 pixels.
   for (int i = 1; i <= 6; i++) {
      displayList.addDetailsColumn(i);
      displayList.setDetailsColumnHeader(i, new java.awt.Label(labels[i-1]));
         displayList.setDetailsColumnSize(i, (int)(pageWidth * (getColumnPercent(i)/100.0)));
   }

   displayList.setDetailsColumnAlign(1, JctGridDesc.ALIGN_LEFT);
   displayList.setDetailsColumnAlign(2, JctGridDesc.ALIGN_CENTER);
   displayList.setDetailsColumnAlign(3, JctGridDesc.ALIGN_CENTER);
   displayList.setDetailsColumnAlign(4, JctGridDesc.ALIGN_CENTER);
   displayList.setDetailsColumnAlign(5, JctGridDesc.ALIGN_CENTER);
   displayList.setDetailsColumnAlign(6, JctGridDesc.ALIGN_LEFT);


   // The summary label is widened to the page width less 45 pixels while keeping its height.
   if ( displayList == topicsUIList ) {
      hListNode = topicsUIDetailedInfo.bounds();
      topicsUIDetailedInfo.resize(pageRect.width - 45, hListNode.height);
   }
   else {
      hListNode = hitsUIDetailedInfo.bounds();
      hitsUIDetailedInfo.resize(pageRect.width - 45, hListNode.height);
   }
}


int getColumnPercent (int which) {

   // Column numbers matching no case get 0 percent.
   int retValue;
   switch (which) {
    case Resource.TITLE_COL:
       retValue = Resource.TITLE_PERCENT;
       break;
    case Resource.RELEVANCE_COL:
       retValue = Resource.RELEVANCE_PERCENT;
       break;
    case Resource.DATE_COL:
       retValue = Resource.DATE_PERCENT;
       break;
    case Resource.LANGUAGE_COL:
       retValue = Resource.LANGUAGE_PERCENT;
       break;
    case Resource.SIZE_COL:
       retValue = Resource.SIZE_PERCENT;
       break;
    case Resource.URL_COL:
      retValue = Resource.URL_PERCENT;
      break;
    default:
      retValue = 0;
      break;
   }
   return retValue;
}


void displayHitList(JctViewContainer hitListNode, WrappingLabel hListNode) {

   QFResult[] hitResults = hitList.getResultArray();
   LanguageResource languages = client.opts.getLanguageRes();
   // Old rows are removed first; with no hits the summary is cleared and nothing is selected.
   if ( hitListNode.getNumNodes() > 0 )
      hitListNode.removeAll();
   if (numDispHits == 0) {
     hListNode.setText("");
     return;
   }
	
   for (int j = 0; j < numDispHits; j++) {
      short hit = displayedHits[j];
      String language = languages.getName(hitResults[hit].getLanguage());
      if ( language == null )
	 language = Resource.UNKNOWN_LANGUAGE;
      
      // Every detail label starts with two spaces, which readers of detail 5 must trim.
      JctNode itemList = new JctNode(" ",null);
      itemList.setDetailAt(0, (java.awt.Component)new Label(new StringBuffer().append("  ").append(hitResults[hit].getTitle()).toString()));
      itemList.setDetailAt(1, (java.awt.Component)new Label(new StringBuffer().append("  ").append(hitResults[hit].getRelevance()).toString()));
      String dateString = formatDate(hitResults[hit].getDateAndTimeChanged());
      itemList.setDetailAt(2, (java.awt.Component)new Label(new StringBuffer().append("  ").append(dateString).toString()));
      itemList.setDetailAt(3, (java.awt.Component)new Label(new StringBuffer().append("  ").append(language).toString()));
      itemList.setDetailAt(4, (java.awt.Component)new Label(new StringBuffer().append("  ").append(hitResults[hit].getFileLength()).toString()));
      itemList.setDetailAt(5, (java.awt.Component)new Label(new StringBuffer().append("  ").append(hitResults[hit].getURL()).toString() ) );
      hitListNode.addNode(itemList);
      // ListPosition records the result index so later clicks can find the hit whatever the sort
      // order.
      itemList.setUserData(new ListPosition(hit));	
   }
   // The first row is selected so a selection exists for the summary, scrolling and the highlight
   // button.
   JctNode onlyNode = hitListNode.getNodeAt(0);
   onlyNode.setSelected(true);
   if ( displayDetailedInfo )
     dispDetailedInfo(onlyNode, hListNode);
}

String formatDate(Date date) {

   String year, month, day, formattedDate=null;
   int yy, mm, dd;

   // getYear counts from 1900, so 2005 gives 105, reduced to 5 and printed as 05; getMonth is
   // zero-based, hence the +1.
   yy = date.getYear();
   if (yy >= 100) yy -= 100;
   if (yy < 10) year = new String("0" + yy);
   else year = new String("" + yy);

   mm = date.getMonth()+1;
   if (mm < 10) month = new String("0" + mm);
   else month = new String("" + mm);

   dd = date.getDate();
   if (dd < 10) day = new String("0" + dd);
   else day = new String("" + dd);

   // The order depends on the UI language: 7 March 2005 is 07/03/05 for FR, 07.03.05 for DE,
   // 05/03/07 for JA and 03/07/05 for any other code.
   if ((langCode.equals("PO")) || (langCode.equals("FR")) ||
       (langCode.equals("IT")) || (langCode.equals("ES"))) {
     formattedDate = day + "/" + month + "/" + year;
   } else if (langCode.equals("DE")) {
     formattedDate = day + "." + month + "." + year;
   } else if (langCode.equals("JA")) {
     formattedDate = year + "/" + month + "/" + day;
   } else {
     formattedDate = month + "/" + day + "/" + year;
   }

   return formattedDate;

}

////////////////////////////////////////////////////////////////////////////////////////////////////
// Access methods
////////////////////////////////////////////////////////////////////////////////////////////////////
boolean getDisplayTopics(){
	return displayTopics;
}
void setDisplayTopics(boolean value) {
	displayTopics = value;
}
////////////////////////////////////////////////////////////////////////////////////////////////////
int getStartHitNum(){
	return startHitNum;
}
/**
 * startHitNum is the zero-based index of the first hit on the current page; paging moves it by
 * maxClientHits.
 */
void setStartHitNum(int value) {
	startHitNum = value;
}
////////////////////////////////////////////////////////////////////////////////////////////////////
int getSortColumn(){
	return sortColumn;
}
/**
 * Setting the column does not re-sort; the new column applies at the next updateHits.
 */
void setSortColumn(int value) {
	sortColumn = value;
}
////////////////////////////////////////////////////////////////////////////////////////////////////
int getTreeSort(){
	return treeSort;
}
/**
 * Only stored here; this class never reads treeSort itself.
 */
void setTreeSort(int value) {
	treeSort = value;
}

}
