package com.welmeno.jct;

/**
 * Receives the messages broadcast by the JctManager.
 */
public interface JctManagerMessageListener extends JctListener
{
    /**
     * The name starts with an upper-case letter, and implementations must match it exactly.
     */
    public void JctManagerMessage( JctManagerMessageEvent evt );
}
