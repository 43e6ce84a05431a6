package com.welmeno.jct;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextComponent;

/**
 * Sorts the children of one JctNode in place through the index based compareTo and swap callbacks
 * of JctQuickSort; ivNode must be set before a sort runs.
 */
public class JctNodeSorter extends JctQuickSort {
    /**
    * Constructor for the JctNodeSorter object
    */
    public JctNodeSorter() {
        super();
    }


    /**
    * Constructor for the JctNodeSorter object
    *
    * @param pNode  the node whose children are sorted
    */
    public JctNodeSorter(JctNode pNode) {

        super();
        ivNode = pNode;
    }


    /**
    * Sets the parentNode attribute of the JctNodeSorter object
    *
    * @param pNode  The new parentNode value
    */
    public void setParentNode(JctNode pNode) {
        ivNode = pNode;
    }




    /**
    * Sets the detailIndex attribute of the JctNodeSorter object
    *
    * @param pIndex  The new detailIndex value
    */
    public void setDetailIndex(int pIndex) {
        ivDetailIndex = pIndex;
    }


    /**
    * Turns on detail mode; the argument is ignored.
    */
    public void setDetailMode(boolean b) {
        detailMode = true;
        return;
    }


    /**
    * Convert an object into string
    * needs to be done as the details list
    * holds different types of components
    * this method abstracts this
    *
    * @param o  the detail component, may be null
    * @return   the text used for sorting
    */
    private String objToString(Object o) {

        // A missing detail sorts as the empty string, so it comes before any non-empty text when
        // ascending.
        if (o == null) {
            return "";
        }
        if (o instanceof JctGridComponent) {
            return ((JctGridComponent) o).getSortString();
        }
        if (o instanceof TextComponent) {
            return ((TextComponent) o).getText();
        }
        if (o instanceof Choice) {
            return ((Choice) o).getSelectedItem();
        }
        if (o instanceof Checkbox) {
            return o.toString();
        }
        if (o instanceof Button) {
            return ((Button) o).getLabel();
        }

        if (o instanceof List) {
            return ((List) o).getSelectedItem();
        }

        if (o instanceof Label) {
            return ((Label) o).getText();
        }

        if (o instanceof JctButton) {
            return ((JctButton) o).getCaption();
        }

        if (o instanceof JctNodeWrap) {
            return ((JctNodeWrap) o).getNode().getCaption();
        }

        // Any other component type gets this fixed text, so all such details compare equal to one
        // another.
        return "hohoho";
    }



    /**
    * Sets the ascending attribute of the JctNodeSorter object
    *
    * @param flag  The new ascending value
    */
    public void setAscending(boolean flag) {
        ivAscending = flag;
    }


    /**
    * Compares two children of the node by caption, or by the
    * detail at the detail index when in detail mode.
    */
    public int compareTo(int ii, int jj) {

        // Both indexes must be valid child positions of ivNode; the sorter does no bounds check of
        // its own.
        JctNode ni = ivNode.getChildAt(ii);
        JctNode nj = ivNode.getChildAt(jj);


        if (detailMode == false) {

            if (ivAscending) {
                // Plain String.compareTo, so the order is case sensitive: "Zeta" sorts before
                // "alpha".
                return ni.getCaption().compareTo(nj.getCaption());
            }
            else {
                // Descending order swaps the operands instead of negating the result.
                return nj.getCaption().compareTo(ni.getCaption());
            }
        }
        else {

            Component ti = null;
            Component tj = null;

            // A child with fewer details than the index gets a null detail, which objToString
            // turns into "".
            if (ivDetailIndex < ni.getNumDetails()) {
                ti = ni.getDetailAt(ivDetailIndex);
            }
            if (ivDetailIndex < nj.getNumDetails()) {
                tj = nj.getDetailAt(ivDetailIndex);
            }
            String si = objToString(ti);
            String sj = objToString(tj);
            // A null text, such as a Choice or List with nothing selected, sorts as "".
            if (si == null) {
                si = "";
            }
            if (sj == null) {
                sj = "";
            }

            if (ivAscending) {
                return si.compareTo(sj);
            }
            else {
                return sj.compareTo(si);
            }
        }
    }


    /**
    * Swaps two children of the node.
    */
    public void swap(int ii, int jj) {

        JctNode ni = ivNode.getChildAt(ii);
        JctNode nj = ivNode.getChildAt(jj);

        // Both children are read before either is written, so the second set does not see the
        // first one's result.
        ivNode.setChildAt(nj, ii);
        ivNode.setChildAt(ni, jj);
    }


    /**
    * Gets the numElems attribute of the JctNodeSorter object
    *
    * @return   The numElems value
    */
    public int getNumElems() {
        return ivNode.getNumChildren();
    }


    public JctNode ivNode;
    private int ivDetailIndex;
    private boolean detailMode = false;
    private boolean ivAscending = true;
}
