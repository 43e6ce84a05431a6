/*
 * Two-dimensional table of objects kept as a Vector of row Vectors, with one slot per column in
 * each row and the counts held in a JctCellsDimension. Cells start null. Inserting or deleting a
 * row or column at an index shifts the later ones. Cells are addressed by zero-based row, then
 * column, and an index out of range raises the Vector's ArrayIndexOutOfBoundsException.
 */
package com.welmeno.jct;

import java.util.Vector;

public class JctDataGrid {
  private JctCellsDimension ivSize = new JctCellsDimension(0,0);
  private Vector ivData;
  /**
   * Column capacity reserved in rows that insertRow creates later; it is 1 until ensureCapacity
   * sets it.
   */
  private int ivEnsureColumns=1;

public JctDataGrid(int nr, int nc) {
  ivSize.numRows = nr;
  ivSize.numColumns = nc;
  ivData = new Vector();
  for(int loop=0; loop<nr; loop++) {
    Vector temp = new Vector();
    temp.setSize(nc);
    ivData.addElement(temp);
  }

}

public void setAt(int row, int column, Object o) {
  (((Vector)ivData.elementAt(row))).setElementAt(o, column);
}

public Object getAt(int row, int column) {
  return((Vector)ivData.elementAt(row)).elementAt(column);
}

/**
 * Only reserves room; the row and column counts stay the same.
 */
public void ensureCapacity(int rows, int columns) {
  ivData.ensureCapacity(rows);
  ivEnsureColumns = columns;
}

public void insertRow(int where) {
  Vector temp = new Vector();
  if (ivEnsureColumns>ivSize.numColumns) {
    temp.ensureCapacity(ivEnsureColumns);
  }
  temp.setSize(ivSize.numColumns);
  // An index equal to the current row count appends the row; otherwise the row is inserted before
  // the existing row at that index.
  if (ivData.size()==where) {
    ivData.addElement(temp);
  } else {
    ivData.insertElementAt(temp, where);
  }
  // The count is kept apart from the Vector, so it stays correct only if the insert above
  // succeeded.
  ivSize.numRows += 1;
}

public void insertColumn(int where) {
  for(int loop=0;loop<ivSize.numRows; loop++) {
    Vector rows = (Vector)ivData.elementAt(loop);
    // Every row gets a null cell at where: a 2x3 grid with a column inserted at 1 becomes 2x4 with
    // column 1 empty.
    if (rows.size()==where) {
      rows.addElement(null);
    } else {
      rows.insertElementAt(null,where);
    }
  }
  ivSize.numColumns += 1;
}

public void deleteRow(int where) {
  ivData.removeElementAt(where);
  ivSize.numRows -= 1;

}

/**
 * Removes the cell at where from each row, so where must be a valid column in every row.
 */
public void deleteColumn(int where) {
  for(int loop=0;loop<ivSize.numRows; loop++) {
    ((Vector)ivData.elementAt(loop)).removeElementAt(where);
  }
  ivSize.numColumns -= 1;

}

public int getNumColumns() {
  return ivSize.numColumns;
}

public int getNumRows() {
  return ivSize.numRows;
}

}
