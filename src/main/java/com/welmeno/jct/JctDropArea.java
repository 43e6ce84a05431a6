package com.welmeno.jct;

import java.awt.Component;

/**
 * Implemented by components taking part in drag and drop; id is one of the
 * JctDragDropEvent codes (1 over, 2 drop, 3 enter, 4 leave, 5 begun, 6 ended).
 */
public interface JctDropArea
{
    /**
     * id takes one of the six codes listed above.
     */
    public void dragAndDrop( Component dragged, int id, int x, int y );
}
