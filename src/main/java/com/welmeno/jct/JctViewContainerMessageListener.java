package com.welmeno.jct;

/**
 * Receives the messages of a JctViewContainer (node expand/collapse, column header click).
 */
public interface JctViewContainerMessageListener extends JctListener
{
    /**
     * Called once for each message the view container delivers.
     */
    public void jctViewContainerMessage( JctViewContainerMessageEvent evt );
}
