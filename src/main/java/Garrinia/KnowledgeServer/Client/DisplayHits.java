/*
 * Builds the hits panel: a splitter with a hit list above a scrolling detail label, and a row of
 * Highlight, Previous and Next buttons with a hit-count label below it. The constructor hands each
 * of these widgets to client.results, which does the real work. This panel only routes button
 * presses, list clicks, up/down arrow keys and column-header clicks to the matching client.results
 * method, passing in the list and detail label it owns. checkHitsUI lets
 * client.results.displayDetailedInfo decide whether the splitter's maxed-side control is enabled.
 */
package Garrinia.KnowledgeServer.Client;

import com.welmeno.jct.JctSplitterPanel;
import com.welmeno.jct.JctViewContainer;
import com.welmeno.jct.JctViewContainerMessageEvent;
import com.welmeno.jct.JctViewContainerMessageListener;

import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;

public class DisplayHits extends Panel 
implements JctViewContainerMessageListener {

	Panel panel1;
	JctSplitterPanel jctSplitterPanel1;
	JctViewContainer jctViewContainer1;
	symantec.itools.awt.BorderPanel borderPanel1;
	symantec.itools.awt.ScrollingPanel scrollingPanel1;
	symantec.itools.awt.WrappingLabel wrappingLabel1;
	Panel panel2;
	Button button3;
	Button button1;
	Button button2;
	Label numHitsDisplayedLabel;

	Client client;

	/**
	 * Children get explicit reshape bounds as well as Border or Flow layouts; inside a container
	 * with a layout manager those bounds only act as initial sizes until the manager lays the
	 * container out.
	 */
	public DisplayHits(Client client) {
		setLayout(new java.awt.BorderLayout(0, 0));
		hide();
		resize(600, 300);
		panel1 = new Panel();
		panel1.setLayout(new java.awt.BorderLayout(0, 0));
		panel1.reshape(0, 0, 600, 269);
		add("Center", panel1);
		jctSplitterPanel1 = new JctSplitterPanel();
		jctSplitterPanel1.setLayout(null);
		jctSplitterPanel1.reshape(0, 0, 600, 269);
		panel1.add("Center", jctSplitterPanel1);
		jctSplitterPanel1.setBorderVisible(true);
		jctSplitterPanel1.setSplitterMode(2);
		jctSplitterPanel1.setSplitterPercent(80);
		jctViewContainer1 = new JctViewContainer();
		jctViewContainer1.setLayout(null);
		jctViewContainer1.reshape(0, 0, 600, 215);
		jctViewContainer1.setBackground(new java.awt.Color(16777215));
		jctSplitterPanel1.add(jctViewContainer1);
		jctViewContainer1.setMode(4);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		borderPanel1.setLayout(new java.awt.BorderLayout(0, 0));
		borderPanel1.reshape(0, 219, 600, 46);
		jctSplitterPanel1.add(borderPanel1);
		borderPanel1.setPaddingTop(0);
		borderPanel1.setPaddingBottom(0);
		borderPanel1.setPaddingLeft(0);
		borderPanel1.setPaddingRight(0);
		borderPanel1.setIPadTop(0);
		borderPanel1.setIPadBottom(0);
		borderPanel1.setIPadSides(0);
		scrollingPanel1 = new symantec.itools.awt.ScrollingPanel();
		scrollingPanel1.setLayout(new java.awt.BorderLayout(0, 0));
		scrollingPanel1.reshape(0, 0, 599, 45);
		scrollingPanel1.setBackground(new java.awt.Color(16777215));
		borderPanel1.add("Center", scrollingPanel1);
		wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
		wrappingLabel1.reshape(0, 0, 599, 40);
		wrappingLabel1.setBackground(new java.awt.Color(16777215));
		scrollingPanel1.add("Center", wrappingLabel1);
		wrappingLabel1.setText("");
		panel2 = new Panel();
		panel2.setLayout(new java.awt.FlowLayout(2, 5, 5));
		panel2.reshape(0, 269, 600, 31);
		add("South", panel2);
		button3 = new Button("Highlight Search Word(s)");
		button3.reshape(304, 5, 157, 21);
		panel2.add(button3);
		// The three buttons start disabled, and no code in this class enables them, so their state
		// is left to client.results through the references stored below.
		button3.disable();
		button1 = new Button("Previous");
		button1.reshape(466, 5, 64, 21);
		panel2.add(button1);
		button1.disable();
		button2 = new Button("Next");
		button2.reshape(535, 5, 41, 21);
		panel2.add(button2);
		button2.disable();
    	// Blank until text is set through the reference stored in client.results.
    	numHitsDisplayedLabel = new Label("         ", Label.RIGHT);
		numHitsDisplayedLabel.reshape(581, 5, 14, 21);
		numHitsDisplayedLabel.setFont(new java.awt.Font("Dialog", 1, 12));
		panel2.add(numHitsDisplayedLabel);
		this.client = client;
		// Publishes the widgets so the results logic can update them directly; client and
		// client.results must be non-null here, or the constructor throws NullPointerException.
		client.results.hitsUIPreviousButton = button1;
		client.results.hitsUINextButton = button2;
		client.results.hitsUIHighlightButton = button3;
		client.results.hitsUIDetailedInfo = wrappingLabel1;
		client.results.hitsUIList = jctViewContainer1;
		client.results.hitsUInumHitsDisplayedLabel = numHitsDisplayedLabel;

		// Replaces the placeholder captions given above with the Resource strings.
		button3.setLabel(Resource.HIGHLIGHT_BUTTON);
		button2.setLabel(Resource.NEXT_BUTTON);
		button1.setLabel(Resource.PREVIOUS_BUTTON);

		jctSplitterPanel1.setMaxedSplitterSide(1);

		// Registering here makes column-header clicks arrive in jctViewContainerMessage; with
		// multi-select off, only one hit is selected at a time.
		jctViewContainer1.addJctViewContainerMessageListener(this);
		jctViewContainer1.setSelectedColor(java.awt.Color.lightGray);
		jctViewContainer1.setMultiSelect(false);

	}

	/**
	 * Each matched case consumes the event by returning true; any other event goes to the Panel
	 * default handler. Mouse clicks pass clickCount through, so clickedHitList decides what a
	 * single or double click means.
	 */
	public boolean handleEvent(Event event) {
		if (event.target == button1 && event.id == Event.ACTION_EVENT) {
			client.results.previousButton();
			return true;
		}
		else if (event.target == button2 && event.id == Event.ACTION_EVENT) {
			client.results.nextButton();
			return true;
		}
		else if (event.target == button3 && event.id == Event.ACTION_EVENT) {
			client.results.highlightButton(jctViewContainer1);
			return true;
		}
		else if (event.target == jctViewContainer1 && 
				event.id == Event.MOUSE_DOWN) {
			// Process mouse clicks in the hits display
			client.results.clickedHitList(jctViewContainer1, wrappingLabel1, event.clickCount);
			return true;
		}
		else if (event.target == jctViewContainer1 && 
				event.id == Event.KEY_ACTION && 
				(event.key == Event.DOWN || event.key == Event.UP)) {
			// Process arrow keys.
			client.results.scrollList(jctViewContainer1, wrappingLabel1);
			return true;
		}
		else
			return super.handleEvent(event);
	}

    /**
     * The event topic is cast to Integer, so a header click whose topic is some other type would
     * throw ClassCastException; all other subtypes are ignored.
     */
    public void jctViewContainerMessage(JctViewContainerMessageEvent event) {
    	// Subtype 3: a column header was clicked
    	if(event.getSubType() == JctViewContainerMessageEvent.EVT_DETAIL_COLUMN_HEADER_CLICK)
    		client.results.clickedColumn(
    				jctViewContainer1, (Integer)event.getTopic(), wrappingLabel1);
    }

	/**
	 * The splitter's maxed-side control is enabled only while detailed info is off and disabled
	 * while it is on. Each setter runs only when the state actually changes.
	 */
	void checkHitsUI() {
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
