/*
 * Debug window holding one text area. The static out instance is created when the class loads, and
 * println appends lines only while the window is enabled. Enabling shows the frame, and disabling
 * hides it.
 */
package com.welmeno.jct;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.TextArea;

public class JctDebugFrame extends Frame {
  static public JctDebugFrame out;
  private TextArea ivTextArea = new TextArea();
  private boolean ivEnabled = false;

  static{
   out = new JctDebugFrame();
  }

public JctDebugFrame() {
  super("Debug");
  reshape(20,20,200,200);
  setLayout(new GridLayout(1,1));
  add(ivTextArea);
}

public void setEnabled(boolean enable) {
  ivEnabled = enable;
  if (ivEnabled) {
    if (!isShowing()) {
      show();
    }
  } else {
    if (isShowing()) {
      hide();
    }
  }
}

public boolean isEnabled() {
  return ivEnabled;
}

public void println(String t) {
  if (ivEnabled) {
    String oldText = ivTextArea.getText();
    // The whole text is read and set again on each call, so each call costs more as the log grows.
    ivTextArea.setText(oldText + t + "\n");
  }
}

}
