package com.welmeno.jct;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Implemented by components that paint the surface of a JctOwnerDrawPanel themselves.
 */
public interface JctOwnerDrawable
{
    /**
     * comp is the panel being painted, and g draws on its surface.
     */
    public void ownerDraw( Graphics g, Component comp );
}
