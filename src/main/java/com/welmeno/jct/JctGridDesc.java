/*
 * Holds the settings for one grid row or column: a size, a data map index, a begin pixel managed
 * only within the package, and flags for visibility, resizing, auto swap, selection, the selector,
 * editing and alignment. JctGridSorter reorders rows by moving these descriptors, and uses each
 * one's data map to find the cell data that belongs to it.
 */
package com.welmeno.jct;

public class JctGridDesc {

	/**
	 * These alignment codes are mutable statics, not constants. JctLabel.paintOnSurface maps LEFT,
	 * RIGHT and CENTER, and draws NONE, STRETCH and any other value as left-aligned.
	 */
	public  static int     ALIGN_NONE   = 0;
	public  static int     ALIGN_LEFT   = 1;
	public  static int     ALIGN_RIGHT  = 2;
	public  static int     ALIGN_CENTER = 3;
	public  static int     ALIGN_STRETCH = 4;

	/**
	 * Package-private, so descriptors are created only by classes in this package.
	 */
	JctGridDesc(
		int ivSize,
		int ivDataMap) {
		this.ivSize    = ivSize;
		this.ivDataMap = ivDataMap;
	}


	public void setEditable( boolean trueFalse ) {
		ivEditable = trueFalse;
	}


	public boolean getEditable() {
		return ivEditable;
	}


	public void setAlignment( int alignMode ) {
		ivAlignment = alignMode;
	}


	public int getAlignment() {
		return ivAlignment;
	}


	/**
	 * JctGridSorter passes this value to the grid's getAt as the row, so a descriptor still points
	 * at its own data after it has been moved to another position.
	 */
	public int getDataMap() {
		return ivDataMap;
	}


	public int getSize() {
		return ivSize;
	}


	public void setDataMap(int newValue) {
		ivDataMap = newValue;
	}


	public void setSize(int newValue) {
		ivSize = newValue;
	}


	/**
	 * Package-private, unlike the other setters.
	 */
	void setBeginPixel(int newValue) {
		ivBeginPixel = newValue;
	}


	int getBeginPixel() {
		return ivBeginPixel;
	}


	public void setVisible(boolean newValue) {
		ivVisible = newValue;
	}


	public boolean isVisible() {
		return ivVisible;
	}


	public void setResizable(boolean newValue) {
		ivResizable = newValue;
	}


	public boolean isResizable() {
		return ivResizable;
	}


	public void setAutoSwap( boolean trueFalse ) {
		ivAutoSwap = trueFalse;
	}


	public boolean isAutoSwap() {
		return ivAutoSwap;
	}


	public void setSelectable( boolean trueFalse ) {
		ivSelectable = trueFalse;
	}


	public boolean isSelectable() {
		return ivSelectable;
	}


	public void setSelectorActive( boolean trueFalse ) {
		ivSelectorActive = trueFalse;
	}


	public boolean isSelectorActive() {
		return ivSelectorActive;
	}


	// data members

	private int     ivSize;
	private int     ivDataMap;
	private int     ivBeginPixel;

	// state
	private boolean ivVisible = true;
	/**
	 * All flags start true and alignment starts as ALIGN_NONE, so a new descriptor is visible,
	 * resizable, auto-swapping, selectable and editable.
	 */
	private boolean ivResizable = true;
	private boolean ivAutoSwap = true;
	private boolean ivSelectorActive = true;
	private int     ivAlignment = ALIGN_NONE;
	private boolean ivEditable = true;

	private boolean ivSelectable = true;
}
