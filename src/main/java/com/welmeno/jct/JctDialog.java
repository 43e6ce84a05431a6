/*
 * Dialog offering the two Dialog constructors and answering isShowing with isVisible.
 */
package com.welmeno.jct;

import java.awt.Dialog;
import java.awt.Frame;

public class JctDialog extends Dialog {

public JctDialog(Frame frame, boolean b) {
  super(frame, b);
}

public JctDialog(Frame frame, String name, boolean b) {
  super(frame, name, b);
}

public boolean isShowing() {
  return isVisible();
}

}
