/*
 * Drop target for dragged components. On a drop the component leaves its old parent and is added
 * here. When auto-orient is on, every toolbar and button group inside it takes the area's
 * orientation, and the frame and this area are revalidated. Drag enter and leave turn the
 * highlight on and off. A JctDockingAreaLayout arranges the children.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;

public class JctDockingArea extends Jct3DPanel {
  public static final int ORIENTATION_VERTICAL = 1;
  public static final int ORIENTATION_HORIZONTAL = 2;
  /**
   * Defaults to horizontal. orient reads it only when a drop happens, so a change reaches only
   * components dropped afterwards.
   */
  private int ivOrientation = ORIENTATION_HORIZONTAL;
  private boolean ivAutoOrient = true;
  private JctDockingAreaLayout ivLayout;

public JctDockingArea() {
  super(1, 1, 2, 1, 0, null);
  setBufferMode(1);
  ivLayout = new JctDockingAreaLayout();
  setLayout(ivLayout);
}

public void    setOrientation(int orienation) {
  ivOrientation = orienation;
}

public int     getOrientation() {
  return ivOrientation;
}

public void    setAutoOrient(boolean b) {
    ivAutoOrient = b;
}

public boolean getAutoOrient() {
  return ivAutoOrient;
}

/**
 * Walks the container tree depth first and sets the orientation on every JctToolBar or
 * JctButtonGroup at any depth.
 */
private void orient(Container cont) {
  if (cont instanceof JctToolBar) {
    ((JctToolBar)cont).setOrientation(ivOrientation);
  } else if (cont instanceof JctButtonGroup) {
    ((JctButtonGroup)cont).setOrientation(ivOrientation);
  }

  for(int loop=0;loop<cont.countComponents();loop++) {
    Component childc = cont.getComponent(loop);
    if (childc instanceof Container) {
      orient((Container)childc);
    }
  }
}

public void dragAndDrop(Component src, int event, int x, int y) {
  super.dragAndDrop(src, event, x, y);
  // 2 = drop, 3 = enter, 4 = leave
  if (event==2) {

    // True for any non-null parent, so a component without a parent is ignored.
    if (src.getParent() instanceof Container) {
      src.getParent().remove(src);
      add(src);

      if ((src instanceof Container)&&(ivAutoOrient)) {
        orient((Container)src);
        src.invalidate();
        src.validate();

      }

      // Revalidating the enclosing frame lets size changes from the move reach the containers
      // outside this area.
      Frame fr = JctDrawUtil.getParentFrame(src);
      if (fr != null) {
        fr.invalidate();
        fr.validate();
      }
      // After the add above, src's parent is this area, so these calls act on the area itself.
      src.getParent().invalidate();
      src.getParent().validate();
      invalidate();
      validate();
      setHighlight(false);
      repaint();
    }
  } else if (event==3) {
    setHighlight(true);
    repaint();
  } else if (event==4) {
    setHighlight(false);
    repaint();
  }

}

protected void highlight() {

  // Draws straight to the screen through getGraphics in XOR mode, so a second call restores the
  // earlier pixels.
  Graphics g = getGraphics();
  Dimension d = size();
  g.setXORMode(Color.white);
  g.fillRect(0,0, d.width-1, d.height-1);
  g.setPaintMode();
  g.dispose();
}

}
