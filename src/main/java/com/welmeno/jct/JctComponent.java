/*
 * Panel that stands in for one wrapped component and draws it itself rather than showing it. Only
 * a TextField is drawn: its text is painted and, when selected, the area is inverted with XOR and
 * framed. The preferred size is the text extent plus the insets for a TextField, a fixed 100x100
 * for any other wrapped component, and the superclass size when nothing is wrapped. The Component
 * argument is what JctDrawUtil.getTextExtent measures with.
 */
package com.welmeno.jct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.TextField;

/**
 * Wraps a non-container component and paints it itself.
 */
class JctComponent extends JctPanel {
  private Component ivComponent;
  /**
   * Top 0, left, bottom and right 2; insets returns these, and they are added to the text extent.
   */
  private Insets ivInsets = new Insets(0,2,2,2);
  private boolean ivSelected = false;

public JctComponent(Component c) {
  ivComponent = c;
}

public Component getComponent() {
  return ivComponent;
}

public void setSelected(boolean b) {
  ivSelected = b;
}

public boolean getSelected() {
  return ivSelected;
}

public void paintG(Graphics g) {
  paintG(g, this);
}

/**
 * Nothing is drawn when the wrapped component is null or is not a TextField.
 */
public void paintG(Graphics g, Component c) {
  Dimension d = size();
  if (ivComponent == null) {
    return;
  }

  if (ivComponent instanceof TextField) {
    TextField t = (TextField)ivComponent;
    Dimension bound = JctDrawUtil.getTextExtent(c, t.getText());
    int posx = ivInsets.left;
    // The baseline sits at three quarters of the height: a 20-pixel-high panel draws the text at y
    // 15 and x 2.
    int posy = ivInsets.top + ((int)(d.height * .75f));
    String text = t.getText();
    g.setColor(ivComponent.getForeground());
    g.drawString(text, posx, posy);

    if (ivSelected) {
      g.setColor(Color.black);
      // An XOR fill in black against white inverts the text just drawn; paint mode is then
      // restored so the frame draws normally.
      g.setXORMode(Color.white);
      g.fillRect(0,0, (d.width),(d.height));
      g.setPaintMode();
      g.drawRect(0, 0, d.width-1, d.height-1);
    }
    g.setColor(Color.black);
  }
}

public Dimension preferredSize(Component c) {
  if (ivComponent != null) {
    if (ivComponent instanceof TextField) {
      TextField t = (TextField)ivComponent;
      Dimension bound = JctDrawUtil.getTextExtent(c, t.getText());
      // Example: text measured at 40x12 becomes 44x14, since left and right add 4 and top and
      // bottom add 2.
      bound.width += (ivInsets.left + ivInsets.right);
      bound.height += (ivInsets.top + ivInsets.bottom);
      return bound;
    } else {
      return new Dimension(100, 100);
    }
  }
  return super.preferredSize();
}

public Dimension preferredSize() {
  return preferredSize(this);
}

public Insets insets() {
  return ivInsets;
}

}
