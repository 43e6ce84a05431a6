/*
 * A small AWT dialog showing a message, a large icon glyph and either one button for NOTICE or two
 * for QUESTION. Callers set the texts with setStrings, may register a MsgDialogCallback, then call
 * show. When a button is pressed or the window is closed, the dialog hides and passes itself to
 * the callback, which reads isYes for the answer.
 */
package Garrinia.Common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

public class MsgDialog extends Dialog {
public static final int NOTICE = 0;
public static final int QUESTION = 1;

public MsgDialog (Frame parent) {
   this(parent, true, NOTICE);
   }

public MsgDialog (Frame parent, boolean modal) {
   this(parent, modal, NOTICE);
   }

public MsgDialog (Frame parent, boolean modal, int dlgType) {
   super(parent, modal);
   setLayout(new BorderLayout(5, 5));
   addNotify();
   setBackground(Color.lightGray);
   setResizable(false);

   labelMessage = new MultiLineLabel("");
   add("Center", labelMessage);

   panelIcon = new Panel();
   add("West", panelIcon);

   labelIcon = new Label("", Label.CENTER);
   labelIcon.setFont(new Font("Helvetica", Font.ITALIC, 72));
   panelIcon.add("Center", labelIcon);

   panelButton = new Panel();
   panelButton.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
   add("South", panelButton);

   buttonOK = new Button();
   panelButton.add(buttonOK);

   // Created for every dialog type so the four-argument setStrings can label it, but it is only
   // placed on the panel for QUESTION.
   buttonNo = new Button();

   // Any type other than QUESTION, including unknown values, gets the exclamation glyph and a
   // single button.
   switch (dlgType) {
   case QUESTION:
      panelButton.add(buttonNo);
      labelIcon.setText("?");
      break;
   default:
      labelIcon.setText("!");
   }

   buttonOK.requestFocus();
   }

public void setStrings (String title, String message, String okString) {
   setTitle(title);
   labelMessage.setLabel(message);
   buttonOK.setLabel(okString);
   }

public void setStrings (String title, String message, String okString,
                        String cancelString) {
   setTitle(title);
   labelMessage.setLabel(message);
   buttonOK.setLabel(okString);
   buttonNo.setLabel(cancelString);
   }

public void setCallback (MsgDialogCallback callback) {
   this.callback = callback;
   }

/**
 * Resets yes on each showing so a reused dialog starts as No, and centres on the parent: a
 * 400-wide parent at x 100 and a 200-wide dialog give x = 100 + (400 - 200) / 2 = 200.
 */
public void show () {
   pack();
   yes = false;
   Rectangle parentBounds = getParent().bounds();
   Rectangle dialogBounds = bounds();
   move(parentBounds.x + (parentBounds.width - dialogBounds.width) / 2,
        parentBounds.y + (parentBounds.height - dialogBounds.height) / 2);
   super.show();
   }

public boolean isYes () {
   return yes;
   }

private synchronized void doDone () {
   hide();
   if (callback != null) {
      callback.msgDialogAction(this);
      }
   }

public boolean handleEvent (Event e) {
   // Closing the window leaves yes false, so it reads the same as pressing the No button.
   if (e.id == Event.WINDOW_DESTROY) {
      doDone();
      return true;
      }
   else if (e.target == buttonOK && e.id == Event.ACTION_EVENT) {
      yes = true;
      doDone();
      return true;
      }
   else if (e.target == buttonNo && e.id == Event.ACTION_EVENT) {
      doDone();
      return true;
      }
   return super.handleEvent(e);
   }

boolean yes;
Panel panelIcon;
Panel panelButton;
MsgDialogCallback callback;
Label labelIcon;
MultiLineLabel labelMessage;
Button buttonOK;
Button buttonNo;
}
