/*
 * Layout manager that lays children out in rows from the top-left corner. Each child gets its
 * preferred width, with a 3-pixel gap between children, and each row is as tall as its tallest
 * member. The rows live in ivRows and last across layout passes. On each pass, a child not yet
 * recorded joins the first row whose summed preferred width is below the parent's width, or else a
 * new row at the bottom. Public row methods let callers insert a component at a chosen spot or
 * find the row at a y coordinate.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

class JctDockingAreaLayout implements LayoutManager {
  /**
   * Vector of row Vectors of Components, top row first; every method shares it and nothing clears
   * it.
   */
  private Vector ivRows = new Vector();

public JctDockingAreaLayout() {
}

public void addLayoutComponent(String name, Component comp) {}

private void addComponent(Component comp, Container cont) {
  Dimension lps = cont.size();
  boolean added = false;
  if (ivRows.size()>0) {
    for(int row=0; row<ivRows.size(); row++) {
      Vector vrow = (Vector)ivRows.elementAt(row);
      // The row's width is checked before the component is added, so the row can grow wider than
      // the parent: a row 80 wide in a 100-wide parent still takes a 50-wide component.
      if (maxRowWidth(vrow) < lps.width) {

        vrow.addElement(comp);
        added = true;
        break;
      }
    }
  }

  if (!added) {
    Vector vrow = new Vector();
    vrow.addElement(comp);
    ivRows.addElement(vrow);
  }

}

/**
 * Scans every row, so each layout pass costs the number of children times the number already
 * recorded.
 */
private boolean isComponentLayed(Component comp) {
  for(int loop=0;loop<ivRows.size();loop++) {
    for (Enumeration e=((Vector)ivRows.elementAt(loop)).elements() ; e.hasMoreElements() ;) {
      Component c = (Component)e.nextElement();
      if (c==comp) {
        return true;
      }
    }
  }
  return false;
}

/**
 * A null after puts comp at the front of the row. If after is not in the row, indexOf gives -1,
 * which also puts comp at index 0.
 */
public void addLayoutComponent(Component comp, Vector row, Component after) {
  if (after == null) {
    row.insertElementAt(comp, 0);
  } else {
    row.insertElementAt(comp, row.indexOf(after)+1);
  }

}

/**
 * Uses the row below vrow, or a new row when vrow is the last one. A null vrow means the first
 * row, created if none exist, and so does a vrow not in ivRows, since indexOf gives -1. The row
 * used is returned.
 */
public Vector addLayoutComponentAfterRow(Component comp, Vector vrow, Component after) {
  Vector row=null;
  if (vrow == null) {
    if (ivRows.size()==0) {
      row = new Vector();
      ivRows.addElement(row);
    } else {
      row = (Vector)ivRows.elementAt(0);
    }
  } else {
    int where = ivRows.indexOf(vrow);
    if (where+1 >= ivRows.size()) {
      row = new Vector();
      ivRows.addElement(row);
    } else {
      row = (Vector)ivRows.elementAt(where+1);
    }
  }

  addLayoutComponent(comp, row, after);
  return row;
}

/**
 * Adds up row heights from y 0 and returns the row whose span holds where. Both bounds are
 * exclusive, so a y on a row's top edge gives null: with heights 20 and 30, y 25 is in the second
 * row and y 20 is in none.
 */
public Vector getRow(int where) {
  int wheresofar = 0;
  for (int loop=0; loop<ivRows.size(); loop++) {
    Vector vrow = (Vector)ivRows.elementAt(loop);
    int rowHeight = maxRowHeight(vrow);
    if ((where>wheresofar)&&(where<wheresofar+rowHeight)) {
      return vrow;
    }
    wheresofar += rowHeight;
  }
  return null;
}

public int getNumRows() {
  return ivRows.size();
}

public Vector getRowAt(int where) {
  return ((Vector)ivRows.elementAt(where));
}

public void layoutContainer(Container parent) {
  // New children are recorded before any row is placed, so a component just added to the parent is
  // laid out in the same pass.
  for(int loop=0; loop<parent.countComponents();loop++) {
    Component comp = parent.getComponent(loop);
    if (isComponentLayed(comp) == false) {
      addComponent(comp, parent);
    }
  }

  // x stays 0, so every row starts at the left edge; layoutRow returns the y where the next row
  // begins.
  int x=0,y=0;
  for(int loop=0; loop<ivRows.size();loop++) {
    y = layoutRow((Vector)ivRows.elementAt(loop), x, y);
  }
}

private int maxRowHeight(Vector Row) {
  int max=0;
  for (int loop=0;loop<Row.size(); loop++) {
    Component comp=(Component)Row.elementAt(loop);
    max = Math.max(comp.preferredSize().height,max);
  }
  return max;
}

private int maxRowWidth(Vector Row) {
  int max=0;
  for (int loop=0;loop<Row.size(); loop++) {
    Component comp=(Component)Row.elementAt(loop);
    // Sums preferred widths without the 3-pixel gaps that layoutRow adds.
    max = max + comp.preferredSize().width;
  }
  return max;
}

private int layoutRow(Vector Row, int startx, int starty) {
  int maxh = maxRowHeight(Row);
  int nextx=startx;
  for(int loop=0;loop<Row.size();loop++) {
    Component comp=(Component)Row.elementAt(loop);
    Dimension d = comp.preferredSize();
    // Each child is one pixel shorter than its row: widths 40 and 60 in a row 25 tall give bounds
    // 0,y,40,24 and 43,y,60,24.
    comp.reshape(nextx,starty,d.width,maxh-1);
    nextx += d.width + 3;
  }

  return (starty + maxh);
}

public Dimension minimumLayoutSize(Container parent) {
  return preferredLayoutSize(parent);
}

public Dimension preferredLayoutSize(Container parent) {
  // A full layout runs first to bring ivRows up to date, so asking for the size also moves the
  // children.
  layoutContainer(parent);
  Dimension out = new Dimension(0,0);
  for (Enumeration e=ivRows.elements() ; e.hasMoreElements() ;) {
    Vector Row = (Vector)e.nextElement();
    out.width = Math.max(out.width, maxRowWidth(Row));
    out.height += maxRowHeight(Row);
  }
  return out;
}

public void removeLayoutComponent(Component comp) {
  for (int loop=0; loop<ivRows.size(); loop++) {
    Vector row = (Vector)ivRows.elementAt(loop);
    if (row.contains(comp)) {
      // Only the first row holding comp changes; a row left empty stays in ivRows and adds no
      // height.
      row.removeElement(comp);
      return;
    }
  }
}

}
