/*
 * Panel that surrounds its BorderLayout center with four JctDockingAreas: north and south are
 * horizontal, east and west are vertical. The POS_ constants index the array and are the values
 * getDockingArea accepts; any other value throws ArrayIndexOutOfBoundsException. The center region
 * is left for callers to fill.
 */
package com.welmeno.jct;

import java.awt.BorderLayout;

public class JctDockingPanel extends JctPanel {
  public static final int POS_NORTH = 0;
  public static final int POS_SOUTH = 1;
  public static final int POS_EAST  = 2;
  public static final int POS_WEST  = 3;

  /**
   * Indexed by the POS_ constants and filled once in the constructor.
   */
  private JctDockingArea   ivDockingArea[];

public JctDockingPanel() {
  setLayout(new BorderLayout());
  setBufferMode(1);
  ivDockingArea = new JctDockingArea[4];

  ivDockingArea[POS_NORTH] = new JctDockingArea();
  ivDockingArea[POS_NORTH].setOrientation(JctDockingArea.ORIENTATION_HORIZONTAL);
  add("North", ivDockingArea[POS_NORTH]);

  ivDockingArea[POS_SOUTH] = new JctDockingArea();
  ivDockingArea[POS_SOUTH].setOrientation(JctDockingArea.ORIENTATION_HORIZONTAL);
  add("South", ivDockingArea[POS_SOUTH]);

  ivDockingArea[POS_EAST] = new JctDockingArea();
  ivDockingArea[POS_EAST].setOrientation(JctDockingArea.ORIENTATION_VERTICAL);
  add("East", ivDockingArea[POS_EAST]);

  ivDockingArea[POS_WEST] = new JctDockingArea();
  ivDockingArea[POS_WEST].setOrientation(JctDockingArea.ORIENTATION_VERTICAL);
  add("West", ivDockingArea[POS_WEST]);

}

public JctDockingArea getDockingArea(int where) {
  return ivDockingArea[where];
}

}
