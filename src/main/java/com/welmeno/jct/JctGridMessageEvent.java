/*
 * A grid notification event. Each init method stamps the event with a code, a text and the subject
 * through setInfo, and deliver passes the event to a JctGridMessageListener's jctGridMessage. The
 * expected order is to construct the event, call one init method, then deliver it. Cell edit
 * events carry a JctCell, while row and column swap events carry an Integer.
 */
package com.welmeno.jct;

public class JctGridMessageEvent extends JctEvent {


	public JctGridMessageEvent( Object source ) {
		super( source );
	}

	/**
	 * Casts unconditionally, so delivering to a listener that is not a JctGridMessageListener
	 * throws ClassCastException.
	 */
	public void deliver( JctListener l ) {
		((JctGridMessageListener) l).jctGridMessage( this );
	}

	public void initCellEditGained( JctCell node ) {
		setInfo(EVT_CELL_EDIT_GAINED,"Node gained edit",node);
	}

	public void initCellEditLost( JctCell node ) {
		setInfo(EVT_CELL_EDIT_LOST,"Node lost edit",node);
	}


	/**
	 * Swap notifications come in begin, update and end forms, each carrying an Integer.
	 */
	public void initRowSwapBegin(Integer node) {
		setInfo(EVT_ROW_SWAP_BEGIN,"Row Swap Begin",node);
	}

	public void initRowSwapUpdate(Integer node) {
		setInfo(EVT_ROW_SWAP_UPDATE,"Row Swap Update",node);
	}

	public void initRowSwapEnd(Integer node) {
		setInfo(EVT_ROW_SWAP_END,"Row Swap End",node);
	}

	public void initColumnSwapBegin(Integer node) {
		setInfo(EVT_COLUMN_SWAP_BEGIN,"Column Swap Begin",node);
	}

	public void initColumnSwapUpdate(Integer node) {
		setInfo(EVT_COLUMN_SWAP_UPDATE,"Column Swap Update",node);
	}

	public void initColumnSwapEnd(Integer node) {
		setInfo(EVT_COLUMN_SWAP_END,"Column Swap End",node);
	}

	public static final int EVT_CELL_EDIT_GAINED = 1;
	public static final int EVT_CELL_EDIT_LOST   = 2;
	/**
	 * Package-private, and none of the init methods here sets it.
	 */
	static final int EVT_PAGE_FAULT      = 3;
	public static final int EVT_ROW_SWAP_BEGIN = 4;
	public static final int EVT_ROW_SWAP_UPDATE = 5;
	public static final int EVT_ROW_SWAP_END = 6;
	public static final int EVT_COLUMN_SWAP_BEGIN = 7;
	public static final int EVT_COLUMN_SWAP_UPDATE = 8;
	public static final int EVT_COLUMN_SWAP_END = 9;

}
