package com.welmeno.jct;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Simple popup window showing a notice text
 */
class JctNoticeFrame extends Frame {
    public final static int MODE_TOPLEFT= 1;
    public final static int MODE_BOTTOM_RIGHT= 2;
    /**
    * Constructor for the JctNoticeFrame object
    *
    * @param pText    popup text msg
    * @param pMode display position strategy
    */
    public JctNoticeFrame(String pText, int pMode) {
        // Frame with one label; its width follows the label's preferred width and its height is
        // fixed at ivHight.
        super("Notice!");
        setLayout(new GridLayout(1, 1));
        ivPanel= new Label(pText);
        ivPanel.setFont(new Font("Helvetica", Font.BOLD, 18));
        ivMode= pMode;
        add(ivPanel);
    }



    /**
    * Shows the frame sized to the text.
    */
    public void show() {
        super.show();
        reshape(0, 0, ivPanel.preferredSize().width, ivHight);
        layout();
    }


    /**
    * Keeps the frame at the position given by the mode,
    * retrying at most 5 times in a row.
    */
    public void layout() {

        super.layout();

        Dimension screenSize;
        screenSize= Toolkit.getDefaultToolkit().getScreenSize();

        Rectangle bounds;
        bounds= bounds();
        Dimension dim;
        dim= ivPanel.preferredSize();

        // Only the set modes are positioned; any other mode value leaves the frame where it is.
        if (ivMode == MODE_TOPLEFT &&
            loopStop < 5 &&
            (bounds.x != 0 ||
            bounds.y != 0 ||
            bounds.width != dim.width ||
            bounds.height != ivHight)) {

            // reshape can lead back into layout, so loopStop caps this at 5 corrections in a row,
            // which stops an endless loop when the window system won't take the bounds.
            loopStop++;
            reshape(0, 0, dim.width, ivHight);
            super.layout();
            return;
        }
        else if (ivMode == MODE_BOTTOM_RIGHT &&
            loopStop < 5 &&
            (bounds.x != screenSize.width - dim.width ||
            bounds.y != screenSize.height - ivHight ||
            bounds.width != dim.width ||
            bounds.height != ivHight)) {

            loopStop++;
            reshape(
            screenSize.width - dim.width,
            screenSize.height - ivHight,
            dim.width,
            ivHight);
            super.layout();
            return;
        }
        // The counter is reset only once the bounds match or the cap is hit, so later events can
        // correct again.
        loopStop=0;
    }


    /**
    * Re-applies the position on every event.
    */
    public boolean handleEvent(Event evt) {
        // Any event, such as the user moving the window, snaps the frame back into place.
        layout();
        return super.handleEvent(evt);
    }


    private Label ivPanel;
    private int loopStop;
    private int ivMode= MODE_TOPLEFT;
    private int ivHight= 200;
}
