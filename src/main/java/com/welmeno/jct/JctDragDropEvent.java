/*
 * Drag-and-drop event that carries one of six type codes, a text label and a component through
 * JctEvent.setInfo, plus an x,y position. Each initDrag method sets the type and the coordinates
 * together. deliver hands the event to a listener's jctDragDrop, so the listener must be a
 * JctDragDropListener or the cast throws ClassCastException.
 */
package com.welmeno.jct;

import java.awt.Component;

public class JctDragDropEvent extends JctEvent {
  public static int EVT_DRAG_OVER    = 1;
  public static int EVT_DRAG_DROP    = 2;
  public static int EVT_DRAG_ENTER   = 3;
  public static int EVT_DRAG_LEAVE   = 4;
  public static int EVT_DRAG_BEGUN   = 5;
  public static int EVT_DRAG_ENDED   = 6;
  private int ivX;
  private int ivY;

public void deliver(JctListener l) {
  ((JctDragDropListener)l).jctDragDrop(this);
}

public JctDragDropEvent(Object src) {
  super(src);
}

public void initDragOver(Component c, int x, int y) {
  setInfo(EVT_DRAG_OVER, "Drag Over", c);
  ivX = x;
  ivY = y;
}

public void initDragDrop(Component c, int x, int y) {
  setInfo(EVT_DRAG_DROP, "Drag Drop", c);
  ivX = x;
  ivY = y;
}

public void initDragEnter(Component c, int x, int y) {
  setInfo(EVT_DRAG_ENTER, "Drag Enter", c);
  ivX = x;
  ivY = y;
}

public void initDragLeave(Component c, int x, int y) {
  setInfo(EVT_DRAG_LEAVE, "Drag Leave", c);
  ivX = x;
  ivY = y;
}

public void initDragBegun(Component c, int x, int y) {
  setInfo(EVT_DRAG_BEGUN, "Drag Begun", c);
  ivX = x;
  ivY = y;
}

public void initDragEnded(Component c, int x, int y) {
  setInfo(EVT_DRAG_ENDED, "Drag Ended", c);
  ivX = x;
  ivY = y;
}

public int getX() {
  return ivX;
}

public int getY() {
  return ivY;
}

/**
 * Package-private way to move the position without changing the event type.
 */
void setXY(int x, int y) {
  ivX = x;
  ivY = y;
}

}
