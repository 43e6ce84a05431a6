/*
 * Panel that puts a toolbar at the top, a status bar holding one status panel at the bottom, and a
 * vertical scrollbar at the east edge, all in a BorderLayout. The horizontal scrollbar is created
 * and hidden but never added here, so a caller must place it before it can appear. Getters hand
 * out each part.
 */
package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Panel;
import java.awt.Scrollbar;

public class JctCommonPanel extends JctPanel {
  private Scrollbar ivVScroll;
  private Scrollbar ivHScroll;
  private JctToolBar ivToolBar;
  private JctStatusBar ivStatusBar;
  private JctStatusPanel ivFirstStatus;

  public JctCommonPanel() {
    setBufferMode(1);
    setLayout(new BorderLayout());
    build();

  }

  private void build() {
    // Both scrollbars start at value 50 with a visible amount of 50 over a range of 0 to 100.
    ivVScroll = new Scrollbar(Scrollbar.VERTICAL, 50, 50, 0, 100);
    ivHScroll = new Scrollbar(Scrollbar.HORIZONTAL, 50, 50, 0, 100);
    ivVScroll.hide();
    ivHScroll.hide();

    ivToolBar = new JctToolBar();
    ivStatusBar = new JctStatusBar();
    ivFirstStatus = new JctStatusPanel("Test");
    // The status bar goes into a nested BorderLayout panel, and that panel fills the south region.
    Container c = new Panel();
    c.setLayout(new BorderLayout());
    c.add("North", ivStatusBar);
    ivStatusBar.add(ivFirstStatus);
    add("North", ivToolBar);
    add("South", c);
    add("East", ivVScroll);
  }

  public Scrollbar getHScroll() {
    return ivHScroll;
  }

  public Scrollbar getVScroll() {
    return ivVScroll;
  }

  public JctToolBar getToolBar() {
    return ivToolBar;
  }

  public JctStatusBar getStatusBar() {
    return ivStatusBar;
  }

  public JctStatusPanel getStatusPanel() {
    return ivFirstStatus;
  }

}
