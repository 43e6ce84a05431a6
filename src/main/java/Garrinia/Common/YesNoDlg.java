package Garrinia.Common;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;

/**
 * A convenient Dialog to present a text question with YES, NO and CANCEL buttons.
 * Normally, this dialog is used by subclassing and overriding the notification methods.
 */
public class YesNoDlg extends Dialog {

/**
 * Answer codes passed to <code>answer()</code>.
 */
public static final int	NO = 0;
/**
 * action() maps the Cancel button to CANCEL and every button other than Yes and Cancel to NO.
 */
public static final int YES = 1;
public static final int CANCEL = -1;

/**
 * Default service providers for notification events.
 * These methods do nothing and are meant to be overridden by subclasses.
 */
protected void yes() {}
protected void no() {}
protected void cancel() {}

protected Button yesButton;
protected Button noButton;
protected Button cancelButton;
protected MultiLineLabel label;

/**
 * Creates a modal or non-modal Yes No selection dialog.

 * @param parent which frame hosts this dialog
 * @param modal if true the dialog is modal
 * @param text the text of the question to be presented inside the dialog
 * @param yesLabel if not null the YES button is included with this caption
 * @param noLabel if not null the NO button is included with this caption
 * @param cancelLabel if not null the CANCEL buttons is included with this caption
 */
public YesNoDlg (Frame parent, boolean modal, String text, String yesLabel, String noLabel,
                 String cancelLabel) {
   // The title defaults to "Search". The seven-argument constructor replaces it afterwards.
   super(parent, "Search", modal);
   setLayout(new BorderLayout(15, 15));
   setBackground(new Color(0xC0C0C0));

   label = new MultiLineLabel(text, 20, 20);
   add("Center", label);

   Panel buttonPanel = new Panel();
   buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 15, 15));
   // Any button whose label is null is not created, and its field stays null.
   if (yesLabel != null) {
      yesButton = new Button(yesLabel);
      buttonPanel.add(yesButton);
      }
   if (noLabel != null) {
      noButton = new Button(noLabel);
      buttonPanel.add(noButton);
      }
   if (cancelLabel != null) {
      cancelButton = new Button(cancelLabel);
      buttonPanel.add(cancelButton);
      }
   add("South", buttonPanel);

   setResizable(false);
   pack();
   }


public YesNoDlg (Frame parent, String title, boolean modal, String text, String yesLabel,
                 String noLabel, String cancelLabel) {
   this(parent, modal, text, yesLabel, noLabel, cancelLabel);
   setTitle(title);
   }


/**
 * Handles the action events pushed from the buttons. All other events are
 * returned false in order to propagate through superclasses.
 */
public boolean action (Event e, Object arg) {
   // Any button press hides and disposes the dialog before answer() runs, so the overridden yes()
   // or no() method runs after the dialog has closed.
   if (e.target instanceof Button) {
      hide();
      dispose();
      // The comparison is by reference. When no Yes button was created, yesButton is null and
      // every press other than Cancel becomes NO.
      if (e.target == yesButton) {
         answer(YES);
         }
      else if (e.target == cancelButton) {
         answer(CANCEL);
         }
      else {
         answer(NO);
         }
      return true;
      }
   return false;
   }


/**
 * Call the notification event according with the passed argument.
 * @param answer one of YES NO CANCEL
 */
protected void answer (int answer) {
   // Any value other than YES, NO or CANCEL is ignored.
   switch(answer) {
      case CANCEL: cancel(); break;
      case NO: no(); break;
      case YES: yes(); break;
      }
   }
}
