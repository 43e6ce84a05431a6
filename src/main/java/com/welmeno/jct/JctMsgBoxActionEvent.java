/*
 * JctMsgBox creates one of these for each button press, tags it through initButtonPress, and its
 * action listeners receive it through deliver.
 */
package com.welmeno.jct;

public class JctMsgBoxActionEvent extends JctEvent {

    public static final int EVT_BUTTON_PRESS = 1; // button of JctMsgBox was pressed

    public JctMsgBoxActionEvent(JctMsgBox sender) {
	super(sender);
	return;
    }

    /**
     * Casts l, so any other listener type throws ClassCastException.
     */
    public void deliver(JctListener l) {
	((JctMsgBoxActionListener)l).jctMsgBoxAction(this);
	return;
    }

    public void initButtonPress(JctButton btn) {
	setInfo(EVT_BUTTON_PRESS, "Button press", btn);
	return;
    }
}
