/*
 * Shows a tree of JctNode objects that hang under a hidden, always-expanded root node. In icon,
 * list and tree modes the nodes are painted on an owner-draw panel; in the two details modes they
 * are copied into a JctGrid, and a CardLayout switches between the two. layout() places every node
 * with the layout routine for the current mode, then sizes the scrollbars from the content extent;
 * painting shifts by ivOrigin, which holds the negated scrollbar values. The flags
 * ivTreeLayoutDirty, ivGridDirty and ivScrollbarsDirty put off rebuilding the flat tree list, the
 * grid rows and the scroll ranges until layout or updateGridView next runs. handleEvent turns
 * mouse, key and scroll input from the draw area, grid and scrollbars into selection, cursor and
 * expand/collapse changes. It reports those as LIST_SELECT/LIST_DESELECT events and listener
 * messages, with this container as the target.
 */
package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.image.ImageObserver;
import java.util.Vector;

/**
 * Container that shows a set of JctNode objects as small icons, large icons,
 * a list, a details grid, a tree or a details tree, and scrolls its contents
 * when they are larger than the container.
 */

public class JctViewContainer extends JctPanel implements JctOwnerDrawable, JctDragDropListener {
    
    /**
     * Display modes taken by setMode. Large icons get 32x32 images and 40-pixel gaps; every other
     * mode gets 16x16 images with a 15-pixel horizontal and 5-pixel vertical gap.
     */
    public final static int MODE_SMALL_ICONS = 1;
    public final static int MODE_LARGE_ICONS = 2;
    public final static int MODE_LIST = 3;
    public final static int MODE_DETAILS = 4;
    public final static int MODE_TREE = 5;
    public final static int MODE_DETAILS_TREE = 6;
    
    /**
     * Bit flags kept in ivAutoFlags. handleEvent tests them only in tree mode: the tree-handle bit
     * lets a press on a node's handle toggle it, and the double-click bit lets a double press
     * toggle it.
     */
    public final static int FLAG_AUTO_DBL_CLICK = 1;
    public final static int FLAG_AUTO_TREE_HANDLE_CLICK = 2;
    public final static int FLAG_AUTO_CLICK = 4;
    /**
     * The three bits ORed together give 7, which is the default value of ivAutoFlags.
     */
    public final static int FLAG_AUTO_ALL = FLAG_AUTO_DBL_CLICK | FLAG_AUTO_TREE_HANDLE_CLICK | FLAG_AUTO_CLICK;
    
    /**
     * Values for setDetailsAutoLayout. On each grid rebuild, updateGridView calls the grid's
     * autoLayout, autoLayoutRows or autoLayoutColumns for BOTH, ROWS or COLUMNS, and calls none of
     * them for NONE, which is the default.
     */
    public final static int AUTO_LAYOUT_NONE = 1;
    public final static int AUTO_LAYOUT_ROWS = 2;
    public final static int AUTO_LAYOUT_COLUMNS = 3;
    public final static int AUTO_LAYOUT_BOTH = 4;
    
    /**
     * Sort mode values that setSortMode stores and getSortMode returns.
     */
    final static int SORT_NONE = 1;
    final static int SORT_ALPABETIC = 2;
    final static int SORT_DETAIL_COLUMN = 3;
    
    /**
     * Every constructor passes false to JctPanel and then runs init; this one starts in tree mode
     * with one details column.
     */
    public JctViewContainer() {
        super(false);
        init(MODE_TREE, 1);
    }
    
    public JctViewContainer(int ivMode) {
        super(false);
        init(ivMode, 1);
    }
    
    /**
     * numDetailColumns is passed to the JctGrid constructor, and init then sets up grid columns 1
     * through numDetailColumns.
     */
    public JctViewContainer(int ivMode, int numDetailColumns) {
        super(false);
        init(ivMode, numDetailColumns);
    }
    
    // only called in constructor
    void init(int ivMode, int numDetailColumns) {
        // Children are built in a fixed order: hidden root, draw area, grid, scrollbars, and
        // setMode last. setMode reaches ivCenterCard, ivGridView, both scrollbars and ivNodes, so
        // calling it earlier would hit null fields.
        setDragDropEnabled(false);
        setOverCursorActive(true);
        // super.setLayout is needed because this class's own setLayout ignores its argument. The
        // BorderLayout puts the card panel at Center and the scrollbars at South and East.
        super.setLayout(new BorderLayout());
        ivCenterPanel = new Panel();
        ivCenterCard = new CardLayout();
        ivCenterPanel.setLayout(ivCenterCard);
        // The hidden root gets zero bounds and stays expanded, so recursiveHitTest and layoutTree
        // always descend into it. The visible top-level nodes are its children.
        ivNodes = new JctNode("", null);
        ivNodes.reshape(0,0,0,0);
        ivNodes.setExpanded(true);
        ivNodes.setContainer(this);
        // The draw area and grid do not exist yet at this point. setBackground checks them for
        // null, so only this panel receives the color here.
        setBackground(Color.lightGray);
        ivDrawArea = new JctOwnerDrawPanel(this);
        ivDrawArea.addJctDragAndDropListener(this);
        // CardLayout.first and last follow the order in which cards were added, not their names.
        // So first() shows the draw area added here, and last() shows the grid added below.
        ivCenterPanel.add("2",ivDrawArea);
        ivGridView = new JctGrid(0,numDetailColumns);
        ivGridView.setDrawBorderStyle(JctGrid.BORDERS_NONE);
        ivCenterPanel.add("1",ivGridView);
        // Grid row 0 is the header row: it is centered, not selectable, and holds Label headers.
        // Column 0 is hidden; column 1 holds the node wrappers; detail values go in columns 2 and
        // up.
        ivGridView.getRowDescriptor(0).setSize(25);
        ivGridView.getColumnDescriptor(0).setSize(25);
        ivGridView.getColumnDescriptor(0).setVisible(false);
        ivGridView.setMultiSelect(true);
        ivGridView.getRowDescriptor(0).setAlignment(JctGridDesc.ALIGN_CENTER);
        ivGridView.getRowDescriptor(0).setSelectable(false);
        ivGridView.setEndCap(true);
        // The node column header is a plain Label titled "Nodes", given the same light gray as the
        // headers that addDetailsColumn creates.
        ivGridView.setAt(0,1,new Label("Nodes"));
        ivGridView.getAt(0,1).setBackground(Color.lightGray);
        ivGridView.getColumnDescriptor(1).setSize(200);
        // Grid columns 1 through numDetailColumns are left-aligned and have their column selector
        // turned off.
        for(int i=1; i<=numDetailColumns; i++) {
            ivGridView.getColumnDescriptor(i).setAlignment(JctGridDesc.ALIGN_LEFT);
            ivGridView.getColumnDescriptor(i).setSelectorActive(false);
        }
        for(int i=2; i<=numDetailColumns; i++ ) {
            ivGridView.getColumnDescriptor(i).setSelectorActive(false);
        }
        add("Center",ivCenterPanel);
        // Both scrollbars start with range 0 to 100 and a visible amount of 20, until
        // updateScrollBars resets them from ivVirtualSize.
        ivHScroll = new JctScrollbar(Scrollbar.HORIZONTAL,0,20,0,100);
        ivVScroll = new JctScrollbar(Scrollbar.VERTICAL,0,20,0,100);
        add("South",ivHScroll);
        add("East",ivVScroll);
        // At this point ivShowExample is still false, so the setShowExample call at the end of
        // setMode does nothing during construction.
        setMode(ivMode);
    }
    
    void setSortMode(int ivSortMode) {
        this.ivSortMode = ivSortMode;
    }
    
    int getSortMode() {
        return ivSortMode;
    }
    
    /* Fills the container with example nodes, or removes them again.
     */
    public void setShowExample(boolean ivShowExample) {
        // Turning the example on rebuilds it on every call, even if it is already shown. Turning
        // it off clears the nodes only when the example was on, so user nodes survive
        // setShowExample(false). setMode passes the current value, so a shown example is rebuilt
        // for the new mode.
        if(ivShowExample==true) {
            buildExample();
        }
        else {
            if(this.ivShowExample!=false) {
                removeAll();
                refresh();
            }
        }
        this.ivShowExample = ivShowExample;
    }
    
    private void buildExample() {
        int PAD = 3;
        // createImage returns null while the component has no peer; the example nodes then have
        // no image.
        Image pic = createImage(32,32);
        // Draws a red 16x16 square centered in the 32x32 image: 32 minus twice the border of 8
        // gives 16, placed at offset 8.
        if(pic != null) {
            Graphics g = pic.getGraphics();
            int size = 32;
            int border = 8;
            g.setColor(Color.red);
            g.fillRect(border, border, size-2*border, size-2*border);
            g.dispose();
        }
        
        // Tree mode builds one root with 5 children, each with 5 children of its own, for 31 nodes
        // in all. Every other mode adds 5 top-level nodes.
        if(ivMode==MODE_TREE) {
            removeAll();
            JctNode root = new JctNode("Root",pic);
            setRoot(root);
            for(int i=0; i<5; i++ ) {
                JctNode c = new JctNode("Child of Root " + i, pic);
                root.addChild(c);
                for(int j=0; j<5; j++ ) {
                    JctNode c2 = new JctNode(""+j + "Child of " + i, pic );
                    c.addChild(c2);
                }
            }
        } else {
            removeAll();
            for(int i=0; i<5; i++ ) {
                JctNode c = new JctNode("List Node " + i, pic);
                addNode(c);
            }
        }
        refresh();
    }
    
    public boolean getShowExample() {
        return ivShowExample;
    }
    
    /**
     * Set the layout manager of the container.
     * JctViewContainer ignores layout managers.
     * This function is redefined to do nothing.
     */
    public void setLayout(LayoutManager mgr) {
    }
    
    /**
     * Add a new JctViewContainerMessageListener.
     * The listener receives the messages sent through sendEvent.
     */
    public void addJctViewContainerMessageListener(JctViewContainerMessageListener listener) {
        // Registration goes through the shared JctEventDeliveryUtil, which also delivers the
        // events passed to sendEvent.
        ivPostMan.addListener(listener,new JctViewContainerMessageEvent(this));
    }
    
    /**
     * Remove a previously registered JctViewContainerMessageListener.
     */
    public void removeJctViewContainerMessageListener(JctViewContainerMessageListener listener) {
        ivPostMan.removeListener(listener,new JctViewContainerMessageEvent(this));
    }
    
    /**
     * Send the event to all registered listeners through the JctEventDeliveryUtil.
     */
    protected void sendEvent(JctViewContainerMessageEvent ivPostEvent) {
        ivPostMan.sendEvent(ivPostEvent);
    }
    
    /**
     * Forward a drag and drop event from the drawing area to the listeners,
     * with this container as its source.
     */
    public void jctDragDrop(JctDragDropEvent dnd) {
        // A copy is sent, rather than dnd itself, so that listeners see this container as the
        // source instead of the inner draw panel. Subtype, description, topic and x/y are copied
        // unchanged, without the ivOrigin shift that translateToTreeCoordinates applies.
        JctDragDropEvent dnd2 = new JctDragDropEvent(this);
        dnd2.setTheInfo(dnd.getSubType(),dnd.getDescription(),dnd.getTopic());
        dnd2.setXY(dnd.getX(),dnd.getY());
        // The copy can go through sendEvent because a JctDragDropEvent is accepted where a
        // JctViewContainerMessageEvent is expected.
        sendEvent(dnd2);
    }
    
    /*****************************************************************************************************
     * NODE INTERFACE
     *****************************************************************************************************
     */
    
    /**
     * Set whether multiple nodes can be selected.
     * The setting is also forwarded to the details grid.
     */
    public void setMultiSelect(boolean ivMultiSelect) {
        // The field controls shiftSelect, ctrlSelect and unionSelect in the draw-area modes, while
        // the grid applies the same setting in the details modes. Note that setMode(MODE_TREE)
        // turns multi-select back on.
        this.ivMultiSelect = ivMultiSelect;
        ivGridView.setMultiSelect(ivMultiSelect);
    }
    
    public boolean getMultiSelect() {
        return ivMultiSelect;
    }
    
    /**
     * Add a node.
     * If it is the first node added then make it the
     * node cursor to start keyboard navigation. Set default image size for node
     * and type of node.
     */
    public JctNode addNode(JctNode node, int index) {
        // The first-node test is true only when the container was empty before this insert. Tree
        // mode falls into the regular-icon branch here, but layoutChildren2 switches every
        // laid-out node to tree icons. Only the layout and grid are marked dirty; nothing is
        // repainted.
        ivNodes.insertChildAt(node, index);
        if(ivNodes.getNumChildren()==1) ivCursor = node;
        if(ivMode==MODE_LARGE_ICONS) {
            node.setMode(JctNode.MODE_LARGE_ICON);
        } else if(ivMode==MODE_DETAILS_TREE) {
            node.setMode(JctNode.MODE_TREE_ICON);
        }
        else {
            node.setMode(JctNode.MODE_REGULAR_ICON);
        }
        node.setImageSize(ivIconSize);
        ivGridDirty = true;
        layoutDirty();
        return node;
    }
    
    /**
     * Add a node.
     * If it is the first node added then make it the
     * node cursor to start keyboard navigation. Set default image size for node
     * and type of node.
     */
    public synchronized JctNode addNode(JctNode node) {
        // Same as the indexed version but appends at the end. The new node's mode and image size
        // follow the container's current mode and ivIconSize.
        ivNodes.addChild(node);
        if(ivNodes.getNumChildren()==1) ivCursor = node;
        if(ivMode==MODE_LARGE_ICONS) {
            node.setMode(JctNode.MODE_LARGE_ICON);
        } else if(ivMode==MODE_DETAILS_TREE) {
            node.setMode(JctNode.MODE_TREE_ICON);
        }
        else {
            node.setMode(JctNode.MODE_REGULAR_ICON);
        }
        node.setImageSize(ivIconSize);
        ivGridDirty = true;
        layoutDirty();
        return node;
    }
    
    
    /**
     * Remove a node.
     * Removes the numbered top level node.
     */
    public synchronized void removeNode(int index) {
        // index counts only the children of the hidden root. Nested nodes are removed through
        // their own parent node.
        ivNodes.removeChildAt(index);
        ivGridDirty = true;
        layoutDirty();
        repaint(10);
    }
    
    public synchronized void removeAll() {
        // The selected node and the cursor are cleared as well, so that neither keeps pointing at
        // a detached node.
        ivNodes.removeAllChildren();
        ivSelectedNode = null;
        ivCursor = null;
        ivGridDirty = true;
        layoutDirty();
        repaint(10);
    }
    
    /**
     * Get the node at the index passed in.
     * this function is synchronized in case an application has a model driven design
     * where by the model uses threads.
     *
     */
    public synchronized JctNode getNodeAt(int index) {
        // Only direct children of the hidden root are indexed here. In tree mode, index 0 is the
        // node passed to setRoot, and its descendants cannot be reached through this method.
        return ivNodes.getChildAt(index);
    }
    
    /**
     * Get the total number of nodes.
     * this function is synchronized in case an application has a model driven design
     * where by the model uses threads.
     *
     */
    public synchronized int getNumNodes() {
        return ivNodes.getNumChildren();
    }
    
    public synchronized JctNode getRoot() {
        // The root is simply the first top-level node, or null when the container is empty.
        if(ivNodes.getNumChildren()>0)
            return ivNodes.getChildAt(0);
        else
            return null;
    }
    
    public synchronized void setRoot(JctNode root) {
        // After the clear, addNode sees exactly one child, so root also becomes the keyboard
        // cursor.
        ivNodes.removeAllChildren();
        addNode(root);
        layoutDirty();
        repaint(10);
    }
    
    /*
     * Draw Highlight
     */
    public void setDropHighlight(JctNode ivDropHighlight) {
        // Repaints only when the highlighted node actually changes. paintNode fills that node's
        // bounds in XOR mode, and passing null removes the highlight.
        if(this.ivDropHighlight!=ivDropHighlight) {
            this.ivDropHighlight = ivDropHighlight;
            repaint(10);
        }
    }
    
    public JctNode getDropHighlight() {
        return ivDropHighlight;
    }
    
    /*****************************************************************************************************
     * DETAIL / GRID INTERFACE
     *****************************************************************************************************/
    
    // detail complex interface
    public synchronized void addDetailsColumn(int column) {
        // Public column numbers are grid columns minus one. Column 0 is the node-name column (grid
        // column 1), and column k is detail index k-1 (grid column k+1), the same cell where
        // updateGridView puts that detail. Column 0 is refused here; for example,
        // addDetailsColumn(2) inserts grid column 3 with the header "Detail".
        if(column==0) return;
        ivGridView.insertColumn(column+1);
        ivGridView.getColumnDescriptor(column+1).setAlignment(JctGridDesc.ALIGN_LEFT);
        ivGridView.getColumnDescriptor(column+1).setSelectorActive(false);
        ivGridView.setAt(0,column+1,new Label("Detail"));
        ivGridView.getAt(0,column+1).setBackground(Color.lightGray);
        ivGridDirty = true;
    }
    
    public synchronized void removeDetailsColumn(int column) {
        // Uses the same offset as addDetailsColumn, so removeDetailsColumn(1) deletes grid column
        // 2. Column 0, the node column, is refused.
        if(column==0) return;
        ivGridView.deleteColumn(column+1);
        ivGridDirty = true;
    }
    
    public synchronized int getNumDetailsColumns() {
        // Only the hidden column 0 is subtracted, so the count includes the node-name column. A
        // grid with columns 0 to 3 returns 3, which is public columns 0 to 2.
        return ivGridView.getNumColumns()-1;
    }
    
    public Vector getDetailsColumnState() {
        Vector state = new Vector();
        // Stores one Integer per grid column, hidden column 0 included. So the Vector returned has
        // getNumColumns() entries in grid order.
        for(int column=0; column<ivGridView.getNumColumns(); column++) {
            int dataMap = ivGridView.getColumnDescriptor(column).getDataMap();
            state.addElement(new Integer(dataMap));
        }
        return state;
    }
    
    public void setDetailsColumnState(Vector state) {
        // state must hold an Integer for each grid column. A shorter Vector makes elementAt throw
        // ArrayIndexOutOfBoundsException, and any other element type throws ClassCastException.
        for(int column=0; column<ivGridView.getNumColumns(); column++) {
            int dataMap = ((Integer)state.elementAt(column)).intValue();
            ivGridView.getColumnDescriptor(column).setDataMap(dataMap);
        }
        ivGridDirty = true;
        repaint(10);
    }
    
    /* detail simple interface
     */
    public synchronized void setDetailsColumnHeader(int column, Component header) {
        // The header goes in grid column column+1. It is given light gray only when getBackground
        // returns null, to match the built-in headers.
        ivGridView.setAt(0,column+1,header);
        if(header.getBackground()==null)
            header.setBackground(Color.lightGray);
    }
    
    public synchronized Component getDetailsColumnHeader(int column) {
        return ivGridView.getAt(0,column+1);
    }
    
    public synchronized void setDetailsColumnSize(int column, int size) {
        // Size and alignment for public column n act on grid column n+1, so column 0 sizes the
        // node-name column.
        ivGridView.getColumnDescriptor(column+1).setSize(size);
    }
    
    public synchronized int getDetailsColumnSize(int column) {
        return ivGridView.getColumnDescriptor(column+1).getSize();
    }
    
    public synchronized void setDetailsColumnAlign(int column, int align) {
        ivGridView.getColumnDescriptor(column+1).setAlignment(align);
    }
    
    public synchronized int getDetailsColumnAlign(int column) {
        return ivGridView.getColumnDescriptor(column+1).getAlignment();
    }
    
    public synchronized void setDetailsColumnHeaderAlign(int align) {
        // Alignment is set on the whole header row 0, so it applies to every column header at
        // once.
        ivGridView.getRowDescriptor(0).setAlignment( align);
    }
    
    public synchronized int getDetailsColumnHeaderAlign() {
        return ivGridView.getRowDescriptor(0).getAlignment();
    }
    
    /*  Set auto layout of rows in details mode
     */
    public void setDetailsAutoLayout(int autoLayout) {
        // Only marks the grid dirty, so the new setting applies at the next rebuild;
        // detailsRefresh applies it at once.
        ivAutoLayoutDetails = autoLayout;
        ivGridDirty = true;
    }
    
    public int getDetailsAutoLayout() {
        return ivAutoLayoutDetails;
    }
    
    /* Use JctNodeSorter to sort the recods. notice it sorts the node container.
     * param column column is the column to sort by.
     * param asending is true to sort asending.
     */
    public void sortByDetailsColumn(int column, boolean ascending) {
        // The sorter reorders the children of ivNodes in place, so getNodeAt indices change
        // afterwards. Column 0 sorts the nodes themselves (not in detail mode); column k sorts by
        // detail index k-1, matching the public column numbering.
        ivNodeSorter.setParentNode(ivNodes);
        ivNodeSorter.setAscending(ascending);
        if(column==0) {
            ivNodeSorter.setDetailMode(false);
            ivNodeSorter.sort();
        }
        else {
            ivNodeSorter.setDetailMode(true);
            ivNodeSorter.setDetailIndex(column-1);
            ivNodeSorter.sort();
        }
        // The grid is marked dirty so that it shows the new order.
        ivGridDirty = true;
        // updateGridView rebuilds only in the details modes. Other modes get no layout request
        // here, so nodes keep their old positions until the next layout.
        updateGridView();
    }
    
    /* Get the grid view split coordinates from the details view grid.
     */
    public JctCell getDetailsSplit() {
        // Converts the grid column to public numbering; setDetailsSplit adds the one back, so the
        // two round-trip. For example, a grid split at (0,2) is reported as (0,1).
        JctCell cell = ivGridView.getSplit();
        return new JctCell(cell.row,cell.column-1);
    }
    
    /* Set the split location on the details view grid.
     */
    public void setDetailsSplit(JctCell here) {
        JctCell split = new JctCell(here.row,here.column+1);
        ivGridView.setSplit(split);
        ivGridDirty = true;
        refresh();
    }
    
    /**
     * Returns -1 when the grid has no recorded click, otherwise the public column number. That
     * includes header clicks, which isDetailsColumnClickHeader tells apart.
     */
    public int getDetailsColumnClicked() {
        JctCell clicked = ivGridView.getLastClick();
        if(clicked==null)
            return -1;
        else
            return clicked.column-1;
    }
    
    /**
     * returns True if user clicks in header when in details mode.
     */
    public boolean isDetailsColumnClickHeader() {
        JctCell clicked = ivGridView.getLastClick();
        if(clicked==null||clicked.row!=0) {
            return false;
        }
        else
            return true;
    }
    
    
    public JctNode getDetailsNodeClicked() {
        JctCell clicked = ivGridView.getLastClick();
        if(clicked!=null ) {
            // Always reads column 1 of the clicked row, so a click anywhere in a row yields that
            // row's node. Header rows hold a Label, not a JctNodeWrap, so they yield null.
            Component node = ivGridView.getAt(clicked.row,1);
            if(node instanceof JctNodeWrap) {
                return ((JctNodeWrap)ivGridView.getAt(clicked.row,1)).getNode();
            }
        }
        return null;
    }
    
    public Component getLastDetailsComponentClicked() {
        return ivGridView.getLastHitComponent();
    }
    
    public void setDetailsBorderStyle(int theStyle) {
        ivGridView.setDrawBorderStyle(theStyle);
    }
    
    public int getDetailsBorderStyle() {
        return (ivGridView.getDrawBorderStyle());
    }
    
    public void setAllDetailsRowSelect(boolean select) {
        // Read by handleEvent, updateGridSelected and updateGridView. When true, a selected node's
        // detail cells are added to the grid selection along with its name cell.
        ivAllRowSelected = select;
    }
    
    public boolean isAllDetailsRowSelect() {
        return ivAllRowSelected;
    }
    
    /*****************************************************************************************************
     *
     *****************************************************************************************************/
    
    public void setPreloadImages(boolean ivPreloadImages) {
        // When set, paintNode blocks in a MediaTracker wait until each node's image has fully
        // loaded before painting it.
        this.ivPreloadImages = ivPreloadImages;
    }
    
    public boolean isPreloadImages() {
        return ivPreloadImages;
    }
    
    /**
     * Set the display mode, see the MODE_ constants.
     * Large icons use 32x32 images, all other modes 16x16.
     *
     */
    public synchronized void setMode(int ivMode) {
        // Large icons show the draw area. The details modes mark the grid dirty, show the grid
        // card and rebuild the grid. Small icons, list and tree show the draw area and force a
        // tree relayout, and tree mode also forces multi-select on. updateScrollBars does nothing
        // unless layout has set ivScrollbarsDirty.
        if( ivMode == MODE_LARGE_ICONS ) {
            ivCenterCard.first(ivCenterPanel);
            setMode(ivMode,new Dimension(32,32));
            updateScrollBars();
        }
        else if(ivMode == MODE_DETAILS || ivMode== MODE_DETAILS_TREE ) {
            ivGridDirty = true;
            ivCenterCard.last(ivCenterPanel);
            setMode(ivMode,new Dimension(16,16));
            updateGridView();
        }
        else {
            ivCenterCard.first(ivCenterPanel);
            setMode(ivMode,new Dimension(16,16));
            ivTreeLayoutDirty = true;
            updateScrollBars();
            if(ivMode==MODE_TREE)
                setMultiSelect(true);
        }
        // Stores the same value that setMode(int, Dimension) already set; the example is then
        // rebuilt for the new mode if it is showing.
        this.ivMode = ivMode;
        setShowExample(getShowExample());
    }
    
    /**
     * Sets the gaps, then gives every top-level node its icon mode and image size; descendants are
     * not touched in this first loop. In details-tree mode the second loop then overrides the
     * top-level nodes with tree icons and recurses into all descendants.
     */
    public synchronized void setMode(int ivMode, Dimension iconSize) {
        this.ivMode = ivMode;
        if( this.ivMode == MODE_LARGE_ICONS ) {
            ivGaps.width = 40;
            ivGaps.height = 40;
        } else {
            ivGaps.height = 5;
            ivGaps.width = 15;
        }
        for(int i=0; i<ivNodes.getNumChildren(); i++ ) {
            JctNode n = ivNodes.getChildAt(i);
            if(this.ivMode==MODE_LARGE_ICONS)
                n.setMode(JctNode.MODE_LARGE_ICON);
            else n.setMode(JctNode.MODE_REGULAR_ICON);
            n.setImageSize(iconSize);
        }
        this.ivIconSize = iconSize;
        if(this.ivMode==MODE_DETAILS_TREE) {
            for(int i=0; i<getNumNodes(); i++ ) {
                JctNode c = getNodeAt(i);
                c.setMode(JctNode.MODE_TREE_ICON);
                recurseNodesToTreeMode(c);
            }
        }
        if(this.ivMode == MODE_DETAILS) {
            // Details mode shows the grid card, so both draw-area scrollbars are hidden here.
            ivHScroll.hide();
            ivVScroll.hide();
        }
        invalidate();
        layoutDirty();
        repaint(10);
    }
    
    /**
     * Visits collapsed branches as well, so nodes expanded later already carry tree icons. The
     * recursion depth equals the depth of the tree.
     */
    private void recurseNodesToTreeMode(JctNode n) {
        for(int i=0; i<n.getNumChildren(); i++ ) {
            JctNode c = n.getChildAt(i);
            c.setMode(JctNode.MODE_TREE_ICON);
            recurseNodesToTreeMode(c);
        }
    }
    
    public synchronized int getMode() {
        return ivMode;
    }
    
    public synchronized JctNode getLastSelected() {
        return ivLastSelected;
    }
    
    public synchronized boolean getLastHitHandle() {
        // True only after a tree-mode mouse event on the draw area that landed on a node's expand
        // handle. Every draw-area mouse event resets it.
        return ivLastHitHandle;
    }
    
    /* set selection color to fill graphic selection.
     */
    public void setSelectedColor(Color ivSelectColor) {
        this.ivSelectColor = ivSelectColor;
        // The draw area applies this color through paintNode to each node, and the grid uses it
        // for its selection fill.
        ivGridView.setSelectedColor(ivSelectColor);
        repaint(10);
    }
    
    public Color getSelectedColor() {
        return ivSelectColor;
    }
    
    /**
     * Expand collapse tree as needed until node passed in is visable and
     * if neccessary scroll the drawing area to show node.
     */
    public synchronized void expose(JctNode ivNode) {
        // In tree mode, every collapsed ancestor up to the hidden root is expanded first; this
        // requires ivNode to hang under ivNodes. Then the node's bounds are moved into view
        // coordinates by adding ivOrigin, and the smallest scroll deltas are worked out.
        Dimension size = ivDrawArea.size();
        if(ivMode==MODE_TREE) {
            JctNode p;
            for( p = ivNode.getParent(); p!=ivNodes; p=p.getParent() ) {
                if(!p.isExpanded() ) {
                    layoutDirty();
                    p.setExpanded(true);
                }
            }
        }
        Rectangle r = ivNode.bounds();
        r.x += ivOrigin.x;
        r.y += ivOrigin.y;
        int dx = 0;
        int dy = 0;
        // If the node is wider than the view and partly outside it, its left edge is aligned to
        // the view. Otherwise the view scrolls left by r.x when the node sticks out on the left,
        // or right by the overflow when it sticks out on the right.
        if( r.width > size.width && (r.x < 0 || r.x + r.width > size.width) )
            dx = r.x;
        else if( r.x < 0 )
            dx = r.x;
        else if( r.x + r.width > size.width )
            dx = r.x + r.width - size.width;
        
        // Vertical rule as above. For example, with a view 200 high and a node at view y 190 with
        // height 20, 190+20 exceeds 200, so dy is 10 and the node's bottom lands on the view's
        // bottom edge.
        if( r.height > size.height && (r.y < 0 || r.y + r.height > size.height ))
            dy = r.y;
        else if( r.y < 0 )
            dy = r.y;
        else if( r.y + r.height > size.height )
            dy = r.y + r.height - size.height;
        
        ivVScroll.setValue(ivVScroll.getValue()+dy);
        ivHScroll.setValue(ivHScroll.getValue()+dx);
        // The origin is read back from the scrollbars, not computed from dx and dy, so it follows
        // whatever value the scrollbar accepted. layout() then recomputes positions and scroll
        // ranges after any expansion.
        ivOrigin.x = -ivHScroll.getValue();
        ivOrigin.y = -ivVScroll.getValue();
        layout();
        if(ivOrigin.y==0) {
            
            repaint(10);
        }
        else
            repaint(10);
    }
    
    /**
     * Enables or disables over-cursor processing on the details grid
     * and on this panel.
     *
     */
    public void setOverCursorActive(boolean ivOCActive) {
        // init calls this before the grid exists, which is why ivGridView is checked for null.
        if(ivGridView!=null)
            ivGridView.setOverCursorActive(ivOCActive);
        super.setOverCursorActive(ivOCActive);
    }
    
    /**
     * Synch last selected in container with the last node hit in the grid.
     */
    private void synchContainerWithGrid() {
        Component compClicked= ivGridView.getLastHitComponent();
        // Only a hit on a node wrapper updates ivLastSelected; any other hit leaves it unchanged.
        if(compClicked instanceof JctNodeWrap )
            ivLastSelected = ((JctNodeWrap)compClicked).getNode();
    }
    
    /**
     * Handle JDK event.
     * Grid selections are mapped to nodes; mouse, key, focus and scroll events of
     * the drawing area and scrollbars are handled and passed on with this
     * container as target.
     */
    public boolean handleEvent(Event evt) {
        if(evt.target==ivGridView) {
            // A grid LIST_SELECT or LIST_DESELECT carries either one JctCell or a Vector of cells.
            // Each cell's row is mapped to the node wrapper in column 1; cells in other columns
            // count because ivDetailsRowAnySelect is set. The node's selected state is made to
            // match.
            if(evt.id==Event.LIST_SELECT || evt.id==Event.LIST_DESELECT) {
                if(evt.arg instanceof JctCell) {
                    JctCell c = (JctCell)evt.arg;
                    Component lastHit = ivGridView.getAt(c.row,1);
                    if( lastHit instanceof JctNodeWrap &&
                            (c.column==1 || ivDetailsRowAnySelect)) {
                        JctNode node = ((JctNodeWrap)lastHit).getNode();
                        // In the single-cell case, the argument becomes the node even if its state
                        // did not change, so listeners receive nodes rather than cells.
                        evt.arg = node;
                        if(evt.id==Event.LIST_SELECT) {
                            if(!node.getSelected()) {
                                node.setSelected(true);
                            }
                        }
                        else {
                            if(node.getSelected() ) {
                                node.setSelected(false);
                            }
                        }
                        // updateGridSelected adds or removes the row's detail cells so the grid
                        // selection matches the node's new state.
                        if(ivAllRowSelected) {
                            updateGridSelected(node);
                        }
                    }
                }
                else if(evt.arg instanceof Vector) {
                    Vector v = (Vector)evt.arg;
                    Vector accepted = new Vector();
                    for( int i=0; i<v.size(); i++ ) {
                        JctCell c = (JctCell)v.elementAt(i);
                        Component lastHit = ivGridView.getAt(c.row,1);
                        if(lastHit instanceof JctNodeWrap &&
                                (c.column==1 || ivDetailsRowAnySelect)) {
                            JctNode node = ((JctNodeWrap)lastHit).getNode();
                            if(evt.id==Event.LIST_SELECT) {
                                if(!node.getSelected()) {
                                    node.setSelected(true);
                                    // Only nodes whose state actually changes are collected. For
                                    // example, deselecting cells (3,1) and (3,2) of one selected
                                    // node adds that node once, because the second cell finds it
                                    // already deselected.
                                    accepted.addElement(node);
                                }
                            }
                            else {
                                if(node.getSelected() ) {
                                    node.setSelected(false);
                                    accepted.addElement(node);
                                }
                            }
                            if(ivAllRowSelected ) {
                                updateGridSelected(node);
                            }
                        }
                    }
                    // Cells in rows without a node wrapper, such as the header, are dropped, so
                    // the Vector that replaces the argument may be empty.
                    evt.arg = accepted;
                }
            }
            else if(evt.id==Event.MOUSE_DOWN || evt.id==Event.MOUSE_UP) {
                // Any press or release on a node records it as last selected. Without Shift, its
                // index among the top-level nodes becomes the pivot for a later Shift range.
                JctCell cell = ivGridView.getLastHitCell();
                Component compClicked= ivGridView.getLastHitComponent();
                if(compClicked instanceof JctNodeWrap ) {
                    JctNode node = ((JctNodeWrap)compClicked).getNode();
                    ivLastSelected = node;
                    if((evt.modifiers&Event.SHIFT_MASK)==0) {
                        ivPivotIndex = ivNodes.getIndexOfChild(node);
                    }
                    // In details-tree mode, a single press on the node's handle toggles expansion.
                    // The event point is shifted by the wrapper's bounds before isHitHandle is
                    // called. The next branch handles clickCount 2 for either press or release.
                    if(evt.clickCount==1 && ivMode==MODE_DETAILS_TREE && evt.id==Event.MOUSE_DOWN ) {
                        Rectangle localBBox = compClicked.bounds();
                        if(node.isHitHandle(evt.x-localBBox.x,evt.y-localBBox.y)) {
                            expandCollapse(node,!node.isExpanded(),evt);
                            layoutDirty();
                            // Both dirty flags are set so the next layout rebuilds the tree list
                            // and the grid rows to match the new expansion.
                            ivGridDirty = true;
                            repaint(10);
                        }
                    }
                    else if(evt.clickCount==2 && ivMode==MODE_DETAILS_TREE ) {
                        expandCollapse(node,!node.isExpanded(),evt);
                        layoutDirty();
                        ivGridDirty = true;
                        repaint(10);
                    }
                }
                else if(cell.row==0 && evt.id==Event.MOUSE_UP ) {
                    JctViewContainerMessageEvent bubble = new JctViewContainerMessageEvent(this);
                    bubble.initDetailsColumnHeaderClick(cell.column-1,null);
                    sendEvent(bubble);
                    ivLastSelected = null;
                }
                else
                    ivLastSelected = null;
            }
            // Every grid event is retargeted to this container before super.handleEvent, so
            // outside handlers see this container as the source.
            evt.target = this;
        }
        
        // hitTest subtracts ivOrigin, so the hit uses tree coordinates. idx is the node's position
        // among its siblings.
        if( (evt.id==Event.MOUSE_DOWN || evt.id==Event.MOUSE_UP )  && evt.target==ivDrawArea) {
            evt.target = this;
            JctNode hit = hitTest(evt.x,evt.y);
            ivLastSelected = hit;
            ivLastHitHandle = false;
            if(hit!=null) {
                int idx = hit.getParent().getIndexOfChild(hit);
                
                // TREE HANDLING CODE BEGIN
                if( ivMode == MODE_TREE ) {
                    // Tree mode: a press on the handle (with the handle flag) toggles expansion,
                    // and a press with clickCount 2 (with the double-click flag) toggles it too.
                    // Otherwise a release off the handle selects the node, moves the cursor and
                    // posts LIST_SELECT. A plain single press does nothing.
                    ivLastHitHandle = hit.isHitHandle(evt.x,evt.y);
                    if(ivLastHitHandle && (ivAutoFlags&FLAG_AUTO_TREE_HANDLE_CLICK)>0 && evt.id==Event.MOUSE_DOWN ) {
                        expandCollapse(hit,!hit.isExpanded(),evt);
                    }
                    else if( evt.clickCount==2 && (ivAutoFlags&FLAG_AUTO_DBL_CLICK)>0 && evt.id==Event.MOUSE_DOWN ) {
                        System.out.println("JctViewContainer: Double Click:");
                        expandCollapse(hit,!hit.isExpanded(),evt);
                    }
                    else if((!ivLastHitHandle && evt.id==Event.MOUSE_UP) ) {
                        // select node
                        hit.setSelected(true);
                        setNodeCursor(hit);
                        broadcastSelectEvent(true,hit);
                        repaint(10);
                    }
                }
                // TREE HANDLING CODE END
                // ICON HANDLING CODE BEGIN
                else {
                    // Icon, list and details-draw modes act only on release. Shift with a set
                    // pivot selects a range, Ctrl toggles one node, and anything else selects only
                    // the hit node. The grid is marked dirty so a details view mirrors the change.
                    if(evt.id==Event.MOUSE_UP) {
                        if((evt.modifiers&Event.SHIFT_MASK)>0&&ivPivotIndex>=0)
                            shiftSelect(idx);
                        else if((evt.modifiers&Event.CTRL_MASK)>0)
                            ctrlSelect(idx);
                        else
                            regSelect(idx);
                        ivGridDirty = true;
                        repaint(10);
                    }
                }
                // ICON HANDLING CODE END
            }
        }
        
        // SELECTION CURSOR HANDLER FOR ALL MODES
        else if(evt.target==ivDrawArea && evt.id==Event.KEY_ACTION) {
            // UP and DOWN go through keyVertical in every draw-area mode. Only tree mode handles
            // LEFT, RIGHT, PGUP and PGDN.
            evt.target = this;
            if( evt.key == Event.UP) keyVertical(true,evt);
            else if( evt.key == Event.DOWN) keyVertical(false,evt);
            
            if(ivMode == MODE_TREE && (evt.key==Event.LEFT || evt.key==Event.RIGHT) ) {
                if(ivCursor!=null) {
                    // RIGHT on an expanded node moves the cursor to its first child and selects
                    // it; RIGHT on a collapsed node expands it. RIGHT on a leaf does nothing
                    // because it has no children.
                    if( evt.key == Event.RIGHT && ivCursor.getNumChildren()>0 ) {
                        if(ivCursor.isExpanded()) {
                            setNodeCursor(ivCursor.getChildAt(0));
                            ivCursor.setSelected(true);
                            broadcastSelectEvent(true,ivCursor);
                            expose(ivCursor);
                        }
                        else {
                            if(!ivCursor.isExpanded()) {
                                expose(ivCursor);
                                expandCollapse(ivCursor,true,evt);
                            }
                        }
                    }
                    else if( evt.key == Event.LEFT ) {
                        // LEFT collapses an expanded node; on a collapsed node it moves to the
                        // parent, unless the parent is the hidden root.
                        if(ivCursor.isExpanded()) {
                            expose(ivCursor);
                            expandCollapse(ivCursor,false,evt);
                        }
                        else if(ivCursor.getParent()!=ivNodes) {
                            setNodeCursor(ivCursor.getParent());
                            // setNodeCursor has already replaced ivCursor with the parent, so it
                            // is the parent that gets selected and exposed here.
                            ivCursor.setSelected(true);
                            expose(ivCursor);
                            broadcastSelectEvent(true,ivCursor);
                        }
                    }
                }
            }
            else if(ivMode == MODE_TREE && (evt.key==Event.PGUP || evt.key==Event.PGDN) ) {
                // With vscroll false, cursorPageIncrement moves the cursor and selection by a
                // page, not just the view.
                if( evt.key == Event.PGUP ) cursorPageIncrement(true,false);
                else if( evt.key == Event.PGDN ) cursorPageIncrement(false,false);
            }
        }
        
        else if(evt.target==ivDrawArea && evt.id==Event.KEY_PRESS && evt.key == 32) {
            // Space acts on the cursor's index among the top-level nodes, or -1 when there is no
            // cursor, in which case only the repaint happens. Ctrl+Space toggles the node; plain
            // space adds it to the selection through unionSelect.
            int cursorIndex = (ivCursor==null) ? -1 : ivNodes.getIndexOfChild(ivCursor);
            if(cursorIndex>=0 && (evt.modifiers&Event.CTRL_MASK)>0) {
                ctrlSelect(cursorIndex);
            }
            else if(cursorIndex>=0) {
                unionSelect(cursorIndex);
            }
            repaint(10);
        }
        
        else if(evt.target==ivDrawArea && (evt.id==Event.GOT_FOCUS || evt.id==Event.LOST_FOCUS)) {
            // ivHasFocus only decides whether paintNode draws the dashed cursor rectangle, so a
            // repaint is requested only when it changes.
            if(evt.id==Event.GOT_FOCUS) {
                if(!ivHasFocus ) {
                    ivHasFocus = true;
                    repaint(10);
                }
            }
            else if(evt.id==Event.LOST_FOCUS) {
                if( ivHasFocus ) {
                    ivHasFocus = false;
                    repaint(10);
                }
            }
        }
        // SELECTION CURSOR HANDLER FOR ALL MODES END
        
        else if(evt.target==ivHScroll || evt.target==ivVScroll) {
            // Vertical line and page events go through lineIncrement and cursorPageIncrement with
            // vscroll true, which in tree mode scroll by whole rows. Thumb drags and every
            // horizontal event just copy the scrollbar values into ivOrigin, with a 300 ms repaint
            // bound.
            if(evt.id==Event.SCROLL_LINE_DOWN && evt.target==ivVScroll) {
                lineIncrement(false);
            }
            else if(evt.id==Event.SCROLL_LINE_UP && evt.target==ivVScroll) {
                lineIncrement(true);
            }
            else if(evt.id==Event.SCROLL_PAGE_DOWN && evt.target==ivVScroll ) {
                cursorPageIncrement(false,true);
            }
            else if(evt.id==Event.SCROLL_PAGE_UP && evt.target==ivVScroll ) {
                cursorPageIncrement(true,true);
            }
            else if(evt.id==Event.SCROLL_ABSOLUTE || evt.target==ivHScroll) {
                ivOrigin.x = -ivHScroll.getValue();
                ivOrigin.y = -ivVScroll.getValue();
                repaint(300);
            }
        }
        // Draw-area events that no branch above retargeted, such as focus events or other key
        // presses, are retargeted here, so super.handleEvent always sees this container.
        if(evt.target==ivDrawArea) { evt.target = this; }
        return  super.handleEvent(evt);
    }
    
    /**
     * KEY UP/DOWN called by handle event.
     * this function is synchronized in case an application has a model driven design
     * where by the UI is not directely thread safe.
     *
     */
    private synchronized void keyVertical(boolean up, Event evt) {
        // Tree mode hands off to cursorLineIncrement, which steps through the flat list of visible
        // nodes. Other modes move among siblings: Shift with a pivot extends the range, no Ctrl
        // selects only the new node, and Ctrl alone moves the cursor without changing the
        // selection.
        if(ivCursor!=null) {
            JctNode parent = ivCursor.getParent();
            int idx = parent.getIndexOfChild(ivCursor);
            if(up) {
                if(ivMode==MODE_TREE) {
                    cursorLineIncrement(true);
                    return;
                }
                // At the first or last sibling nothing happens. For example, UP with the cursor at
                // index 0 leaves both cursor and selection unchanged.
                if(idx>0) {
                    setNodeCursor(parent.getChildAt(idx-1));
                    if(((evt.modifiers&Event.SHIFT_MASK)>0)&&ivPivotIndex>=0) {
                        shiftSelect(idx-1);
                    }
                    else if((evt.modifiers&Event.CTRL_MASK)<=0) {
                        regSelect(idx-1);
                    }
                    ivGridDirty = true;
                    repaint(10);
                }
            }
            else {
                if(ivMode==MODE_TREE) {
                    cursorLineIncrement(false);
                    return;
                }
                if(idx<parent.getNumChildren()-1) {
                    setNodeCursor(parent.getChildAt(idx+1));
                    if(((evt.modifiers&Event.SHIFT_MASK)>0)&&ivPivotIndex>=0) {
                        shiftSelect(idx+1);
                    }
                    else if((evt.modifiers&Event.CTRL_MASK)<=0) {
                        regSelect(idx+1);
                    }
                    ivGridDirty = true;
                    repaint(10);
                }
            }
        }
    }
    
    /**
     * Broadcast select event.
     * Posts a LIST_SELECT or LIST_DESELECT event with the node(s) as argument.
     */
    private void broadcastSelectEvent(boolean ivSelected, Object node) {
        Event evt=null;
        // postEvent runs this container's handleEvent and then passes the event up the AWT parent
        // chain. The argument is a single node or a Vector snapshot from getSelected.
        if(ivSelected) evt = new Event(this, Event.LIST_SELECT, node );
        else evt = new Event(this, Event.LIST_DESELECT, node );
        postEvent(evt);
    }
    
    /**
     * PGUP/PGDN
     * PGUP/PGDN handler is called by the KEY_ACTION and scroll page event handlers.
     */
    public synchronized void cursorPageIncrement(boolean up, boolean vscroll) {
        // updateViewport first refreshes the indices of the first and last visible rows. In
        // non-tree modes the scrollbar has already moved, so only the origin is copied from it.
        updateViewport();
        if(ivMode==MODE_TREE) {
            int index ;
            JctNode expose = null;
            index = ivNodeList.indexOf(ivCursor);
            if( !up ) {
                // Paging down from a cursor above the last visible row first jumps to that row.
                // From that row, or for a scroll event, it jumps one page (ivVPTo minus ivVPFrom
                // rows), clamped to the end. For example, rows 10 to 25 visible with the cursor on
                // 25 gives min(40, size-1).
                if(vscroll || index == ivVPTo ) {
                    index = Math.min(ivVPTo + (ivVPTo-ivVPFrom),ivNodeList.size()-1);
                    expose = (JctNode)ivNodeList.elementAt(index);
                }
                else {
                    expose = (JctNode)ivNodeList.elementAt(ivVPTo);
                }
            }
            else if( up ) {
                if(vscroll || index == ivVPFrom ) {
                    index = Math.max(ivVPFrom - (ivVPTo-ivVPFrom),0);
                    expose = (JctNode)ivNodeList.elementAt(index);
                }
                else {
                    expose = (JctNode)ivNodeList.elementAt(ivVPFrom);
                }
            }
            // A scroll event (vscroll true) only moves the view; key paging also moves the cursor
            // and posts LIST_SELECT.
            if(!vscroll) {
                ivCursor = expose;
                ivCursor.setSelected(true);
                broadcastSelectEvent(true,ivCursor);
            }
            expose(expose);
        }
        else {
            ivOrigin.x = -ivHScroll.getValue();
            ivOrigin.y = -ivVScroll.getValue();
            repaint(10);
        }
    }
    
    /**
     * Update the current view port.
     * Update the current view port by determining which of the ivNodes are within
     * the current view port. Find the first node in the viewport and sets the
     * ivVPFrom variable. Set the ivVPTo variable to the last node in the viewport.
     */
    private void updateViewport() {
        // Scans the flat list of visible nodes in display order. For example, with 18-pixel rows,
        // origin y -40 and a view 100 high: node 3 (top 14) becomes ivVPFrom; nodes up to 6
        // (bottom 86) fit, so ivVPTo is 6; node 7 is cut off; the scan stops at node 8, whose top
        // is at 104.
        Dimension viewport = ivDrawArea.size();
        boolean found = true;
        Rectangle bbox ;
        if(ivMode==MODE_TREE ) {
            for(int i=0; i<ivNodeList.size(); i++ ) {
                JctNode wn = (JctNode)ivNodeList.elementAt(i);
                bbox = wn.bounds();
                // found starts true and is cleared once the first node at or below the view top is
                // recorded. After that, only nodes whose bottom fits in the view update ivVPTo.
                if(bbox.y+ivOrigin.y>=0&&found) {
                    ivVPFrom = i;
                    found = false;
                }
                else if(bbox.y+ivOrigin.y+bbox.height<=viewport.height&&!found) ivVPTo = i;
                else if(bbox.y+ivOrigin.y>viewport.height ) {
                    // The scan ends at the first node whose top is below the view. If no node
                    // qualifies, ivVPFrom and ivVPTo keep their values from the previous call.
                    return;
                }
            }
        }
    }
    
    /**
     * UP/DWN to handle tree mode from KEY_ACTION event handler.
     */
    private void cursorLineIncrement(boolean up) {
        if(ivMode==MODE_TREE) {
            int index ;
            // Moves one row in the flat visible list. At either end the cursor stays where it is,
            // but it is still reselected, announced and exposed.
            index = ivNodeList.indexOf(ivCursor);
            if(up && index>0)  ivCursor = (JctNode)ivNodeList.elementAt(index-1);
            else if(!up && index<ivNodeList.size()-1) ivCursor = (JctNode)ivNodeList.elementAt(index+1);
            ivCursor.setSelected(true);
            setNodeCursor(ivCursor);
            broadcastSelectEvent(true,ivCursor);
            expose(ivCursor);
            repaint(10);
        }
    }
    
    /**
     * Overide Line Up/Down to perform in tree mode.
     */
    private void lineIncrement(boolean up) {
        if(ivMode==MODE_TREE) {
            updateViewport();
            // Tree mode scrolls by exactly one row: it exposes the node just below the last fully
            // visible row, or just above the first. The cursor does not change.
            if(!up && ivVPTo<ivNodeList.size()-1) expose((JctNode)ivNodeList.elementAt(ivVPTo+1));
            else if(up && ivVPFrom>0) expose((JctNode)ivNodeList.elementAt(ivVPFrom-1));
            repaint(10);
        }
        else {
            ivOrigin.x = -ivHScroll.getValue();
            ivOrigin.y = -ivVScroll.getValue();
            repaint(10);
        }
    }
    
    /**
     * Various kinds of selection behaviors.
     */
    private void shiftSelect(int index) {
        // Listeners first get a deselect with the old selection. Then everything is cleared and
        // the range between pivot and index is selected, inclusive. For example, pivot 2 and index
        // 5 select nodes 2 to 5. The pivot stays, so a later Shift-click at 0 selects 0 to 2;
        // without multi-select only index is selected.
        broadcastSelectEvent(false,getSelected());
        setAllSelected(false);
        int st = Math.min(index,ivPivotIndex);
        int en = Math.max(index,ivPivotIndex);
        if(ivMultiSelect) {
            for(int i=st; i<=en; i++ ) {
                getNodeAt(i).setSelected(true);
            }
        }
        else {
            getNodeAt(index).setSelected(true);
        }
        setNodeCursor(getNodeAt(index));
        expose(ivCursor);
        broadcastSelectEvent(true,getSelected());
    }
    
    private void ctrlSelect(int index) {
        // Without multi-select, the other nodes are cleared first. The pivot moves to the toggled
        // node.
        if(!ivMultiSelect) {
            broadcastSelectEvent(false,getSelected());
            setAllSelected(false);
        }
        ivPivotIndex = index;
        setNodeCursor(getNodeAt(index));
        // The event is posted before the toggle, so it reports the new state: a deselect for a
        // node that was selected, a select for one that was not.
        if( ivCursor.getSelected() ) {
            broadcastSelectEvent(false,ivCursor);
        }
        else {
            broadcastSelectEvent(true,ivCursor);
        }
        ivCursor.setSelected(!ivCursor.getSelected());
        expose(ivCursor);
    }
    
    private void regSelect(int index) {
        // Plain click: pivot and cursor move to index, every other node is deselected, and only
        // this node is selected.
        ivPivotIndex = index;
        broadcastSelectEvent(false,getSelected());
        setAllSelected(false);
        setNodeCursor(getNodeAt(index));
        ivCursor.setSelected(true);
        expose(ivCursor);
        broadcastSelectEvent(true,ivCursor);
    }
    
    private void unionSelect(int index) {
        // With multi-select, the previous selection is cleared and announced first. The select
        // event goes out only if the node was not already selected; it names ivCursor, which is
        // the node at index for the Space key.
        if(ivMultiSelect) {
            broadcastSelectEvent(false,getSelected());
            setAllSelected(false);
        }
        if(!getNodeAt(index).getSelected())
            broadcastSelectEvent(true,ivCursor);
        getNodeAt(index).setSelected(true);
    }
    
    /**
     * Expand or collapse a node and notify the message listeners.
     */
    private void expandCollapse(JctNode hit, boolean expand, Event evt) {
        // Listeners are notified before the expanded state changes, so hit.isExpanded() still
        // shows the old value while they handle the message.
        ivTreeLayoutDirty = true;
        JctViewContainerMessageEvent bubble = new JctViewContainerMessageEvent(this);
        if(expand) {
            bubble.initNodeExpand(hit,evt);
            sendEvent(bubble);
            hit.setExpanded(true);
        }
        else {
            // if one of hit's decendents is selected... collapse and select hit.
            JctNode p = getSelectedNode();
            while( p!=null&&p!=hit ) p = p .getParent();
            
            bubble.initNodeCollapse(hit,evt);
            sendEvent(bubble);
            hit.setExpanded(false);
            if(p!=null)
                broadcastSelectEvent(true,p);
        }
        invalidate();
        repaint(10);
    }
    
    /**
     * Return the node under the given point, or null if there is none.
     */
    public JctNode hitTest(int x, int y ) {
        // x and y are draw-area pixels. Subtracting the origin, which is the negated scroll value,
        // gives tree coordinates; for example, origin (0,-100) and click y 20 give tree y 120.
        return recursiveHitTest(x - ivOrigin.x, y - ivOrigin.y, ivNodes );
    }
    
    public synchronized JctNode getSelectedNode() {
        return ivSelectedNode;
    }
    
    synchronized void setNodeCursor(JctNode node) {
        ivCursor = node;
    }
    
    synchronized JctNode getNodeCursor() {
        return ivCursor;
    }
    
    /**
     * Set the selected node and move the node cursor to it.
     * In tree mode the previously selected node is deselected.
     * The node can be retrived with the getSelectedNode function.
     *
     */
    synchronized void setSelectedNode(JctNode node) {
        // In tree mode, setting a different node deselects the previous one, so at most one node
        // is tracked as selected here. The keyboard cursor follows the selection.
        if((ivMode==MODE_TREE) && ivSelectedNode!=null && ivSelectedNode!=node )
            ivSelectedNode.setSelected(false);
        ivSelectedNode = node;
        setNodeCursor(ivSelectedNode);
    }
    
    /**
     * Set all nodes selected or deselected.
     */
    public synchronized void setAllSelected(boolean ivSelected) {
        // Only top-level nodes change; descendants keep their state. refresh then invalidates and
        // repaints.
        for(int i=0; i<getNumNodes(); i++ ) {
            getNodeAt(i).setSelected(ivSelected);
        }
        ivGridDirty = true;
        refresh();
    }
    
    /**
     * Get the selected top level nodes.
     */
    public synchronized Vector getSelected() {
        // Collects only top-level nodes, into a new Vector on each call, so broadcasting it hands
        // listeners a snapshot.
        Vector ivSelection = new Vector();
        for(int i=0; i<getNumNodes(); i++ ) {
            JctNode n = getNodeAt(i);
            if(n.getSelected())
                ivSelection.addElement(n);
        }
        return ivSelection;
    }
    
    /**
     * Set the color used to draw the tree lines.
     * See getTreeLineColor
     */
    public void setTreeLineColor(Color color) {
        ivTreeLineColor = color;
        repaint(10);
    }
    
    /* See setTreeLineColor
     */
    public Color getTreeLineColor() {
        return ivTreeLineColor;
    }
    
    /**
     * Invalidate and request layout and repaint.
     */
    public void refresh() {
        // invalidate makes the next validate, which paintG calls, run layout() again.
        invalidate();
        repaint(10);
    }
    
    /**
     * Rebuild the details grid and repaint.
     */
    public void detailsRefresh() {
        // Forces a grid rebuild even if nothing marked it dirty; outside the details modes
        // updateGridView does nothing.
        ivGridDirty = true;
        updateGridView();
        repaint(10);
    }
    
    /**
     * Container Auto Flags, set auto events on or off.
     * See FLAG_AUTO_ constants defined in JctViewContainer class.
     *
     */
    public synchronized void setAutoFlags(int ivAutoFlags) {
        this.ivAutoFlags = ivAutoFlags;
    }
    
    public synchronized int getAutoFlags() {
        return ivAutoFlags;
    }
    
    /**
     * Mark the drawing area and this panel dirty.
     */
    public void setDirty() {
        // The draw panel is marked dirty along with this panel, since the nodes are painted on
        // that panel.
        ivDrawArea.setDirty();
        super.setDirty();
    }
    
    /**
     * Return the node of an expanded parent that contains x,y.
     * The direct children are tested first, then the descendants
     * of each child that has children.
     *
     */
    private JctNode recursiveHitTest(int x, int y, JctNode parent ) {
        // A collapsed parent yields null, so hidden descendants cannot be hit. At each level the
        // direct children are tested before any descent, using Rectangle.inside on tree
        // coordinates.
        if( parent.isExpanded() ) {
            int i=0;
            for(i=0; i<parent.getNumChildren(); i++ ) {
                JctNode hit = parent.getChildAt(i);
                if(hit.bounds().inside(x,y))
                    return hit;
            }
            for(i=0; i < parent.getNumChildren(); i++ ) {
                if(parent.getChildAt(i).getNumChildren()>0) {
                    JctNode found = recursiveHitTest(x,y,parent.getChildAt(i));
                    if(found!=null)return found;
                }
            }
            return null;
        }
        else return null;
    }
    
    /**
     * Layout the nodes based on the mode, see MODE_ constants.
     * Tree layout also stores all visible nodes in a single list so that
     * navigation can work on the entire list.
     */
    public void layout() {
        // The AWT layout of the BorderLayout runs first, so the children's sizes are current
        // before the nodes are placed. layoutTree computes its own extent, so only the other modes
        // call calcBBox here. The scrollbars are then forced to update.
        super.layout();
        cellLayout();
        if(ivMode!=MODE_TREE)
            calcBBox();
        ivScrollbarsDirty = true;
        updateScrollBars();
    }
    
    private void cellLayout() {
        // List mode wraps into columns (layoutTopDown(true)); details mode stacks without
        // wrapping. updateGridView then does work only if the grid is dirty and a details mode is
        // active.
        if( ivMode == MODE_LARGE_ICONS || ivMode == MODE_SMALL_ICONS ) {
            layoutLeftRight();
        }
        else if(ivMode == MODE_DETAILS) {
            layoutTopDown(false);
        }
        
        else if(ivMode == MODE_TREE || ivMode==MODE_DETAILS_TREE) {
            layoutTree();
        }
        else {
            layoutTopDown(true);
        }
        updateGridView();
    }
    
    /**
     * determine virtual bboxes.
     *
     */
    private void calcBBox() {
        // The extent is the largest right and bottom edge over the top-level nodes, plus expanded
        // descendants in tree mode. For example, nodes at (0,0,80,20) and (95,0,80,20) give 175 by
        // 20.
        ivVirtualSize.width = 0;
        ivVirtualSize.height = 0;
        calcBBoxChildren(ivNodes);
    }
    
    private void calcBBoxChildren(JctNode parent ) {
        for(int i=0; i<parent.getNumChildren(); i++ ) {
            JctNode n = parent.getChildAt(i);
            Rectangle wb = n.bounds();
            ivVirtualSize.width = Math.max(ivVirtualSize.width,wb.x+wb.width);
            ivVirtualSize.height = Math.max(ivVirtualSize.height,wb.y+wb.height);
            if(n.isExpanded() && ivMode==MODE_TREE )
                calcBBoxChildren(n);
        }
    }
    
    /**
     *  Layout top to bottom.
     * optionally wrap to the right if overflow in y.
     *
     */
    private void layoutTopDown(boolean fWrap ) {
        // Uses this panel's whole size as the wrap height. Each node is laid out before it is
        // measured, then reshaped and laid out again at its new size.
        Dimension d = size();
        int x = 0, y = 0;
        int xmax = 0;
        for(int i=0; i<ivNodes.getNumChildren(); i++ ) {
            JctNode wn = ivNodes.getChildAt(i);
            wn.setTreeLineColor(ivTreeLineColor);
            wn.layout(ivDrawArea);
            Dimension dim = wn.preferredSize(ivDrawArea);
            // Wraps when the node plus a gap would pass the bottom edge. For example, with height
            // 100, rows 20 high and gap 5, nodes sit at y 0, 25, 50 and 75 (75+25 equals 100 and
            // still fits), and the fifth starts a new column.
            if( (y + dim.height + ivGaps.height > d.height) && fWrap ) {
                y = 0;
                // A new column starts to the right of the widest node in the previous column, plus
                // the horizontal gap.
                x += xmax+ivGaps.width;
                xmax = 0;
            }
            wn.reshape(x, y, dim.width, dim.height );
            wn.layout(ivDrawArea);
            xmax = Math.max(dim.width,xmax);
            y +=  dim.height + ivGaps.height;
        }
    }
    
    /**
     * Layout in mode requiring left to right flow.
     * Wraps to the next row on overflow in x; all nodes get the widest node's width.
     *
     */
    private void layoutLeftRight() {
        // First pass finds the widest preferred width, and every node is then given that width, so
        // the cells line up in columns.
        Dimension d = size();
        int x = 0, y = 0;
        int ymax = 0;
        int mx=0;
        for(int i=0; i<ivNodes.getNumChildren(); i++ ) {
            mx = Math.max(mx,ivNodes.getChildAt(i).preferredSize(ivDrawArea).width);
        }
        for(int i=0; i<ivNodes.getNumChildren(); i++ ) {
            JctNode wn = ivNodes.getChildAt(i);
            wn.setTreeLineColor(ivTreeLineColor);
            Dimension dim = wn.preferredSize(ivDrawArea);
            dim.width = mx;
            // Wraps when the node plus a gap would pass the right edge. For example, with width
            // 300, cells 60 wide and gap 15, nodes sit at x 0, 75, 150 and 225 (225+75 equals 300
            // and fits), and the fifth starts a new row below the tallest node of the row.
            if( x + dim.width + ivGaps.width > d.width) {
                x = 0;
                y += ymax+ivGaps.height;
                ymax = 0;
            }
            wn.reshape(x, y, dim.width, dim.height );
            wn.layout(ivDrawArea);
            ymax = Math.max(dim.height,ymax);
            x += dim.width + ivGaps.width;
        }
    }
    
    /*************************************************************************************************/
    /**
     * Layout in mode requiring tree with +- and connecting lines. Called from cellLayout()
     *
     */
    private void layoutTree() {
        // Runs only when the tree layout is dirty. It rebuilds ivNodeList as a pre-order list of
        // every node under an expanded parent, which navigation, painting and details-tree row
        // numbers all rely on. indirect is a one-element array so that every level of the
        // recursion shares one bit mask.
        if(ivTreeLayoutDirty) {
            ivTreeLayoutDirty = false;
            Point location = new Point(0,0);
            ivNodeList.removeAllElements();
            long indirect[] = new long[1];
            layoutChildren2(0,location,ivNodes,0,indirect);
            calcBBox();
        }
    }
    
    /**
     * Layout the children of a node top to bottom, recursing into expanded children.
     *   wn    is the node whose children are laid out
     * location    keeps track of the y position while laying out the column of nodes.
     * indirect    holds one bit per depth telling whether a back line is drawn at that depth.
     */
    private void layoutChildren2(int x, Point location,JctNode wn, int depth, long indirect[]) {
        // The bit for this depth is set while wn's children are laid out, except under the hidden
        // root, whose parent is null. The bit stays set through every non-last child's subtree, so
        // deeper rows can draw a line at this depth. It is cleared before the last child.
        if(wn.getParent()!=null)
            indirect[0] |= 1<<depth;
        
        for(int i=0; i<wn.getNumChildren(); i++ ) {
            if(i==wn.getNumChildren()-1)
                indirect[0] &= ~(1L<<depth);
            JctNode child = wn.getChildAt(i);
            // x is 0 in every call in this class; each child gets its depth through setDepth, plus
            // the current back-line mask.
            child.setDepth(depth);
            child.setMode(JctNode.MODE_TREE_ICON);
            child.setImageSize(ivIconSize);
            child.setTreeLineColor(ivTreeLineColor);
            child.setBackLineFlags(indirect);
            Dimension dim = child.preferredSize(ivDrawArea);
            // Details-tree rows are placed by the grid, so nodes are not reshaped there, but they
            // still go into ivNodeList for row lookup.
            if(ivMode!=MODE_DETAILS_TREE) child.reshape(x, location.y, dim.width, dim.height );
            ivNodeList.addElement(child);
            // Rows follow each other with no gap, so each row's y is the sum of the preferred
            // heights of all rows above it.
            location.y +=  dim.height;
            if( child.isExpanded() ) {
                layoutChildren2(0,location,child,depth+1,indirect);
            }
        }
    }
    
    /**
     * Paint node.
     * Paints the node translated to its bounds, optionally waiting for its image,
     * and draws the cursor and drop highlight over it.
     */
    private void paintNode(JctNode c, Graphics g, Rectangle bb ) {
        // The graphics are shifted so the node paints at (0,0); the shift is undone at the end.
        // With preloading on, a node whose image lacks ALLBITS at icon size blocks painting in
        // waitForAll until the image is loaded.
        g.translate(bb.x,bb.y);
        if(ivPreloadImages && c.getImage()!=null && ((checkImage(c.getImage(),ivIconSize.width,ivIconSize.height,this)&ImageObserver.ALLBITS)==0)) {
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(c.getImage(),1,ivIconSize.width,ivIconSize.height);
            try {
                tracker.waitForAll();
            } catch(Exception e ) {
                e.printStackTrace();
            }
        }
        c.setSelectColor(ivSelectColor);
        c.paint(g,ivDrawArea,false);
        // The dashed cursor is drawn only while the draw area has focus. In tree mode it covers
        // only the node's cursor box horizontally; in other modes it covers the whole bounds.
        if(c==ivCursor && ivHasFocus) {
            Rectangle sizew = c.getCursorBBox();
            if(ivMode==MODE_TREE)
                JctDrawUtil.drawDashedRect(g,sizew.x,0,sizew.width,sizew.height,2);
            else
                JctDrawUtil.drawDashedRect(g,0,0,bb.width,bb.height,2);
        }
        if(c==ivDropHighlight) {
            Color old = g.getColor();
            g.setColor(Color.black);
            // The XOR fill inverts the node's bounds, so painting it a second time restores the
            // original pixels.
            g.setXORMode(Color.white);
            g.fillRect(0,0,bb.width,bb.height);
            g.setPaintMode();
            g.setColor(old);
        }
        g.translate(-bb.x,-bb.y);
    }
    
    /**
     * Paint the nodes that lie vertically within the visible area.
     */
    private void paintChildren2(Graphics g) {
        // Culls only vertically, using this panel's height. A node is painted when its bottom is
        // below the view top and its top is at or above the view bottom. Tree mode walks the flat
        // visible list; the other modes walk the top-level nodes.
        Dimension d = size();
        if(ivMode==MODE_TREE) {
            for(int i=0; i<ivNodeList.size(); i++ ) {
                JctNode child = (JctNode)ivNodeList.elementAt(i);
                Rectangle bb = child.bounds();
                if( bb.y + ivOrigin.y + bb.height > 0 && bb.y + ivOrigin.y <=d.height ) {
                    paintNode(child,g,bb);
                }
            }
        }
        else {
            for(int i=0; i<ivNodes.getNumChildren(); i++ ) {
                JctNode c = ivNodes.getChildAt(i);
                Rectangle bb = c.bounds();
                if( bb.y + ivOrigin.y + bb.height > 0 && bb.y + ivOrigin.y <=d.height ) {
                    paintNode(c,g,bb);
                }
            }
        }
    }
    
    /**
     * Paint the nodes at the current scroll origin.
     *
     */
    public void paintG(Graphics g) {
        // validate runs any pending layout before painting. The graphics are then shifted by the
        // origin, so nodes paint in tree coordinates.
        validate();
        size();
        g.setColor(Color.black);
        g.translate(ivOrigin.x,ivOrigin.y);
        paintChildren2(g);
        g.translate(-ivOrigin.x,-ivOrigin.y);
        super.paintG(g);
    }
    
    
    /**
     * Called by the owner draw panel to paint its contents.
     *
     */
    public void ownerDraw(Graphics g, Component c) {
        // Entry point for JctOwnerDrawPanel. Layout is made current before the nodes are painted.
        validate();
        paintG(g);
    }
    
    /**
     * Update the scroll bars based on the virtual size and the viewport,
     * and set the origin from their values.
     */
    private void updateScrollBars() {
        // Runs only when layout() has marked the scrollbars dirty. When the draw area is hidden
        // (the grid card is showing), both scrollbars are hidden and invalidate is called only if
        // one was visible.
        if(ivScrollbarsDirty) {
            ivScrollbarsDirty = false;
            if( !ivDrawArea.isVisible()) {
                if (ivHScroll.isVisible() || ivVScroll.isVisible()) {
                    ivHScroll.hide();
                    ivVScroll.hide();
                    invalidate();
                }
                return;
            }
            // The viewport is this panel's size minus any showing scrollbar. JctDrawUtil then sets
            // each range from 0 to the virtual extent.
            Dimension ivSize = size();
            if(ivHScroll.isShowing())
                ivSize.height -= ivHScroll.size().height;
            if(ivVScroll.isShowing())
                ivSize.width -= ivVScroll.size().width;
            
            JctDrawUtil.updateScrollBar(this,ivHScroll,0,ivVirtualSize.width,ivSize.width);
            JctDrawUtil.updateScrollBar(this,ivVScroll,0,ivVirtualSize.height,ivSize.height);
            if(ivMode!=MODE_TREE) {
                ivHScroll.setLineIncrement(ivSize.width/ 5);
                ivHScroll.setPageIncrement(ivSize.width-ivSize.width/ 5);
                ivVScroll.setLineIncrement(ivSize.height/ 5);
                ivVScroll.setPageIncrement(ivSize.height-ivSize.height/ 5);
            }
            else {
                ivHScroll.setLineIncrement(0);
                ivHScroll.setPageIncrement(0);
                ivHScroll.setLineIncrement(ivSize.width/ 5);
                ivHScroll.setPageIncrement(ivSize.width-ivSize.width/ 5);
            }
            ivOrigin.x = -ivHScroll.getValue();
            ivOrigin.y = -ivVScroll.getValue();
            
            // A hidden scrollbar with a nonzero value is reset to 0, so the content cannot stay
            // scrolled with no way to scroll back.
            if(!ivHScroll.isShowing() && ivHScroll.getValue()!=0) {
                ivOrigin.x = 0;
                ivHScroll.setValue(0);
            }
            if(!ivVScroll.isShowing() && ivVScroll.getValue()!=0) {
                ivOrigin.y = 0;
                ivVScroll.setValue(0);
            }
            ivOrigin.x = -ivHScroll.getValue();
            ivOrigin.y = -ivVScroll.getValue();
        }
    }
    
    Point getOrigin() {
        return ivOrigin;
    }
    
    /**
     * Translate a point in container coordinates to tree coordinates
     * based on the current origin.
     */
    public Point translateToTreeCoordinates(Point screen) {
        // Subtracts the origin; for example, with origin (-30,-100), screen point (10,20) maps to
        // tree point (40,120).
        return new Point(screen.x - ivOrigin.x, screen.y - ivOrigin.y);
    }
    
    /* Repaint the drawing area and the grid together with this panel.
     */
    public void repaint(long tm) {
        // Every repaint variant also repaints the draw area and the grid, passing the same delay
        // and rectangle unchanged to each.
        ivDrawArea.repaint(tm);
        ivGridView.repaint(tm);
        super.repaint(tm);
    }
    
    public void repaint() {
        ivDrawArea.repaint();
        ivGridView.repaint();
        super.repaint();
    }
    
    public void repaint(int x, int y, int width, int height) {
        ivDrawArea.repaint(x,y,width,height);
        ivGridView.repaint(x,y,width,height);
        super.repaint(x,y,width,height);
    }
    
    public void repaint(long tm, int x, int y, int width, int height) {
        ivDrawArea.repaint(tm,x,y,width,height);
        ivGridView.repaint(tm,x,y,width,height);
        super.repaint(tm,x,y,width,height);
    }
    
    /* Update Grid with Full Selection
     */
    private void updateGridSelected(JctNode node) {
        int row = 0;
        // Row 0 is the header, so the row is the node's index plus one. Details tree uses the
        // index in ivNodeList, which must be current; the other modes use the node's index among
        // its siblings.
        if(ivMode==MODE_DETAILS_TREE) {
            row = ivNodeList.indexOf(node) + 1;
        }
        else {
            row = node.getParent().getIndexOfChild(node)+1;
        }
        if( ivAllRowSelected && node.getSelected() ) {
            ivGridView.addSelected(new JctCell(row,1));
        }
        else if(ivAllRowSelected && !node.getSelected()) {
            ivGridView.removeSelected(new JctCell(row,1));
        }
        // Puts the node's detail components back into the row, limited to the existing detail
        // columns (the grid column count minus 2), and matches their selection to the node.
        for( int detailIndex=0; detailIndex<node.getNumDetails() &&
                detailIndex<ivGridView.getNumColumns()-2;detailIndex++ ) {
            ivGridView.setAt(row,detailIndex+2,node.getDetailAt(detailIndex));
            if(ivAllRowSelected && node.getSelected()) {
                ivGridView.addSelected(new JctCell(row,detailIndex+2));
            }
            else if(ivAllRowSelected && !node.getSelected()) {
                ivGridView.removeSelected(new JctCell(row,detailIndex+2));
            }
        }
        
    }
    
    /**
     * Adds rows for the visible descendants in pre-order, the same order in which layoutChildren2
     * fills ivNodeList. That is why updateGridSelected can take row = list index + 1. The name
     * cell follows the node's selection whatever the whole-row setting.
     */
    private void updateGridViewRecursive(JctNode node) {
        if(node.isExpanded()) {
            for(int index=0; index<node.getNumChildren(); index++ ) {
                JctNode child = node.getChildAt(index);
                child.setMode(JctNode.MODE_TREE_ICON);
                int row = ivGridView.addRow();
                ivGridView.setAt(row,1,new JctNodeWrap(child));
                if(child.getSelected()) {
                    ivGridView.addSelected(new JctCell(row,1));
                }
                for(int detailIndex=0; detailIndex<child.getNumDetails() &&
                        detailIndex<ivGridView.getNumColumns()-2;detailIndex++ ) {
                    ivGridView.setAt(row,detailIndex+2,child.getDetailAt(detailIndex));
                    if(ivAllRowSelected && child.getSelected()) {
                        ivGridView.addSelected(new JctCell(row,detailIndex+2));
                    }
                }
                if(child.isExpanded() ) {
                    updateGridViewRecursive(child);
                }
            }
        }
    }
    
    private synchronized void updateGridView() {
        try {
            // The dirty flag is cleared before rebuilding, so a rebuild that throws is printed and
            // not retried until something marks the grid dirty again.
            if(ivGridDirty && (ivMode == MODE_DETAILS || ivMode == MODE_DETAILS_TREE)) {
                ivGridDirty = false;
                // beginOperations and endOperations bracket the bulk change of clearing all rows
                // and adding them back.
                ivGridView.beginOperations();
                ivGridView.removeAllRows();
                ivGridView.clearGraphicSelection();
                for(int nodeIndex=0; nodeIndex<getNumNodes(); nodeIndex++ ) {
                    JctNode node = getNodeAt(nodeIndex);
                    int row = ivGridView.addRow();
                    ivGridView.setAt(row,1,new JctNodeWrap(node));
                    if(node.getSelected()) {
                        ivGridView.addSelected(new JctCell(row,1));
                    }
                    for( int detailIndex=0; detailIndex<node.getNumDetails() &&
                            detailIndex<ivGridView.getNumColumns()-2;detailIndex++ ) {
                        ivGridView.setAt(row,detailIndex+2,node.getDetailAt(detailIndex));
                        if(ivAllRowSelected && node.getSelected()) {
                            ivGridView.addSelected(new JctCell(row,detailIndex+2));
                        }
                    }
                    if(ivMode==MODE_DETAILS_TREE ) {
                        node.setMode(JctNode.MODE_TREE_ICON);
                        if(node.isExpanded() ){
                            updateGridViewRecursive(node);
                        }
                    }
                }
                if(ivAutoLayoutDetails==AUTO_LAYOUT_BOTH) {
                    ivGridView.autoLayout();
                }
                else if(ivAutoLayoutDetails==AUTO_LAYOUT_ROWS) {
                    ivGridView.autoLayoutRows();
                }
                else if(ivAutoLayoutDetails==AUTO_LAYOUT_COLUMNS) {
                    ivGridView.autoLayoutColumns();
                }
                ivGridView.endOperations();
                // The grid pivot is row ivPivotIndex+1 in column 1, so a pivot of -1 maps to
                // header row 0.
                ivGridView.setPivot(ivPivotIndex+1,1);
                ivGridView.invalidate();
                ivGridView.validate();
                ivGridView.repaint();
            }
        } catch(Exception e) {
            e.printStackTrace(System.out);
        }
    }
    
    public void setForeground(Color color) {
        // The same null checks as setBackground apply, since a color can be set before init
        // creates the children.
        if(ivDrawArea!=null)
            ivDrawArea.setForeground(color);
        if(ivGridView!=null)
            ivGridView.setForeground(color);
        super.setForeground(color);
    }
    
    public void setBackground(Color color) {
        // init calls this before the draw area and grid exist, so they are checked for null.
        if(ivDrawArea!=null)
            ivDrawArea.setBackground(color);
        if(ivGridView!=null)
            ivGridView.setBackground(color);
        super.setBackground(color);
    }
    
    void layoutDirty() {
        // invalidate makes the next validate rerun layout(). The grid is dirtied here only in
        // plain details mode; details-tree paths set ivGridDirty themselves.
        ivTreeLayoutDirty = true;
        invalidate();
        if(ivMode==MODE_DETAILS)
            ivGridDirty = true;
    }
    
    /* called by node that modified itself outside of constructing its details.
     */
    void nodeInvalid(JctNode n) {
        // Only plain details mode rebuilds the grid for such a change.
        if(ivMode==MODE_DETAILS)
            ivGridDirty = true;
    }
    
    private JctFlowLayout ivIconLayout = new JctFlowLayout(0,1,1,1);
    /**
     * Spacing used by layoutTopDown and layoutLeftRight; setMode overwrites it, and init always
     * calls setMode.
     */
    private Dimension ivGaps = new Dimension(4,4);
    /**
     * The extent of the laid-out content in tree coordinates, from calcBBox; it drives the
     * scrollbar ranges.
     */
    private Dimension ivVirtualSize = new Dimension(0,0);
    
    private JctOwnerDrawPanel ivDrawArea;
    private JctScrollbar ivHScroll;
    private JctScrollbar ivVScroll;
    
    /**
     * Holds the negated scrollbar values. Adding it turns tree coordinates into view coordinates,
     * and subtracting it does the reverse.
     */
    private Point ivOrigin = new Point(0,0);
    private JctNode ivSelectedNode;
    /**
     * Image size that addNode and layoutChildren2 give to nodes: 32x32 in large-icon mode,
     * otherwise 16x16.
     */
    private Dimension ivIconSize = new Dimension(16,16);
    private int ivMode;
    
    private int ivAutoFlags = FLAG_AUTO_ALL;
    private JctNode ivLastSelected;
    private boolean ivLastHitHandle = false;
    private Vector ivLastSelection = new Vector();
    private int ivLastClicks;
    /**
     * Hidden root, created in init; the visible top-level nodes are its children.
     */
    private JctNode ivNodes;
    
    private JctGrid ivGridView;
    /**
     * Set by node, column and mode changes; cleared only by updateGridView when it rebuilds the
     * rows.
     */
    private boolean ivGridDirty = false;
    private Panel ivCenterPanel;
    private CardLayout ivCenterCard;
    /**
     * The keyboard cursor node; paintNode draws it with a dashed rectangle while the draw area has
     * focus.
     */
    private JctNode   ivCursor;
    private boolean ivHasFocus = false;
    /**
     * Anchor for Shift range selection. -1 means no anchor, so Shift falls back to plain selection
     * until a click or regSelect sets it.
     */
    private int ivPivotIndex = -1;
    
    private JctEventDeliveryUtil ivPostMan = new JctEventDeliveryUtil();
    /**
     * Pre-order list of the nodes visible in tree layout, rebuilt by layoutTree.
     */
    private Vector ivNodeList = new Vector();
    /**
     * Indices into ivNodeList of the first and last fully visible rows, set by updateViewport.
     */
    private int ivVPFrom;
    private int ivVPTo;
    private Color ivTreeLineColor = Color.black;
    /**
     * Set by layout(); updateScrollBars works only while it is true and clears it.
     */
    private boolean ivScrollbarsDirty = true;
    /**
     * Set by layoutDirty, expandCollapse and setMode; layoutTree rebuilds the tree and clears it.
     */
    private boolean ivTreeLayoutDirty = false;
    private int ivAutoLayoutDetails = AUTO_LAYOUT_NONE;
    private boolean ivWaitForImages = false;
    private JctNode ivDropHighlight;
    private boolean ivPreloadImages = false;
    private boolean ivAllRowSelected = true;
    private boolean ivShowExample = false;
    private boolean ivMultiSelect = true;
    private int ivSortMode = SORT_NONE;
    private boolean ivSelectDetailsWholeRow = true;
    private JctNodeSorter ivNodeSorter = new JctNodeSorter();
    private Color ivSelectColor = Color.black;
    /**
     * Lets a grid cell in any column of a row select that row's node, not only a cell in the name
     * column.
     */
    private boolean ivDetailsRowAnySelect = true;
}
