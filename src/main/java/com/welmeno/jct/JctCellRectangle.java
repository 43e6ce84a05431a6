package com.welmeno.jct;

/**
 * A block of grid cells: the top-left cell and the number of rows and columns.
 */
public class JctCellRectangle
{
    public int row;
    public int column;
    public int numRows;
    public int numColumns;

    /**
     * The values are stored as given; nothing checks for negative or zero counts.
     */
    public JctCellRectangle( int row, int column, int numRows, int numColumns )
    {
        this.row = row;
        this.column = column;
        this.numRows = numRows;
        this.numColumns = numColumns;
    }
}
