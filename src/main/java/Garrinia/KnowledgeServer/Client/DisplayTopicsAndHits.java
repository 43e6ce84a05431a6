/*
 * Builds the topics-and-hits panel: a checkable topic tree with a sort choice on the left, the hit
 * list on the right, a scrolling detail label below, and Highlight, Previous and Next buttons with
 * a hit-count label. treeOrder holds one TopicInfo per topic in display order, with its checked
 * state (1 checked, 2 unchecked, 3 partly checked) and one state per subtopic. initTreeOrder must
 * fill it before displayTopicTree, tree clicks, sorting or searchSelectedTopics use it. A tree
 * click flips those states through toggleCheckmarks, then createSortedHitList merges the hits of
 * the checked items into client.results.displayedHits for display. searchSelectedTopics instead
 * turns the checked items into a query for a new search.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.JavaWrappers.WonderWare.Subtopic;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctSplitterPanel;
import com.welmeno.jct.JctViewContainer;
import com.welmeno.jct.JctViewContainerMessageEvent;
import com.welmeno.jct.JctViewContainerMessageListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ScrollingPanel;
import symantec.itools.awt.WrappingLabel;

public class DisplayTopicsAndHits extends Panel 
implements JctViewContainerMessageListener {

	Panel panel1;
	JctSplitterPanel jctSplitterPanel1;
	JctSplitterPanel jctSplitterPanel2;
	Panel panel3;
	Panel panel4;
	TextField textField1;
	Choice choice1;
	JctViewContainer jctViewContainer1;
	JctViewContainer jctViewContainer2;
	BorderPanel borderPanel1;
	ScrollingPanel scrollingPanel1;
	WrappingLabel wrappingLabel1;
	Panel panel2;
	Button button4;
	Button button2;
	Button button3;
	Label numHitsDisplayedLabel;

	Client client;
	Image checkedImage;
	Image uncheckedImage;
	Image grayCheckedImage;
	/**
	 * Topics in display order: position i here is the i-th topic node in the tree and the
	 * topicIndex kept in that node's TreePosition, while TopicInfo.index points back into
	 * client.results.topicArray.
	 */
	TopicInfo[] treeOrder;

	public DisplayTopicsAndHits(Client client) {
		setLayout(new BorderLayout(0, 0));
		hide();
		resize(600, 300);
		panel1 = new Panel();
		panel1.setLayout(new BorderLayout(0, 0));
		panel1.reshape(0, 0, 600, 269);
		add("Center", panel1);
		jctSplitterPanel1 = new JctSplitterPanel();
		jctSplitterPanel1.setLayout(null);
		jctSplitterPanel1.reshape(0, 0, 600, 269);
		panel1.add("Center", jctSplitterPanel1);
		jctSplitterPanel1.setBorderVisible(true);
		jctSplitterPanel1.setSplitterMode(2);
		jctSplitterPanel1.setSplitterPercent(80);
		jctSplitterPanel2 = new JctSplitterPanel();
		jctSplitterPanel2.setLayout(null);
		jctSplitterPanel2.reshape(0, 0, 600, 215);
		jctSplitterPanel1.add(jctSplitterPanel2);
		jctSplitterPanel2.setSplitterPercent(25);
		panel3 = new Panel();
		panel3.setLayout(new BorderLayout(0, 0));
		panel3.reshape(0, 0, 150, 215);
		jctSplitterPanel2.add(panel3);
		panel4 = new Panel();
		panel4.setLayout(new BorderLayout(0, 0));
		panel4.reshape(0, 0, 150, 24);
		panel3.add("North", panel4);
		textField1 = new TextField();
		textField1.setEditable(false);
		textField1.setText("Sort by:");
		textField1.reshape(0, 0, 65, 24);
		panel4.add("West", textField1);
		choice1 = new Choice();
		choice1.reshape(65, 0, 85, 21);
		choice1.setBackground(new Color(12632256));
		panel4.add("Center", choice1);
		jctViewContainer1 = new JctViewContainer();
		jctViewContainer1.setLayout(null);
		jctViewContainer1.reshape(0, 24, 150, 191);
		jctViewContainer1.setBackground(new Color(16777215));
		panel3.add("Center", jctViewContainer1);
		jctViewContainer1.setMode(5);
		jctViewContainer2 = new JctViewContainer();
		jctViewContainer2.setLayout(null);
		jctViewContainer2.reshape(154, 0, 446, 215);
		jctViewContainer2.setBackground(new Color(16777215));
		jctSplitterPanel2.add(jctViewContainer2);
		jctViewContainer2.setMode(4);
		borderPanel1 = new BorderPanel();
		borderPanel1.setLayout(new BorderLayout(0, 0));
		borderPanel1.reshape(0, 219, 600, 46);
		jctSplitterPanel1.add(borderPanel1);
		borderPanel1.setPaddingTop(0);
		borderPanel1.setPaddingBottom(0);
		borderPanel1.setPaddingLeft(0);
		borderPanel1.setPaddingRight(0);
		borderPanel1.setIPadTop(0);
		borderPanel1.setIPadBottom(0);
		borderPanel1.setIPadSides(0);
		scrollingPanel1 = new ScrollingPanel();
		scrollingPanel1.setLayout(new BorderLayout(0, 0));
		scrollingPanel1.reshape(0, 0, 599, 45);
		scrollingPanel1.setBackground(new Color(16777215));
		borderPanel1.add("Center", scrollingPanel1);
		wrappingLabel1 = new WrappingLabel();
		wrappingLabel1.reshape(0, 0, 599, 40);
		wrappingLabel1.setBackground(new Color(16777215));
		scrollingPanel1.add("Center", wrappingLabel1);
		wrappingLabel1.setText("");
		panel2 = new Panel();
		panel2.setLayout(new java.awt.FlowLayout(2, 5, 5));
		panel2.reshape(0, 269, 600, 31);
		add("South", panel2);
		button4 = new Button("");
		button4.reshape(524, 5, 14, 21);
		panel2.add(button4);
		button4.disable();
		button2 = new Button("");
		button2.reshape(543, 5, 14, 21);
		panel2.add(button2);
		button2.disable();
		button3 = new Button("");
		button3.reshape(562, 5, 14, 21);
		panel2.add(button3);
		button3.disable();
    	numHitsDisplayedLabel = new Label("         ", Label.RIGHT);
		numHitsDisplayedLabel.reshape(581, 5, 14, 21);
		numHitsDisplayedLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		panel2.add(numHitsDisplayedLabel);
		this.client = client;
		// Hands the widgets to client.results; jctViewContainer1 becomes topicsUITree, and
		// displayTopicTree clears the tree through that reference.
		client.results.topicsUIPreviousButton = button2;
		client.results.topicsUINextButton = button3;
		client.results.topicsUIHighlightButton = button4;
		client.results.topicsUIDetailedInfo = wrappingLabel1;
		client.results.topicsUIList = jctViewContainer2;
		client.results.topicsUITree = jctViewContainer1;
		client.results.topicsUInumHitsDisplayedLabel = numHitsDisplayedLabel;

		button4.setLabel(Resource.HIGHLIGHT_BUTTON);
		button3.setLabel(Resource.NEXT_BUTTON);
		button2.setLabel(Resource.PREVIOUS_BUTTON);
		textField1.setText(Resource.SORT_TREE_LABEL);
		choice1.addItem(Resource.SORT_TREE_REL);
		choice1.addItem(Resource.SORT_TREE_ALPHA);
		// Shows the stored treeSort, so sortTopicTree's same-choice check starts from it; the item
		// order matches its switch, 0 relevance and 1 topic name.
		choice1.select(client.results.treeSort);

		jctSplitterPanel1.setMaxedSplitterSide(1);
		checkedImage = client.getCheckedImage();
		uncheckedImage = client.getUncheckedImage();
		grayCheckedImage = client.getGrayCheckedImage();

		// Only the hit list listens for container messages; tree selections reach handleEvent as
		// LIST_SELECT events with the node in event.arg.
		jctViewContainer2.addJctViewContainerMessageListener(this);
		jctViewContainer1.setSelectedColor(java.awt.Color.lightGray);
		jctViewContainer2.setSelectedColor(java.awt.Color.lightGray);
		jctViewContainer2.setMultiSelect(false);
	}

	public boolean handleEvent(Event event) {
		if (event.target == button2 && event.id == Event.ACTION_EVENT) {
			client.results.previousButton();
			return true;
		}
		else if (event.target == button3 && event.id == Event.ACTION_EVENT) {
			client.results.nextButton();
			return true;
		}
		else if (event.target == button4 && event.id == Event.ACTION_EVENT) {
			client.results.highlightButton(jctViewContainer2);
			return true;
		}
		else if (event.target == choice1 && event.id == Event.ACTION_EVENT) {
			// The choice reports a selection as an ACTION_EVENT; sortTopicTree ignores a
			// reselection of the current item.
			sortTopicTree();
			return true;
		}
		else if (event.target == jctViewContainer2 && 
				event.id == Event.MOUSE_DOWN) {
			// Process mouse clicks in the hits display
			client.results.clickedHitList(jctViewContainer2, wrappingLabel1, event.clickCount);
			return true;
		}
		else if (event.target == jctViewContainer2 && 
				event.id == Event.KEY_ACTION && 
				(event.key == Event.DOWN || event.key == Event.UP)) {
			// Process arrow keys.
			client.results.scrollList(jctViewContainer2, wrappingLabel1);
			return true;
		}
		else if ((event.target == jctViewContainer1) && 
				(event.id == Event.LIST_SELECT)) {
			clickedTopicTree(event);
			return true;
		}
		else
			return super.handleEvent(event);
	}

	/**
	 * Builds one boolean query from the checked tree. Each checked or partly checked topic becomes
	 * a parenthesised group of its caption ANDed with its checked subtopics, and the groups are
	 * ORed. For example, topic A with s1 checked and s2 unchecked, plus a checked topic B without
	 * subtopics, gives "(A & s1) | (B)". Nothing is searched when no topic qualifies.
	 */
	void searchSelectedTopics() {
		StringBuffer query = new StringBuffer();
		int i, j;

		JctNode node, child;
		int numberTopics = client.results.topicList.numberTopics;
		for (i = 0; i < numberTopics; i++) {
			// Pairs tree node i with treeOrder[i] and child j with checkedSubtopics[j], relying on
			// displayTopicTree having added the nodes in exactly that order.
			node = jctViewContainer1.getNodeAt(i);
			if (treeOrder[i].checked == 1 || treeOrder[i].checked == 3) {
				if (query.length() == 0) {
					query.append("(");
				}
				else {
					query.append(" | (");
				}
				query.append(node.getCaption());
				for (j = 0; j < treeOrder[i].numSubtopics; j++) {
					child = node.getChildAt(j);
					if (treeOrder[i].checkedSubtopics[j] == 1) {
						query.append(" & ");
						query.append(child.getCaption());
					}
				}
				query.append(")");
			}
		}
		// Perform the search.
		if (query.length() != 0) {
			String[] queryArray = new String[1];
			queryArray[0] = query.toString();
			// Starts the busy indicator, resets paging to the first hit, then launches the search
			// with the single query string.
			client.startTick(Resource.SEARCHING);
			client.results.startHitNum = 0;
			client.clientSearch.startSearch(queryArray, false);
		}
	}

	void updateSearchButton() {
	}

	/**
	 * Re-sorts treeOrder by the chosen key and rebuilds the tree. Check states travel inside their
	 * TopicInfo objects, so sorting keeps what the user checked. The new choice is stored even
	 * with 0 or 1 topics, where no sort or redraw is needed.
	 */
	void sortTopicTree() {
		int sortby = choice1.getSelectedIndex();

		// Check to see if the user selected the same sort item.
		int numberTopics = client.results.topicList.numberTopics;
		if (sortby == client.results.treeSort) 
			return; 

		client.results.treeSort = sortby; 
		if (numberTopics <= 1)
			return;
		switch (sortby) {
		case 0:  // Relevance
			client.results.qSort.sort(treeOrder, numberTopics, client.results.sortRelevance); 
			reverseTopicOrder();
			break;
		case 1:  // Topic Name
			client.results.qSort.sort(treeOrder, numberTopics, client.results.sortTopicName); 
			break;
		default:
			break;
		}
		displayTopicTree();
	}

	/**
	 * Swaps entries from both ends toward the middle over the first numberTopics entries. With 5
	 * topics it swaps 0 with 4 and 1 with 3, and leaves 2 in place.
	 */
	void reverseTopicOrder() {
		// Since the topic order was sorted by relevance in ascending
		// order, we need to reverse the order so that they will be
		// displayed in descending order of relevance.
		int first = 0;
		int last = client.results.topicList.numberTopics - 1;
		TopicInfo swap;
		while (first < last) {
			swap = this.treeOrder[first];
			this.treeOrder[first] = this.treeOrder[last];
			this.treeOrder[last] = swap;
			first++;
			last--;
		}
	}

	/**
	 * Ignores selections whose argument is not a JctNode. Otherwise it updates the check states,
	 * rebuilds the displayed hits from them, redraws the list and refreshes the view.
	 */
	void clickedTopicTree(Event event) {
		if(event.arg instanceof JctNode == false)
			return;
		JctNode jctNode = (JctNode)event.arg;

		// The topic tree view was clicked.
		toggleCheckmarks(jctNode, (TreePosition)jctNode.getUserData());
		createSortedHitList();
		client.results.displayHitList(jctViewContainer2, wrappingLabel1);
		jctViewContainer2.refresh();
	}

	/**
	 * A subtopicIndex of 0 means the node is a topic; a value n > 0 means subtopic n-1 of
	 * treeOrder[topicIndex].
	 */
	void toggleCheckmarks(JctNode node, TreePosition treePos) {
		// This method updates the checkmarks when a topic or subtopic is
		// selected.
		if(treePos.subtopicIndex == 0) {
			// If the selected node was a topic then we need to toggle the
			// checkmarks for the topic and all its subtopics.
			Image image;
			// Only an unchecked topic becomes checked; a checked or partly checked topic becomes
			// unchecked, so clicking a gray topic clears it and all its subtopics.
			if(treeOrder[treePos.topicIndex].checked == 2) {
				image = checkedImage;
				treeOrder[treePos.topicIndex].checked = 1;
			}
			else {
				image = uncheckedImage;
				treeOrder[treePos.topicIndex].checked = 2;
			}
			
			node.setImage(image);

			// Copy the new checked state of the topic to each of the 
			// subtopics.
			int numChildren = node.getNumChildren();
			// Child i lines up with checkedSubtopics[i] because displayTopicTree adds children in
			// that order. A topic without subtopics has no children, so its null checkedSubtopics
			// array is never touched.
			for (int i = 0; i < numChildren; i++) {
				node.getChildAt(i).setImage(image);
				// Copy the new checkmark state of the subtopic.
				treeOrder[treePos.topicIndex].checkedSubtopics[i] =
					treeOrder[treePos.topicIndex].checked;
			}
		}
		else {
			// Set the image of the checked subtopic.
			if(treeOrder[treePos.topicIndex].checkedSubtopics[treePos.subtopicIndex-1] == 2) {
				treeOrder[treePos.topicIndex].checkedSubtopics[treePos.subtopicIndex-1] = 1;
				node.setImage(checkedImage);
			}
			else {
				treeOrder[treePos.topicIndex].checkedSubtopics[treePos.subtopicIndex-1] = 2;
				node.setImage(uncheckedImage);
			}
			// Now we need to update the topic's checked state.
			int numChecked = 0;
			int numUnchecked = 0;
			for (int i = 0; i < treeOrder[treePos.topicIndex].numSubtopics; i++) {
				if(treeOrder[treePos.topicIndex].checkedSubtopics[i] == 1) 
					++numChecked;
				else
					++numUnchecked;
			}
			JctNode parent = node.getParent();
			if(numUnchecked == treeOrder[treePos.topicIndex].numSubtopics) {
				// All the subtopics are unchecked so set the topic's image
				// to unchecked.
				parent.setImage(uncheckedImage);
				treeOrder[treePos.topicIndex].checked = 2;
			}
			else if(numChecked == treeOrder[treePos.topicIndex].numSubtopics) {
				// All the subtopics are checked so set the topic's image
				// to checked.
				parent.setImage(checkedImage);
				treeOrder[treePos.topicIndex].checked = 1;
			}
			else {
				// Only some subtopics are checked so set the topic's image
				// to gray checked.
				parent.setImage(grayCheckedImage);
				treeOrder[treePos.topicIndex].checked = 3;
			}
		}
	}

	/**
	 * Rebuilds the whole tree from treeOrder and picks each node's image from its stored state;
	 * subtopics only ever get the checked or unchecked image. Each TreePosition records the
	 * display position i, not the topicArray index, so toggleCheckmarks can index treeOrder
	 * directly.
	 */
	void displayTopicTree() {
		int topicIndex;
		JctNode topicNode, subtopicNode;
		Image image;
		int numTopics = client.results.topicList.numberTopics;
		int numSubtopics;
		Subtopic[] subtopicArray;

		// Display the topics in sorted order.
		if(client.results.topicsUITree.getNumNodes() > 0)
			client.results.topicsUITree.removeAll();
		
		for ( int i = 0; i < numTopics; i++ ) {
			topicIndex = treeOrder[i].index;
			if (this.treeOrder[i].checked == 1)
				image = checkedImage;
			else if (this.treeOrder[i].checked == 2)
				image = uncheckedImage;
			else
				image = grayCheckedImage;
			topicNode = new JctNode(client.results.topicArray[topicIndex].getTopic(), image);
			jctViewContainer1.addNode(topicNode);
			topicNode.setUserData(new TreePosition(i, 0));

			numSubtopics = client.results.topicArray[topicIndex].getSubtopicCount();
			subtopicArray = client.results.topicArray[topicIndex].getSubtopics();
			for (int j = 0; j < numSubtopics; j++) {
				if (treeOrder[i].checkedSubtopics[j] == 1)
					image = checkedImage;
				else
					image = uncheckedImage;
				subtopicNode = new JctNode(
						subtopicArray[j].getSubtopic(), image);
				topicNode.addChild(subtopicNode);
				subtopicNode.setUserData(new TreePosition(i, j+1));
			}
		}
	}

	/**
	 * Creates one TopicInfo per topic, in topicArray order, with the topic and every subtopic
	 * checked (state 1); a topic without subtopics gets a null checkedSubtopics array. Only a
	 * topic-name setting sorts here; relevance (treeSort 0) keeps topicArray order.
	 */
	void initTreeOrder() {
		// Initialize the qSort structure for the topic hits.
		int subtopicCount;
		String topic;
		int i, j;
		short weight;
		int numTopics = client.results.topicList.numberTopics;
		treeOrder = new TopicInfo[numTopics];
		int[] checkedSubtopics;
	
		for (i = 0; i < numTopics; i++ ) {
			topic = client.results.topicArray[i].getTopic();
			weight = client.results.topicArray[i].getWeight();
			subtopicCount = client.results.topicArray[i].getSubtopicCount();
			if (subtopicCount > 0) 
				checkedSubtopics = new int[subtopicCount];
			else
				checkedSubtopics = null;
			for (j = 0; j < subtopicCount; j++) 
				checkedSubtopics[j] = 1;

			treeOrder[i] = new TopicInfo(i, topic, weight, 
					1, subtopicCount, checkedSubtopics);
		}
		if (client.results.treeSort == 1) // Sort by topic name
			client.results.qSort.sort(treeOrder, numTopics, client.results.sortTopicName); 
	}

	/**
	 * Merges, in treeOrder order, the hits of each checked or partly checked topic followed by
	 * those of its checked subtopics, skipping duplicates. For example, topic hits {4, 7} and a
	 * checked subtopic with {7, 9} give 4, 7, 9. The result is copied into an exact-size
	 * displayedHits array. When there is more than one hit it is sorted by the current sortColumn,
	 * and reversed when that column is relevance.
	 */
	void createSortedHitList() {
		// Create the correct array of sorted hits based on the checked 
		// topics/subtopics.
		int hitIndex = 0;
		int i, j, k;
		int subtopicHitCount = 0;
		short[] subtopicHits = null;
		// Scratch array sized by hitList.getNumActualHits(); the merged distinct hits must fit in
		// it, or the copy loop goes out of bounds.
		short[] sortedHits = new short[client.results.hitList.getNumActualHits()];
		boolean duplicate;
		Subtopic[] subtopicArray;

		int numberTopics = client.results.topicList.numberTopics;
		for (i = 0; i < numberTopics; i++) {
			// The topic's own hits are taken in both the checked and the partly checked state,
			// before any of its subtopic hits.
			if (this.treeOrder[i].checked == 1 || this.treeOrder[i].checked == 3) {
				// Add in the topic hits.
				subtopicHits = client.results.topicArray[this.treeOrder[i].index].getHits();
				subtopicHitCount = client.results.topicArray[this.treeOrder[i].index].getHitCount();
				for (j = 0; j < subtopicHitCount; j++) {
					// Make sure that the hit hasn't already been added.
					duplicate = duplicateHit(hitIndex, sortedHits, subtopicHits[j]);
					if (!duplicate) {
						sortedHits[hitIndex] = subtopicHits[j];
						hitIndex++;
					}	
				}
				// Add in the subtopic hits.
				subtopicArray = client.results.topicArray[this.treeOrder[i].index].getSubtopics();
				for (j = 0; j < this.treeOrder[i].numSubtopics; j++) {
					if (this.treeOrder[i].checkedSubtopics[j] == 1) {
						subtopicHits = subtopicArray[j].getHits();
						subtopicHitCount = subtopicArray[j].getHitCount();

						for (k = 0; k < subtopicHitCount; k++) {
							duplicate = duplicateHit(hitIndex, sortedHits, subtopicHits[k]);
							if (!duplicate) {
								sortedHits[hitIndex] = subtopicHits[k];
								hitIndex++;
							}
						}
					}
				}
			}
		}
		
		// When nothing is checked, displayedHits is left null and numDispHits is 0, so readers of
		// displayedHits must not assume an array.
		if (hitIndex == 0) { // If no topics/subtopics are checked.
			client.results.numDispHits = 0;
			client.results.displayedHits = null;
			return;
		}

		client.results.numDispHits = hitIndex;

		// Copy the sorted hits to the correct size array.
		client.results.displayedHits = new short[hitIndex]; 
		System.arraycopy(sortedHits, 0, client.results.displayedHits, 0, hitIndex);
	
		if (client.results.numDispHits > 1) {
			client.results.sortHitList(client.results.sortColumn);
			if (client.results.sortColumn == Resource.RELEVANCE_COL)
				client.results.reverseHitOrder();
		}
	}

	/**
	 * Linear scan of the first numberHits entries, so merging n distinct hits costs up to about
	 * n²/2 comparisons.
	 */
	boolean duplicateHit(int numberHits, short[] sortedHits, short hit){
		// Check to see if a hit matches any topic hit or subtopic
		// hit already in the combined list of hits.
		for (int i = 0; i < numberHits; i++) {
			if (sortedHits[i] == hit)
				return true;
		}
		return false;
	}

    /**
     * The cast to Integer throws ClassCastException if a header click carries any other topic
     * type.
     */
    public void jctViewContainerMessage(JctViewContainerMessageEvent event) {
    	// Subtype 3: a column header was clicked
    	if(event.getSubType() == JctViewContainerMessageEvent.EVT_DETAIL_COLUMN_HEADER_CLICK)
    		client.results.clickedColumn(
    				jctViewContainer2, (Integer)event.getTopic(), wrappingLabel1);
    }

	/**
	 * Works the same way as the hits panel's check: the maxed-side control is enabled only while
	 * detailed info is off, and each setter runs only on a change.
	 */
	void checkTopicsUI() {
		if(client.results.displayDetailedInfo) {
			if(jctSplitterPanel1.getMaxedSplitterSideEnable())
				jctSplitterPanel1.setMaxedSplitterSideEnable(false);
		}
		else {
			if(!jctSplitterPanel1.getMaxedSplitterSideEnable())
				jctSplitterPanel1.setMaxedSplitterSideEnable(true);
		}
	}

}
