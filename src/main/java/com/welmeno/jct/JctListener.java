package com.welmeno.jct;

/**
 * Marker for every listener that a JctEvent can be delivered to.
 */
public interface JctListener
{
}
