package com.welmeno.jct;

/**
 * Receives the messages of a JctGrid.
 */
public interface JctGridMessageListener extends JctListener
{
    /**
     * Called once for each message the grid delivers to this listener.
     */
    public void jctGridMessage( JctGridMessageEvent evt );
}
