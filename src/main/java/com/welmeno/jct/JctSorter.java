package com.welmeno.jct;

/**
 * Gives JctDrawUtil.quickSort access to the items being sorted.
 */
public interface JctSorter
{
    public Object getAt( int index );
    public void setAt( int index, Object obj );
    /**
     * The sort order comes only from this method; the items are addressed by index.
     */
    public int compareTo( Object o1, Object o2 );
    public void swap( int i, int j );
}
