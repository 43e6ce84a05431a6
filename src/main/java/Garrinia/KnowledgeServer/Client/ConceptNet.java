/*
 * Shows the concepts that the knowledge server returns for the client's query text as a tree of
 * checkable nodes, and turns the checked words into boolean query expressions. Requests go out
 * through client.doSendMessage, and the replies come back into the do...Result methods.
 * doInitClientResult loads the relation, language and part-of-speech tables. doConceptResult
 * builds the root, query word, access key, part of speech, concept and relation levels, and
 * doWordResult hangs word nodes under the relations. Check state lives only in which of the
 * client's three images a node shows; doSetNodeAndChildren pushes it down and doSetParent pushes
 * it up. doBuildEQ and doBuildNLIEQ walk the same tree, blocking on this object's monitor until
 * wakeUp or a timeout while word and morph replies are pending.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.Language;
import Garrinia.Common.VectorEx;
import Garrinia.KnowledgeServer.Msg.CNConceptResult;
import Garrinia.KnowledgeServer.Msg.CNConceptResultItem;
import Garrinia.KnowledgeServer.Msg.CNDoMorph;
import Garrinia.KnowledgeServer.Msg.CNDoMorphItem;
import Garrinia.KnowledgeServer.Msg.CNDoMorphResult;
import Garrinia.KnowledgeServer.Msg.CNGetConcepts;
import Garrinia.KnowledgeServer.Msg.CNGetWords;
import Garrinia.KnowledgeServer.Msg.CNInitClient;
import Garrinia.KnowledgeServer.Msg.CNInitClientResult;
import Garrinia.KnowledgeServer.Msg.CNLanguage;
import Garrinia.KnowledgeServer.Msg.CNNLIQuery;
import Garrinia.KnowledgeServer.Msg.CNRelation;
import Garrinia.KnowledgeServer.Msg.CNWordResult;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;
import com.welmeno.jct.JctViewContainerMessageEvent;
import com.welmeno.jct.JctViewContainerMessageListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The panel handles AWT events from its buttons and tree and also listens for tree expand
 * messages. Until doInitClientResult runs, myRelations, langs and pos are null, so any method that
 * reads them needs the init reply first.
 */
class ConceptNet extends Panel implements JctViewContainerMessageListener {
	Client client;
	int queryLang;
	String queryString;
	boolean morph;
	boolean nli;
	boolean caseSense;
	/**
	 * Set when the Modify or View button had to send a word request instead of opening its dialog.
	 */
	boolean doModifyDlg = false;
	boolean doViewDlg = false;	
	/**
	 * Each entry's state flag marks it checked. myRelations is indexed in parallel with every
	 * concept's relationBitSet and with the positions that getRelations and setRelations use.
	 */
	CNRelation myRelations[];
	CNLanguage langs[];
	String pos[];
	CNConceptResultItem myConcepts[];
	/**
	 * Each num...Checked counter must equal the number of entries whose state is true, because
	 * getLanguages and doGetWords size their arrays by it. Code that flips a state flag has to
	 * adjust the matching counter.
	 */
	int numConcepts;
	int numConceptsChecked;
	int numRelations;
	int numRelationsChecked;
	int numWords;
	int numWordsChecked;
	int numLanguages;
	int numLanguagesChecked;
	int numRels;
	int numRelsChecked;
	
	/**
	 * Holds one FindConceptData per concept node, in creation order, with the child positions that
	 * lead from the root to that node. doWordResult uses it to reach a concept without searching
	 * the tree.
	 */
	Vector FindCNData = new Vector();
		
	/**
	 * Every check test compares these three Image objects by reference, so nodes must carry these
	 * exact instances.
	 */
	Image unchecked;
	Image checked;
	Image grayChecked;
	/**
	 * Position of the last mouse press on the tree, kept for the hit test when the following
	 * list-select event arrives.
	 */
	Point mouseClick;
	
	/**
	 * True once a concept reply with at least one concept has built the tree.
	 */
	boolean validData = false;
	/**
	 * True once a word reply has answered the bulk request sent by doGetWords.
	 */
	boolean hasWords = false;
	/**
	 * Tells doWordResult that the reply answers doGetWords rather than a single-relation request
	 * from doShowWords.
	 */
	boolean fromGetWords = false;
	/**
	 * Set when the concept reply is empty; it keeps focus events from sending the same query
	 * again.
	 */
	boolean CNError = false;
	/**
	 * Raised before each wait in the build methods and cleared by wakeUp, so a loop can tell a
	 * wake-up from a timeout.
	 */
	boolean waitForResume = false;
	
	/**
	 * Last morph reply. Its morphList lines up with the checked words in doMorph's traversal
	 * order.
	 */
	CNDoMorphResult morphMsg; 
	/**
	 * Set by doCNNLIQuery. Once it holds entries, doBuildEQ hands off to doBuildNLIEQ.
	 */
	String[] NLIQuery;	
	
	/**
	 * Node type tags stored in CNNodeData.nodeType; doSetParent switches on them.
	 */
	public static final int CONCEPT_NODE = 1;
	public static final int RELATION_NODE = 2;
	public static final int WORD_NODE = 3;

	/**
	 * A build method waits at most WAIT_ITERATION × WAIT_INTERVAL, that is 10 × 500 ms = 5
	 * seconds, for each reply.
	 */
	public static final long WAIT_INTERVAL = 500;
	public static final int WAIT_ITERATION = 10;
	
	JctViewContainer tree;
	Panel buttonPanel;
	Button viewBtn;
	Button reloadBtn;
	Button modifyBtn;
	Button settingsBtn;
	
	/**
	 * Takes the relation at index 0 of the init reply's table.
	 */
	public int getSynRelID(){
		return myRelations[0].relID;
	}
	
	public boolean hasValidData(){
		return validData;
	}
	/**
	 * Returns the array positions of the checked relations, not their relIDs, in ascending order,
	 * or null when none is checked. It pairs with setRelations, which matches on the same
	 * positions.
	 */
	public Integer[] getRelations() {
		Vector temp = new VectorEx();
		Integer result[] = null;
		int size;

		for (int i = 0; i < numRels; i++)
			if (myRelations[i].state == true)
				temp.addElement(new Integer(i));

		if ((size = temp.size()) > 0) {
			result = new Integer[size];
			temp.copyInto(result);
		}
		return result;
	}
	
	/**
	 * Only ever checks relations, never unchecks them. numRelsChecked grows only for entries that
	 * were unchecked, so a duplicate position in relIDs is counted once.
	 */
	public void setRelations(Integer[] relIDs) {
		if(relIDs == null) return;
		
		for(int i=0; i<numRels; i++) {
			for(int j=0; j<relIDs.length; j++) {
				if(relIDs[j].intValue() == i) {
					if(myRelations[i].state == false) numRelsChecked++;
					myRelations[i].state = true;
					break;
				}
			}
		}
	}
	
	
	/**
	 * The array length is numLanguagesChecked. Each checked language code is turned back into its
	 * two-letter form by CodeToLanguageString, in langs order.
	 */
	public Language[] getLanguages() {
		int idx = 0;
		Language[] langString = new Language[numLanguagesChecked];
		for(int i=0; i<numLanguages; i++) {
			if(langs[i].state) {
				String code = null;
				code = CodeToLanguageString(langs[i].languageID);
				langString[idx] = new Language(code);
				idx++;
			}
		}
		return langString;
	}
	
	public void setLanguages(Language[] language) {
		if(language == null) return;

		for(int i=0; i<language.length; i++) {
			// Only the first two characters of each Language's string form take part. Entries are
			// only ever checked, and the counter grows only for entries that were unchecked.
			int code = StringToLanguageCode(language[i].toString().substring(0, 2));
			for(int j=0; j<numLanguages; j++) {
				if(code == langs[j].languageID && langs[j].state == false) {
					langs[j].state = true;
					numLanguagesChecked++;
				}	
			}
		}	
	}
	
	/**
	 * Synchronized so it can call notify. Clearing waitForResume first lets the wait loops in
	 * doBuildEQ and doBuildNLIEQ tell a real wake-up from a timeout.
	 */
	public synchronized void wakeUp() {
		waitForResume = false;
		notify();
	}
	
	/**
	 * Synchronized because the wait calls below need this object's monitor; wait releases the
	 * monitor so that wakeUp can run meanwhile.
	 */
	public synchronized String[] doBuildEQ() {
		JctNode tempTree = tree.getRoot();
		int kwidx = 0;
		String[] expression = new String[1];
		expression[0] = new String();
		if(NLIQuery != null && NLIQuery.length > 0) {
			return(doBuildNLIEQ());
		}
		// Words must be in the tree before checked words can be collected. After the request it
		// waits until wakeUp clears waitForResume or 5 seconds pass, then goes on with whatever
		// the tree holds.
		if(hasWords == false) {
			waitForResume = true;
			doGetWords();
			for(int i=0; i<WAIT_ITERATION; i++) {
				//Wait until the word result wakes us up or until the
				//predetermined number of iterations and then continue
				try {
					wait(WAIT_INTERVAL);
					if(!waitForResume) break;
				} catch(InterruptedException e) { /*do nothing to force continuously wait until response or WAIT_INTERVAL */ }
			}
			waitForResume = false;
		}
		
		// If the morph reply misses the timeout, morphMsg keeps its earlier value. While it is
		// still null, the morph variants are skipped below.
		if(client.getMorphFlag()) {
			waitForResume = true;
			doMorph();
			for(int i=0; i<WAIT_ITERATION; i++) {
				//Wait until the morph result wakes us up or until the
				//predetermined number of iterations and then continue
				try {
					wait(WAIT_INTERVAL);
					if(!waitForResume) break;
				} catch(InterruptedException e) { /*do nothing to force continuously wait until response or WAIT_INTERVAL */ }
			}
			waitForResume = false;
		}
				
		String opStr = getDefaultOperatorString();
		
		// For example, take query words car and bike, checked words auto and motor car under car
		// and bicycle under bike, and operator "&". The result is (car | auto | "motor car") &
		// (bike | bicycle).
		if(tempTree != null) {
			for(int i=0; i<tempTree.getNumChildren(); i++) {//Query Word Level
				// Each query word opens a group with "(", and each later group first closes the
				// previous one with ") op ". The ")" after the loop closes the last group, so a
				// query word with no checked words still yields "(car)".
				if(i != 0) {
					expression[0] = expression[0] + ")" + " " + opStr + " ";
				}
				expression[0] = expression[0] + "(";
				JctNode queryWordNode = tempTree.getChildAt(i);
				expression[0] = expression[0] + queryWordNode.getCaption();
				
				for(int j=0; j<queryWordNode.getNumChildren(); j++) { //Access Key Level
					JctNode accessKeyNode = queryWordNode.getChildAt(j);

					for(int k=0; k<accessKeyNode.getNumChildren(); k++) { //POS level
						JctNode posNode = accessKeyNode.getChildAt(k);
						for(int l=0; l<posNode.getNumChildren(); l++) { //Concept (definition) Level
							JctNode conceptNode = posNode.getChildAt(l);
							// Only words under concepts and relations that are checked or partly
							// checked are collected, and within them only fully checked word nodes
							// count.
							if((conceptNode.getImage() == checked) || (conceptNode.getImage() == grayChecked)) {
								for(int m=0; m<conceptNode.getNumChildren(); m++) {//Relation Level
									JctNode relNode = conceptNode.getChildAt(m);
									if((relNode.getImage() == checked) || (relNode.getImage() == grayChecked)) {
										for(int n=0; n<relNode.getNumChildren(); n++) {//Word Level
											JctNode wordNode = relNode.getChildAt(n);
											
											if(wordNode.getImage() == checked) {
												String caption = wordNode.getCaption();
												if(caption.lastIndexOf(" ") != -1) {
													caption = "\"" + caption + "\"";	//Double quotes in query accept multiple-keyword query string (Phrase).
												}
												expression[0] = expression[0] + " " + "|" + " " + caption;
												// kwidx counts the checked words in the same order
												// doMorph listed them, so morphList[kwidx] is the
												// reply for this word. The tree must not change
												// between doMorph and this loop.
												if(client.getMorphFlag() && (morphMsg != null)) {
													for(int mcnt=0; mcnt<morphMsg.morphList[kwidx].morphWord.length; mcnt++){
														expression[0] = expression[0] + " " + "|" + " " + morphMsg.morphList[kwidx].morphWord[mcnt];
													}
												}
												kwidx++;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			expression[0] = expression[0] + ")";
		}
		else {
			// Returns null, not an empty expression, when no tree has been built.
			return(null);
		}
		return(expression);
	}
	
	/**
	 * Builds one expression per NLIQuery entry, using the same group layout as doBuildEQ. For each
	 * entry it walks the query words in order and stops at the first one whose caption does not
	 * occur in that entry's text. It is reached from doBuildEQ while that method holds the
	 * monitor.
	 */
	public String[] doBuildNLIEQ() {
		JctNode tempTree = tree.getRoot();
		int kwidx = 0;
		String[] expression = new String[NLIQuery.length];
		for(int i=0; i<expression.length; i++) {
			expression[i] = new String();
		}
		// Unlike doBuildEQ, this method does not request missing words; it returns null instead.
		if(hasWords == false) {
			//No other option but to fail quietly:
			return(null);
		}
		
		if(client.getMorphFlag()) {
			waitForResume = true;
			doMorph();
			for(int i=0; i<WAIT_ITERATION; i++) {
				//Wait until the morph result wakes us up or until the
				//predetermined number of iterations and then continue
				try {
					wait(WAIT_INTERVAL);
					if(!waitForResume) break;
				} catch(InterruptedException e) { /*do nothing to force continuously wait until response or WAIT_INTERVAL */ }
			}
			waitForResume = false;
		}
		
		String opStr = getDefaultOperatorString();

		if(tempTree != null) {
			for(int i=0; i<NLIQuery.length; i++) {
				kwidx = 0;
				for(int j=0; j<tempTree.getNumChildren(); j++) {//Query Word Level
					if(j != 0) {
						expression[i] = expression[i] + ")" + " " + opStr + " ";
					}
					expression[i] = expression[i] + "(";
					JctNode queryWordNode = tempTree.getChildAt(j);
					// indexOf is a plain substring test, so car also matches inside cards.
					if(NLIQuery[i].indexOf(queryWordNode.getCaption()) == -1) {
						break;
					}
					expression[i] = expression[i] + queryWordNode.getCaption();
					
					for(int k=0; k<queryWordNode.getNumChildren(); k++) { //Access Key Level
						JctNode accessKeyNode = queryWordNode.getChildAt(k);
	
						for(int l=0; l<accessKeyNode.getNumChildren(); l++) { //POS level
							JctNode posNode = accessKeyNode.getChildAt(l);
							for(int m=0; m<posNode.getNumChildren(); m++) { //Concept (definition) Level
								JctNode conceptNode = posNode.getChildAt(m);
								if((conceptNode.getImage() == checked) || (conceptNode.getImage() == grayChecked)) {
									for(int n=0; n<conceptNode.getNumChildren(); n++) {//Relation Level
										JctNode relNode = conceptNode.getChildAt(n);
										if((relNode.getImage() == checked) || (relNode.getImage() == grayChecked)) {
											for(int p=0; p<relNode.getNumChildren(); p++) {//Word Level
												JctNode wordNode = relNode.getChildAt(p);
												
												if(wordNode.getImage() == checked) {
													String caption = wordNode.getCaption();
													if(caption.lastIndexOf(" ") != -1) {
														caption = "\"" + caption + "\"";
													}
													expression[i] = expression[i] + " " + "|" + " " + caption;
													if(client.getMorphFlag() && (morphMsg != null)) {
														// Like doBuildEQ, kwidx follows doMorph's traversal
														// order; each NLIQuery entry walks the tree from its
														// start, so it starts again at 0.
														for(int mcnt=0; mcnt<morphMsg.morphList[kwidx].morphWord.length; mcnt++){
															expression[i] = expression[i] + " " + "|" + " " + morphMsg.morphList[kwidx].morphWord[mcnt];
														}
													}
													kwidx++;
												}
											}
										}
									}
								}
							}
						}
					}
				}
				expression[i] = expression[i] + ")";
			}
		}
		else {
			return(null);
		}
		return(expression);
	}
	
	/**
	 * Builds the layout, takes the check images from the client, and packs the first two
	 * characters of lang into queryLang. The init request goes out last, so the relation and
	 * language tables stay null until doInitClientResult handles its reply.
	 */
	public ConceptNet(Client c, String lang) {
		client = c;
		setLayout(new BorderLayout(0, 0));
		resize(670, 410);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setBackground(new Color(12632256));
		tree = new JctViewContainer();
		tree.setLayout(null);
		tree.reshape(0, 0, 670, 379);
		tree.setBackground(new Color(16777215));
		add("Center", tree);
		tree.setBorderVisible(true);
		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		buttonPanel.reshape(0, 379, 670, 31);
		add("South", buttonPanel);
		viewBtn = new Button("");
		viewBtn.reshape(594, 5, 14, 21);
		buttonPanel.add(viewBtn);
		reloadBtn = new Button("");
		reloadBtn.reshape(613, 5, 14, 21);
		buttonPanel.add(reloadBtn);
		modifyBtn = new Button("");
		modifyBtn.reshape(632, 5, 14, 21);
		buttonPanel.add(modifyBtn);
		settingsBtn = new Button("");
		settingsBtn.reshape(651, 5, 14, 21);
		buttonPanel.add(settingsBtn);
		settingsBtn.setLabel(Resource.SETTINGS_BUTTON);
		modifyBtn.setLabel(Resource.MODIFY_BUTTON);
		reloadBtn.setLabel(Resource.RELOAD_BUTTON);
		viewBtn.setLabel(Resource.VIEW_BUTTON);
		tree.setMode(5);
		tree.addJctViewContainerMessageListener(this);
		
		client.getCodeBase();
		unchecked = client.getUncheckedImage();
		checked = client.getCheckedImage();
		grayChecked = client.getGrayCheckedImage();
		mouseClick = new Point(0,0);
		queryLang = StringToLanguageCode(lang.substring(0, 2));

		doInitClient(queryLang);
	}
	
	/**
	 * Copies the check state of set, a node whose CNNodeData carries a full index path, onto the
	 * word node at that path in this tree. Anything other than checked, grayChecked included,
	 * becomes unchecked.
	 */
	void doSetNode(JctNode set) {
		JctNode tempTree = tree.getRoot();
		CNNodeData nData = (CNNodeData)set.getUserData();
		JctNode setNode = tempTree.getChildAt(nData.queryWordIDX).getChildAt(nData.keyIDX).getChildAt(nData.posIDX).getChildAt(nData.defIDX).getChildAt(nData.relIDX).getChildAt(nData.wordIDX);
		
		if(set.getImage() == checked) {
			setNode.setImage(checked);
		}
		else {
			setNode.setImage(unchecked);
		}
	}
	
	
	public boolean handleEvent(Event evt) {
		
	
		// Focus on the panel starts the concept query only while no tree has been built and no
		// empty-result error is recorded. Returning true keeps the event from reaching the parent.
		if((evt.target == client.cn) && (evt.id == Event.GOT_FOCUS)) {
			if((validData == false) && (CNError == false)) {
				CNError = false;
				doGotFocus();
			}
			return(true); //Prevent this event from being passed to its parent - Client
		}
		
		// The press position is stored because the list-select event that follows is used to tell
		// a click on the check image from a click on the caption.
		if(evt.target == tree && evt.id == Event.MOUSE_DOWN) {
			mouseClick.x = evt.x;
			
			mouseClick.y = evt.y;
		}
		if(evt.target == tree && evt.id == Event.LIST_SELECT) {
			JctNode temp = (JctNode) evt.arg;
			Dimension dim = temp.getImageSize();
			Rectangle rect = temp.getCursorBBox();
			rect.height = dim.height;
			rect.width = dim.width;	

			// The stored press is converted to tree coordinates and offset by the event position.
			// It is then tested against a box at the node's cursor origin with the image's size,
			// and only a hit inside that box toggles the check.
			mouseClick = tree.translateToTreeCoordinates(mouseClick);
			mouseClick.x -= evt.x;
			mouseClick.y -= evt.y;
			if(rect.inside(mouseClick.x, mouseClick.y)) {
				doImageClicked(temp);
			}
			return(true);
		}
		if (evt.target == settingsBtn && evt.id == Event.ACTION_EVENT) {
			settingsBtn_Clicked(evt);
			return(true);
		}
		if (evt.target == modifyBtn && evt.id == Event.ACTION_EVENT) {
			modifyBtn_Clicked(evt);
			return(true);
		}
		if (evt.target == reloadBtn && evt.id == Event.ACTION_EVENT) {
			reloadBtn_Clicked(evt);
			return(true);
		}
		if (evt.target == viewBtn && evt.id == Event.ACTION_EVENT) {
			viewBtn_Clicked(evt);
			return(true);
		}
		return super.handleEvent(evt);
	}
	
	/**
	 * Clears the tree, the lookup data and the word flags, then calls doGotFocus directly, so a
	 * recorded CNError does not block this query.
	 */
	void reloadBtn_Clicked(Event evt) {
		validData = false;
		hasWords = false;   //RESET!
		fromGetWords = false;
		tree.removeAll();
		FindCNData.removeAllElements();
		doGotFocus();
	}

	void modifyBtn_Clicked(Event evt) {
		// Without words in the tree, the click sends the word request and sets doModifyDlg instead
		// of opening the dialog.
		if(hasWords == false) {
			doGetWords();
			doModifyDlg = true;
		}
		else {
			Modify m = new Modify(client.frame, null, true, client);
			m.show();
		}
	}

	void settingsBtn_Clicked(Event evt) {
		Settings s = new Settings(client.frame, null, true, client);
		s.show(); 
	}

	void viewBtn_Clicked(Event evt) {
		// Same pattern as Modify: without words, the click sends a word request and sets
		// doViewDlg.
		if(hasWords == false) {
			doGetWords();
			doViewDlg = true;
		}
		else {
			View v = new View(client.frame, null, true, client, false, null);
			v.show();
		}
	}	

	void doGotFocus() {
		queryString = client.getQueryText();

		// A null or empty query text sends nothing. nli is the inverse of the keyword flag, and
		// case sensitivity is always off.
		if(queryString != null && queryString.compareTo("") != 0) {
			morph = client.getMorphFlag();
			nli = !client.getKeywordFlag();
			caseSense = false;
			doGetConcepts(queryString, queryLang, morph, nli, caseSense);
		}
	}
		 	
	/**
	 * Unchecked becomes checked, while checked and grayChecked both become unchecked, so clicking
	 * a partly checked node clears it. Nodes with no image match no branch.
	 */
	void doImageClicked(JctNode clickedNode) {
		Image temp = clickedNode.getImage();
		if(temp == unchecked) {
			doSetNodeAndChildren(clickedNode, checked);
			doSetParent(clickedNode);
		}
		else if(temp == checked) {
			doSetNodeAndChildren(clickedNode, unchecked);
			doSetParent(clickedNode);
		}
		else if(temp == grayChecked) {
			doSetNodeAndChildren(clickedNode, unchecked);
			doSetParent(clickedNode);
		}
	}
	
	/**
	 * Sets only the node and its next two levels, which covers concept to relation to word but not
	 * anything deeper. A relation's blank placeholder has no image and gets none.
	 */
	void doSetNodeAndChildren(JctNode clickedNode, Image imge) {
		clickedNode.setImage(imge);
		
		for(int i = 0; i < clickedNode.getNumChildren(); i++) {
			JctNode temp = clickedNode.getChildAt(i);
			if(temp.getImage() != null) {
				temp.setImage(imge);
			}
			for(int j = 0; j < temp.getNumChildren(); j++) {
				if(temp.getChildAt(j).getImage() != null) {
					temp.getChildAt(j).setImage(imge);
				}
			}
		}
	}
	
	/**
	 * Recomputes the parent's image from its direct children: all checked gives checked, all
	 * unchecked gives unchecked, and anything else gives gray. For example, a relation with three
	 * words of which two are checked turns gray. A word click recurses once so the concept is
	 * updated too, a concept click stops here, and a node without CNNodeData changes nothing.
	 */
	void doSetParent(JctNode clickedNode) {
		int chk = 0;
		int unchk = 0;
		CNNodeData ndata = (CNNodeData)clickedNode.getUserData();
		if(ndata != null) {
			switch(ndata.nodeType) {
				case CONCEPT_NODE:
					return;
				case RELATION_NODE:
				case WORD_NODE:
					JctNode parent = clickedNode.getParent();
					int sibNum = parent.getNumChildren();
					for(int i = 0; i < sibNum; i++) {
						JctNode sib = parent.getChildAt(i);
						if(sib.getImage() == checked) {
							chk++;
						
						}
						else if (sib.getImage() == unchecked){
							unchk++;
						
						}
					}
				
					if(sibNum == chk) {
						parent.setImage(checked);
					}
					else if (sibNum == unchk){
						parent.setImage(unchecked);
					}
					else {
						parent.setImage(grayChecked);
					}
					if(ndata.nodeType == WORD_NODE) {
						doSetParent(parent);
					}
					return;
			}
		}
	}

	public void jctViewContainerMessage(JctViewContainerMessageEvent event) {
		event.getOriginalAwtEvent();
		JctNode topic = (JctNode) event.getTopic();
		// Only expanding a relation whose words have not been loaded sends a request; other
		// expansions change nothing.
		if(event.getSubType() == JctViewContainerMessageEvent.EVT_NODE_EXPAND) {
			CNNodeData ndata = (CNNodeData)topic.getUserData();
			if(ndata != null) {
				if((ndata.nodeType == RELATION_NODE) && (ndata.hasWords == false)) {
					doShowWords(topic, ndata);				
				}
			}
			else {
				topic.getChildAt(topic.getNumChildren() -1);
			}
		}
	}

	void doInitClient(int langIdx) {
		CNInitClient temp = new CNInitClient();
		temp.languageID = langIdx;
		client.doSendMessage(temp);
	}

	/**
	 * Counts the total and checked entries, which getLanguages, setRelations and doGetWords rely
	 * on, before telling the client that its input parameters can be set.
	 */
	void doInitClientResult(CNInitClientResult temp) {
		myRelations = temp.relations;
		langs = temp.languages;
		pos = temp.partOfSpeech;
		
		for(int i=0; i<langs.length; i++) {
			numLanguages++;
			if(langs[i].state == true) {
				numLanguagesChecked++;
			}
		}
		
		for(int i=0; i<myRelations.length; i++) {
			numRels++;
			if(myRelations[i].state == true) {
				numRelsChecked++;
			}
		}

		//Let the client know we're good to go.
		client.setCNInputParameters();	
	}

	/**
	 * Rewrites each space as the default operator. With "&", "red car" becomes "red &  car", where
	 * the extra space comes from the prev != 0 step. A query without spaces is sent unchanged.
	 */
	void doGetConcepts(String query, int lang, boolean morph, boolean nli, boolean caseSense) {
		CNGetConcepts temp = new CNGetConcepts();
		String s = new String();
		int prev = 0;
		int cnt = query.indexOf(" ", prev);
		String operator = getDefaultOperatorString();
		
		while(cnt != -1) {																			//Replacing spaces between keywords with:    word1 "default operator" word2  format...
			s = s.concat(query.substring(prev, cnt)).concat(" ").concat(operator).concat(" ");
			prev = cnt + 1;
			cnt = query.indexOf(" ", prev);
		}

		if(prev != 0) {
			s = s.concat(" ");
		}
		String finalQuery = s.concat(query.substring(prev, query.length()));	
	
		temp.queryString = finalQuery;
		temp.language = lang;
		temp.morph = morph;
		temp.nli = nli;
		temp.caseSense = caseSense;
		client.doSendMessage(temp);
	}

	/**
	 * Builds the tree from the flat concept list. A new query-word, access-key or POS node starts
	 * whenever the value differs from the previous item's, so equal values must be adjacent or
	 * repeats get separate nodes. Resetting the lower indices keeps each stored index a child
	 * position under its current parent.
	 */
	void doConceptResult(CNConceptResult temp) {
		String tempString = new String();
		String tempAKey = new String();
		int tempPOS = -1;
		int queryWordIdx = -1;
		int accessIdx = -1;
		int posIdx = -1;
		int defIdx = -1;
		JctNode node2 = null;
		JctNode node3 = null;
		JctNode node4 = null;

		numConcepts = temp.countConceptList;
		numConceptsChecked = 0;
		if(numConcepts > 0) {
			modifyBtn.enable(true);
			validData = true;
			JctNode node1 = new JctNode(Resource.ROOT_TEXT, null);
			tree.setRoot(node1);
			node1.setExpanded(true);
			myConcepts = temp.conceptList;
			
			for(int x = 0; x < myConcepts.length; x++) {
				if(myConcepts[x].queryWord.compareTo(tempString) != 0) {
					node2 = new JctNode(myConcepts[x].queryWord, null);
					node1.addChild(node2);
					node2.setExpanded(true);
					queryWordIdx ++;
					tempString = myConcepts[x].queryWord;
					tempAKey = "";
					accessIdx = -1;
					posIdx = -1;
					defIdx = -1;
				}
				
				if(myConcepts[x].accessKey.compareTo(tempAKey) != 0) {
					node3 = new JctNode(myConcepts[x].accessKey, null);
					node2.addChild(node3);
					node3.setExpanded(true);
					accessIdx ++;
					tempAKey = myConcepts[x].accessKey;
					tempPOS = -1;
					posIdx = -1;
					defIdx = -1;
				}
				
				if(myConcepts[x].POS != tempPOS) {
					// POS values are 1-based: POS 1 names pos[0].
					node4 = new JctNode(pos[myConcepts[x].POS-1], null);
					node3.addChild(node4);
					node4.setExpanded(true);
					posIdx ++;
					tempPOS = myConcepts[x].POS;
					defIdx = -1;
				}
			
				JctNode node5 = new JctNode(myConcepts[x].def, unchecked);
				node4.addChild(node5);
				defIdx++;
				CNNodeData nData = new CNNodeData();
				nData.nodeType = CONCEPT_NODE;
				nData.conceptID = myConcepts[x].ID;
				nData.queryWordIDX = queryWordIdx;
				nData.POS = myConcepts[x].POS;
				nData.rels = myConcepts[x].relationBitSet;
				node5.setUserData(nData);
				FindConceptData fastFind = new FindConceptData();
				fastFind.queryWordIDX = queryWordIdx;
				fastFind.keyIDX = accessIdx;
				fastFind.posIDX = posIdx;
				fastFind.defIDX = defIdx;
				fastFind.conceptID = myConcepts[x].ID;
				FindCNData.addElement(fastFind);
				
				// relationBitSet holds one byte per entry in myRelations. A relation node is made
				// only where the byte is 0x01 and the relation is currently checked, and the loop
				// stops at the shorter of the two arrays.
				for(int i = 0; (i < nData.rels.length) && (i < myRelations.length); i++) {  
					if((nData.rels[i] == (byte)0x01) && (myRelations[i].state == true)) {
						JctNode relNode = new JctNode(myRelations[i].relString, unchecked);
						node5.addChild(relNode);
						numRelations++;
						numRelationsChecked++;
						CNNodeData rData = new CNNodeData();
						rData.nodeType = RELATION_NODE;
						rData.relID = myRelations[i].relID;
						rData.conceptID = nData.conceptID;
						rData.hasWords = false;
						relNode.setUserData(rData);
						// The blank child gives the relation node something to expand; doShowWords
						// and doWordResult remove it.
						JctNode tempNode = new JctNode("", null);

						relNode.addChild(tempNode);
 					}
				}  

			}
		}
		else {
			// No tree is built, and CNError stops later focus events from repeating the same
			// query.
			CNError = true;
			client.displayMessage(Resource.NO_CONCEPTS_RETURNED);
		}	
	}
	
	/**
	 * Asks for the words of every concept in the tree, checked or not, for all checked languages
	 * and relations. With no tree, no checked language or no checked relation, nothing is sent,
	 * and a waiting doBuildEQ runs to its timeout.
	 */
	void doGetWords() {
		JctNode tempTree = tree.getRoot();
		CNGetWords gw = new CNGetWords();
		int wIdx = 0;
		int rIdx = 0;
	
		if((tempTree != null) && (numLanguagesChecked != 0) && (numRelsChecked != 0)) {	
			int[] l = new int[numLanguagesChecked];
			rIdx = 0;
			for(int i=0; i<langs.length; i++) {
				if(langs[i].state == true) {
					l[rIdx++] = langs[i].languageID;
				}
			}
			
			int[] r = new int[numRelsChecked];
			rIdx = 0;
			for(int i=0; i<myRelations.length; i++) {
				if(myRelations[i].state == true) {
					r[rIdx++] = myRelations[i].relID;
				}
			}

			// Sized by numConcepts from the concept reply. Since one concept node is made per list
			// item, the loop below fills it exactly.
			gw.conceptID = new long[numConcepts];
			
			for(int i=0; i<tempTree.getNumChildren(); i++) {//Query Word Level
				JctNode queryWordNode = tempTree.getChildAt(i);
				
				for(int j=0; j<queryWordNode.getNumChildren(); j++) { //Access Key Level
					JctNode accessKeyNode = queryWordNode.getChildAt(j);

					for(int k=0; k<accessKeyNode.getNumChildren(); k++) { //POS level
						JctNode posNode = accessKeyNode.getChildAt(k);
					
						for(int m=0; m<posNode.getNumChildren(); m++) { //Concept (definition) Level
							JctNode conceptNode = posNode.getChildAt(m);
							CNNodeData nData = (CNNodeData)conceptNode.getUserData();
							gw.conceptID[wIdx++] = nData.conceptID; //userData of a definition node holds its conceptID.	

						}
					}
				}
			}
			
			if(wIdx > 0) {
				gw.countConcept = wIdx;
				gw.countLanguages = l.length;
				gw.languages = l;
				gw.countRel = r.length;
				gw.relID = r;
		
				client.doSendMessage(gw);
				// Marks that the next word reply completes the bulk request, so doWordResult sets
				// hasWords.
				fromGetWords = true;
			}
		}
	}

	void doWordResult(CNWordResult temp) {
		JctNode tree_Root = tree.getRoot();
		if(fromGetWords == true) {
			hasWords = true;
			fromGetWords = false;
		}
		// Each word-list entry goes to the first FindCNData item with its conceptID, so only that
		// concept node receives the words.
		for (int i = 0; i < temp.countWordList; i++) {
			boolean search = true;
			Enumeration enu = FindCNData.elements();
			while (enu.hasMoreElements() && search) {
				FindConceptData tmp = (FindConceptData) enu.nextElement();
				if(temp.wordList[i].conceptID == tmp.conceptID) {
					search = false;
					// The stored child positions lead straight to the concept node without a tree
					// search.
					JctNode defNode = tree_Root.getChildAt(tmp.queryWordIDX).getChildAt(tmp.keyIDX).getChildAt(tmp.posIDX).getChildAt(tmp.defIDX);
					CNNodeData cData = (CNNodeData)defNode.getUserData();
					for(int j=0; j< defNode.getNumChildren(); j++) {
						JctNode relNode = defNode.getChildAt(j);
						CNNodeData rData = (CNNodeData)relNode.getUserData();

						// A relation that already has words is skipped; the later relations of this
						// concept are still filled from this reply.
						if( rData.hasWords == true) {
							continue;
						}
						
						int wIndex = 0;
						for(int k=0; k<temp.wordList[i].countWords; k++) {
							if(temp.wordList[i].words[k].relID == rData.relID) {
								// The first matching word removes the blank placeholder before any
								// words are added.
								if(wIndex == 0)	{
									relNode.removeAllChildren();
								}

								JctNode wNode;
								// New words take their check from the relation. A checked relation
								// gives checked words; a gray or unchecked relation gives
								// unchecked words.
								if(relNode.getImage() == checked) {
									wNode = new JctNode(temp.wordList[i].words[k].word, checked);
									numWordsChecked++;
								}
								else {
									wNode = new JctNode(temp.wordList[i].words[k].word, unchecked);
								}
								relNode.addChild(wNode);
								numWords++;
								CNNodeData wData = new CNNodeData();
								wData.wordID = temp.wordList[i].words[k].id;
								wData.queryWordIDX = tmp.queryWordIDX;
								wData.keyIDX = tmp.keyIDX;
								wData.posIDX = tmp.posIDX;
								wData.defIDX = tmp.defIDX;
								// The full path from the root lets doSetNode reach this word node
								// directly.
								wData.relIDX = j;
								wData.wordIDX = wIndex;
								wData.POS = cData.POS;
								wData.nodeType = WORD_NODE;
								wNode.setUserData(wData);
								wIndex++;
							}
						}

						// hasWords is set only when at least one word was added, so a relation
						// with none can still be requested on expand.
						if(wIndex > 0) {
						 	rData.hasWords = true;
						 	relNode.setUserData(rData);
						}
					} 
				}
			}
		}
		tree.repaint();
	}

	/**
	 * Lists the checked words under checked or partly checked concepts and relations, in the
	 * nesting order that doBuildEQ walks, and sends them for morphological expansion. With no tree
	 * nothing is sent, and the caller waits out its timeout.
	 */
	void doMorph() {
		JctNode tempTree = tree.getRoot();
		Vector items = new Vector();
		
		CNDoMorph temp = new CNDoMorph();
	
		if(tempTree == null) {
			return;
		}
		
		for(int i=0; i<tempTree.getNumChildren(); i++) {//Query Word Level
			JctNode queryWordNode = tempTree.getChildAt(i);
			
			for(int j=0; j<queryWordNode.getNumChildren(); j++) { //Access Key Level
				JctNode accessKeyNode = queryWordNode.getChildAt(j);

				for(int k=0; k<accessKeyNode.getNumChildren(); k++) { //POS level
					JctNode posNode = accessKeyNode.getChildAt(k);

					for(int l=0; l<posNode.getNumChildren(); l++) { //Concept (definition) Level
						JctNode conceptNode = posNode.getChildAt(l);
						if((conceptNode.getImage() == checked) || (conceptNode.getImage() == grayChecked)) {
							for(int m=0; m<conceptNode.getNumChildren(); m++) {//Relation Level
								JctNode relNode = conceptNode.getChildAt(m);
								if((relNode.getImage() == checked) || (relNode.getImage() == grayChecked)) {
									for(int n=0; n<relNode.getNumChildren(); n++) {//Word Level
										JctNode wordNode = relNode.getChildAt(n);
										
										if(wordNode.getImage() == checked) {
											CNDoMorphItem item = new CNDoMorphItem();
											item.word = wordNode.getCaption();
											CNNodeData nData = (CNNodeData)wordNode.getUserData(); 
											item.ID = nData.wordID; 
											item.language = queryLang; 	//Every morph item uses the query language.
											item.partOfSpeech = nData.POS; 
											items.addElement(item);

										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Sized by the words checked now, not by the words created checked.
		temp.list = new CNDoMorphItem[items.size()];
		items.copyInto(temp.list);
		temp.countList = temp.list.length;
		client.doSendMessage(temp);		
	}

	void doMorphResult(CNDoMorphResult temp) {
		// Stored as received; the build methods index it by the position of each checked word.
		morphMsg = temp;
	}

	void doCNNLIQuery(CNNLIQuery temp) {
		// A non-empty query array switches doBuildEQ to per-entry expressions.
		NLIQuery = temp.query;
	}

	/**
	 * Requests words for one concept and one relation in every checked language. It clears the
	 * node's children at once, which removes the placeholder, and leaves fromGetWords untouched,
	 * so the reply does not set hasWords.
	 */
	void doShowWords(JctNode toExpand, CNNodeData rData) {
		CNGetWords gw = new CNGetWords();
		int wIdx = 0;
		int rIdx = 0;
	
		// Counts the checked languages from their flags rather than from numLanguagesChecked.
		for(int i=0; i<langs.length; i++) {
			if(langs[i].state == true) {
				wIdx++;
			}
		}
		
		int[] l = new int[wIdx];
		rIdx = 0;
		for(int i=0; i<langs.length; i++) {
			if(langs[i].state == true) {
				l[rIdx++] = langs[i].languageID;
			}
		}
		
		int[] r = new int[1];
		r[0] = rData.relID;
		gw.conceptID = new long[1];
		gw.conceptID[0] = rData.conceptID;
		gw.countConcept = 1;
		gw.countLanguages = l.length;
		gw.languages = l;
		gw.countRel = r.length;
		gw.relID = r;

		client.doSendMessage(gw);
		
		toExpand.removeAllChildren();
	}

	String getDefaultOperatorString() {
		// Match type 1 gives OR ("|"); 0, 2 and any other value give AND ("&").
		switch(client.opts.getMatchTypeID()) {
			case 0:
				return("&");
			case 1:
				return("|");
			case 2:
				return("&");
			default:
				return("&");
		}
	}
	
	// Packs a language code into an int: the first char goes into the lowest byte, the second char into the next byte.
	// For four-char codes the third char goes into the highest byte and the fourth char into the byte below it.
	static int StringToLanguageCode(String ISO) {
		int code = 0;
		char c0;
		char c1;
		char c2;
		char c3;
	
		// The string is uppercased first, so "en" and "EN" pack alike: 'E' (0x45) in the low byte
		// and 'N' (0x4E) above it give 0x4E45. Any length other than 4 leaves the upper two bytes
		// zero, and fewer than two characters throws StringIndexOutOfBoundsException.
		ISO = ISO.toUpperCase();
		c0 = ISO.charAt(0);
		c1 = ISO.charAt(1);
		if(ISO.length() == 4) {
			c2 = ISO.charAt(2);
			c3 = ISO.charAt(3);
		}
		else {
			c2 = '\0';
			c3 = '\0';
		}
	
		code = c3 << 16;
		code |= c2 << 24;
		code |= c1 << 8;
		code |= c0;
	
	
		return(code);
	}
	
	/**
	 * Reverses the two-letter case: 0x4E45 gives "EN". The result is always uppercase, because the
	 * packing uppercased it.
	 */
	static String CodeToLanguageString(int code) {
		char[] c = new char[2];
		
		c[0] = (char)(code & 0xff); 
		c[1] = (char)((code >> 8) & 0xffff);
	
		return(new String(c));
	}
}
