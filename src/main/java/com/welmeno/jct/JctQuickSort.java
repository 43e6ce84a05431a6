package com.welmeno.jct;

/**
 * Quicksort over an abstract list. Subclasses supply the number of
 * elements, the comparison and the swap of elements by index.
 *
 */
public class JctQuickSort {
    /*
     * operations of the sort algorithm.
     */

    
    /**
     * Override with code that returns the number of elements in the list.
     */
    public int getNumElems() {
        // With the default of 0 elements, sort() returns immediately.
        return 0;
    }

    
    /**
     * Override with code that compares the Elems at the given indices
     * and returns a negative value, 0 or a positive value when the Elem at
     * index1 is less than, equal to or greater than the Elem at index2.
     */
    public int compareTo(int index1, int index2) {
        return 0;
    }

    
    /**
     * Override with code that swaps two Elems in the list.
     */
    public void swap(int index1, int index2) {
    }

    
    /**
     * This method starts sorting.  No changes need to be made to this code.
     */
    public void sort() {
        // nothing to do for short lists.
        if (getNumElems() <= 1) {
            // Lists of zero or one element are already sorted.
            return;
        }

        boolean presorted = true;

        for (int j = 0; j < getNumElems() - 1; j++) {
            if(compareTo(j, j+1) > 0) {
                presorted = false;
                break;
            }
        }
    
        quickSort(0, getNumElems() - 1);
    }


    
    /**
     * Median-of-three quicksort of the range left..right.
     */
    private void quickSort(int left, int right) {
        int median;
        int first  = left;
        int middle = (right + left) / 2;
        int last   = right;

        // sort the median element "up" to higher addressed elements.
        if (right - left > 1) {
            // First, last and middle are ordered among themselves so the median of the three ends
            // in the middle and the largest at right.
            if (compareTo(first, middle) > 0) {
                swap(first, middle);
            }
        }

        if (compareTo(first, last) > 0) {
            swap(first, last);
        }
        
        if (right - left > 1) {
            if (compareTo(middle, last) > 0) {
                swap(middle, last);
            }
        }

        // Ranges of up to three elements are fully ordered by the compares above, so only longer
        // ranges are partitioned.
        if (right - left > 2) {
            // Take the median out of the sequence for partitioning
            swap(left+1, (right+left)/2);
            // The median was moved to left+1 and is the pivot for this partition.
            int i = left + 1;
            median = i;
            int j = right;

            while (i < j) {
                i++;
                while (compareTo(i, median) < 0) { // move up the left pos
                    i++;
                }

                j--;
                while (compareTo(j, median) > 0) { // move down the right pos
                    j--;
                }
                
                // all is well for i and j, let's swap...
                swap(i, j);
            }
            // undo that last swap made, swap median w/ j
            swap(i, j);
            swap(j, left+1);

            // The pivot ends at j and is excluded from both recursive ranges.
            quickSort(left, j-1);
            quickSort(j+1, right);
        }
    }
}
