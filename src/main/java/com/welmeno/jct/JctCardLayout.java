/*
 * Layout manager that shows one chosen child over the parent's area inside its insets and hides
 * every other child. show records the chosen component and invalidates the parent, so the next
 * layout pass applies the change. The size queries take the largest minimum or preferred width and
 * height over all children, so the parent fits whichever child is shown.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class JctCardLayout implements LayoutManager {
  /**
   * The child to display. It is null until show is called, and again after that child is removed;
   * while null, layoutContainer leaves every child as it was.
   */
  private Component ivCurrentComp;

public JctCardLayout() {
}
public void addLayoutComponent(String name, Component comp) {}

public void layoutContainer(Container parent) {
  Dimension d = parent.size();
  Insets insets = parent.insets();
  for(int loop=0;loop<parent.countComponents();loop++) {
    if (ivCurrentComp!=null) {
      Component current = parent.getComponent(loop);
      if (current == ivCurrentComp) {
        // Example: a 200x100 parent with insets of 5 on each side gives the shown child bounds
        // 5,5,190,90.
        current.reshape(insets.left, insets.top, d.width - (insets.right + insets.left),
                        d.height - (insets.top + insets.bottom)
        );
        current.validate();
        current.show();
      } else {
        current.hide();
      }
    }
  }
}

public Dimension minimumLayoutSize(Container parent) {
  Dimension d = new Dimension(0, 0);
  for(int loop=0;loop<parent.countComponents();loop++) {
    Component c = parent.getComponent(loop);
    Dimension minSize = c.minimumSize();
    d.width = Math.max(minSize.width, d.width);
    d.height = Math.max(minSize.height, d.height);
  }
  return d;
}

public Dimension preferredLayoutSize(Container parent) {
  Dimension d = new Dimension(0, 0);
  for(int loop=0;loop<parent.countComponents();loop++) {
    Component current = parent.getComponent(loop);
    Dimension prefSize = current.preferredSize();
    d.width = Math.max(prefSize.width, d.width);
    d.height = Math.max(prefSize.height, d.height);
  }
  return d;
}

public void removeLayoutComponent(Component comp) {
  // Clearing the reference keeps later layout passes from acting on a component that has left the
  // container.
  if (comp==ivCurrentComp) {
    ivCurrentComp = null;
  }
}

public void show(Container parent, Component comp) {
  ivCurrentComp=comp;
  // Only marks the parent invalid; the switch takes effect when the container is next validated.
  parent.invalidate();
}

}
