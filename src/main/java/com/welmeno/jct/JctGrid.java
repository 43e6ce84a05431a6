package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Grid component built on a data model plus two descriptor vectors. Each descriptor maps a
 * graphical (on-screen) index to a data index through getDataMap(), so rows and columns can be
 * reordered or hidden without moving components in the model. Row 0 and column 0 are always the
 * header row and column.
 */
public class JctGrid extends JctPanel implements JctOwnerDrawable
{
    private static int DIR_COLUMN = 1;
    private static int DIR_ROW = 2;
    private static int HMODE_XOR = 1;
    private static int HMODE_BORDER = 2;

    public final static int MODE_EDIT_INSTANT = 1;
    public final static int MODE_EDIT_SECOND_CLICK = 2;

    public final static int BORDERS_NONE = 1;
    public final static int BORDERS_PER_CELL = 2;
    public final static int BORDERS_VERTICAL = 3;
    public final static int BORDERS_HORIZONTAL = 4;
    public final static int BORDERS_BOTH = 5;

    public final static int FLAG_NAV_ENTER = 1;

    private final static int DIR_UP = 1;
    private final static int DIR_DOWN = 2;
    private final static int DIR_LEFT = 3;
    private final static int DIR_RIGHT = 4;

    private final static int BORD_BEGIN = 1;
    private final static int BORD_END = 2;

    private static final int KEY_ENTER = 10;
    private static final int KEY_TAB = 9;

    /**
     * JctDataGrid is the objects underlying data model which holds the component references. 
     * It is the entire region consisting of all the rows, columns and header cells of the grid and it
     * represents the actual data being viewed by the grid. The header column and header row of
     * the grid(data row and col == 0) initially contain Button objects.
     */
    private JctDataGrid ivGridData;

    public JctGrid()
    {
        init(1, 1);
    }

/**
 * Construct a JctGrid with the specified number of rows and columns.
 * 
 * @param rows number of rows in the grid.
 * @param columns number of columns in the grid.
 */
    public JctGrid(int rows, int columns)
    {
        super(false);
        init(rows, columns);
    }

    private void init(int rows, int columns)
    {
        ivDrawingArea = new JctOwnerDrawPanel(this);
        super.setLayout(new BorderLayout());
        add("Center", ivDrawingArea);
        ivDrawingArea.setLayout(null);
        ivDrawingArea.setBackground(Color.lightGray);
        ivDrawingArea.setOverCursorActive(true);

        // size of grid is increased by 1 in both row/column since
        // we must reserve row 0 and column 0 for the headers
        rows++;
        columns++;

        ivGridData= new JctDataGrid(rows, columns);
        ivColDescs.setSize(columns);
        ivRowDescs.setSize(rows);

        JctGridDesc desc;
        desc = null;

        for (int i=0; i<rows; i++)
        {
            desc = new JctGridDesc(ivDefRowSize, i);
            ivRowDescs.setElementAt(desc, i);
        }

        for (int i=0; i<columns; i++)
        {
            desc = new JctGridDesc(ivDefColSize, i);
            desc.setAlignment(JctGridDesc.ALIGN_LEFT);
            ivColDescs.setElementAt(desc, i);
        }

        // Placeholder header buttons. Row index c fills column 0 of each row, and the next loop
        // fills row 0 of each column.
        for (int c=0; c < rows; c++)
            ivGridData.setAt(c, 0, new Button(">"));

        for (int i=0; i<columns; i++)
            ivGridData.setAt(0, i, new Button("!"));

        ( (JctGridDesc) ivRowDescs.elementAt(0)).setSize(10);
        ( (JctGridDesc)ivRowDescs.elementAt(0)).setResizable(false);

        ( (JctGridDesc)ivColDescs.elementAt(0)).setSize(10);
        ( (JctGridDesc)ivColDescs.elementAt(0)).setResizable(false);

        ivHScroll = new JctScrollbar(Scrollbar.HORIZONTAL, 0, 10, 0, 100);
        ivVScroll = new JctScrollbar(Scrollbar.VERTICAL, 0, 10, 0, 100);

        add("South", ivHScroll);
        add("East", ivVScroll);

        ivSorter = new JctGridSorter(this);

        // The default sort column is data column 3 until sort() sets another.
        ivSorter.setSortDataColumn(3);
    }

    /**
    * Pre-allocate space in the data model and the descriptor lists
    * for the given number of rows and columns.
    */
    public void ensureCapacity(int rows, int columns)
    {
        ivGridData.ensureCapacity(rows, columns);
        ivColDescs.ensureCapacity(columns);
        ivRowDescs.ensureCapacity(rows);
    }


    /**
    * Specifies if this grid should display sample cells
    * or no contents at all.
    */
    public void setShowExample(boolean ex)
    {
        // Only a change between false and true builds or clears the sample content. Setting the
        // same value again does nothing.
        if (!ivShowExample && ex)
            buildExample();
        else
        if (!ex && ivShowExample)
        {
            beginOperations();
            removeAllRows();
            removeAllColumns();
            endOperations();
        }

        this.ivShowExample = ex;
    }


    // add a row/col list of controls 
    // to illustrate how controls show.
    private void buildExample()
    {

        beginOperations();

        // 10 rows
        // 7 columns
        int rows = 10;
        int cols = 7;

        int r,c = 0;

        for (r=0; r<rows; r++)
            addRow();

        for (c=0; c<cols; c++)
            addColumn();

        setMultiSelect(true);
        setDrawBorderStyle(BORDERS_PER_CELL);
        setOverCursorActive(true);

        // row label, build as initial col
        c = 0;
        for (r=0; r<getNumRows(); r++)
        {
            Label l = new Label("" + r);
            l.setForeground(Color.red);
            setAt(r, c, l);
        }

        // column label, built as initial row
        r = 0;
        for (c=0; c<getNumColumns(); c++)
        {
            Label l = new Label("" + c);
            l.setForeground(Color.blue);
            setAt(r, c, l);
        }

        // make first row and col thinner
        // and left/center aligned.
        JctGridDesc desc = getRowDescriptor(0);
        desc.setSize(42);
        desc.setAlignment(JctGridDesc.ALIGN_CENTER);
        desc = getColumnDescriptor(0);
        desc.setSize(40);
        desc.setAlignment(JctGridDesc.ALIGN_LEFT);
        desc = getColumnDescriptor(2);
        desc.setSize(50);
        

        // build single line example
        for (r=1; r<getNumRows(); r++)
            for (c=1; c<getNumColumns(); c++)
            {
                Component comp = null;

                if (c == 1)
                {
                    // choice
                    Choice ch = new Choice();
                    ch.addItem("This is a Choice");
                    ch.addItem("This is a Combo");
                    ch.addItem("This is a Good");
                    ch.select("This is a Choice");
                    setAt(r, c, ch);
                }
                else 
                if (c == 2)
                {
                    // non-label-able checkbox
                    comp = new Checkbox();
                    comp.disable();
                    setAt(r, c, comp);
                }
                else
                if (c == 3)
                {
                    // yellow, editable text field
                    comp = new TextField("Sample Yellow Back");
                    comp.setBackground(Color.yellow);
                    setAt(r, c, comp);
                }
                else
                if (c == 4)
                {
                    // non editable text
                    comp = new TextField("Sample Disabled");
                    comp.setBackground(Color.lightGray);
                    comp.setForeground(Color.black);
                    comp.disable();
                    setAt(r, c, comp);
                }
                else 
                if (c == 5)
                {
                    // normal os button
                    comp = new Button("OS button");
                    comp.setForeground(Color.blue);
                    setAt(r, c, comp);
                }
                else 
                if (c == 6)
                {
                    // virtual jct button
                    comp = new JctButton("Jct button");
                    comp.setForeground(Color.blue);
                    setAt(r, c, comp);
                }
                else 
                if (c == 7)
                {
                    // simple text
                    comp = new TextField("Sample TextField");
                    setAt(r, c, comp);
                }
                else 
                if (c == 8)
                {
                    // simple text
                    comp = new TextField("Sample TextField");
                    setAt(r, c, comp);
                }
            }

        r = 1;

        setAt(r++, 3, new TextField("Once (Font)"));
        setAt(r++, 3, new TextField("Another (Font)"));
        setAt(r++, 3, new TextField("Goober (Font)"));
        setAt(r++, 3, new TextField("Gaber"));
        setAt(r++, 3, new TextField("zork"));
        setAt(r++, 3, new TextField("think"));
        setAt(r++, 3, new TextField("you"));
        setAt(r++, 3, new TextField("will"));
        setAt(r++, 3, new TextField("Born"));

        r = 1;
        Font f = new Font("Dialog", Font.BOLD, 24);
        getAt(r++, 3).setFont(f);
        getAt(r++, 3).setFont(f);
        getAt(r++, 3).setFont(f);

        // per-column alignment
        getColumnDescriptor(1).setAlignment(JctGridDesc.ALIGN_LEFT);
        getColumnDescriptor(2).setAlignment(JctGridDesc.ALIGN_CENTER);
        getColumnDescriptor(3).setAlignment(JctGridDesc.ALIGN_RIGHT);

        endOperations();
    }

    /**
    * Indicates if the grid is showing example cells.
    */
    public boolean getShowExample()
    {
        return ivShowExample;
    }

    /**
    * Does nothing.
    *
    * The JctGrid is in charge of its own layout.
    * This behavior cannot be disabled.
    */
    public void setLayout(LayoutManager lm)
    {

    }

/**
 * addJctGridMessageListener, add a listener for Grid messages.
 * Once added the given listener will receive message events when a row or
 * column swap animation begins, is in progress or ends, and when a cell
 * gains or loses edit.
 */
    public void addJctGridMessageListener(JctGridMessageListener listener)
    {
        ivPostMan.addListener(listener, new JctGridMessageEvent(this));
    }

/**
 * removeJctGridMessageListener, remove the listener for Grid messages.
 * @see addJctGridMessageListener(JctGridMessageListener object)
 */
    public void removeJctGridMessageListener(JctViewContainerMessageListener listener)
    {
        ivPostMan.removeListener(listener, new JctGridMessageEvent(this));
    }

    /**
     * Post a grid message event.
     */
    protected void sendEvent(JctGridMessageEvent e)
    {
        ivPostMan.sendEvent(e);
    }

/**
 * Specifies whether or not the end cap region should be drawn for this grid. The
 * end cap applies only to the region beyond the column headers when the headers are present. 
 * <p>
 * The end cap is drawn in the region if and only if the following are true:
 * <ul>
 * 	<li>End cap is enabled for the grid.</li>
 *   <li>The grid has column headers enabled.</li>
 *  <li>There is space to the right of the column headers and before the vertical scroll bar.</li>
 * </ul>
 *
 * The default is false.
 */
    public void setEndCap(boolean mode)
    {
        ivEndCapMode = mode;
    }
/**
 * Indicates if the end cap region should be drawn for this grid. The
 * end cap applies only to the region beyond the column headers when the headers are present. 
 * <p>
 * The end cap is drawn in the region if and only if the following are true:
 * <ul>
 * 	<li>End cap is enabled for the grid.</li>
 *   <li>The grid has column headers enabled.</li>
 *  <li>There is space to the right of the column headers and before the vertical scroll bar.</li>
 * </ul>
 *
 * The default is false.
 */
    public boolean getEndCap()
    {
        return this.ivEndCapMode;
    }


    /**
     * Over cursor is the animated cursor that appears when the mouse is over the grids
     * row/column seperator margins. This method toggles the use of the animated cursor.
     */
    public void setOverCursorActive(boolean flag)
    {
        if (ivDrawingArea != null)
            ivDrawingArea.setOverCursorActive(flag);

        super.setOverCursorActive(flag);
    }

    /**
     * Specifies whether or not this grid supports
     * automatic row/column swaps when columns/rows are
     * moved. Grid autoSwap is enabled by default.
     *
     * Note, to be useful, autoswap should only be enabled
     * when the grid supports sorting via row/col order.
     */
    public void setAutoSwapEnable(boolean mode)
    {
        this.ivAutoSwap = mode;
    }


    /**
     * Auto - Swap mode.
     *
     * Return TRUE if this grid supports
     * automatic row/column swaps when columns/rows are
     * moved. Grid autoSwap is enabled by default.
     *
     * Note, to be useful, autoswap should only be enabled
     * when the grid supports sorting via row/col order.
     */
    public boolean getAutoSwap()
    {
        return this.ivAutoSwap;
    }

    /**
     * Specifies how this grid should highlight
     * cell boundries. The default is BORDERS_PER_CELL.
     */
    public synchronized void setDrawBorderStyle(int style)
    {
        ivDrawBorderStyle = style;
        refresh();
    }

    /**
     * Gets how this grid is highlighting
     * cell boundries.
     */
    public synchronized int getDrawBorderStyle()
    {
        return ivDrawBorderStyle;
    }


    /**
     * Set the location of the horizontal and vertical split panes.
     * @see getSplit()
     */
    public synchronized void setSplit(JctCell split)
    {
        ivSplit.row = split.row;
        ivSplit.column = split.column;
    }

    /**
     * Get the location of the horizontal and vertical split panes.
     * @see setSplit(JctCell split)
     */
    public synchronized JctCell getSplit()
    {
        return new JctCell(ivSplit.row, ivSplit.column);
    }


    /**
     * Sort the rows in this grid by the ordinally smalless/largest value in
     * the specified column.
     *
     * If <code>keepOrder</code> is false the row descriptors are reversed
     * after sorting.
     */
    public synchronized void sort(int column, boolean keepOrder)
    {
        // With only the header, or nothing, there is nothing to sort.
        if (ivSorter.getNumElements() - 1 <= 0)
            return;

        ivSorter.setSortDataColumn(column);
        // The sort range starts at element 1, leaving the header at element 0 in place.
        JctDrawUtil.quickSort(ivSorter, 1, ivSorter.getNumElements() -1);

        if (!keepOrder)
        {
            int end = getNumRows() -1;
            JctGridDesc desc;

            // The descriptors from 1 to the last are reversed by swapping from both ends. The
            // header row 0 keeps its place.
            for (int i = 1; i < end; i++, end--)
            {
                desc = getRowDescriptor(i);
                setRowDescriptor(i, getRowDescriptor(end));
                setRowDescriptor(end, desc);
            }
        }
        cellLayout();
        repaint();
    }


    /**
     * Set a component into the cell specified by the row and column.
     * This method automatically layouts this grid since the
     * size of the cell may have changed.
     *
     */
    public synchronized void setAt(int row, int column, Component comp)
    {
        // Components without a foreground get black, because painting sets the graphics color from
        // getForeground().
        if (comp.getForeground() == null)
            comp.setForeground(Color.black);

        ivGridData.setAt(row, column, comp);
        refresh();
    }


    /**
     * Get the content of the given cell in the data model.
     */
    public synchronized Component getAt(int row, int column)
    {
        return (Component) ivGridData.getAt(row, column);
    }


    /**
     * Get the underlying # of rows in this grid's model.
     */
    public synchronized int getNumRows()
    {
        return ivGridData.getNumRows();
    }


    /**
     * Get the underlying # of columns in this grid's model.
     */
    public synchronized int getNumColumns() 
    {
        return ivGridData.getNumColumns();
    }


    /**
     * Remove all of the rows from the grid except the
     * header row.
     */
    public synchronized void removeAllRows()
    {
        // Deleting at data row 1 until only the header remains empties the grid. Each delete
        // shifts the remaining maps down.
        while (getNumRows() > 1)
            deleteRow(1);
    }


    /**
     * Remove all of the columns from the grid except the
     * header column.
     */
    public synchronized void removeAllColumns()
    {
        while (getNumColumns() > 1)
            deleteColumn(1);
    }


    /**
     * Add a row at the end of the grid's component model.
     */
    public synchronized int addRow()
    {

        insertRow(getNumRows());
        return getNumRows()-1;
    }

    /**
     * Add a column at the end of the grid's component model.
     */
    public synchronized int addColumn()
    {
        insertColumn(getNumColumns());
        return getNumColumns()-1;
    }

    /**
     * Insert a row at the given spot in the model.
     */
    public synchronized void insertRow(int row)
    {
        // Appending at the end shifts nothing, because no existing descriptor maps at or past the
        // new index. The adjustment is only needed for a true insert.
        if (row != ivGridData.getNumRows())
            adjustDescriptors(row, 1, ivRowDescs, ivGridData.getNumRows());

        ivGridData.insertRow(row);
        // The new descriptor is stored at graphical position equal to its data index. Any earlier
        // remap of other rows is left as it is.
        JctGridDesc desc = new JctGridDesc(ivDefRowSize, row);
        ivRowDescs.insertElementAt(desc, row);

        // Every data row carries a header button in column 0, so header hit tests and painting
        // always find a component there.
        ivGridData.setAt(row, 0, new Button(">"));

        refresh();
    }


    /**
     * Delete the given data row.
     */
    public synchronized void deleteRow(int row)
    {
        // the given index is the data index; find the graphical
        // descriptor position mapped to it before removing.
        int index = dataRowToGraphicalRow(row);
        // The descriptor index must be looked up before this shift. After adjustDescriptors the
        // deleted row's own descriptor no longer carries the data index it had.
        adjustDescriptors(row, -1, ivRowDescs, ivGridData.getNumRows());
        ivGridData.deleteRow(row);
        // Removal uses the graphical index found earlier, not the data index. After a remap the
        // two can differ, for example data row 2 shown at position 4.
        ivRowDescs.removeElementAt(index);

        refresh();
    }

    /**
     * Insert a column at the given spot in the model.
     */
    public synchronized void insertColumn(int column)
    {
        adjustDescriptors(column, 1, ivColDescs, ivGridData.getNumColumns());
        ivGridData.insertColumn(column);
        JctGridDesc desc = new JctGridDesc(ivDefColSize, column);
        desc.setAlignment(JctGridDesc.ALIGN_LEFT);
        ivColDescs.insertElementAt(desc, column);
        // Every data column carries a header button in row 0.
        ivGridData.setAt(0, column, new Button("!"));
        refresh();
    }


    /**
     * Delete the given data column.
     */
    public synchronized void deleteColumn(int column)
    {
        // the given index is the data index; find the graphical
        // descriptor position mapped to it before removing.
        int index = dataColumnToGraphicalColumn(column);
        adjustDescriptors(column, -1, ivColDescs, ivGridData.getNumColumns());
        ivGridData.deleteColumn(column);
        ivColDescs.removeElementAt(index);
        refresh();
    }


    /**
     *  setSelectedColor.
     *  The color of the XOR mode square used to highlight selections.
     *  The default is black.
     */
    public void setSelectedColor(Color ivSelectColor)
    {
        this.ivSelectColor = ivSelectColor;
        repaint(10);
    }

    /**
     *  getSelectedColor.
     *  The color of the XOR mode square used to highlight selections.
     *  The default is black.
     */
    public Color getSelectedColor()
    {
        return ivSelectColor;
    }


/**
 * Gets the column descriptor at the given graphical index.
 */
    public  synchronized JctGridDesc getColumnDescriptor(int index)
    {
        return (JctGridDesc) ivColDescs.elementAt(index);
    }


/**
 * Gets the row descriptor at the given graphical index.
 */
    public  synchronized JctGridDesc getRowDescriptor(int index)
    {
        return (JctGridDesc) ivRowDescs.elementAt(index);
    }

    /**
     * Set a descriptor for a column.
     *
     * @param index - the graphical column identifier for which to store the
     * descriptor.
     */
    synchronized void setColumnDescriptor(int index, JctGridDesc desc)
    {
        ivColDescs.setElementAt(desc, index);
    }


    /**
     * Set a descriptor for a row.
     *
     * @param index - the graphical row identifier for which to store the
     * descriptor.
     */
    synchronized void setRowDescriptor(int index, JctGridDesc desc) {
                ivRowDescs.setElementAt(desc, index);
        }

    /**
     * Remap the given column. The column descriptor at graphical index
     * <code>element</code> is moved to graphical index <code>target</code>.
     */
    public synchronized void remapColumn(int element, int target)
    {
        JctGridDesc columnDesc = (JctGridDesc)ivColDescs.elementAt(element);
        ivColDescs.removeElementAt(element);

        // Both branches insert at target. Once the element is removed, the positions after it
        // shift down by one, so a forward move lands one place further along than a same-count
        // index would.
        if (target >= element)
            ivColDescs.insertElementAt(columnDesc, target);
        else
            ivColDescs.insertElementAt(columnDesc, target);

        refresh();
    }

    /**
     * Remap the given row. The row descriptor at graphical index
     * <code>element</code> is moved to graphical index <code>target</code>.
     */
    public synchronized void remapRow(int element, int target)
    {
        JctGridDesc desc = (JctGridDesc)ivRowDescs.elementAt(element);
        ivRowDescs.removeElementAt(element);

        if (target >= element)
            ivRowDescs.insertElementAt(desc, target);
        else
            ivRowDescs.insertElementAt(desc, target);

        refresh();
    }


    /**
     * Layout the grid based on the dimension of the currently contained
     * components. If the components are deva lopers standard widgets ( ie. button, etc)
     * or a JCT widget which implements the JctGridComponent interface
     * then the dimension of the cell will be based on it own preffered sizes.
     * 
     * For standard text widgets the size of the cell will be based on the fonts
     * layout metrics applied to the component text.
     */
    public synchronized void autoLayout()
    {
        autoLayoutRows();
        autoLayoutColumns();
    }


    /**
     * Layout the grid's columns based on the dimension of the currently contained
     * components. If the components are deva lopers standard widgets ( ie. button, etc)
     * or a JCT widget which implements the JctGridComponent interface
     * then the dimension of the cell will be based on the RELATIVE preffered sizes of the cell.
     * 
     * For standard text widgets the size of the cell will be based on the fonts
     * layout metrics applied to the component text.
     *
     * The layout is performed on the next layout() of the grid.
     */
    public synchronized void autoLayoutColumns()
    {
        // Only sets a flag and invalidates. The sizing happens on the next layout(), when the grid
        // has a valid size and fonts.
        ivAutoLayoutColumns = true;

        invalidate();

        // force paint of at least one record.
        repaint(10);
    }

    /**
     * Runs from layout() through handleAutoLayout, not directly from the public call.
     */
    private synchronized void autoLayoutColumnsImpl()
    {
        // shrink all columns to the minimum
        // before scanning for size.
        for (int i = 0; i < getNumColumns(); i++)
            getColumnDescriptor(i).setSize(5);


        // iterate the columns
        Component comp;

        for (int column = 0; column < getNumColumns(); column++)
        {
            JctGridDesc desc = getColumnDescriptor(column);
            int map = desc.getDataMap();
            int maxWidth = desc.getSize();

            for (int i = 0; i < getNumRows(); i++)
            {
                // getAt takes the data index. The descriptor's map is used so a remapped column
                // measures its own components.
                comp = getAt(i, map);
                if (comp != null)
                    maxWidth = Math.max(maxWidth, compPrefferedSize(comp).width);
            }

            // A spacer of ivBlankSpacer pixels is added to the width only. Rows in
            // autoLayoutRowsImpl get no spacer.
            desc.setSize(maxWidth + ivBlankSpacer);
        }
    }

    public synchronized void autoLayoutRows()
    {
        ivAutoLayoutRows = true;

        invalidate();

        // force paint of at least one record.
        repaint(10);
    }

    private synchronized void autoLayoutRowsImpl()
    {
        // shrink all rows to the minimum
        // before scanning for size.
        for (int i = 0; i < getNumRows(); i++)
            getRowDescriptor(i).setSize(5);


        // iterate the rows
        Component comp;

        for (int row = 0; row < getNumRows(); row++)
        {
            JctGridDesc desc = getRowDescriptor(row);
            int map = desc.getDataMap();
            int maxHeight = desc.getSize();

            for (int i = 0; i < getNumColumns() ; i++)
            {
                comp = getAt(map, i);
                if (comp != null)
                    maxHeight = Math.max(maxHeight, compPrefferedSize(comp).height);
            }

            desc.setSize(maxHeight);
        }
    }



    private Dimension getStringDim(String txt, FontMetrics fm)
    {
        Dimension dim = null;

        // Null or empty text measures as 0x0 rather than asking the font metrics.
        if (txt == null || txt.length() <= 0)
        {
            dim = new Dimension(0, 0);
            return dim;
        }

        dim = new Dimension(fm.stringWidth(txt), fm.getHeight());
        return dim;
    }


    /**
     * Returns the perfered dimension for a grid component
     * that has a perferredSize()method.
     *
     * Unless the component is a JCT object, its size retrieval
     * is based on the fonts layout parameters.
     */
    public synchronized Dimension compPrefferedSize(Component comp)
    {
        Dimension dim;

        boolean fontSet = false;
        if (comp.getFont() == null)
        {
            fontSet = true;
            // Borrows the grid font so metrics can be measured. It is cleared again at the end, so
            // the component keeps following its parent's font.
            comp.setFont(getFont());
        }

        FontMetrics fm = getFontMetrics(comp.getFont());

        // This is the fallback size for component types not matched below. Matched types replace
        // it with a text-based or node-based size.
        dim = comp.preferredSize();

        if (comp instanceof Checkbox)
        {
            Checkbox cb = (Checkbox)comp;
            dim = getStringDim(cb.getLabel(), fm);
            // Checkboxes are sized from their label but never smaller than 25x25, so the box
            // itself fits.
            dim.width = Math.max(dim.width, 25);
            dim.height = Math.max(dim.height, 25);
        }
        else
        if (comp instanceof Label)
        {
            Label label = (Label)comp;
            dim = getStringDim(label.getText(), fm);
        }
        else if (comp instanceof Choice)
        {
            // choice
            Choice ch = (Choice)comp;
            dim = getStringDim(ch.getSelectedItem(), fm);
        }
        else if (comp instanceof TextField)
        {
            TextField text = (TextField)comp;
            dim = getStringDim(text.getText(), fm);
        }
        else if (comp instanceof Jct3DPanel)
        {
            Jct3DPanel label = (Jct3DPanel)comp;
            dim = getStringDim(label.getCaption(), fm);
        }
        else if (comp instanceof JctNodeWrap)
        {
            JctNode node = ((JctNodeWrap)comp).getNode();
            dim = node.preferredSize(this);
        }
        else if (comp instanceof JctCanvas)
        {
            dim = comp.preferredSize();
        }
        else if (comp instanceof Button)
        {
            Button label = (Button)comp;
            dim = getStringDim(label.getLabel(), fm);
        }
        else if (comp instanceof JctButton)
        {
            JctButton label = (JctButton)comp;
            dim = getStringDim(label.getCaption(), fm);
        }
        else if (comp instanceof JctGridComponent)
        {
            JctGridComponent cell = (JctGridComponent)comp;
            dim = cell.preferredSize(ivDrawingArea);
        }

        // Adds 5 px padding in each direction to every measured size, including the empty 0x0 size
        // returned for null or empty text.
        dim.width += 5;
        dim.height += 5;

        if (fontSet)
            comp.setFont(null);

        return dim;
    }

    // the purpose of this method is to reasign the current
    // index values for the vector of descriptors in this grid.
    // when a row/column gets added/deleted, the data map values
    // at or after the given index must slide to make room for
    // the insertion, or close the gap left by the removal.
    // ex: initial 5 rows plus 2 header desc. [0-6]
    //      if we remove row(1) then the current mapped value of 2 had better
    //      get set to index 1.  [1,1] is no longer valid.
    private void adjustDescriptors(int startAt, int adj, Vector v, int size)
    {
        JctGridDesc desc;
        int max = size;
        // Only descriptors whose data index is at or past startAt move. Descriptors before the
        // insertion or deletion point keep their mapping.
        for (int index=0; index<max; index++)
        {
            desc = (JctGridDesc)v.elementAt(index);
            if (desc.getDataMap() >= startAt)
                desc.setDataMap(desc.getDataMap() + adj);
        }
    }

    private void setOrigin(int  x,  int  y)
    {
        ivOrigin.x =  x;
        ivOrigin.y =  y;
    }             //   Set   origin.

/**
 * Hit test. Return the component lying under the given
 * coordinates.
 */
    Component hitTest(int x, int y)
    {
        int hitX = getCell(ivColDescs, ivOrigin.x,  x);
        int hitY = getCell(ivRowDescs, ivOrigin.y,  y);

        if (hitY < 0 || hitX < 0)
            return null;

        return (Component) ivGridData.getAt(hitY, hitX);
    }


/**
 * Hit test. Return the logical cell lying under the given
 * coordinates.
 */
    public JctCell cellHitTest(int x, int y)
    {
        JctCell cell = new JctCell(0,0);

        cell.column = getCell(ivColDescs, ivOrigin.x,  x);
        cell.row = getCell(ivRowDescs, ivOrigin.y,  y);

        if (cell.row < 0 || cell.column < 0)
            return null;

        return cell;
    }


    /**
     * setSelRect, set the selection of a rectangluar area to true.
     */
    public synchronized void setSelRect(JctCellRectangle rect)
    {
        // Both bounds are inclusive. numRows = 0 and numColumns = 0 select one cell. Cells that
        // are already selected are not added again.
        for (int row = rect.row; row <= rect.row + rect.numRows; row++)
            for (int column = rect.column; column <= rect.column + rect.numColumns; column++)
            {
                if (!isSelected(row, column))
                    addSelected(new JctCell(row, column));
            }

        repaint();
    }

    
    public void setMultiSelect(boolean multiSelect) {
        ivMultiSelect = multiSelect;
     }

     public boolean isMultiSelect() {
        return ivMultiSelect;
     }

     public boolean getMultiSelect()
     {
         return isMultiSelect();
     }


    /**
     * Edit mode.
     * The default is MODE_EDIT_SECOND_CLICK.
     */
    public void setEditMode(int editMode)
    {
        this.ivEditMode = editMode;
    }

    /**
     * Edit mode.
     * The default is MODE_EDIT_SECOND_CLICK.
     */
    public int getEditMode()
    {
        return this.ivEditMode;
    }


  /**
     * Mark the passed rectangular coordinates
     * as selected.
     */
    public void selectArea(int x, int y, int width, int height) {
        // The x arguments are used as row indexes and the y arguments as column indexes, both
        // inclusive.
        for (int outer = x; outer <= x + width; outer++)
            for (int inner = y; inner <= y + height; inner++)
                addSelected(new JctCell(outer, inner));
    }


    /**
     * Add the given row to the selection. Equivalant to calling addSelected()
     * for every cell in this row.
     *
     * @param rowID the (static) row object ID to add to the selection.
     */
    public synchronized void addSelectedRow(int rowID)
    {
        selectDataRange(rowID, 0, rowID, getNumColumns()-1, true);
    }


    /**
     * Remove the given row from the selection. Equivalant to calling removeSelected()
     * for every cell in this row.
     *
     * @param rowID the (static) row object ID to remove from the selection.
     */
    public synchronized void removeSelectedRow(int rowID)
    {
        selectDataRange(rowID, 0, rowID, getNumColumns()-1, false);
    }


    private void selectDataRange(int beginRow, int beginColumn, int endRow, int endColumn, boolean select)
    {
        for (int i = beginRow; i <= endRow; i++)
            for (int k = beginColumn; k <= endColumn; k++)
            {
                if (select)
                    addSelected(new JctCell(i, k));
                else
                    removeSelected(new JctCell(i, k));
            }
    }


    public synchronized void addSelected(JctCell cell)
    {
        Component comp = getAt(cell.row, cell.column);

        // Empty cells cannot be selected. Selection is keyed by component, so a component placed
        // in two cells is selected only once.
        if (comp == null)
            return;

        JctCell rect = new JctCell(cell.row, cell.column);
        ivSelList.put(comp, rect);

        if (comp instanceof JctNodeWrap)
        {
            if (!((JctNodeWrap)comp).getNode().getSelected())
                ((JctNodeWrap)comp).getNode().setSelected(true);
        }
    }


    /**
    * Remove the given cell from the selection.
    */
    public synchronized void removeSelected(JctCell cell)
    {
        // Perform a look-up on the passed component and if it
        // is in the list, remove it.
        Component comp = getAt(cell.row, cell.column);

        if (comp == null)
            return;

        ivSelList.remove(comp);

        if (comp instanceof JctNodeWrap)
            ((JctNodeWrap)comp).getNode().setSelected(false);
    }


    public synchronized void clearSelection()
    {
        Enumeration list = ivSelList.keys();
        while (list.hasMoreElements())
        {
            Component comp = (Component) list.nextElement();
            if (comp instanceof JctNodeWrap)
                ((JctNodeWrap)comp).getNode().setSelected(false);
        }

        // The table is replaced, not cleared, so any enumeration handed out by getSelections is
        // not affected.
        ivSelList = new Hashtable();
    }


    /**
     * isSelected.
     */
    public synchronized boolean isSelected(int row, int column)
    {
        Component comp = getAt(row, column);
        if (comp != null)  {
            if(ivSelList.get(comp) != null)
                return true;
        }
        return false;
    }


    /**
     * Number of selections.
     */
    public synchronized int getNumSelections()
    {
        return ivSelList.size();
    }


    public synchronized Enumeration getSelections()
    {
        return ivSelList.elements();
    }


    public synchronized Vector getSelectionVector()
    {
        Enumeration list = ivSelList.elements();
        Vector vect = new Vector();

        while (list.hasMoreElements())
            vect.addElement(list.nextElement());

        return vect;
    }


    /**
     * Specify the auto navigation flags for this grid.
     */
    public void setAutoNavigationFlags(int flags)
    {
        ivAutoNavFlags = flags;
    }

    /**
     * Get the auto navigation flag for this grid.
     */
    public int getAutoNavigationFlags()
    {
        return this.ivAutoNavFlags;
    }


    JctCell hitCellTest(int x, int y)
    {
        int hitX = getCell(ivColDescs, ivOrigin.x,  x);
        int hitY = getCell(ivRowDescs, ivOrigin.y,  y);

        if (hitY < 0 || hitX < 0)
            return null;

        return new JctCell(hitY, hitX);
    }


    public synchronized Component getLastHitComponent()
    {
        return ivLastHit;
    }


    public synchronized JctCell getLastHitCell()
    {
        return new JctCell(ivLastCellHit.row, ivLastCellHit.column);
    }


    /**
     * Get the graphical row index mapped to the given data row, or -1.
     */
    public synchronized int dataRowToGraphicalRow(int row)
    {
        for (int i = 0; i < ivRowDescs.size(); i++)
        {
            if (((JctGridDesc)ivRowDescs.elementAt(i)).getDataMap() == row)
                return i;
        }

        return -1;
    }


    /**
     * Get the graphical column index mapped to the given data column, or -1.
     */
    public synchronized int dataColumnToGraphicalColumn(int column)
    {
        for (int i = 0; i < ivColDescs.size(); i++)
        {
            if (((JctGridDesc)ivColDescs.elementAt(i)).getDataMap() == column)
                return i;
        }

        return -1;
    }


    // return the data index of the descriptor whose pixel span
    // contains the given position, or -1.
    private int getCell(Vector v, int origin, int pos)
    {
        JctGridDesc desc;

        for (int i = 0; i < v.size(); i++)
        {
            desc = (JctGridDesc)v.elementAt(i);
            // Both ends are inclusive, so a pixel on a shared boundary matches the earlier
            // descriptor. The data index is returned, not the vector position.
            if (desc.getBeginPixel() <= pos && desc.getBeginPixel() + desc.getSize() >= pos)
                return desc.getDataMap();
        }

        return -1;
    }


    public boolean handleEvent(Event e)
    {
        // enter in the edited component ends the edit
        if (e.target == getComponentUnderEdit() && e.id == Event.KEY_PRESS && e.key == KEY_ENTER)
            setCellUnderEdit(null, true);

        if (e.target == ivDrawingArea && e.id == Event.MOUSE_DOWN)
        {
            // Remembered for the later MOUSE_DOWN and MOUSE_UP branches. A right-button press
            // never starts a resize and never ends in cellMouseUp.
            ivLastDownWasLeft = JctDrawUtil.isLeftMouse(e);
            // The pressed cell is recorded on every mouse down, before any other branch runs.
            // checkSelectorHit and cellMouseUp read ivLastCellHit later.
            ivLastClick = hitCellTest(e.x, e.y);
            if (ivLastClick != null)
            {
                ivLastCellHit.row = ivLastClick.row;
                ivLastCellHit.column = ivLastClick.column;
            }
            else
            {
                ivLastCellHit.row = -1;
                ivLastCellHit.column = -1;
            }
        }

        if ( (e.target == ivDrawingArea || e.target == this) &&
             (e.id == Event.KEY_ACTION || e.id == Event.KEY_PRESS) )
        {
            processKeyboardEvent(e);
        }
        else if (e.target == ivHScroll || e.target == ivVScroll)
        {
            scrollEvents(e);
        }
        else if (e.id == Event.MOUSE_MOVE && e.target == ivDrawingArea)
        {
            // pick the cursor for what lies under the mouse
            JctCell cell = hitCellTest(e.x, e.y);

            if (seperatorHitTest(e.x, e.y, DIR_COLUMN) != null)
            {
                if (isOverCursorActive())
                {
                    ivDrawingArea.setOverCursor(Cursor.W_RESIZE_CURSOR);
                    ivDrawingArea.setParentFrameCursor(Cursor.W_RESIZE_CURSOR);
                }
            }
            else if (seperatorHitTest(e.x, e.y, DIR_ROW) != null)
            {
                if (isOverCursorActive())
                {
                    ivDrawingArea.setOverCursor(Cursor.N_RESIZE_CURSOR);
                    ivDrawingArea.setParentFrameCursor(Cursor.N_RESIZE_CURSOR);
                }
            }
            else if (ivSwapAnimEnable && swapHitTest(DIR_COLUMN, cell))
            {
                if (isOverCursorActive())
                {
                    ivDrawingArea.setOverCursor(Cursor.HAND_CURSOR);
                    ivDrawingArea.setParentFrameCursor(Cursor.HAND_CURSOR);
                }
            }
            else if (ivSwapAnimEnable && swapHitTest(DIR_ROW, cell))
            {
                if (isOverCursorActive())
                {
                    ivDrawingArea.setOverCursor(Cursor.HAND_CURSOR);
                    ivDrawingArea.setParentFrameCursor(Cursor.HAND_CURSOR);
                }
            }
            else if (isOverCursorActive())
            {
                ivDrawingArea.setOverCursor(Cursor.DEFAULT_CURSOR);
                ivDrawingArea.setParentFrameCursor(Cursor.DEFAULT_CURSOR);
            }
        }
        else if (e.id == Event.MOUSE_DOWN && ivLastDownWasLeft && e.target == ivDrawingArea)
        {
            // start a seperator resize animation if a seperator was hit
            hitCellTest(e.x, e.y);
            JctGridDesc colSep = seperatorHitTest(e.x, e.y, DIR_COLUMN);
            JctGridDesc rowSep = seperatorHitTest(e.x, e.y, DIR_ROW);
            // Assigned before the null tests, so a press away from any separator clears the
            // descriptor left from an earlier resize.
            ivSepAnimDesc = colSep;

            if (colSep != null)
            {
                ivSepAnimDesc = colSep;
                sepAnimBegin(e.x, e.y, DIR_COLUMN);
            }
            else if (rowSep != null)
            {
                ivSepAnimDesc = rowSep;
                sepAnimBegin(e.x, e.y, DIR_ROW);
            }
        }
        else if (e.id == Event.MOUSE_DRAG && e.target == ivDrawingArea)
        {
            JctCell cell = hitCellTest(e.x, e.y);

            if (ivSepAnimActive)
            {
                // The drag only moves the bar while it stays past the descriptor's begin pixel, so
                // the bar never goes to a negative size.
                if ( (ivSepAnimDIR == DIR_COLUMN && ivSepAnimDesc.getBeginPixel() < e.x) ||
                     (ivSepAnimDIR == DIR_ROW && ivSepAnimDesc.getBeginPixel() < e.y) )
                    sepAnimUpdate(e.x, e.y);
            }
            else if (ivSwapActive)
            {
                if (ivSwapMode == DIR_ROW && cell != null)
                {
                    ivSwapEnd = cell.row;
                    JctGridMessageEvent msg = new JctGridMessageEvent(this);
                    msg.initRowSwapUpdate(new Integer(ivSwapEnd));
                    sendEvent(msg);
                }
                else if (ivSwapMode == DIR_COLUMN && cell != null)
                {
                    ivSwapEnd = cell.column;
                    JctGridMessageEvent msg = new JctGridMessageEvent(this);
                    msg.initColumnSwapUpdate(new Integer(ivSwapEnd));
                    sendEvent(msg);
                }
            }
            else if (ivSwapAnimEnable && !ivSwapActive && swapHitTest(DIR_ROW, cell))
            {
                ivSwapActive = true;
                ivSwapMode = DIR_ROW;
                ivSwapStart = cell.row;
                ivSwapEnd = cell.row;
                JctGridMessageEvent msg = new JctGridMessageEvent(this);
                msg.initRowSwapBegin(new Integer(ivSwapEnd));
                sendEvent(msg);
            }
            else if (ivSwapAnimEnable && !ivSwapActive && swapHitTest(DIR_COLUMN, cell))
            {
                ivSwapActive = true;
                ivSwapMode = DIR_COLUMN;
                ivSwapStart = cell.column;
                ivSwapEnd = cell.column;
                JctGridMessageEvent msg = new JctGridMessageEvent(this);
                msg.initColumnSwapBegin(new Integer(ivSwapEnd));
                sendEvent(msg);
            }
        }
        else if (e.id == Event.MOUSE_UP && ivLastDownWasLeft && e.target == ivDrawingArea)
        {
            if (ivSepAnimActive)
            {
                // finish the resize
                sepAnimEnd(e.x, e.y);
                if (ivSepAnimDIR == DIR_COLUMN)
                    ivSepAnimDesc.setSize(Math.max(e.x - ivSepAnimDesc.getBeginPixel(), 5));
                else
                    ivSepAnimDesc.setSize(Math.max(e.y - ivSepAnimDesc.getBeginPixel(), 5));

                updateScrollBars();
                cellLayout();
                repaint();
            }
            else if (ivSwapAnimEnable && ivSwapActive)
            {
                // finish the swap
                ivSwapActive = false;
                if (ivSwapMode == DIR_ROW)
                {
                    JctGridMessageEvent msg = new JctGridMessageEvent(this);
                    msg.initRowSwapEnd(new Integer(ivSwapEnd));
                    sendEvent(msg);

                    // Swap start and end are data indexes. They are converted to descriptor
                    // positions before remapping.
                    int from = getDescIndexForDataCell(ivRowDescs, ivSwapStart);
                    int to = getDescIndexForDataCell(ivRowDescs, ivSwapEnd);
                    JctGridDesc desc = getRowDescriptor(to);
                    // The move happens only if auto swap is on for the grid and the target
                    // descriptor allows it. The end message is sent either way.
                    if (ivAutoSwap && desc.isAutoSwap())
                        remapRow(from, to);
                }
                else if (ivSwapMode == DIR_COLUMN)
                {
                    JctGridMessageEvent msg = new JctGridMessageEvent(this);
                    msg.initColumnSwapEnd(new Integer(ivSwapEnd));
                    sendEvent(msg);

                    int from = getDescIndexForDataCell(ivColDescs, ivSwapStart);
                    int to = getDescIndexForDataCell(ivColDescs, ivSwapEnd);
                    JctGridDesc desc = getColumnDescriptor(to);
                    if (ivAutoSwap && desc.isAutoSwap())
                        remapColumn(from, to);
                }
            }
            else
            {
                cellMouseUp(e, e.x, e.y);
                checkSelectorHit(true);
                repaint();
            }
        }

        // events from the drawing area are reported as coming from the grid
        if (e.target == ivDrawingArea)
            e.target = this;

        // tab is consumed for cell navigation
        if (e.id == Event.KEY_PRESS && e.key == KEY_TAB)
            return true;

        return super.handleEvent(e);
    }


    private synchronized void scrollEvents(Event e)
    {
        if (e.id == Event.SCROLL_PAGE_UP || e.id == Event.SCROLL_PAGE_DOWN ||
            e.id == Event.SCROLL_LINE_UP || e.id == Event.SCROLL_LINE_DOWN ||
            e.id == Event.SCROLL_ABSOLUTE)
        {
            // The origin is taken straight from the bars on every scroll event, then the cells are
            // laid out again at the new offsets.
            setOrigin(-ivHScroll.getValue(), -ivVScroll.getValue());
            cellLayout();
            repaint(10);
        }
    }


    private void keySelect(int modifiers)
    {
        // Shift extends from the pivot. Without a pivot it falls through like a plain move.
        if ( (modifiers & Event.SHIFT_MASK) > 0 && ivPivot != null)
        {
            shiftSelect(ivCursor);
            return;
        }

        // with ctrl held only the cursor moves
        if ( (modifiers & Event.CTRL_MASK) == 0)
            regSelect(ivCursor);
    }



    /**
     * Scroll the grid so that the given data cell is visible, taking
     * the split panes into account.
     */
    public synchronized void expose(JctCell cell)
    {
        Rectangle cellVis = new Rectangle(0,0,0,0);
        Dimension dim = ivDrawingArea.size();
        JctGridDesc cdesc, rdesc;
        int dx, dy;
        dx = dy = 0;

        // The cursor holds data indexes. The descriptors are looked up by graphical position.
        int row = dataRowToGraphicalRow(cell.row);
        int column = dataColumnToGraphicalColumn(cell.column);
        cdesc = getColumnDescriptor(column);
        rdesc = getRowDescriptor(row);

        cellVis.x = cdesc.getBeginPixel();
        cellVis.y = rdesc.getBeginPixel();
        cellVis.width = cdesc.getSize();
        cellVis.height = rdesc.getSize();


        // any potential split
        int splitHeight, splitWidth;
        splitHeight = splitWidth = 0;
        JctGridDesc sdesc;
        int x, y;

        // compute the current amount of space given to the two splits.
        // below this dist the current view is considered to be in a split
        // pane and must be compensated for.

        for (x=0; x < ivSplit.row; x++)
        {
            sdesc = getRowDescriptor(x);
            if (sdesc.isVisible())
                splitHeight += sdesc.getSize();
        }

        for (y=0; y < ivSplit.column; y++)
        {
            sdesc = getColumnDescriptor(y);
            if (sdesc.isVisible())
                splitWidth += sdesc.getSize();
        }

        // see if the entire selection is already exposed.
        if (cellVis.width > dim.width &&
            (cellVis.x  < splitWidth || cellVis.x + cellVis.width > dim.width) )
        {
            dx = cellVis.x;
        }
        else if (cellVis.x < splitWidth)
        {
            dx = cellVis.x;
            // Cells past the split scroll so they appear just right of the fixed columns, not
            // under them.
            if (column >= ivSplit.column)
                dx -= splitWidth;
        }
        else if (cellVis.x + cellVis.width  > dim.width)
        {
            // Scrolls just far enough for the cell's far edge to reach the view edge. Example: a
            // cell at x 350, 120 px wide, in a 400 px view gives dx = 70.
            dx = (cellVis.x + cellVis.width) - dim.width;
        }

        if (cellVis.height > dim.height &&
            (cellVis.y  < splitHeight || cellVis.y + cellVis.height > dim.height))
        {
            dy = cellVis.y;
        }
        else if (cellVis.y < splitHeight)
        {
            dy = cellVis.y;
            if (row >= ivSplit.row)
                dy -= splitHeight;
        }
        else if (cellVis.y + cellVis.height  > dim.height)
        {
            dy = (cellVis.y + cellVis.height) - dim.height;
        }


        // propagate the changes
        ivVScroll.setValue(ivVScroll.getValue() + dy);
        ivHScroll.setValue(ivHScroll.getValue() + dx);

        layout();
        repaint();
    }


    // Keyboard navigation: arrows, page up/down, home/end, enter and tab
    // move the cursor; space selects; '/' edits the cursor cell.
    private void processKeyboardEvent(Event e)
    {
        Dimension dim = ivDrawingArea.size();

        if (e.id == Event.KEY_ACTION && ( e.key == Event.DOWN ||
                                         e.key == Event.UP ||
                                         e.key == Event.RIGHT ||
                                         e.key == Event.LEFT)
            )
        {
            if (e.key == Event.DOWN || e.key == Event.UP)
            {
                if (e.key == Event.DOWN)
                    moveVertical(DIR_DOWN, e.modifiers);
                else if (e.key == Event.UP)
                    moveVertical(DIR_UP, e.modifiers);

            }
            else if (e.key == Event.RIGHT || e.key == Event.LEFT)
            {
                if (e.key == Event.LEFT && (e.modifiers & Event.CTRL_MASK) == 0)
                    moveHorizontal(DIR_LEFT, e.modifiers);
                else if (e.key == Event.RIGHT && (e.modifiers & Event.CTRL_MASK) == 0)
                    moveHorizontal(DIR_RIGHT, e.modifiers);
                else
                if (e.key == Event.LEFT && (e.modifiers & Event.CTRL_MASK) > 0)
                    moveToBorder(BORD_BEGIN, true, true, 0);
                else if (e.key == Event.RIGHT && (e.modifiers & Event.CTRL_MASK) > 0)
                    moveToBorder(BORD_END, true, true, 0);
            }
        }
            // space bar : non XOR multiselect.
            else if (e.id == Event.KEY_PRESS && e.key == ' ')
            {
                if ( (e.modifiers & Event.CTRL_MASK) > 0)
                    ctrlSelect(ivCursor);
                else
                    unionSelect(ivCursor);
                repaint();
                return;
            }
            else if (e.id == Event.KEY_ACTION &&
                     (e.key == Event.PGDN || e.key == Event.PGUP) )
            {
                if (e.key == Event.PGDN)
                    pageScroll(false, true);
                else if (e.key == Event.PGUP)
                    pageScroll(true, true);

                repaint();
                return;
            }

            // process hot-keys...
            else if (e.id == Event.KEY_PRESS && (e.key == KEY_ENTER ||
                                                  e.key == KEY_TAB ||
                                                  e.key == '/') )
            {
                // ivAutoNavFlags defaults to -1, with all bits set, so Enter navigation is on
                // unless the flags are changed.
                if (e.key == KEY_ENTER && (e.modifiers & Event.SHIFT_MASK) == 0 &&
                     (ivAutoNavFlags & FLAG_NAV_ENTER) > 0)
                    moveVertical(DIR_DOWN, 0);
                else if (e.key == KEY_ENTER && (e.modifiers & Event.SHIFT_MASK) > 0 &&
                     (ivAutoNavFlags & FLAG_NAV_ENTER) > 0)
                    moveVertical(DIR_UP, 0);
                else if (e.key == KEY_TAB && (e.modifiers & Event.SHIFT_MASK) == 0)
                    moveHorizontal(DIR_RIGHT, 0);

                else if (e.key == KEY_TAB && (e.modifiers & Event.SHIFT_MASK) > 0)
                    moveHorizontal(DIR_LEFT, 0);

                else if (e.key == '/' && ivCursor != null)
                    setCellUnderEdit(ivCursor, true);
            }
            else if (e.id == Event.KEY_ACTION &&
                     (e.key == Event.HOME || e.key == Event.END) )
            {
                if (e.key == Event.HOME)
                    moveToBorder(BORD_BEGIN, true, true, e.modifiers);
                else if (e.key == Event.END)
                    moveToBorder(BORD_END, true, true, e.modifiers);
            }
    }


    private void moveToBorder(int border, boolean vert, boolean horiz, int modifiers)
    {
        JctCell bord = null;
        if (border == BORD_BEGIN)
            bord = getFirstVisibleDescCell();
        else if (border == BORD_END)
            bord = getLastVisibleDescCell();

        if (bord != null)
        {
            // get the static conterpart
            int r = getRowDescriptor(bord.row).getDataMap();
            int c= getColumnDescriptor(bord.column).getDataMap();

            JctCell cell = new JctCell(r, c);

            if ( (modifiers & Event.CTRL_MASK) > 0)
                selectTo(cell, 0);
            else
            {
                // Without Ctrl, Home and End move along the cursor's current row. Only the column
                // changes.
                cell.row = ivCursor.row;
                selectTo(cell, modifiers);
            }

            ivCursor = cell;

            // makee sure we can see it.
            expose(cell);

            repaint(10);
        }
    }

    private JctCell getFirstVisibleDescCell()
    {
        JctCell cell = new JctCell(-1,-1);
        int r,c = 0;
        // The search starts at 1, so the header row and column are never a Home or End target. If
        // none are visible it returns null.
        for (c = 1; c < getNumColumns(); c++)
            if (this.getColumnDescriptor(c).isVisible())
            {
                cell.column = c;
                break;
            }

        for (r = 1; r < getNumRows(); r++)
            if (this.getRowDescriptor(r).isVisible())
            {
                cell.row = r;
                break;
            }

        if (cell.row == -1 || cell.column == -1)
            cell = null;

        return cell;
    }

    private JctCell getLastVisibleDescCell()
    {
        JctCell cell = new JctCell(-1,-1);
        int r,c = 0;
        for (c = getNumColumns() -1; c > 0; c--)
            if (this.getColumnDescriptor(c).isVisible())
            {
                cell.column = c;
                break;
            }

        for (r = getNumRows() -1; r > 0; r--)
            if (this.getRowDescriptor(r).isVisible())
            {
                cell.row = r;
                break;
            }

        if (cell.row == -1 || cell.column == -1)
            cell = null;

        return cell;
    }


    private void moveVertical(int direction, int modifiers)
    {
        int row = dataRowToGraphicalRow(ivCursor.row);
        JctGridDesc desc = null;
        int index = row;

        // At the first or last row the index stays the same. The cursor is re-selected and
        // re-exposed in place.
        if (direction == DIR_DOWN && row < getNumRows() -1)
            index = row + 1;
        else if (direction == DIR_UP && row > 0)
            index =  row -1;

        desc = getRowDescriptor(index);

        // The cursor never moves onto a hidden row. The key is ignored instead.
        if (desc != null && desc.isVisible())
        {
            ivCursor.row = desc.getDataMap();
            int col = dataColumnToGraphicalColumn(ivCursor.column);
            JctGridDesc coldesc = getColumnDescriptor(col);

            if (desc.isSelectable() && coldesc.isSelectable())
                keySelect(modifiers);

            expose(ivCursor);
            repaint();
        }
    }

    private void moveHorizontal(int direction, int modifiers)
    {
        int column = dataColumnToGraphicalColumn(ivCursor.column);
        JctGridDesc desc = null;
        // Left stops at graphical column 0, the header column. Right stops at the last column.
        if (direction == DIR_LEFT && column > 0)
            desc = getColumnDescriptor(column -1);
        else if (direction == DIR_RIGHT && column < getNumColumns()-1)
            desc = getColumnDescriptor(column+1);

        if (desc != null && desc.isVisible())
        {
            ivCursor.column = desc.getDataMap();
            int row = dataRowToGraphicalRow(ivCursor.row);
            JctGridDesc rowdesc = getRowDescriptor(row);

            if (desc.isSelectable() && rowdesc.isSelectable())
                keySelect(modifiers);

            expose(ivCursor);
            repaint();
        }
    }


    private void selectTo(JctCell cell, int modifiers)
    {
        if ( (modifiers & Event.SHIFT_MASK) > 0)
            shiftSelect(cell);
        else if ( (modifiers & Event.CTRL_MASK) > 0)
            ctrlSelect(cell);
        else
            regSelect(cell);
    }


    private void pageScroll(boolean up, boolean animate)
    {
        JctCellRectangle vis = getViewPort(true);
        int i;
        int cursor = dataRowToGraphicalRow(ivCursor.row);

        if (up)
        {
            // The first Page Up moves the cursor to the top of the view. A second one, when the
            // cursor is already there, moves a page back but never above the split row.
            if (cursor != vis.row)
            {
                ivCursor.row = vis.row;
                JctGridDesc desc = getRowDescriptor(dataRowToGraphicalRow(ivCursor.row));
                int rowDist = getTopSplitDistance();
                int ofs = desc.getBeginPixel();

                ivVScroll.setValue(ivVScroll.getValue());
            }
            else
            {
                i = Math.max(vis.row - vis.numRows +2, ivSplit.row);
                ivCursor.row = i;
            }

            expose(ivCursor);

        }
        else if (!up)
        {
                if (cursor != vis.row +vis.numRows)
                ivCursor.row = vis.row +vis.numRows;
            else
            {
                // Page Down is capped at the last row.
                i = Math.min(vis.row +vis.numRows +vis.numRows, getNumRows() -1);
                ivCursor.row = i;
            }

            expose(ivCursor);
        }
    }


    private boolean swapHitTest(int direction, JctCell cell)
    {
        if (cell == null)
            return false;

        JctGridDesc desc;

        if (direction == DIR_COLUMN)
        {
            desc = getColumnDescriptor(dataColumnToGraphicalColumn(cell.column));

            // A column drag can start only from a header cell (row 0) that already holds the
            // cursor.
            if (cell != null && cell.row == 0 && ivCursor.row == 0 &&
                ivCursor.column == cell.column && desc.isAutoSwap())
                return true;
            else
                return false;
        }
        else if (direction == DIR_ROW)
        {
            desc = getRowDescriptor(dataRowToGraphicalRow(cell.row));

            if (cell != null && cell.column == 0 && ivCursor.column == 0 &&
                ivCursor.row == cell.row && desc.isAutoSwap())
                return true;
            else
                return false;
        }

        // should never get here
        return false;
    }


    // see if the last hit was the selector cell.
    // if so, select the entire row/column.
    private void checkSelectorHit(boolean checkEdit)
    {
        JctGridDesc coldesc;

        // see if selector is hit
        if (((JctGridDesc)ivColDescs.elementAt(0)).isVisible() && ivLastCellHit.column == 0)
        {
            coldesc = getColumnDescriptor(ivLastCellHit.column);
            JctGridDesc rowdesc = getRowDescriptor(ivLastCellHit.row);

            if (coldesc.isSelectorActive() && rowdesc.isSelectorActive())
            {
                JctCellRectangle rect = new JctCellRectangle(0,0,0,0);
                rect.column = 0;
                rect.row = ivLastCellHit.row;
                rect.numColumns = ivGridData.getNumColumns() -1;
                rect.numRows = 0;
                setSelRect(rect);

                repaint(10);
                return;
            }
        }
        else
        if (((JctGridDesc)ivRowDescs.elementAt(0)).isVisible() && ivLastCellHit.row == 0)
        {
            coldesc = getColumnDescriptor(ivLastCellHit.column);
            JctGridDesc rowdesc = getRowDescriptor(ivLastCellHit.row);

            if (coldesc.isSelectorActive() && rowdesc.isSelectorActive())
            {
                JctCellRectangle rect = new JctCellRectangle(0,0,0,0);
                rect.column = ivLastCellHit.column;
                rect.row = 0;
                rect.numColumns = 0;
                rect.numRows = ivGridData.getNumRows() -1;
                setSelRect(rect);
                repaint(10);
            }
        }
    }


    // handles a mouse release over a cell of the drawing area:
    // moves the cursor, updates the selection and the edit mode.
    void cellMouseUp(Event e, int x, int y)
    {
        JctGridDesc coldesc, rowdesc;
        JctCell hit = new JctCell(ivLastCellHit.row, ivLastCellHit.column);
        if (e.target == ivDrawingArea)
        {

            // hit test to see if we hit a component or just hit below the
            // last row..
            Component hitComp = hitTest(x, y);
            if (hitComp != null)
            {
                // see what cell was hit?
                JctCell hitCell = hitCellTest(x, y);

                coldesc = getColumnDescriptor(dataColumnToGraphicalColumn(hitCell.column));
                rowdesc = getRowDescriptor(dataRowToGraphicalRow(hitCell.row));
                ivCursor = hitCell;

                ivLastCellHit.column = hitCell.column;
                ivLastCellHit.row = hitCell.row;

                if (coldesc.isSelectable() && rowdesc.isSelectable())
                {
                    // In single-select mode the old selection is copied before clearing, so the
                    // deselect event can report it.
                    if (!ivMultiSelect)
                    {
                        Vector vect = new Vector();
                        Enumeration list = ivSelList.elements();
                        // dupe into vector
                        while (list.hasMoreElements())
                            vect.addElement(list.nextElement());

                        clearSelection();
                        broadcastSelectEvent(false, vect);

                        addSelected(hitCell);
                        broadcastSelectEvent(true, hitCell);
                        editModeCheck(hitComp, hitCell);
                    }
                    else
                    {
                        boolean flag = coldesc.isSelectable() && rowdesc.isSelectable() ? true : false;

                        // Shift extends from the pivot only if a pivot exists. Otherwise the click
                        // falls through to a plain select.
                        if ( (e.modifiers & Event.SHIFT_MASK) > 0 && ivPivot != null && flag)
                            shiftSelect(hitCell);
                        else if ( (e.modifiers & Event.CTRL_MASK) > 0 && flag)
                            ctrlSelect(hitCell);
                        else
                        {
                            if (flag)
                                regSelect(hitCell);

                            editModeCheck(hitComp, hitCell);
                        }
                    }
                }
                else
                {
                    // make sure any editing mode is turned off
                   setCellUnderEdit(null);

                   editModeCheck(hitComp, hitCell);
                }

                ivLastHit = hitComp;

            } // end hit != null
        }// end hit test drawing area

    }


    // check specific rules to see if we can get a displaybale component.
    // in this case, row,col cell must be editable.
    // two modes:
    // 1. instant: editing starts after a single click.
    // 2. second click: editing starts when the last hit component is clicked again.
    private void editModeCheck(Component hitComp, JctCell hitCell)
    {
        JctGridDesc rowdesc = getRowDescriptor(dataRowToGraphicalRow(hitCell.row));
        JctGridDesc coldesc = getColumnDescriptor(dataColumnToGraphicalColumn(hitCell.column));
        boolean editable = true;

        if (!rowdesc.getEditable() || !coldesc.getEditable())
            editable = false;

        // Second-click mode opens the editor only when the same component is hit twice in a row.
        // ivLastHit is the first click.
        if (ivLastHit == hitComp && isEditable(hitComp) && ivEditMode == MODE_EDIT_SECOND_CLICK && editable)
        {
            editMode(hitComp, true, ivLastCellHit, true);
        }
        else
        if (isEditable(hitComp) && ivEditMode == MODE_EDIT_INSTANT && editable)
        {
            // Instant mode closes and reopens the editor, so listeners get a lost and a gained
            // event even for the same cell.
            editMode(hitComp, false, ivLastCellHit, true);
            editMode(hitComp, true, ivLastCellHit, true);
        }
        else
        {
            if (ivLastHit != null)
            {
                editMode(ivLastHit, false, ivLastCellHit, true);
            }

            // A click that does not open an editor still records the hit, so the next click on it
            // counts as the second one.
            ivLastHit = hitComp;
        }
    }


    /**
     * Set Cell Under Edit.
     *
     * There should only be one component displayed using editMode at any give time.
     * When some component is shown for any particular cell, all other components
     * automatically lose focus and are removed from the editable mode.
     *
     * A null cell recieved as a parameter will force all edited cells to lose focus.
     */
    public void setCellUnderEdit(JctCell cell)
    {
        setCellUnderEdit(cell, false);
    }

    // core implementation 
    private void setCellUnderEdit(JctCell cell, boolean calledFromDrawingThread)
    {
        if (cell != null)
        {
            Component comp = getAt(cell.row, cell.column);

            if (isEditable(comp))
                editMode(comp, true, cell, calledFromDrawingThread);
        }
        else
        {
            editMode(null, false, null, calledFromDrawingThread);
        }
    }

    /**
     * getCellUnderEdit() - return the cell that currently has edit cell.
     */
    public JctCell getCellUnderEdit()
    {
        return ivActiveCell;
    }

    /**
     * getComponentUnderEdit() - return the component that currently has as
     * active cell.
     */
    public Component getComponentUnderEdit()
    {
        JctCell cell = getCellUnderEdit();
        if (cell != null)
            return getAt(cell.row, cell.column);
        else
            return null;
    }


    /**
     * Specifies if the column headers (row 0) should be made visible.
     */
    public void setColumnHeadersVisible(boolean vis)
    {
        JctGridDesc rowdes = getRowDescriptor(0);
        rowdes.setVisible(vis);
        refresh();
    }


    /**
     * Indicates if the column headers should be made visible.
     *
     */
    public boolean getColumnHeadersVisible()
    {
        JctGridDesc rowdes = getRowDescriptor(0);
        return rowdes.isVisible();
    }


    /**
     * Specifies if the row headers (column 0) should be made visible.
     */
    public void setRowHeadersVisible(boolean vis)
    {
        JctGridDesc coldesc = getColumnDescriptor(0);
        coldesc.setVisible(vis);
        refresh();
    }


    /**
     * Indicates if the row headers should be made visible.
     *
     */
    public boolean getRowHeadersVisible()
    {
        JctGridDesc coldesc = getColumnDescriptor(0);
        return coldesc.isVisible();
    }


    /**
     * Specifies the column headers height, the size of the
     * descriptor for row 0.
     */
    public void setColumnHeadersHeight(int height)
    {
        JctGridDesc rowdesc = getRowDescriptor(0);
        rowdesc.setSize(height);
        refresh();
    }


    /**
     * Indicates the column headers height.
     *
     */
    public int getColumnHeadersHeight()
    {
        JctGridDesc rowdesc = getRowDescriptor(0);
        return rowdesc.getSize();
    }


    /**
     * Specifies the row headers width, the size of the
     * descriptor for column 0.
     */
    public void setRowHeadersWidth(int width)
    {
        JctGridDesc desc = getColumnDescriptor(0);
        desc.setSize(width);
        refresh();
    }


    /**
     * Indicates the row header width.
     *
     */
    public int getRowHeadersWidth()
    {
        JctGridDesc desc = getColumnDescriptor(0);
        return desc.getSize();
    }


    /**
     * Set the number of columns in this grid's data model, excluding the
     * mandatory 0'th row/column.
     *
     * This method automatically layouts this grid since the
     * size of the cell may have changed.
     *
     * @param number of columns for the grid to have.
     * @see getNumColumns()
     */
    public void setNumColumns(int columns)
    {
        int i;
        // The count excludes the header column. Shrinking removes from the end.
        int numColumns = getNumColumns() - 1;

        if (columns > numColumns)
        {
            int diff = columns - numColumns;
            for (i = 0; i < diff; i++)
                addColumn();
        }
        else
        if (columns < numColumns)
        {
            int diff = numColumns - columns;
            for (i = 0; i < diff; i++)
                deleteColumn(getNumColumns()-1);
        }
    }


    /**
     * Set the number of rows in this grid's data model, excluding the
     * mandatory 0'th row/column.
     *
     * This method automatically layouts this grid since the
     * size of the cell may have changed.
     *
     * @param number of rows for the grid to have.
     * @see getNumRows
     */
    public void setNumRows(int rows)
    {
        int i;
        int numRows = getNumRows() - 1;

        if (rows > numRows)
        {
            int diff = rows - numRows;
            for (i = 0; i < diff; i++)
                addRow();
        }
        else
        if (rows < numRows)
        {
            int diff = numRows - rows;
            for (i = 0; i < diff; i++)
                deleteRow(getNumRows()-1);
        }
    }


    public void setColumnSelectorsString(String str)
    {
        setRowCellsFromString(str, 0);
        this.ivColumnSelString = str;
    }


    /**
     * The string of coma delemeted text to set in row 0 column's 1-n.
     */
    public String getColumnsSelectorsString()
    {
        return this.ivColumnSelString;
    }


    public void setRowSelectorsString(String str)
    {
        setColumnCellsFromString(str, 0);
        this.ivRowSelString = str;
    }


    /**
     * The string of coma delemeted text to set in column 0 row's 1-n.
     */
    public String getRowSelectorsString()
    {
        return this.ivRowSelString;
    }


    public void setRowCellsFromString(String str, int row)
    {
        StringTokenizer st = new StringTokenizer(str, ",");
        int c = 1;

        while(st.hasMoreTokens())
        {
            String s = st.nextToken();
            // Tokens fill from index 1. Extra tokens beyond the grid size are dropped.
            if (c >= getNumColumns())
                break;

            // The header row or column gets labels. Other rows or columns get editable text
            // fields.
            if (row == 0 || c == 0)
                setAt(row, c, new Label(s));
            else
                setAt(row, c, new TextField(s));

            c++;
        }
    }


    public void setColumnCellsFromString(String str, int column)
    {
        StringTokenizer st = new StringTokenizer(str, ",");
        int c = 1;

        while(st.hasMoreTokens())
        {
            String s = st.nextToken();
            if (c >= getNumRows())
                break;

            if (c == 0 || column == 0)
                setAt(c, column, new Label(s));
            else
                setAt(c, column, new TextField(s));

            c++;
        }

        refresh();
    }

    private void broadcastSelectEvent(boolean select, Object data)
    {
        Event e;

        if (select)
           e = new Event(this, Event.LIST_SELECT, data);
        else
            e = new Event(this, Event.LIST_DESELECT, data);


        postEvent(e);
    }


    private void unionSelect(JctCell cell)
    {
        addSelected(cell);
        broadcastSelectEvent(true, cell);
    }


    private void regSelect(JctCell cell)
    {
        broadcastSelectEvent(false, getSelectionVector());
        clearSelection();
        if (getAt(cell.row, cell.column) != null)
        {
            addSelected(cell);
            ivPivot = new JctCell(cell.row, cell.column);
            broadcastSelectEvent(true, cell);
        }
    }


    private void ctrlSelect(JctCell cell)
    {
        if (!ivMultiSelect)
        {
            broadcastSelectEvent(false, getSelectionVector());
            clearSelection();
        }

        // the pivot is reset for each ctrl click; the cell's
        // selection is toggled.
        ivPivot = new JctCell(cell.row, cell.column);

        Component comp = getAt(cell.row, cell.column);
        if (comp == null)
            return;
        // Ctrl toggles the cell. The pivot moves to it either way, so a later Shift range starts
        // here.
        if (ivSelList.containsKey(comp))
        {
            removeSelected(cell);
            broadcastSelectEvent(false, cell);
        }
        else
        {
            addSelected(cell);
            broadcastSelectEvent(true, cell);
        }
    }


    private void shiftSelect(JctCell cell)
    {
        broadcastSelectEvent(false, getSelectionVector());

        JctGridDesc start, end;

        start = getDescForDataCell(ivColDescs, ivPivot.column);
        end = getDescForDataCell(ivRowDescs, ivPivot.row);

        int startX = getDescIndexForDataCell(ivColDescs, ivPivot.column);
        int endX = getDescIndexForDataCell(ivColDescs, cell.column);
        int startY = getDescIndexForDataCell(ivRowDescs, ivPivot.row);
        int endY = getDescIndexForDataCell(ivRowDescs, cell.row);

        // wack any selected
        clearSelection();

        // get the start/end indexes
        int xStart, xEnd,  yStart, yEnd;
        // Pivot and target are put in order, so a range can be dragged in any direction.
        if (startY > endY)
        {
            yStart = endY;
            yEnd = startY;
        }
        else
        {
            yStart = startY;
            yEnd = endY;
        }

        if (startX > endX)
        {
            xStart = endX;
            xEnd = startX;
        }
        else
        {
            xStart = startX;
            xEnd = endX;
        }


        // rows first, then columns
        if (ivMultiSelect)
        selectRange(yStart, xStart, yEnd, xEnd);
        else
        {
            // Without multi-select only the far corner of the range is selected.
            JctGridDesc sd = (JctGridDesc)ivRowDescs.elementAt(yEnd);
            JctGridDesc swd = (JctGridDesc)ivColDescs.elementAt(xEnd);
            addSelected(new JctCell(sd.getDataMap(), swd.getDataMap()));
        }

        broadcastSelectEvent(true, getSelectionVector());
    }


    void setPivot(int r, int c)
    {
        ivPivot = new JctCell(r, c);
    }




    void clearGraphicSelection()
    {
        ivSelList = new Hashtable();
    }



    // select the graphical row range xStart..xEnd crossed with
    // the graphical column range yStart..yEnd.
    private void selectRange(int xStart, int yStart, int xEnd, int yEnd)
    {

        JctGridDesc sd, swd;

        for (int i = xStart; i <= xEnd; i++)
        {
            sd = (JctGridDesc)ivRowDescs.elementAt(i);

            for (int k = yStart; k <= yEnd; k++)
            {
                swd = (JctGridDesc)ivColDescs.elementAt(k);
                addSelected(new JctCell(sd.getDataMap(), swd.getDataMap()));
            }
        }
    }


    private void sepAnimBegin(int  x,  int  y,  int  mode)
    {
                        // Separator resize uses XOR drawing. Drawing the same bar twice erases it,
                        // so every draw must be matched by one at the same position.
                        ivLastSepAnimCord.x =  x;// Get origin for animation.
                        ivLastSepAnimCord.y =  y;

                        ivSepAnimDIR =  mode;                        // store the mode.
                        ivSepAnimActive =  true;
                        drawSepAnim(x,  y,  ivSepAnimDIR);    //   Toggle animation.
    }

    private void sepAnimUpdate(int  x,  int  y)
    {
                        // Redraws the previous position first to erase it, then draws at the new
                        // position.
                        drawSepAnim(ivLastSepAnimCord.x,  ivLastSepAnimCord.y,
                                    ivSepAnimDIR); // Clip previous bar.
                        ivLastSepAnimCord.x =  x;       // Get new origin.
                        ivLastSepAnimCord.y =  y;              // Set new origin.
                        drawSepAnim(x,  y,  ivSepAnimDIR);    // Set new RubBar.
    }

    private void sepAnimEnd(int  x,  int  y)
    {
                        // The final XOR draw erases the bar. The size is applied afterwards by the
                        // caller.
                        drawSepAnim(ivLastSepAnimCord.x,  ivLastSepAnimCord.y,
                                    ivSepAnimDIR); // Clip RubBar.
                        ivSepAnimActive =  false; // end XOR animation.
    }

    private void drawSepAnim(int centerX, int centerY, int anchor)
    {
        Dimension dim = this.size();
        Rectangle r = null;
        Graphics g;


        // The bar is 2 * ivSepDraw pixels thick, centered on the mouse, and spans the whole grid
        // height for columns or the whole width for rows.
        if (anchor == DIR_COLUMN)
            r = new Rectangle(centerX - ivSepDraw, 0,
                                   ivSepDraw * 2, dim.height);
                    else
                        r = new Rectangle(0, centerY - ivSepDraw,
                                   dim.width,ivSepDraw *  2);

     g = ivDrawingArea.getGraphics();
     g.setXORMode(Color.white);
     g.fillRect(r.x, r.y, r.width, r.height);
     g.setPaintMode();
     g.dispose();
    }


    // Return the resizable descriptor whose seperator lies within the
    // margin of the given point. Only the header row/column area is checked.
    private JctGridDesc seperatorHitTest(int x, int y, int direction)
    {
        JctCellRectangle rect = this.getViewPort(false);

        int mar = ivSepMargin;
        JctGridDesc rdesc, cdesc;
        int startX, endX;
        int startY, endY;

        if (direction == DIR_COLUMN)
        {
            // Only the columns in the current viewport are checked. The vertical test limits hits
            // to the header row's height.
            for (int i=rect.column; i<= rect.column + rect.numColumns; i++)
            {
                cdesc = (JctGridDesc)ivColDescs.elementAt(i);
                rdesc = (JctGridDesc)ivRowDescs.elementAt(0); // header hunt

                // check the height only for the header row.
                startX = cdesc.getBeginPixel() + cdesc.getSize();
                endX = rdesc.getBeginPixel() + rdesc.getSize();
                // A hit is any point within ivSepMargin pixels on either side of the descriptor's
                // end edge. Non-resizable descriptors, such as the headers set up in init, never
                // match.
                if (x >startX-mar && x < startX + mar &&
                    cdesc.isResizable() && y < endX)
                    return cdesc;
            }

        }
        else
        if (direction == DIR_ROW)
        {
            for (int i=rect.row; i<= rect.row + rect.numRows; i++)
            {
                rdesc = (JctGridDesc)ivRowDescs.elementAt(i);
                cdesc = (JctGridDesc)ivColDescs.elementAt(0);// header hunt

                startY = rdesc.getBeginPixel() + rdesc.getSize();
                endY = cdesc.getBeginPixel() + cdesc.getSize();
                if (y >startY-mar && y < startY + mar &&
                    rdesc.isResizable() && x < endY)
                    return rdesc;
            }
        }

        return null;
    }


    // draws the raised 3D frame used for header cells.
    private void drawHeaderRect(Graphics g, Rectangle r)
    {
       g.setColor(Color.white);

       // top
       g.drawLine(r.x, r.y, r.width + r.x, r.y);
       // left
        g.drawLine(r.x, r.y, r.x, r.y + r.height -1);

        g.setColor(Color.gray);
        // right
        g.drawLine( r.x + r.width - 2, r.y + 1, r.x + r.width -2, r.y + r.height-2);

        // Bottom
        g.drawLine( r.x + 1, r.y + r.height-2, r.width + r.x -1,r.y + r.height-2);

        // bottom
        g.setColor(Color.black);
        g.drawLine(r.x, r.y + r.height -1,  + r.width + r.x -2, r.y + r.height -1);

        // right
        g.drawLine(  r.x + r.width- 1, r.y, r.x +  r.width - 1, r.y + r.height -1);

    }



    private void paintRow(Graphics g, int row, int beginCol, int endCol, Dimension size)
    {
        try {

        Component comp;
        int bound = 0;

        JctCellRectangle hit = new JctCellRectangle(0,0,0,0);
        JctCellRectangle slt = new JctCellRectangle(0,0,0,0);
        JctGridDesc cdesc;
        JctGridDesc rdesc = getRowDescriptor(row);

        // paint content
        for (int column = endCol; column >= beginCol; column--)
        {
            cdesc = getColumnDescriptor(column);

            int i = rdesc.getDataMap();           // static
            int j = cdesc.getDataMap();           // static

            comp = (Component)ivGridData.getAt(i, j);
            if (comp != null)
            {
                int align = JctGridDesc.ALIGN_NONE;
                // Row alignment wins. Column alignment is used only when the row's alignment is
                // ALIGN_NONE.
                if (rdesc.getAlignment() != JctGridDesc.ALIGN_NONE)
                   align = rdesc.getAlignment();
                else
                    align = cdesc.getAlignment();

                // The active text field spans the full cell width and is never shorter than its
                // preferred height, so text is not clipped while editing.
                if (comp == ivActive && comp instanceof TextField)
                {
                    // the edited text field spans the cell width and
                    // at least the cell height.
                    Dimension dim = comp.preferredSize();
                        dim.width = cdesc.getSize();
                        dim.height = Math.max(dim.height, rdesc.getSize());
                        comp.reshape(cdesc.getBeginPixel(), rdesc.getBeginPixel(), dim.width,dim.height);
                }
                else
                    comp.reshape(cdesc.getBeginPixel(), rdesc.getBeginPixel(),
                                 cdesc.getSize(), rdesc.getSize());           // virt.

                if (comp instanceof JctNodeWrap)
                    ((JctNodeWrap)comp).getNode().validate(ivDrawingArea);


                Rectangle view;
                view = comp.bounds();

                // reset the color since a client could have 
                // chnged the last draw.
                g.setColor(Color.black);

                boolean isLabel;
                isLabel = false;
                if (row == 0 || column == 0)
                    isLabel = true;

                // paint the cell contents
                prePaintStaticCell(comp, g, view, align, isLabel);
                
                // now check for selected
                JctCell cell = (JctCell)ivSelList.get(comp);
                if (cell != null)
                {
                    hit.row = cell.row;
                    hit.column = cell.column;
                    // Selection is stored per component. The XOR fill covers the data cell
                    // recorded for that component.
                    highlightCellrect(hit, g, HMODE_XOR);
                }

                // draw edit rect
                if (ivCursor != null && ivCursor.row == i && ivCursor.column == j)
                {
                    slt.row = i;
                    slt.column = j;
                    highlightCellrect(slt, g, HMODE_BORDER);
                }

                // draw border
                // if the style is per cell, allways draw.
                // header cells allways get the header border.
                g.setColor(getBackground());

                if ( (ivDrawBorderStyle == BORDERS_PER_CELL) ||
                     row == 0 || column == 0)
                {
                    if ( (row == 0 || column == 0))
                        drawHeaderRect(g, view);
                    else 
                        g.draw3DRect(bound + view.x,bound + view.y,view.width -1- 2*bound,
                                 view.height-1 - 2* bound, true);
                }

                // vertical
                if ( ( (ivDrawBorderStyle == BORDERS_VERTICAL) ||
                     (ivDrawBorderStyle == BORDERS_BOTH))  && 
                     !(row == 0 || column == 0) )
                {
                    g.setColor(Color.gray);
                    g.drawLine(view.x + view.width - 1, view.y,
                               view.x + view.width -1, view.y + view.height);
                }
                // horizontal
                if ( ( (ivDrawBorderStyle == BORDERS_HORIZONTAL)||
                       (ivDrawBorderStyle == BORDERS_BOTH)) && 
                     !(row == 0 || column == 0) )
                {
                    g.setColor(Color.gray);
                    g.drawLine(view.x, view.y + view.height - 1,
                               view.x + view.width, view.y + view.height -1);
                }

                // add an end cap after the last header cell
                if (column == getNumColumns()-1 && row == 0 && ivEndCapMode)
                {
                    view.x = view.x + view.width;
                    // The cap runs from the last header cell to 10 px past the grid width.
                    view.width = size.width - view.x + 10;

                    g.setColor(Color.lightGray);
                    g.fillRect(view.x, view.y, view.width, view.height);
                    this.drawHeaderRect(g, view);
                }

                // reset the color since a client could have 
                // chnged the last draw.
                g.setColor(Color.black);
            }
        
        } // end column

        }catch (Exception e) { e.printStackTrace(System.out); }
    }
 
    /**
     * owerdraw, special graphics context.
     */
    public synchronized void ownerDraw(Graphics g, Component comp)
    {
        JctGridDesc cdesc, rdesc;
        JctCellRectangle viewRect = getViewPort(false);
        Dimension size = this.size();
        // Row 0 and column 0 sizes are fixed at 10 px and cannot be resized by dragging.
        int row = 0;

        // is the edited location visible?
        if (ivActiveCell != null)
        {
            int hit = 0;
            // The editor stays visible only while both its row and its column are in the viewport.
            // A scrolled-away editor is hidden instead of drawn over other cells.
            for (int i = viewRect.row; i <= viewRect.row + viewRect.numRows; i++)
            {
                rdesc = getRowDescriptor(i);
                if (rdesc.getDataMap() == ivActiveCell.row)
                {
                    hit++;
                    break;
                }
            }

            if (hit == 1)
            {
                for (int i = viewRect.column; i <= viewRect.column + viewRect.numColumns; i++)
                {
                    cdesc = getColumnDescriptor(i);
                    if (cdesc.getDataMap() == ivActiveCell.column)
                    {
                        hit++;
                        break;
                    }
                }
            }

           if (hit == 2)
           {
                 // The editor is a real child component, so it must be shown or hidden explicitly.
                 // The grid's own painting only draws static cell images.
                 ivActive.show();
            }
            else
            {
                 ivActive.hide();
            }
        }

        Insets insets = insets();
        g.translate(insets.left, insets.top);

        row = viewRect.row + viewRect.numRows;

        int empty = 0;
        if (viewRect.numColumns == 0 || viewRect.numRows == 0)
            empty++;

        // normal draw part
        for (; row >= viewRect.row; row--)
        {
            paintRow(g, row, viewRect.column, viewRect.column + viewRect.numColumns, size);
        }

        // draw the column split part
        if (ivSplit.column > 0)
        {
            for (row = viewRect.row + viewRect.numRows; row >= viewRect.row; row--)
                paintRow(g, row, 0, ivSplit.column -1, size);
        }

        // draw the header part - absolute must.
        for (row = 0; row < ivSplit.row; row++)
        {
            paintRow(g, row, viewRect.column, viewRect.column + viewRect.numColumns, size);

            // paint column split
            if (ivSplit.column > 0)
                paintRow(g, row, 0, ivSplit.column -1, size);
        }

        g.translate(-insets.left, -insets.top);

        super.paintG(g);
    }
    
    public void paintG(Graphics g)
    {
        super.paintG(g);
    }

    /**
     * Each flag is cleared before its pass runs, so every request causes at most one sizing pass.
     */
    private void handleAutoLayout()
    {
        if (ivAutoLayoutRows)
        {
            ivAutoLayoutRows = false;
            autoLayoutRowsImpl();
        }
        if (ivAutoLayoutColumns) {
            ivAutoLayoutColumns = false;
            autoLayoutColumnsImpl();
        }
    }



    // highlight the given data cell rectangle either as an XOR
    // selection fill or as a dashed cursor border.
    private void highlightCellrect(JctCellRectangle hit, Graphics g, int mode)
    {
        Rectangle truHit = new Rectangle();

        // Cells whose data indexes fall past the descriptor count are skipped instead of being
        // drawn.
        if (hit.column > ivColDescs.size() ||
            hit.column + hit.numColumns > ivColDescs.size())
            return;

        if (hit.row > ivRowDescs.size() ||
            hit.row + hit.numRows > ivRowDescs.size())
            return;
            
        JctGridDesc sdesc = getDescForDataCell(ivColDescs, hit.column);
        JctGridDesc edesc = getDescForDataCell(ivColDescs, hit.column + hit.numColumns);

        JctGridDesc srdesc = getDescForDataCell(ivRowDescs, hit.row); 
        JctGridDesc erdesc = getDescForDataCell(ivRowDescs, hit.row +  hit.numRows); 

        truHit.x = sdesc.getBeginPixel();
        truHit.y  = srdesc.getBeginPixel();
        truHit.width = edesc.getBeginPixel() + edesc.getSize() - truHit.x;
        truHit.height = erdesc.getBeginPixel() + erdesc.getSize() - truHit.y;

        if (mode == HMODE_XOR)
        {
            Color clr = g.getColor();
            g.setColor(Color.white);
            // XOR against the selection color, so drawing the fill twice restores the original
            // pixels.
            g.setXORMode(ivSelectColor);
            g.fillRect(truHit.x, truHit.y, truHit.width, truHit.height);
            g.setPaintMode();
            g.setColor(clr);
        }
        else
        {
            Color clr = g.getColor();
            g.setColor(Color.black);

            int margin = 1;
            JctDrawUtil.drawDashedRect(g, truHit.x + margin, truHit.y + margin,
                               truHit.width -2 * margin, truHit.height - margin*2, 2);
            g.setColor(clr);
        }
    }

    /**
     * Given an ID, get the desc that matches the chosen data cell.
     * Do a linear seach.
     */
    JctGridDesc getDescForDataCell(Vector v, int dataCell)
    {
        int i = getDescIndexForDataCell(v, dataCell);
        return (JctGridDesc)v.elementAt(i);
    }

   /**
     * Given an ID, get the Index of desc that matches the chosen data cell.
     * Do a linear seach.
     */
    int getDescIndexForDataCell(Vector v, int dataCell)
    {
        JctGridDesc desc;

        for (int i = 0; i < v.size(); i++)
        {
            desc = (JctGridDesc)v.elementAt(i);
            if (desc.getDataMap() == dataCell)
                return i;
        }

        return -1;
    }


    // show or hide the edit component of a cell. when the last flag is
    // set, listeners are told about the lost and gained edit.
    void editMode(Component comp, boolean  isShow, JctCell dex, boolean calledFromDrawingThread)
    {
        if (isShow)
        {
            // The bounds are read before the drawing area is cleared, while comp still has the
            // cell rectangle from paintRow.
            Rectangle r = comp.bounds();
            // Clearing the drawing area keeps at most one live editor child. Any earlier editor is
            // dropped.
            ivDrawingArea.removeAll();

            // Listeners get the lost-edit event for the old cell before ivActiveCell is replaced
            // with the new one.
            if (calledFromDrawingThread && ivActiveCell != null)
            {
                JctGridMessageEvent e = new JctGridMessageEvent(this);
                e.initCellEditLost(new JctCell(ivActiveCell.row, ivActiveCell.column));
                sendEvent(e);
            }

            ivActive = comp;
            ivActiveCell = new JctCell(dex.row, dex.column);

            // Hidden while it is added and reshaped, then shown at its final bounds.
            comp.hide();
            ivDrawingArea.add(comp);
            if (comp instanceof TextField)
            {
                Dimension dim = comp.preferredSize();
                dim.width = r.width;
                dim.height = Math.max(dim.height, r.height);
                comp.reshape(r.x, r.y, dim.width,dim.height);
            }
            else
                comp.reshape(r.x, r.y, r.width, r.height);

            comp.show();
            comp.requestFocus();

            if (calledFromDrawingThread && ivActiveCell != null)
            {
                JctGridMessageEvent e = new JctGridMessageEvent(this);
                e.initCellEditGained(new JctCell(ivActiveCell.row, ivActiveCell.column));
                sendEvent(e);
            }
        }
        else if (!isShow)
        {
            if (calledFromDrawingThread && ivActiveCell != null)
            {
                JctGridMessageEvent e = new JctGridMessageEvent(this);
                e.initCellEditLost(new JctCell(ivActiveCell.row, ivActiveCell.column));
                sendEvent(e);
            }

            ivActive = null;
            ivActiveCell = null;
            // Ending edit detaches the editor. From then on the cell is drawn by paintStaticCell
            // again.
            ivDrawingArea.removeAll();

            ivDrawingArea.invalidate();
            ivDrawingArea.validate();
            ivDrawingArea.repaint();
        }
    }

    private int getTopSplitDistance()
    {
        int count = 0;
        JctGridDesc desc;

        for (int i=0; i<ivSplit.column; i++)
        {
            desc = getColumnDescriptor(i);
            if (desc.isVisible())
                count += desc.getSize();
        }
        return count;
    }


    private int getLeftSplitDistance()
    {
        int count = 0;
        JctGridDesc desc;

        for (int i=0; i < ivSplit.row; i++)
        {
            desc = getColumnDescriptor(i);
            if (desc.isVisible())
                count += desc.getSize();

        }
        return count;
    }


    // compute the range of graphical rows/columns past the split that
    // are visible; wholeOnly restricts the range to fully visible cells.
    private JctCellRectangle getViewPort(boolean wholeOnly)
    {
        Dimension size = this.size();

        // work sapce
        int x, y;
        JctCellRectangle vis = new JctCellRectangle(0,0,0,0);
        JctGridDesc desc;

        // step 1: columns
        int left =  1;               // 1 until the first column is found
        int right = 0;

        for (x = ivSplit.column; x < ivGridData.getNumColumns(); x++)
        {
            desc = (JctGridDesc)ivColDescs.elementAt(x);
            if (desc.getBeginPixel() + desc.getSize() > right && left == 1 && !wholeOnly)
            {
                vis.column = x;
                left = 0;
            }
            else
            {
                if (desc.getBeginPixel() + desc.getSize() > size.width && left == 0 && !wholeOnly)
                {
                    // numColumns counts the descriptors after vis.column. The range is inclusive,
                    // so 0 means one column.
                    vis.numColumns = x - vis.column;
                    break;
                }
                else
                {
                    boolean doCol = false;
                    if (left == 0 && !wholeOnly)
                        doCol = true;
                    else
                        if (desc.getBeginPixel() >= right && left == 1 && wholeOnly)
                        {
                            vis.column = x;
                            left = 0;
                            doCol = true;
                        }
                        else
                            if (desc.getBeginPixel() + desc.getSize() < size.width && left == 0 && wholeOnly)
                                doCol = true;
                            else
                               if (desc.getBeginPixel() + desc.getSize() > size.width)
                                   break;

                    if (doCol)
                        vis.numColumns = x - vis.column;
                } 
            } 
        }


        // step 2: rows
        int top = 0;
        y = ivSplit.row;
        left = 1;

        for (; y < ivGridData.getNumRows(); y++)
        {
            desc = (JctGridDesc)ivRowDescs.elementAt(y);
            if (desc.getBeginPixel() + desc.getSize() > top && left == 1 && !wholeOnly)
            {               // beg row
                vis.row = y;
                left = 0;
            }
            else
            {
                if (desc.getBeginPixel() + desc.getSize() > size.height && left == 0 && !wholeOnly)
                {
                    vis.numRows = y - vis.row;
                    break;
                }
                else
                {
                    boolean doRow = false;
                    if (left == 0 && !wholeOnly)
                        doRow = true;
                    else
                        if (desc.getBeginPixel() >= top && left == 1 && wholeOnly)
                        {
                            vis.row = y;
                            left = 0;
                            doRow = true;
                        }
                        else
                            if (desc.getBeginPixel() + desc.getSize() < size.height && left == 0 && wholeOnly)
                                doRow = true;
                            else
                                if (desc.getBeginPixel() + desc.getSize() > size.height)
                                    break;

                    if (doRow)
                        vis.numRows = y - vis.row;
                }
            }
        }
        return vis;
    }


    // draw the string vertically centered and horizontally aligned in the cell.
    private void paintString(String str, Graphics g, Dimension size, int align)
    {
        if (str == null)
            return;

        ivDrawingArea.getFont();
        Dimension ext = JctDrawUtil.getTextExtent(g, str);
        int x = 0;
        // y is the text baseline, half the cell height plus half the text height. Example: a 25 px
        // cell with 12 px text gives 12 + 6 = 18.
        int y = size.height / 2 + ext.height / 2;

        if (align == JctGridDesc.ALIGN_LEFT)
            x = 0;
        else if (align == JctGridDesc.ALIGN_RIGHT)
            x = size.width - ext.width;
        else if (align == JctGridDesc.ALIGN_CENTER || align == JctGridDesc.ALIGN_NONE)
            x = size.width / 2 - ext.width / 2;

        g.drawString(str, x, y);
    }


    /**
     * Paint the cell below the visible drawing area, then copy the
     * result into the cell's place.
     */
    public void prePaintStaticCell(Component comp, Graphics g, Rectangle r, int align, boolean isLabel)
    {
        Dimension size = ivDrawingArea.size();
        Graphics g1 = g;

        // The cell is first drawn below the visible drawing area, at y = area height, and then
        // copied up into place. The drawing area's buffer border (see updateImageBufferBorder)
        // must be at least as tall as the tallest visible row for this to work.
        g1.translate(r.x, size.height);
        Color clr = g1.getColor();

        // A node's background is ignored. Header labels fall back to light gray and other cells to
        // the grid background.
        if (comp.getBackground() != null && !(comp instanceof JctNodeWrap))
            g1.setColor(comp.getBackground());
        else if (isLabel)
            g1.setColor(Color.lightGray);
        else
            g1.setColor(getBackground());

        g1.fillRect(0, 0, r.width, r.height);
        g1.setColor(comp.getForeground());

        paintStaticCell(comp, g, r, align);

        g1.translate(-r.x, -size.height);
        // Copies the scratch area back to the cell. The vertical offset of -height + r.y moves it
        // from below the area to the cell's own top.
        g1.copyArea(r.x, size.height, r.width, r.height, 0, -size.height + r.y);
        g1.setColor(clr);
    }


    /**
     * Paint the contents of the given component at the graphics origin
     * without showing the component itself.
     */
    public void paintStaticCell(Component comp, Graphics g, Rectangle r, int align)
    {
        Dimension cellSize = new Dimension(r.width, r.height);
        Font oldFont = g.getFont();

        if (comp.getFont() != null)
            g.setFont(comp.getFont());

        // Disabled components are drawn in gray. A component's own foreground does not override
        // this.
        if (!comp.isEnabled())
            g.setColor(Color.gray);

        if (comp instanceof JctGridComponent)
        {
            ((JctGridComponent)comp).paintOnSurface(g, ivDrawingArea, align);
        }
        else if (comp instanceof Checkbox)
        {
            // Checkboxes are drawn as a 10 px box centered in the cell, with an X when checked.
            int box = 10;
            Rectangle b = new Rectangle(r.width / 2 - box / 2, r.height / 2 - box / 2, box, box);
            g.drawRect(b.x, b.y, b.width, b.height);

            if (((Checkbox)comp).getState())
            {
                g.drawLine(b.x, b.y, b.width + b.x, b.height + b.y);
                g.drawLine(b.x, b.height + b.y, b.width + b.x, b.y);
            }
        }
        else if (comp instanceof Label)
        {
            paintString(((Label)comp).getText(), g, cellSize, align);
        }
        else if (comp instanceof Choice)
        {
            paintString(((Choice)comp).getSelectedItem(), g, cellSize, align);
        }
        else if (comp instanceof TextField)
        {
            paintString(((TextField)comp).getText(), g, cellSize, align);
        }
        else if (comp instanceof Jct3DPanel)
        {
            paintString(((Jct3DPanel)comp).getCaption(), g, cellSize, align);
        }
        else if (comp instanceof JctNodeWrap)
        {
            JctNode node = ((JctNodeWrap)comp).getNode();
            Dimension pref = node.preferredSize(this);
            int x = 0;
            int y = cellSize.height / 2 - pref.height / 2;

            if (align == JctGridDesc.ALIGN_LEFT)
                x = 0;
            else if (align == JctGridDesc.ALIGN_RIGHT)
                x = cellSize.width - pref.width;
            else if (align == JctGridDesc.ALIGN_CENTER || align == JctGridDesc.ALIGN_NONE)
                x = cellSize.width / 2 - pref.width / 2;

            g.translate(x, y);
            node.paint(g, ivDrawingArea, true);
            g.translate(-x, -y);
        }
        else if (comp instanceof JctCanvas)
        {
            g.drawImage(((JctCanvas)comp).getImage(), 0, 0, r.width, r.height, ivDrawingArea);
        }
        else if (comp instanceof Button)
        {
            paintString(((Button)comp).getLabel(), g, cellSize, align);
        }
        else if (comp instanceof JctButton)
        {
            paintString(((JctButton)comp).getCaption(), g, cellSize, align);
        }

        g.setFont(oldFont);
    }


    /**
     * Indicates if the given component can be put in edit mode.
     */
    public boolean isEditable(Component comp)
    {
        if (comp instanceof TextComponent)
            return ((TextComponent)comp).isEditable();

        if (comp instanceof Choice)
            return true;

        if (comp instanceof Checkbox)
            return true;

        if (comp instanceof JctButton)
            return true;

        if (comp instanceof Button)
            return true;

        if (comp instanceof JctGridComponent)
            return ((JctGridComponent)comp).isEditable();

        return false;
    }


    public void repaint()
    {
        ivDrawingArea.repaint();
        super.repaint();
    }

/**
 * Repaint within the given number of milliseconds.
 */ 
    public void repaint(long ms)
    {
        ivDrawingArea.repaint(ms);
        super.repaint(ms);
    }

/**
 * Layout the contents of the grid.
 *
 * The drawing area uses a null layout manager since the grid manages all of its own components.
 */
    public void layout()
    {
        // give priority to autoLayout mode,
        // then the scroll bars and the cells.
        handleAutoLayout();
        // The scrollbars are sized before the superclass lays out the children, so the border
        // layout sees which bars are shown.
        updateScrollBars();

         super.layout();
        cellLayout();

        updateImageBufferBorder();
     }


    private void cellLayout()
    {
        JctGridDesc desc;
        int height = 0;
        int offX = 0;
        int offY = 0;

        // Rows before the split row are laid out without the scroll origin, so they stay fixed
        // while the rest scrolls. Their pixel sizes still accumulate into offY, so scrolled rows
        // start below them.
        for (int row =0; row < ivGridData.getNumRows(); row++)
        {
            desc = (JctGridDesc)ivRowDescs.elementAt(row);
            if (row >= ivSplit.row && desc.isVisible())
            {
                height = desc.getSize();
                desc.setBeginPixel(offY + ivOrigin.y);
                offY += height;
            }
            else
            if (desc.isVisible())
            {
                height = desc.getSize();
                desc.setBeginPixel(offY);
                offY += height;
            }
            else
                desc.setBeginPixel(-10000);
        }
        
        for (int column =0; column < ivGridData.getNumColumns(); column++)
        {
            desc = (JctGridDesc)ivColDescs.elementAt(column);
            if (column >= ivSplit.column && desc.isVisible())
            {
                desc.setBeginPixel(offX + ivOrigin.x);
                offX += desc.getSize();
            }
            else
            if (desc.isVisible())
            {
                desc.setBeginPixel(offX);
                offX += desc.getSize();
            }
            else
                desc.setBeginPixel(-10000);
        }


        // the buffer border depends on the new row sizes
        updateImageBufferBorder();

        updateScrollBars();

    }


    private void updateImageBufferBorder()
    {
        Dimension size = ivDrawingArea.size();

        JctCellRectangle vis = this.getViewPort(false);
        JctGridDesc desc;
        int row,  height = 0;

        for (row = vis.row; row <= vis.row + vis.numRows; row++)
        {
            desc = this.getRowDescriptor(row);
            height = Math.max(desc.getSize(), height);
        }

        desc = this.getRowDescriptor(0);
        height = Math.max(desc.getSize(), height);

        // The buffer height is the tallest visible row or the header row, whichever is larger.
        // That is the space prePaintStaticCell needs below the visible area.
        ivDrawingArea.setBufferBorder(new Dimension(0, height));
    }


    void sort(int left, int right)
    {
    }


    private void compare(Component comp1, Component comp2)
    {
    }


    public void beginOperations()
    {
        ivOperations = true;
    }

    public void endOperations()
    {
        ivOperations = false;
        refresh();
    }


// refresh if not doing and operation.
// repaint the grid also
    public void refresh()
    {
        // Layout and repaint are skipped between beginOperations and endOperations. endOperations
        // does them once.
        if (!ivOperations)
        {
            cellLayout();   // relayout cells.
            repaint();      // paint em!
        }
    }


    /**
     * Sum of visible descriptor sizes. The scrollbars compare this against the available size.
     */
    public Dimension minimumSize()
    {
       int w = 0;
       int h = 0;

       JctGridDesc desc;
       for (int i=0; i<ivGridData.getNumRows(); i++)
       {
           desc = (JctGridDesc)ivRowDescs.elementAt(i);
           if (desc.isVisible())
               h += desc.getSize();
       }

       for (int i=0; i<ivGridData.getNumColumns(); i++)
       {
           desc = (JctGridDesc)ivColDescs.elementAt(i);
           if (desc.isVisible())
               w += desc.getSize();
       }

       return new Dimension(w, h);
    }
    

    public Dimension preferredSize()
    {
        return minimumSize();
    }

    
    public void setBackground(Color clrs)
    {
        if (ivDrawingArea != null)
            ivDrawingArea.setBackground(clrs);
        super.setBackground(clrs);
    }

 /**
  * Update the scrollbars, based on the minimum size
  * required by the client area, and the size
  * available to the grid.
  *
  * This method is called whenver col/row layout/size changes occur.
  */
    private void updateScrollBars()
    {
        Dimension size = this.size();

        boolean needVert = false;
        boolean needHoriz = false;
        int sbwidth = ivVScroll.preferredSize().width;
        int sbheight = ivHScroll.preferredSize().height;
        Dimension min = this.minimumSize();

        // A second scrollbar is needed only if the space taken by the first one makes the other
        // dimension overflow. Example: content 500x290 in a 400x300 area with a 16 px bar. Width
        // overflows, leaving 284 px of height for 290 px of content, so the vertical bar is needed
        // too.
        if (min.width > size.width)
        {
            needHoriz = true;
            if (min.height > size.height - sbheight)
                needVert = true;
            else
                needVert = false;
        }
        else
        if (min.height > size.height)
        {
            needVert = true;
            if (min.width > size.width - sbwidth)
                needHoriz = true;
            else
                needHoriz = false;
        }

        if (needHoriz)
        {
            // The local size is reduced so that later ranges and increments are based on the area
            // actually left for cells.
            size.height -= sbheight;            // the horizontal bar takes height

            if (!ivHScroll.isShowing())
            {
                ivHScroll.show();
                ivHScroll.invalidate();
            }
        }

        if (needVert)
        {
            size.width -= sbwidth;    // the vertical bar takes width

            if (!ivVScroll.isShowing())
            {
                ivVScroll.show();
                ivVScroll.invalidate();
            }
        }

        updateScrollbar(ivHScroll, min.width, size.width);
        updateScrollbar(ivVScroll, min.height, size.height);

        // jct: based on visible
        ivHScroll.setLineIncrement(size.width /5);
        ivHScroll.setPageIncrement(size.width - size.width/5);

        ivVScroll.setLineIncrement(size.height /5);
        ivVScroll.setPageIncrement(size.height - size.height/5);

       // we want our origin to start full left.
        if (ivVScroll.isVisible())
            ivOrigin.y = -ivVScroll.getValue();
        else
            ivOrigin.y = 0;

        if (ivHScroll.isVisible())
            ivOrigin.x = -ivHScroll.getValue();
      else
            ivOrigin.x = 0;
    }


    // set the range of one scrollbar for the given total and visible
    // extents, or hide it when everything fits.
    private void updateScrollbar(JctScrollbar bar, int total, int visible)
    {
        if (total > visible)
        {
            // The scroll range runs from 0 to the overflow. Example: total 1000 and visible 400
            // give a maximum of 600 and a thumb of 600 * 400 / 1000 = 240.
            int max = total - visible;        // available for scrolling
            bar.setMaximum(max);
            bar.setVisible((int)(max * ((float)visible / total)));
            bar.setLineIncrement(visible /4);
            bar.setPageIncrement(visible /2);

            // The value is clamped because the range may have shrunk below the current position
            // after a resize or delete.
            if (bar.getValue() > bar.getMaximum())
                bar.setValue(bar.getMaximum());
            else if (bar.getValue() < bar.getMinimum())
                bar.setValue(bar.getMinimum());
        }
        else
        {
            if (bar.isShowing())
                invalidate();

            bar.hide();
            // A hidden bar is reset to 0, so the origin returns to the start when everything fits.
            bar.setValue(0);
        }
    }


    private void updateScrollBars1()
    {
      Dimension size = this.size();
        Dimension min = this.minimumSize();

        if (min.width > size.width)
            size.height -= ivHScroll.size().height;

        if (min.height > size.height)
            size.width -= ivVScroll.size().width;

        JctDrawUtil.updateScrollBar(this, ivVScroll, 0, min.height, size.height);
        JctDrawUtil.updateScrollBar(this, ivHScroll, 0, min.width, size.width);

        // jct: based on visible
        ivHScroll.setLineIncrement(size.width /5);
        ivHScroll.setPageIncrement(size.width - size.width/5);

        ivVScroll.setLineIncrement(size.height /5);
        ivVScroll.setPageIncrement(size.height - size.height/5);

       // we want our origin to start full left.
        if (ivVScroll.isVisible())
            ivOrigin.y = -ivVScroll.getValue();
        else
            ivOrigin.y = 0;

        if (ivHScroll.isVisible())
            ivOrigin.x = -ivHScroll.getValue();
      else
            ivOrigin.x = 0;
    }

    
    JctCell getLastClick()
    {
        return ivLastClick;
    }




    // cartesian framwork
    private Vector ivColDescs = new Vector();
    private Vector ivRowDescs = new Vector();
    private Point ivOrigin = new Point(0,0);

    private int ivSepMargin = 6;
    private int ivSepDraw = 2;
    private boolean ivSepAnimActive = false;
    private int ivSepAnimDIR;
    private Point ivLastSepAnimCord = new Point(0,0);
    private JctGridDesc ivSepAnimDesc;
    private Component ivLastHit;
    private JctCell ivLastCellHit = new JctCell(0,0);



    private int ivFlags;




    // drawing related:
    private JctOwnerDrawPanel ivDrawingArea;

    private JctScrollbar ivHScroll;
    private JctScrollbar ivVScroll;

    private int ivDefRowSize = 25;
    private int ivDefColSize = 120;


     // selection
 private Hashtable ivSelList = new Hashtable();

    private boolean ivMultiSelect = false;

    private boolean ivOperations = false;

    private JctCell ivPivot;              // current pivot

    // swap stuff
    private boolean ivSwapActive = false;
    private int ivSwapMode;
    private int ivSwapStart;
    private int ivSwapEnd;

    private boolean ivSwapAnimEnable = true;
    private boolean ivAutoSwap = true;
    private JctCell ivCursor = new JctCell(0,0);

    private boolean ivColSelFixed = true;


    private int ivEditMode = MODE_EDIT_SECOND_CLICK;

    private JctGridSorter ivSorter;
    private JctCell ivSplit = new JctCell(1,1);


    private boolean ivLastDownWasLeft = false;
    private JctCell ivLastClick;
    private Component ivActive;
    private JctCell ivActiveCell;

    private boolean ivFullGridMode;
    private JctEventDeliveryUtil ivPostMan = new JctEventDeliveryUtil();

    private int ivDrawBorderStyle = BORDERS_PER_CELL;

    private int ivBlankSpacer = 2;

    private boolean ivShowExample = false;
    private boolean ivEndCapMode = false;

    private int ivAutoNavFlags = -1;

    private String ivRowSelString;
    private String ivColumnSelString;
    private boolean ivAutoLayoutRows = false;
    private boolean ivAutoLayoutColumns = false;

    private Color ivSelectColor = Color.black;
 }
