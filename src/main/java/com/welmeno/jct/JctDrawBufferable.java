package com.welmeno.jct;

import java.awt.Graphics;

/**
 * The <code>JctDrawBufferable</code> interface is implemented by Components
 * that paint themselves through a <code>JctDrawBuffer</code>.
 * <p>
 *
 */
public interface JctDrawBufferable
{
    /**
     * Receives either the screen graphics or the offscreen image graphics.
     */
    public void paintG( Graphics inG );
}
