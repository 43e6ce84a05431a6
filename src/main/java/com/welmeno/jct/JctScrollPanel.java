package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Scrollbar;

/**
 * Panel that holds a JctScrollable together with a horizontal and a vertical
 * scrollbar.  The scrollbars control scrolling of the contained JctScrollable
 * through its virtual size within the display area of this container.
 *
 */
public class JctScrollPanel extends JctPanel {
    private JctScrollable ivScrollable;
    private JctScrollbar ivVScroll;
    private JctScrollbar ivHScroll;
    private JctPanel ivCenterPanel;
    private boolean ivFitMode = false;

    /**
     * Construct default ScrollPanel. The scrollbars start hidden and are
     * shown when the content is larger than the display area.
     */
    public JctScrollPanel() {
        super();

        // instantiate and lay out panel
        super.setLayout(new BorderLayout());
        // Both bars start hidden; layout() updates them from the content sizes.
        ivVScroll = new JctScrollbar(Scrollbar.VERTICAL, 0, 1, 0, 100);
        ivHScroll = new JctScrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 100);
        ivVScroll.hide();
        ivHScroll.hide();
        super.add("East", ivVScroll);
        super.add("South", ivHScroll);
        ivCenterPanel = new JctPanel();
        ivCenterPanel.setBufferMode(1);
        // No layout manager is used, so the scrollable keeps its own size and only its position
        // changes when scroll() is called.
        ivCenterPanel.setLayout(null);
        super.add("Center", ivCenterPanel);
        setBufferMode(1);
    }

    
    /**
     * Layout manager for container is internally controlled and cannot
     * be manipulated.
     */
    public void setLayout(LayoutManager layoutmanager) {
        // ignore
    }
    
    
    /**
     * Sets Background for both container and its center panel.
     */
    public void setBackground(Color bc) {
        // ivCenterPanel is null until the constructor creates it, so an earlier call only affects
        // this container.
        if(ivCenterPanel != null)
            ivCenterPanel.setBackground(bc);
        super.setBackground(bc);
    }
    
    
    /**
     * Sets Foreground for both container and its center panel.
     */
    public void setForeground(Color bc) {
        if(ivCenterPanel != null)
            ivCenterPanel.setForeground(bc);
        super.setForeground(bc);
    }
    
    
    /**
     * Adds a component into scrollpanel; JctScrollable objects become the
     * scrolled content via setScrollable.
     */
    public Component add(Component c) {
        // The scrollbars and centre panel go straight to super.add. Any other JctScrollable
        // replaces the scrolled content instead of being added beside it.
        if((c!=ivHScroll)&(c!=ivVScroll)&(c!=ivCenterPanel))
            if(c instanceof JctScrollable) {
                setScrollable((JctScrollable) c);
                return (c);
            }
        return super.add(c);
    }
    
    
    /**
     * Set scroll coordinates in the virtual window of the contained JctScrollable.
     * These positions refer to the positions at which the virtual window should
     * be placed over the display window.
     */
    public void setScrollPosition(int x, int y) {
        // A hidden bar keeps its old value. The content is moved by the negated values because it
        // shifts opposite to the scroll position.
        if (ivHScroll.isShowing()) {
            ivHScroll.setValue(x);
        }

        if (ivVScroll.isShowing()) {
            ivVScroll.setValue(y);
        }

        // setScrollable must have been called with a non-null object before this point.
        ivScrollable.scroll(-ivHScroll.getValue(), -ivVScroll.getValue());
    }
    
    
    /**
     * Gets scroll coordinates in the virtual window of the contained JctScrollable.
     */
    public Point getScrollPosition() {
        return(new Point(ivHScroll.getValue(), ivVScroll.getValue()));
    }

    
    /**
     * Replaces the content of the center panel with the given
     * JctScrollable implementation.
     */
    public void setScrollable(JctScrollable jctscrollablecontainer) {
        // Any previous content is removed, even when null is passed.
        ivCenterPanel.removeAll();
        ivScrollable = jctscrollablecontainer;
        if (ivScrollable != null) {
            ivScrollable = jctscrollablecontainer;
            ivCenterPanel.add((Component) ivScrollable);
            ((Component) ivScrollable).invalidate();
            ((Component) ivScrollable).validate();
        }
        // Revalidating triggers layout(), which recomputes the scrollbars for the new content.
        this.invalidate();
        this.validate();
    }

    
    /**
     * When true, the center panel uses a 1x1 GridLayout so the contained
     * JctScrollable fills it; otherwise no layout manager is used.
     */
    public void setFitMode(boolean mode) {
        ivFitMode = mode;
        if(ivFitMode)
            ivCenterPanel.setLayout(new GridLayout(1,1));
        else
            ivCenterPanel.setLayout(null);
        this.invalidate();
        this.validate();
    }

    
    /**
     * Returns the fit mode state.
     */
    public boolean isFitMode() {
        return ivFitMode;
    }


    /**
     * Returns the fit mode state.
     */
    public boolean getFitMode() {
        return isFitMode();
    }
    
    
    
    
    /**
     * Returns the contained scrollable object.
     */
    public JctScrollable getScrollable() {
        return(ivScrollable);
    }
    
    
    /**
     * Lays out the panel and updates the scrollbars from the virtual and
     * display sizes of the contained JctScrollable; the scroll position is
     * reset along an axis whose content fits the display.
     */
    public void layout() {
        // The first pass sizes the centre panel so getDisplaySize is current. The final pass picks
        // up any scrollbar shown or hidden below.
        super.layout();
        if(ivScrollable != null) {
            Dimension v_size = ivScrollable.getVirtualSize();
            Dimension d_size = ivScrollable.getDisplaySize();
            JctDrawUtil.updateScrollBar(this, ivVScroll, 0, v_size.height,
                                        d_size.height);
            JctDrawUtil.updateScrollBar(this, ivHScroll, 0, v_size.width,
                                        d_size.width);

            // A line step is a fifth of the visible extent and a page step is four fifths, so one
            // fifth stays on screen. For example, 200 pixels give steps of 40 and 160.
            ivHScroll.setLineIncrement(d_size.width / 5);
            ivHScroll.setPageIncrement(d_size.width - (d_size.width / 5));
            ivVScroll.setLineIncrement(d_size.height / 5);
            ivVScroll.setPageIncrement(d_size.height -(d_size.height / 5));

            // When an axis fits, its position is reset to 0 so the content is not left scrolled
            // off.
            if (v_size.width <= d_size.width) {
                ivHScroll.setValue(0);
                ivScrollable.scroll(0, -ivVScroll.getValue());
            }

            if (v_size.height <= d_size.height) {
                ivVScroll.setValue(0);
                ivScrollable.scroll(-ivHScroll.getValue(), -ivVScroll.getValue());
            }
         } else {
            ivHScroll.hide();
            ivVScroll.hide();
        }
        super.layout();
    }

    
    
    /**
     * This method makes all necessary changes to the contained JctScrollable's
     * scrolling position if a Scrollbar event is detected in the container.
     */
    public boolean handleEvent(Event e) {
        if (ivScrollable != null) {
            if ((e.target == ivHScroll) || (e.target == ivVScroll)) {
                // Any event from either bar re-syncs both axes; the event is still passed on to
                // the superclass.
                ivScrollable.scroll(-ivHScroll.getValue(), -ivVScroll.getValue());
            }
        }
        return super.handleEvent(e);
    }
}
