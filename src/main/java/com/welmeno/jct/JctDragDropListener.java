package com.welmeno.jct;

/**
 * Receives drag and drop events.
 */
public interface JctDragDropListener extends JctListener
{
    /**
     * Called once for each drag and drop event delivered to this listener.
     */
    public void jctDragDrop( JctDragDropEvent evt );
}
