/*
 * Mutable pair of a row and a column index, printed as "JctCell:row,column".
 */
package com.welmeno.jct;

public class JctCell {
  public int column;
  public int row;

  public JctCell(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public String toString() {
    return "JctCell:"+row+","+column;
  }

}
