/*
 * Mutable holder of a grid's row and column counts; the constructor takes rows first.
 */
package com.welmeno.jct;

public class JctCellsDimension {
  public int numColumns,
             numRows;

  public JctCellsDimension(int nr, int nc) {
    numRows=nr;
    numColumns=nc;
  }

}
