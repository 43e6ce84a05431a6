package com.welmeno.jct;

import java.awt.Dimension;

/**
 * Implemented by the contents of a JctScrollPanel.
 */
public interface JctScrollable
{
    /**
     * The virtual size is the whole content; the display size is the part shown at once.
     */
    public Dimension getVirtualSize();
    public Dimension getDisplaySize();
    public void scroll( int x, int y );
}
