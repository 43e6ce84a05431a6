/*
 * An AWT frame that shows lines of text: println appends each string plus a newline to its text
 * area, and closing the window only hides it.
 */
package Garrinia.Msg;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;

public class MsgWindow extends Frame {
    TextArea textArea;

    public void println(String string) {
	textArea.appendText(new StringBuffer().append(string).append("\n").toString());
    }

    public MsgWindow() {
	setLayout(new BorderLayout(0, 0));
	// Creates the native peer first, so that insets() returns the real border sizes used by the
	// resize below.
	addNotify();
	resize(insets().left + insets().right + 640, insets().top + insets().bottom + 420);
	textArea = new TextArea();
	textArea.reshape(insets().left, insets().top, 430, 270);
	textArea.setFont(new Font("Courier", Font.PLAIN, 12));
	add("Center", textArea);
	setTitle("Garrinia Messages");
    }

    public MsgWindow(String title) {
	this();
	setTitle(title);
    }

    public synchronized void show() {
	move(50, 50);
	super.show();
    }

    public boolean handleEvent(Event evt) {
	if (evt.id == Event.WINDOW_DESTROY) {
	    // Hiding rather than disposing keeps textArea in place, so later println calls still work.
	    hide();
	    return true;
	} else
	    return super.handleEvent(evt);
    }
}
