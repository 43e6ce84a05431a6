/*
 * Lets a generic JctSorter reorder a JctGrid's rows. The sorted elements are the grid's row
 * descriptors. compareTo orders them by the text of the component in one data column, and swap,
 * setAt and getAt read and write descriptors through the grid. Only descriptors move; each
 * descriptor's data map still locates its own row's components, so ordering by content stays
 * correct as rows are swapped.
 */
package com.welmeno.jct;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextComponent;

public class JctGridSorter implements JctSorter {

	public JctGridSorter( JctGrid g ) {
		ivGrid = g;
	}


	/**
	 * Selects the data column compared by compareTo; it stays 0 until set.
	 */
	public void setSortDataColumn( int c ) {
		ivColumn = c;
	}

	public int compareTo( Object o0, Object o1 ) {

		JctGridDesc gridDesc0 = (JctGridDesc)o0;
		JctGridDesc gridDesc1 = (JctGridDesc)o1;

		// Looks each cell up by the descriptor's data map, not by its current position, so
		// comparisons use the right data during a sort.
		Component obj0 = ivGrid.getAt( gridDesc0.getDataMap(), ivColumn );
		Component obj1 = ivGrid.getAt( gridDesc1.getDataMap(), ivColumn );
		String str0 = objToString( obj0 );
		String str1 = objToString( obj1 );

		// A null text from objToString, such as a Choice with nothing selected, sorts as an
		// empty string.
		if ( str0 == null ) {
			str0 = "";
		}
		if ( str1 == null ) {
			str1 = "";
		}
		// String.compareTo is case-sensitive and compares character codes, so "B" sorts before "a"
		// and "10" before "9".
		return str0.compareTo( str1 );
	}


	/**
	 * Checks run in this order, so a JctGridComponent such as JctLabel uses its getSortString
	 * before any AWT type test. A Checkbox sorts by its toString text.
	 */
	private String objToString( Object obj ) {
		if ( obj instanceof JctGridComponent ) {
			return ((JctGridComponent)obj).getSortString();
		}
		if ( obj instanceof TextComponent ) {
			return ((TextComponent)obj).getText();
		}
		if ( obj instanceof Choice ) {
			return ((Choice)obj).getSelectedItem();
		}
		if ( obj instanceof Checkbox ) {
			return obj.toString();
		}
		if ( obj instanceof Button ) {
			return ((Button)obj).getLabel();
		}
		if ( obj instanceof List ) {
			return ((List)obj).getSelectedItem();
		}
		if ( obj instanceof Label ) {
			return ((Label)obj).getText();
		}
		if ( obj instanceof JctButton ) {
			return ((JctButton)obj).getCaption();
		}
		if ( obj instanceof JctNodeWrap ) {
			return ((JctNodeWrap)obj).getNode().getCaption();
		}
		// A null component or any unlisted type gets this fixed fallback string, so such cells
		// sort together.
		return "hohoho"; 
	}


	/**
	 * Exchanges two descriptors through a temporary; the cell components themselves are not moved.
	 */
	public void swap( int firstIndex, int secondIndex ) {
		JctGridDesc gridDesc = ivGrid.getRowDescriptor( firstIndex );
		ivGrid.setRowDescriptor( firstIndex, ivGrid.getRowDescriptor( secondIndex ) );
		ivGrid.setRowDescriptor( secondIndex, gridDesc );
	}

	public void setAt( int index, Object obj ) {
		ivGrid.setRowDescriptor( index, (JctGridDesc)obj );
	}

	public Object getAt( int index ) {
		return ivGrid.getRowDescriptor( index );
	}

	public int getNumElements() {
		return ivGrid.getNumRows();
	}


	private JctGrid ivGrid;
	private int     ivColumn;

}
