package com.welmeno.jct;

/**
 * Receives the button actions of a JctMsgBox.
 */
public interface JctMsgBoxActionListener extends JctListener
{
    /**
     * Called once for each button action the message box delivers.
     */
    public void jctMsgBoxAction( JctMsgBoxActionEvent evt );
}
