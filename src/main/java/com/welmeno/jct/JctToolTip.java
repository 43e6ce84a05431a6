/*
 * A separate yellow Frame that sizes itself to its caption and draws it. Each paint measures the
 * caption with JctDrawUtil and resizes the frame if it differs from the text width and the text
 * height plus the top and bottom insets; later paints then find the size matching and only draw.
 * main is a small demo that enables a tip on a JctPanel inside a JctFrame.
 */
package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public class JctToolTip extends Frame {
    private String ivCaption;
    
    public JctToolTip(Frame pParent, String pCaption) {
        super("Tip");
        ivCaption = pCaption;
        setBackground(new Color(255,255,0));
    }

    /**
     * With a null caption, paint draws nothing and does not resize.
     */
    public void setCaption(String pCaption) {
        ivCaption = pCaption;
        repaint();
    }

    public String getCaption() {
        return ivCaption;
    }

    public void paint(Graphics g) {
        if (ivCaption != null) {
            Dimension textSize = JctDrawUtil.getTextExtent(this, ivCaption);
            Rectangle bounds = bounds();
            Insets insets = insets();
            if ((bounds.width != textSize.width) ||
                (bounds.height != textSize.height + insets.top + insets.bottom)) {
                    resize(textSize.width, textSize.height + insets.top + insets.bottom);
                    invalidate();
                    validate();
            }
                    
            bounds = bounds();
            // Centres the text horizontally and sets the baseline to the top inset plus a quarter
            // of the text height plus half the remaining height: top inset 20, frame height 36 and
            // text height 16 give 20 + 4 + 8 = 32.
            g.drawString(ivCaption, bounds.width/2 - textSize.width/2, insets.top + textSize.height / 4 + (bounds.height - insets.top)/2);
        }            
    }
    
    public boolean handleEvent(Event evt) {
        if (evt.id == Event.MOUSE_MOVE && evt.target == this) {
        }
        return super.handleEvent(evt);
    }
    
    public static void main(String[] args){
        JctFrame f = new JctFrame("Tool Tip Test");
        f.setLayout(new BorderLayout());
        JctPanel p1 = new JctPanel();
        f.add("West", p1);
        p1.setToolTip("This is a JctPanel");
        p1.setToolTipEnabled(true);
        f.show();
    }        
}
