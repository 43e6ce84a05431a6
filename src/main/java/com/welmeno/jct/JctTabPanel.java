/*
 * Implements a tabbed container that shows one JctTab at a time through a card layout on an inner
 * panel, while this panel draws the tab handles itself along the north, south, west or east edge.
 * countComponents and getComponent are overridden to read the inner panel, so every index here is
 * a tab index. layout sizes the inner panel. layoutHandles then stores a handle rectangle in each
 * tab, the card frame in ivCardBounds and the scroll panel positions. paintG validates first,
 * draws handles and frame, and records ivHandleBounds, which mouseDown uses to pick the clicked
 * tab. ivOrigin holds the scroll offset that handleEvent changes and the handle calculations add
 * in.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

public class JctTabPanel extends JctPanel {
    public JctTabPanel() {
        init();
    }

    /**
     * init must run first, because setOrientation validates the panel and that needs the inner
     * panel and scroll panels created there. setHandleHeight takes effect because handles start
     * out visible.
     */
    public JctTabPanel(int pos, int width) {
        init();
        setOrientation(pos);
        setHandleHeight(width);
    }

    private void init() {
        // A null layout leaves the placement of the inner panel and the scroll panels to layout()
        // and layoutHandles().
        super.setLayout(null);
        ivLayout = new JctCardLayout();
        ivCenterPanel = new Panel();
        ivCenterPanel.setLayout(ivLayout);
        ivCenterPanel.setBackground(Color.lightGray);
        // The inner panel holds the tabs and is placed inside insets(), which keeps the border and
        // the handle strip free for painting.
        super.add(ivCenterPanel);
        this.setBackground(Color.lightGray);

        ivHScroll = new Panel();
        // GridLayout places children by insertion order and ignores the region names, so left
        // comes before right, and up before down.
        ivHScroll.setLayout(new GridLayout(1, 2));
        ivLeft = (JctButton) ivHScroll.add("West", new JctButton(""));
        ivLeft.setArrowMode(4);
        ivRight = (JctButton) ivHScroll.add("East", new JctButton(""));
        ivRight.setArrowMode(3);
        // Both scroll panels start hidden. layoutHandles shows one only when the handles are
        // longer than the edge they run along.
        ivHScroll.hide();
        ivVScroll = new Panel();
        ivVScroll.setLayout(new GridLayout(2, 1));
        ivUp = (JctButton) ivVScroll.add("North", new JctButton(""));
        ivUp.setArrowMode(1);
        ivDown = (JctButton) ivVScroll.add("South", new JctButton(""));
        ivDown.setArrowMode(2);
        ivVScroll.hide();
        super.add(ivHScroll);
        super.add(ivVScroll);
        this.setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    /**
     * A tab goes into the inner panel under its hash code string, which the card layout uses as
     * the card name. Any other component is added to this panel directly.
     */
    public Component add(Component c) {
        if (c instanceof JctTab) {
            JctTab tab = (JctTab) c;
            ivCenterPanel.add("" + tab.hashCode(), tab);
            // The first tab added becomes the shown card, and later tabs leave the selection as it
            // is.
            if (ivCenterPanel.countComponents() == 1) {
                ivLayout.show(ivCenterPanel, tab);
            }
            // The inner layout runs at once so the new tab has bounds before the next paint.
            // invalidate makes layout() recompute the handles.
            ivLayout.layoutContainer(ivCenterPanel);
            invalidate();
            repaint(10L);
            return c;
        }
        return super.add(c);
    }

    /**
     * Works like add(Component) but inserts the tab at index pos in the inner panel, so tabs at
     * pos and after move up one index.
     */
    public Component add(Component c, int pos) {
        if (c instanceof JctTab) {
            JctTab tab = (JctTab) c;
            ivCenterPanel.add(tab, pos);
            if (ivCenterPanel.countComponents() == 1) {
                ivLayout.show(ivCenterPanel, tab);
            }
            ivLayout.layoutContainer(ivCenterPanel);
            invalidate();
            repaint(10L);
            return c;
        }
        return super.add(c, pos);
    }

    /**
     * Removes the specified component from the container.
     * @param comp the component to be removed
     * @see java.awt.Container#add
     * @see java.awt.Container#removeAll
     */
    public synchronized void remove(Component comp) {
        // The index is taken before removal, since afterwards the tab is no longer in the inner
        // panel. It is -1 when comp is not one of the tabs.
        int index = getIndexOfComp(comp, ivCenterPanel);

        ivCenterPanel.remove(comp);

        // Selection falls back to tab 0 when the removed tab was the current one and tabs
        // remain. Removing a tab before the current one moves the selection down by one so it
        // keeps the same tab. Otherwise setCurrentTab(-1) returns at once.
        if (ivCurrentTab == index && ivCenterPanel.countComponents() > 0) {
            setCurrentTab(0);
        } else if (index >= 0 && index < ivCurrentTab) {
            setCurrentTab(ivCurrentTab - 1);
        } else {
            setCurrentTab(-1);
        }
    }

    /**
     * Finds comp by reference among c's children and returns its index, or -1 when absent.
     */
    private int getIndexOfComp(Component comp, Container c) {
        int i = 0;
        for (i = 0; i < c.countComponents(); i++) {
            if (comp == c.getComponent(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gets the nth component in this container.
     * @param n the index of the component to get.
     * @return the n<sup>th</sup> component in this container.
     * @exception ArrayIndexOutOfBoundsException
     *		if the n<sup>th</sup> value does not exist.
     */
    public Component getComponent(int n) {
        // Index n refers to tabs in the inner panel, not to this panel's own children such as the
        // scroll panels.
        return ivCenterPanel.getComponent(n);
    }

    /**
     * Gets the number of components in this panel.
     * @return    the number of components in this panel.
     * @see       java.awt.Container#getComponent
     */
    public int countComponents() {
        return ivCenterPanel.countComponents();
    }

    /**
     * Gets all the components in this container.
     * @see       java.awt.Container#countComponents
     * @see       java.awt.Container#getComponent
     */
    public synchronized Component[] getComponents() {
        return ivCenterPanel.getComponents();
    }

    /**
     * Shows the tab panel with the given number (0-based); negative numbers are ignored.
     * @see getCurrentTab
     */
    public void setCurrentTab(int index) {
        // Negative indexes are ignored, and remove relies on this to skip reselection.
        if (index < 0) {
            return;
        }
        JctTab tab = (JctTab) (getComponent(index));
        // ivCurrentTab is updated after the card is shown, and validate recomputes the handles so
        // the selected one is laid out enlarged.
        ivLayout.show(ivCenterPanel, tab);
        for (int i = 0; i < ivCenterPanel.countComponents(); i++) {
            ivCenterPanel.getComponent(i);
        }
        ivCurrentTab = index;
        invalidate();
        validate();
        repaint(10L);
    }

    /**
     * Gives back the currently selected tab panel number (0-based)
     * @see getCurrentTabControl
     */
    public int getCurrentTab() {
        return ivCurrentTab;
    }

    /**
     * Gives back the current shown <code>JctTab<code> control
     * @see getCurrentTab
     */
    public JctTab getCurrentTabControl() {
        // Requires at least one tab, since ivCurrentTab indexes the inner panel directly. Both
        // handle calculations call this once per tab.
        return (JctTab) (ivCenterPanel.getComponent(ivCurrentTab));
    }

    /**
     * Sets the orientation of this Tab: NORTH,SOUTH,EAST,WEST
     * @see getOrientation, JctTabPanel
     */
    public void setOrientation(int pos) {
        // Takes one of the ORNT_ constants. insets, layout and painting all branch on it, and
        // validate re-lays out at once.
        ivTabOrientation = pos;
        repaint();
        invalidate();
        validate();
    }

    /**
     * Gets the orientation of this Tab: NORTH,SOUTH,EAST,WEST
     * @see setOrientation, JctTabPanel
     */
    public int getOrientation() {
        return ivTabOrientation;
    }

    /**
     * Sets the visibility of this <code>JctTabPanel</code>'s handles.
     * @see getTabHandlesVisible
     */
    public void setTabHandlesVisible(boolean flag) {
        // Hiding saves ivSizeTab and sets it to zero, so the north and south insets and card
        // bounds drop the handle strip. The west and east code tests ivTabHandlesVisible directly
        // instead. Showing restores the saved height. A repeated call with the current state
        // returns early, so the saved height is never overwritten with zero.
        if (flag == ivTabHandlesVisible) {
            return;
        }
        ivTabHandlesVisible = flag;

        if (!ivTabHandlesVisible) {
            ivOldTabSize = ivSizeTab;
            ivSizeTab = 0;
            invalidate();
            validate();
            repaint();
        } else {
            ivSizeTab = ivOldTabSize;
            invalidate();
            validate();
            repaint();

        }

        repaint();
    }

    /**
     * Returns whether this <code>JctTabPanel</code>'s handles are visible.
     * @see setTabHandlesVisible
     */
    public boolean getTabHandlesVisible() {
        return ivTabHandlesVisible;
    }

    /**
     * Sets the height of this Tab's handles.
     * Ignored while the handles are hidden.
     *
     * @see JctTabPanel
     */
    public void setHandleHeight(int size) {
        // While the handles are hidden ivSizeTab has to stay zero, so new heights are dropped
        // rather than stored. No revalidation is done here, so the new height shows at the next
        // layout.
        if (!ivTabHandlesVisible) {
            return;
        }
        ivSizeTab = size;
        repaint();
    }

    /**
     * Gets the height of this Tab's handles.
     *
     * @see JctTabPanel
     */
    public int getHandleHeight() {
        return this.ivSizeTab;
    }

    /**
     * Only clicks on this panel itself, inside the handle area recorded by the last paint, are
     * checked. Each visible tab whose stored handle rectangle holds the point and whose ignore
     * flag is clear is selected. The event is always passed to super as well.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        if (evt.target == this && ivHandleBounds.inside(x, y)) {
            for (int i = 0; i < countComponents(); i++) {
                if (getComponent(i) instanceof JctTab) {
                    JctTab tab = (JctTab) (getComponent(i));

                    Rectangle rect = tab.getHandleRect();
                    if (tab.isTabVisible() && rect.inside(x, y) && !tab.getIgnoreClick()) {
                        setCurrentTab(i);
                        invalidate();
                        validate();
                        repaint();
                    }
                }
            }
        }
        return super.mouseDown(evt, x, y);
    }

    /**
     * The scroll buttons move ivOrigin by ivSizeTab pixels vertically or 50 horizontally. Down and
     * right stop once the origin reaches the limit, which is height (or width) minus total handle
     * length minus ivScrollSize. Up and left stop at zero. With height 200, handle length 300 and
     * ivScrollSize 30 the limit is -130, so ivDown steps 0, -25, ..., -125, -150 and then stops.
     */
    public boolean handleEvent(Event evt) {
        Dimension dim = size();
        int totalHandleSize = calcHandles();
        if (evt.id == Event.MOUSE_DOWN) {
            boolean changed = false;

            if (evt.target == ivDown && ivOrigin.y > dim.height - totalHandleSize - ivScrollSize) {
                ivOrigin.y -= ivSizeTab;
                changed = true;
            } else if (evt.target == ivUp && ivOrigin.y < 0) {
                ivOrigin.y += ivSizeTab;
                changed = true;
            } else if (evt.target == ivRight && ivOrigin.x > dim.width - totalHandleSize - ivScrollSize) {
                ivOrigin.x -= 50;
                changed = true;
            } else if (evt.target == ivLeft && ivOrigin.x < 0) {
                ivOrigin.x += 50;
                changed = true;
            }
            // A changed origin triggers layout, which recomputes every handle rectangle with the
            // new offset. Presses that change nothing go to super.
            if (changed == true) {
                invalidate();
                validate();
                repaint();
                return true;
            } else {
                return super.handleEvent(evt);
            }

        }
        return super.handleEvent(evt);
    }

    /**
     * The inner panel gets the area inside insets(). For north tabs with default values it starts
     * at y = 4 + 25 + 6 = 35 and is inset by 10 on the other sides. layoutHandles then fills in
     * the handle rectangles, ivCardBounds and the scroll panel bounds.
     */
    public void layout() {

        Insets insets = insets();
        Dimension size = size();
        int right = insets.right;
        int bottom = insets.bottom;
        int left = insets.left;
        int top = insets.top;
        super.layout();
        ivCenterPanel.reshape(insets.left, insets.top, size.width - right - left, size.height - bottom - top);
        layoutHandles();
        super.layout();
    }

    /**
     * The handle side gets extra room: ivSizeTab on top for north or on the bottom for south, and
     * the widest handle width for west or east (zero while hidden). With defaults, north gives a
     * top of 4 + 25 + 6 = 35 and 10 elsewhere, while south gives a bottom of 25 + 4 = 29.
     */
    public Insets insets() {
        if (ivTabOrientation == JctTabPanel.ORNT_NORTH) {
            return new Insets(ivFluff + ivSizeTab + ivSideW, ivSideW + ivFluff, ivSideW + ivFluff, ivSideW + ivFluff);
        } else if (ivTabOrientation == JctTabPanel.ORNT_SOUTH) {
            return new Insets(ivSideW + ivFluff, ivSideW + ivFluff, ivSizeTab + ivFluff, ivSideW + ivFluff);
        } else if (ivTabOrientation == JctTabPanel.ORNT_WEST) {
            int maxTabSize = getMaxHandleWidth();
            if (!ivTabHandlesVisible) {
                maxTabSize = 0;
            }
            return new Insets(ivSideW + ivFluff, maxTabSize + ivFluff + ivSideW, ivSideW + ivFluff, ivSideW + ivFluff);
        } else if (ivTabOrientation == JctTabPanel.ORNT_EAST) {
            int maxTabSize = getMaxHandleWidth();
            if (!ivTabHandlesVisible) {
                maxTabSize = 0;
            }
            return new Insets(ivSideW + ivFluff, ivSideW + ivFluff, ivSideW + ivFluff, maxTabSize + ivFluff + ivSideW);
        }
        return null;
    }

    /**
     * Sets the type of <code>Tab</code> you have, rectangular or rounded.
     * @see getTabStyle,JctTabPanel
     */
    public void setTabStyle(int style) {
        // Values other than the two STYLE_ constants set ivTabStyle but keep the previous edge
        // radius. The radius is read at the next paint, and no repaint is requested here.
        ivTabStyle = style;
        if (ivTabStyle == STYLE_RECTANGULAR) {
            ivTabEdgeRadius = 2;
        } else if (ivTabStyle == STYLE_ROUNDED) {
            ivTabEdgeRadius = 10;
        }
    }

    /**
     * Gives back the type of <code>Tab</code> you have, rectangular or rounded.
     * @see setTabStyle,JctTabPanel
     */
    public int getTabStyle() {
        return ivTabStyle;
    }

    /**
     * Changes the <code>Font</code> to use in order to "highlight" the
     * name of selected tab.
     * @see getHighlightFont
     */
    public void setHighlightFont(Font f) {
        // When set, this font measures every caption in tabHandleWidth. It also draws the selected
        // tab's caption, unless that tab has its own caption font. With null, captions are
        // measured in the panel font.
        ivHighlightFont = f;
        invalidate();
        repaint(10L);
    }

    /**
     * Gives back the <code>Font</code> to use  in order to "highlight" the
     * name of selected tab.
     * @see setHighlightFont
     */
    public Font getHighlightFont() {
        return ivHighlightFont;
    }

    /**
     * Draws a jagged edge where totalRect, the visible handle area, cuts a handle. It returns
     * early when the handle lies wholly inside or wholly outside that area. The cut is on the left
     * when the handle starts before totalRect and on the right otherwise, and tabX sits SPACE
     * pixels in from that side.
     */
    private void paintHiddenEffect(Graphics g, Rectangle handleRect, Rectangle totalRect) {
        int SPACE = 3;
        Rectangle r = totalRect.intersection(handleRect);
        boolean leftright;
        int size = 5;
        int tabX;

        if (handleRect.x < totalRect.x) {
            leftright = true;
            tabX = totalRect.x + SPACE;
        } else {
            leftright = false;
            tabX = totalRect.x + totalRect.width - SPACE;
        }
        int tabY = totalRect.y;

        if (handleRect.equals(r) || (handleRect.x + handleRect.width <= totalRect.x) || (handleRect.x >= totalRect.x + totalRect.width)) {
            return;
        }

        if (ivTabOrientation == ORNT_NORTH || ivTabOrientation == ORNT_SOUTH) {
            int sign = 0;
            // sign flips on each step, so the points alternate 3 pixels to either side of tabX and
            // form the zigzag.
            if (leftright) {
                sign = 3;
            } else {
                sign = -3;
            }

            // Jagged edge marking the cut-off side of a partly hidden handle
            g.setColor(getBackground());
            // The slots cover the start point, one point per 5 pixels of height with both ends
            // included, and the end point. For height 25 that is 25 / 5 + 4 = 9 slots: the loop
            // fills indexes 1 to 6 at y offsets 0 to 25, the end point goes to index 7, and 8
            // points are filled.
            int numPoints = handleRect.height / size + 4;
            int[] xPoints = new int[numPoints];
            int[] yPoints = new int[numPoints];

            if (leftright) {
                xPoints[0] = tabX - SPACE;
            } else {
                xPoints[0] = tabX + SPACE;
            }
            yPoints[0] = handleRect.y;
            int point = 1;

            for (tabY = handleRect.y; tabY <= handleRect.y + handleRect.height; tabY += size) {
                if (point < numPoints) {
                    xPoints[point] = tabX - sign;
                    yPoints[point] = tabY;
                    sign = -sign;
                    point++;
                }
            }

            if (leftright) {
                xPoints[point] = tabX - SPACE;
            } else {
                xPoints[point] = tabX + SPACE;
            }
            yPoints[point] = handleRect.y + handleRect.height + 1;

            g.setColor(getBackground());
            g.fillPolygon(xPoints, yPoints, point + 1);
            if (leftright) {
                g.setColor(Color.white);
            } else {
                g.setColor(Color.gray);
            }
            g.drawPolygon(xPoints, yPoints, point);
            return;
        } else if (ivTabOrientation == ORNT_EAST || ivTabOrientation == ORNT_WEST) {
            // For side handles, only one line is drawn along the bottom of the overlap, in the
            // color the graphics already holds.
            g.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
        }
        return;
    }

    public void paintG(Graphics g) {
        // validate runs first so the handle rectangles, ivCardBounds and the scroll panel
        // visibility are current before drawing. With no tabs, nothing is drawn beyond super's
        // painting.
        validate();
        super.paintG(g);

        if (ivCenterPanel.countComponents() <= 0) {
            return;
        }

        //Get the size of our container
        Dimension size = size();
        Rectangle bound = new Rectangle(0, 0, size.width, size.height);

        //Prepare a rectangle to contain the bounds of all the handles
        Rectangle totalRect = null;

        // This little block calculates the minimum rectangle contining all the handles
        for (int i = 0; i < ivCenterPanel.countComponents(); i++) {
            if (getComponent(i) instanceof JctTab) {
                JctTab tab = (JctTab) (getComponent(i));
                if (tab.isTabVisible()) {
                    Rectangle handleRect = tab.getHandleRect();
                    if (totalRect == null) {
                        totalRect = new Rectangle(handleRect.x, handleRect.y, handleRect.width, handleRect.height);
                    } else {
                        totalRect = totalRect.union(handleRect);
                    }
                }
            }
        }

        // With no visible handle, an empty rectangle inside the drawable area is used
        if (totalRect == null) {
            totalRect = new Rectangle(ivFluff, ivFluff, 0, 0);
        }

        // Safeguard the drawable nature of our minrect
        totalRect.width += 1;
        totalRect.height += 1;

        //This is our drawable area; equals to the bounds of the drawing canvas minus 2*ivFluff to be on the safe side
        Rectangle drawArea = new Rectangle(ivFluff, ivFluff, size.width - 2 * ivFluff, size.height - 2 * ivFluff);

        //We add extra space to our drawable area depending on the orientation
        if (ivTabOrientation == ORNT_NORTH) {
            drawArea.y -= ivSelFluff;
            drawArea.height += ivSelFluff;
        } else if (ivTabOrientation == ORNT_SOUTH) {
            drawArea.height += ivSelFluff + 1;
        } else if (ivTabOrientation == ORNT_EAST) {
            drawArea.width += ivSelFluff;
        } else if (ivTabOrientation == ORNT_WEST) {
            drawArea.x -= ivSelFluff;
            drawArea.width += ivSelFluff;
        }

        //Subtract the size of the scroll bars from the drawable area
        if (ivHScroll.isShowing()) {
            drawArea.width -= ivHScroll.size().width;
        } else if (ivVScroll.isShowing()) {
            drawArea.height -= ivVScroll.size().height;
        }

        //ivHandleBounds will contain the intersection between totalRect and drawArea
        // We store in it the new drawable bounds; this is important for the mouseDown function.
        Rectangle intersect = totalRect.intersection(drawArea);

        // ivHandleBounds is assigned only here. mouseDown uses it to ignore clicks outside the
        // visible handles.
        ivHandleBounds = intersect;

        //Create a new graphics context within the bounds contained in ivHandleBounds
        Graphics tempg = g.create(ivHandleBounds.x, ivHandleBounds.y, ivHandleBounds.width, ivHandleBounds.height);

        //Translate the coord system to the upper left of ivHandleBounds
        tempg.translate(-ivHandleBounds.x, -ivHandleBounds.y);

        //Draw the handles only if they should be shown...
        if (ivTabHandlesVisible) {
            for (int i = 0; i < ivCenterPanel.countComponents(); i++) {
                if (getComponent(i) instanceof JctTab) {
                    JctTab tab = (JctTab) (getComponent(i));
                    if (!tab.isTabVisible()) {
                        continue;
                    }

                    Rectangle rect = tab.getHandleRect();

                    if (ivHScroll.isShowing() || ivVScroll.isShowing()) {
                        Dimension vdim = ivVScroll.size();
                        Dimension hdim = ivHScroll.size();

                        if ((ivHScroll.isShowing() && (rect.x + rect.width > size.width - hdim.width)) || (ivVScroll.isShowing() && (rect.y + rect.height > size.height - vdim.height))) {
                        }
                    }

                    if (ivTabOrientation == ORNT_SOUTH) {
                        JctDrawUtil.drawPartialRound3DRect(tempg, rect, 11, ivTabEdgeRadius);
                    } else if (ivTabOrientation == ORNT_NORTH) {
                        JctDrawUtil.drawPartialRound3DRect(tempg, rect, 7, ivTabEdgeRadius);
                    } else if (ivTabOrientation == ORNT_WEST) {
                        JctDrawUtil.drawPartialRound3DRect(tempg, rect, 13, ivTabEdgeRadius);
                    } else if (ivTabOrientation == JctTabPanel.ORNT_EAST) {
                        JctDrawUtil.drawPartialRound3DRect(tempg, rect, 14, ivTabEdgeRadius);
                    }

                    // An explicit image size is used first. Otherwise the loaded image's size is
                    // used, and an image whose height is still unknown (-1) counts as 0 by 0. The
                    // image is drawn 5 pixels in and centred vertically.
                    Dimension tmpDim = tab.getImageSize();
                    Image image = tab.getImage();
                    if (tmpDim == null) {
                        if (image == null || image.getHeight(this) == -1) {
                            tmpDim = new Dimension(0, 0);
                        } else {
                            tmpDim = new Dimension(image.getWidth(this), image.getHeight(this));
                        }
                    }
                    if (image != null) {
                        tempg.drawImage(image, rect.x + 5, rect.y + rect.height / 2 - tmpDim.height / 2, tmpDim.width, tmpDim.height, this);
                    }
                    tempg.setColor(Color.black);
                    Font oldFont = tempg.getFont();
                    // An unselected tab, or any tab when no highlight font is set, uses its
                    // caption font if it has one. The selected tab uses the highlight font, or a
                    // bold form of its own caption font when it has one. The old font is restored
                    // after drawing, so each tab starts from the same font.
                    if (ivHighlightFont == null || tab != getCurrentTabControl()) {
                        if (tab.getCaptionFont() != null && oldFont != tab.getCaptionFont()) {
                            tempg.setFont(tab.getCaptionFont());
                        }
                    } else {
                        if (tab.getCaptionFont() == null) {
                            tempg.setFont(ivHighlightFont);
                        } else {
                            tempg.setFont(new Font(tab.getCaptionFont().getName(), Font.BOLD, tab.getCaptionFont().getSize()));
                        }
                    }
                    Dimension dim = JctDrawUtil.getTextExtent(tempg, tab.getCaption());
                    // The caption starts after the image. Its baseline sits at the handle's middle
                    // plus a third of the text height: a handle at y 4 with height 25 and text
                    // height 15 gives 4 + 12 + 5 = 21.
                    tempg.drawString(tab.getCaption(), rect.x + 5 + tmpDim.width, rect.y + rect.height / 2 + dim.height / 3);
                    if (oldFont != tempg.getFont()) {
                        tempg.setFont(oldFont);
                    }
                    // This is drawn after the caption, so the background-filled zigzag covers any
                    // text past the cut.
                    paintHiddenEffect(tempg, rect, ivHandleBounds);
                }
            }
        }

        //If we've created a new context, dispose of it.
        if (tempg != g) {
            tempg.dispose();
        }

        //Create another context within the bounds of the card
        tempg = g.create(ivCardBounds.x, ivCardBounds.y, ivCardBounds.width + 1, ivCardBounds.height + 1);

        //Translate the coord system to the upper left of ivCardBounds
        tempg.translate(-ivCardBounds.x, -ivCardBounds.y);

        //Draw the card border, leaving a gap at the current tab's handle
        Rectangle currHandle = new Rectangle(0, 0, 0, 0);
        // While the handles are hidden, the gap rectangle stays empty at the origin, so the
        // frame's handle side is drawn without a gap.
        if (getComponent(ivCurrentTab) instanceof JctTab) {
            if (ivTabHandlesVisible) {
                currHandle = ((JctTab) getComponent(ivCurrentTab)).getHandleRect();
            }
        } else {
            currHandle = new Rectangle(0, 0, 0, 0);
        }
        drawMainCardBounds(tempg, ivCardBounds, currHandle);
        tempg.dispose();
    }

    /**
     * Draws the 3D frame, then draws the handle side as two segments that skip the current
     * handle's span, so the selected handle meets the card with no line between them. For north
     * tabs, with the card at x 4 and a handle from x 50 to 110, the top line runs from 4 to 50 and
     * from 110 to the right end.
     */
    private void drawMainCardBounds(Graphics g, Rectangle cardBounds, Rectangle tabRect) {
        if (ivTabOrientation == ORNT_SOUTH) {
            JctDrawUtil.drawPartial3DRect(g, cardBounds, 7);

            g.setColor(Color.gray);

            if (cardBounds.x != tabRect.x) {
                g.drawLine(cardBounds.x, cardBounds.y + cardBounds.height, tabRect.x, cardBounds.y + cardBounds.height);
            }
            g.drawLine(tabRect.x + tabRect.width, cardBounds.y + cardBounds.height, cardBounds.x + cardBounds.width, cardBounds.y + cardBounds.height);
            return;
        } else if (ivTabOrientation == ORNT_NORTH) {
            JctDrawUtil.drawPartial3DRect(g, cardBounds, 11);
            g.setColor(Color.white);
            g.drawLine(cardBounds.x, cardBounds.y, tabRect.x, cardBounds.y);
            g.drawLine(tabRect.x + tabRect.width, cardBounds.y, cardBounds.x + cardBounds.width, cardBounds.y);
            return;
        } else if (ivTabOrientation == ORNT_WEST) {
            JctDrawUtil.drawPartial3DRect(g, cardBounds, 14);

            g.setColor(Color.white);

            g.drawLine(cardBounds.x, cardBounds.y, cardBounds.x, tabRect.y);
            g.drawLine(cardBounds.x, tabRect.y + tabRect.height, cardBounds.x, cardBounds.y + cardBounds.height);
        } else if (ivTabOrientation == ORNT_EAST) {
            JctDrawUtil.drawPartial3DRect(g, cardBounds, 13);

            g.setColor(Color.gray);
            if (cardBounds.y != tabRect.y) {
                g.drawLine(cardBounds.x + cardBounds.width, cardBounds.y, cardBounds.x + cardBounds.width, tabRect.y);
            }
            g.drawLine(cardBounds.x + cardBounds.width, tabRect.y + tabRect.height, cardBounds.x + cardBounds.width, cardBounds.y + cardBounds.height);
        }
    }

    /**
     * calcHandles has to run before the scroll checks, because it both stores each tab's handle
     * rectangle and returns the total length. When the handles fit, the matching scroll panel is
     * hidden and that origin coordinate is reset to 0, so a panel that grows back is no longer
     * scrolled.
     */
    private void layoutHandles() {
        Dimension size = this.size();

        int totalHandleSize = calcHandles();

        calcCardBounds();

        if ((ivTabOrientation == ORNT_NORTH) || (ivTabOrientation == ORNT_SOUTH)) {
            if (totalHandleSize > size.width) {
                ivHScroll.show();
            } else {
                ivHScroll.hide();
                ivOrigin.x = 0;
            }
            ivVScroll.hide();
        } else {
            if (totalHandleSize > size.height) {
                ivVScroll.show();
            } else {
                ivVScroll.hide();
                ivOrigin.y = 0;
            }
            ivHScroll.hide();
        }
        // Scroll panels are ivScrollSize long and ivScrollWidth thick (30 by 15 by default) and
        // sit at the far end of the handle strip. For north tabs that is x = width - 30, just
        // above the card.
        if (ivTabOrientation == ORNT_WEST) {
            ivVScroll.reshape(ivCardBounds.x - ivScrollWidth, size.height - ivScrollSize, ivScrollWidth, ivScrollSize);
        } else if (ivTabOrientation == ORNT_EAST) {
            ivVScroll.reshape(ivCardBounds.width, size.height - ivScrollSize, ivScrollWidth, ivScrollSize);
        } else if (ivTabOrientation == ORNT_NORTH) {
            ivHScroll.reshape(size.width - ivScrollSize, ivCardBounds.y - ivScrollWidth, ivScrollSize, ivScrollWidth);
        } else if (ivTabOrientation == ORNT_SOUTH) {
            ivHScroll.reshape(size.width - ivScrollSize, ivCardBounds.y + ivCardBounds.height, ivScrollSize, ivScrollWidth);
        }
    }

    /**
     * Sets each tab's ignore flag when its handle runs past the panel edge, less the room taken by
     * a showing scroll panel, and mouseDown skips flagged tabs. Side orientations test the right
     * edge against the horizontal scroll panel, while top and bottom test the lower edge against
     * the vertical one.
     */
    private void clipTabs() {
        Dimension size = size();
        int vert = 0;

        int horiz = 0;
        if (ivVScroll.isShowing()) {
            vert = ivVScroll.size().height;
        }
        if (ivHScroll.isShowing()) {
            horiz = ivHScroll.size().width;
        }

        for (int i = 0; i < countComponents(); i++) {
            if (getComponent(i) instanceof JctTab) {
                JctTab tab = (JctTab) (getComponent(i));

                Rectangle rect = tab.getHandleRect();

                if (ivTabOrientation == ORNT_WEST || ivTabOrientation == ORNT_EAST) {
                    if (rect.x + rect.width > size.width - horiz) {
                        tab.setIgnoreClick(true);
                    } else {
                        tab.setIgnoreClick(false);
                    }
                }

                if (ivTabOrientation == ORNT_SOUTH || ivTabOrientation == ORNT_NORTH) {
                    if (rect.y + rect.height > size.height - vert) {
                        tab.setIgnoreClick(true);
                    } else {
                        tab.setIgnoreClick(false);
                    }
                }
            }
        }
    }

    private int calcHandles() {
        int totalHandleSize;

        if (ivTabOrientation == ORNT_NORTH || ivTabOrientation == ORNT_SOUTH) {
            totalHandleSize = calcHandlesNorthSouth();
        } else {
            totalHandleSize = calcHandlesWestEast();
        }
        return totalHandleSize;
    }

    /**
     * Lays out handles left to right from ivOrigin.x + ivFluff, skipping hidden tabs, with
     * innerSpace pixels between them. It returns the total length without the origin: two tabs 40
     * and 60 wide give 4 + 41 + 61 = 106. North handles sit at y = ivFluff, and south ones at
     * height - ivSizeTab - ivFluff.
     */
    private int calcHandlesNorthSouth() {
        Dimension size = size();
        int SPACE = this.innerSpace;

        int i, offset, yOffset;

        int currHandleWidth;

        offset = ivOrigin.x + ivFluff;
        yOffset = 0;

        if (ivTabOrientation == JctTabPanel.ORNT_NORTH) {
            yOffset = ivFluff;
        } else if (ivTabOrientation == JctTabPanel.ORNT_SOUTH) {
            yOffset = size.height - ivSizeTab - ivFluff;
        }

        for (i = 0; i < countComponents(); i++) {
            if (getComponent(i) instanceof JctTab) {
                JctTab tab = (JctTab) (getComponent(i));

                int xOffs = offset;

                int currTabSize = ivSizeTab;
                int currTabOffset = yOffset;
                // The selected handle is ivSelFluff taller: raised by that much for north,
                // extended downward for south.
                if (getCurrentTabControl() == tab) {
                    if (ivTabOrientation == JctTabPanel.ORNT_NORTH) {
                        currTabOffset -= ivSelFluff;
                        currTabSize += ivSelFluff;
                    } else if (ivTabOrientation == JctTabPanel.ORNT_SOUTH) {
                        currTabSize += ivSelFluff;
                    }
                }

                if (tab.isTabVisible()) {
                    currHandleWidth = tabHandleWidth(tab);
                    tab.setHandleRect(new Rectangle(xOffs, currTabOffset, currHandleWidth, currTabSize));
                    offset += currHandleWidth + SPACE;
                }
            }
        }
        return offset - ivOrigin.x;
    }

    /**
     * Stacks handles top to bottom, each ivSizeTab tall and as wide as the widest handle, so all
     * side handles share one width. Here ivSizeTab is a handle's height, not the strip's
     * thickness. East handles line up against the right edge.
     */
    private int calcHandlesWestEast() {
        int offset, xOffset;
        int maxHandleWidth = this.getMaxHandleWidth();
        Dimension size = size();

        xOffset = ivFluff;
        offset = ivOrigin.y + ivFluff;

        if (ivTabOrientation == JctTabPanel.ORNT_WEST) {
            xOffset = ivFluff;
        } else if (ivTabOrientation == JctTabPanel.ORNT_EAST) {
            xOffset = size.width - maxHandleWidth - ivFluff;
        }

        for (int i = 0; i < countComponents(); i++) {
            if (getComponent(i) instanceof JctTab) {
                JctTab tab = (JctTab) (getComponent(i));

                int currTabSize = maxHandleWidth;
                int xOffs = xOffset;
                // The selected handle grows by ivSelFluff toward the outer edge: shifted left for
                // west, widened to the right for east.
                if (getCurrentTabControl() == tab) {
                    if (ivTabOrientation == JctTabPanel.ORNT_WEST) {
                        xOffs -= ivSelFluff;
                        currTabSize += ivSelFluff;
                    } else {
                        if (ivTabOrientation == JctTabPanel.ORNT_EAST) {
                            currTabSize += ivSelFluff;
                        }
                    }
                }
                if (tab.isTabVisible()) {
                    tab.setHandleRect(new Rectangle(xOffs, offset, currTabSize, ivSizeTab));
                    offset += ivSizeTab + innerSpace;
                }
            }

        }
        return offset - ivOrigin.y;
    }

    /**
     * Covers every tab, hidden ones included, and casts each component of the inner panel to
     * JctTab.
     */
    private int getMaxHandleWidth() {
        int maxWidth = 0;

        for (int i = 0; i < countComponents(); i++) {
            JctTab tab = (JctTab) getComponent(i);
            maxWidth = Math.max(maxWidth, tabHandleWidth(tab));
        }
        return maxWidth;
    }

    private int tabHandleWidth(JctTab tab) {
        // Text is measured in the highlight font, or in the panel font when no highlight font is
        // set. Width is text width plus the left and right text insets plus the image
        // width.
        FontMetrics fm = this.getFontMetrics(ivHighlightFont != null ? ivHighlightFont : getFont());
        Dimension dim = null;
        Dimension tmpDim = null;
        Image image = null;

        dim = JctDrawUtil.getTextExtent(fm, tab.getCaption());
        // If there is a custom font, its bold form is also measured, since
        // that is how the caption is drawn when the tab is selected
        if (tab.getCaptionFont() != null) {
            fm = this.getFontMetrics(new Font(tab.getCaptionFont().getName(), Font.BOLD, tab.getCaptionFont().getSize()));
            Dimension tmp = JctDrawUtil.getTextExtent(fm, tab.getCaption());
            dim.width = Math.max(dim.width, tmp.width);
            dim.height = Math.max(dim.height, tmp.height);
        }
        tmpDim = tab.getImageSize();
        image = tab.getImage();
        if (tmpDim == null) {
            if (image == null || image.getHeight(this) == -1) {
                tmpDim = new Dimension(0, 0);
            } else {
                tmpDim = new Dimension(image.getWidth(this), image.getHeight(this));
            }
        }
        // For example, text 50 wide with the default side insets of 5 and 5 and an image 16 wide
        // gives 76.
        return dim.width + ivTextInsets.left + ivTextInsets.right + tmpDim.width;
    }

    /**
     * The card bounds leave ivFluff all round and give up room on the handle side: ivSizeTab for
     * north or south, or the widest handle width for east or west (zero while hidden). North
     * defaults give (4, 29, width - 8, height - 33).
     */
    private void calcCardBounds() {
        Dimension size = size();
        //We figure out where the card has to be placed according to
        // the orientation of the tabs
        if (ivTabOrientation == ORNT_NORTH) {
            ivCardBounds.reshape(ivFluff, ivFluff + ivSizeTab, size.width - 2 * ivFluff, size.height - ivSizeTab - 2 * ivFluff);
        } else if (ivTabOrientation == ORNT_SOUTH) {
            ivCardBounds.reshape(ivFluff, ivFluff, size.width - 2 * ivFluff, size.height - ivSizeTab - 2 * ivFluff);
        } else if (ivTabOrientation == ORNT_EAST) {
            int maxTabSize = getMaxHandleWidth();
            if (!ivTabHandlesVisible) {
                maxTabSize = 0;
            }
            ivCardBounds.reshape(ivFluff, ivFluff, size.width - maxTabSize - 2 * ivFluff, size.height - 2 * ivFluff);
        } else if (ivTabOrientation == ORNT_WEST) {
            int maxTabSize = getMaxHandleWidth();
            if (!ivTabHandlesVisible) {
                maxTabSize = 0;
            }
            ivCardBounds.reshape(maxTabSize + ivFluff, ivFluff, size.width - maxTabSize - 2 * ivFluff, size.height - 2 * ivFluff);
        }
    }

    /**
     * The preferred size is the inner panel's preferred size plus insets(), so it grows with the
     * handle strip and the border.
     */
    public Dimension preferredSize() {
        Dimension size = new Dimension(0, 0);
        Dimension panelSize = ivCenterPanel.preferredSize();
        size.width += panelSize.width;
        size.height += panelSize.height;
        Insets insets = this.insets();
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }

    public Dimension minimumSize() {
        // Minimum equals preferred, so a layout that honours minimum sizes keeps room for the tab
        // contents and the handles.
        return preferredSize();
    }

    /**
     * Padding around a caption in the handle width, of which only left and right are read.
     */
    private Insets ivTextInsets = new Insets(5, 5, 5, 5);
    /**
     * Gap in pixels between neighbouring handles.
     */
    private int innerSpace = 1;
    /**
     * Thickness of the north or south handle strip, or height of each west or east handle. It is
     * zero while the handles are hidden.
     */
    int ivSizeTab = 25;
    private JctCardLayout ivLayout;
    /**
     * Starts at 1, which equals ORNT_NORTH.
     */
    private int ivTabOrientation = 1;
    private int ivSideW = 6;
    /**
     * Index of the shown tab in the inner panel, 0 by default.
     */
    private int ivCurrentTab;

    /**
     * Frame of the card area, rewritten by calcCardBounds on each layout and read by paintG and
     * layoutHandles.
     */
    private Rectangle ivCardBounds = new Rectangle();

    private Panel ivHScroll, ivVScroll;
    private Panel ivCenterPanel;
    /**
     * Scroll offset of the handle row, zero or negative. handleEvent changes it, and layoutHandles
     * resets a coordinate to 0 when everything fits.
     */
    private Point ivOrigin = new Point(0, 0);
    private JctButton ivUp, ivDown, ivLeft, ivRight;

    int ivScrollWidth = 15;
    /**
     * Computed once at construction from ivScrollWidth, so setting ivScrollWidth later leaves it
     * unchanged.
     */
    int ivScrollSize = ivScrollWidth * 2;
    /**
     * Margin between the panel edge and the card frame and handles.
     */
    private int ivFluff = 4;
    /**
     * Extra pixels by which the selected handle sticks out past the others.
     */
    private int ivSelFluff = 3;
    private boolean ivTabHandlesVisible = true;
    /**
     * Holds the handle height while the handles are hidden.
     */
    private int ivOldTabSize;
    private int ivTabEdgeRadius = 10;
    private int ivTabStyle = STYLE_ROUNDED;
    private Font ivHighlightFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * Set by paintG to the visible part of the handle area.
     */
    private Rectangle ivHandleBounds;
    public static final int ORNT_NORTH = 1;
    public static final int ORNT_SOUTH = 2;
    public static final int ORNT_WEST = 3;
    public static final int ORNT_EAST = 4;
    public static final int STYLE_RECTANGULAR = 1;
    public static final int STYLE_ROUNDED = 2;

}
