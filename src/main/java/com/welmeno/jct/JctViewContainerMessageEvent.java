package com.welmeno.jct;

import java.awt.Event;

/**
 Class representing various custom messages passed by view containers to view
 container message listeners
 *
 */
public class JctViewContainerMessageEvent extends JctEvent {
	/**
	 * Event codes stored by setInfo; a listener checks these to tell the three message kinds
	 * apart.
	 */
	public static final int EVT_NODE_EXPAND = 1;
	public static final int EVT_NODE_COLLAPSE = 2;
	public static final int EVT_DETAIL_COLUMN_HEADER_CLICK = 3;
	
	/**
	 Constructs the event object
	 @param source the view container sending the event
	 */
	public JctViewContainerMessageEvent(JctViewContainer source) {
		super(source);
	}
	
	/**
	 * Assumes the listener is a JctViewContainerMessageListener; any other listener type throws
	 * ClassCastException.
	 */
	public void deliver(JctListener listener) {
		((JctViewContainerMessageListener) listener).jctViewContainerMessage(this);
	}
	
	/**
	 Gets the awt event that produced the event
	 @return awt event
	 */
	public Event getOriginalAwtEvent() {
		return ivOriginalEvent;
	}
	
	/**
	 @see JctTreeNode
	 */
	public void initNodeExpand(JctNode theNode, Event originalEvent) {
		// The AWT event is stored before setInfo so it is in place once the event is initialised.
		ivOriginalEvent = originalEvent;
		setInfo(EVT_NODE_EXPAND, "Node expand", theNode);
	}
	
	/**
	 @see JctTreeNode
	 */
	public void initNodeCollapse(JctNode theNode, Event originalEvent) {
		ivOriginalEvent = originalEvent;
		setInfo(EVT_NODE_COLLAPSE, "Node collapse", theNode);
	}
	
	/**
	 @param column the column header clicked on (0-based)
	 @see JctDetails
	 */
	public void initDetailsColumnHeaderClick(int column, Event originalEvent) {
		ivOriginalEvent = originalEvent;
		// For column clicks the column index (0-based) is carried as an Integer in place of a
		// node.
		setInfo(EVT_DETAIL_COLUMN_HEADER_CLICK, "Detail Column Clicked", new Integer(column));
	}
	
	private Event ivOriginalEvent;
}
