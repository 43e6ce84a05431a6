package com.welmeno.jct;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Implemented by light components that a JctGrid paints onto its own surface.
 */
public interface JctGridComponent
{
    public void paintOnSurface( Graphics g, Component objectNear, int gridAlign );
    public Dimension preferredSize( Component objectNear );
    public boolean isEditable();
    /**
     * The text used when the grid sorts by this component's cell.
     */
    public String getSortString();
}
