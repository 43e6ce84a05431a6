package GalteTro.Navigator;

import Garrinia.JavaWrappers.QF.QFResult;

/**
* Performs a sort on an array of QFResult objects.
*    The sort order is by sequence (the result's author field),
*    compared trimmed and case-insensitively. Null results and
*    results without a sequence go to the end. When two results
*    have the same sequence, the one being compared is set to null.
*/		

public class QFSort{
          
    /**
    * quickSort
    * 
    * @param	theCompareItem   An array of QFResult (QF search results) objects for sorting
    * @param	iSize            The # of hits contained in the input array
    */                                    
    public void quickSort(QFResult[] theCompareItem,int iSize){    
          
        // An iSize of 0 or 1 gives an empty or single-element range, and the recursive call
        // returns at once. iSize must not exceed the array length.
        quickSort(theCompareItem,0,iSize-1);      
    }//End quickSort
            
    /**                       
    * quickSort
    * 
    * Recursive method for quick sorting the results.
    * 
    * @param	hitList,		An array of hits returned from the search
    * @param	iCompareLow,		The lowest index to sort
    * @param	iCompareHigh,		The highest index to sort
    */                       
    private void quickSort(QFResult[] hitList,int iCompareLow,int iCompareHigh){  
            
        // iI scans up from the low end and iJ scans down from the high end. Each stops at an
        // element that belongs on the other side of the pivot.
        int iI = iCompareLow;
        int iJ = iCompareHigh;   
        QFResult hSortItem;
            
        // Stop sorting when compared to self.
        if (iCompareHigh <= iCompareLow)
            return; 
            
        // Choose the item to compare to -- center of args.
        hSortItem = hitList[(iCompareLow + iCompareHigh) / 2];
            
        // Sort values lower than the compare item to one 
        // end of the list (iI) and those higher to the list
        // to the other end (iJ).
        while (iI <= iJ) {
            //Keep looking for items out of order.
            while (iI < iCompareHigh && compare(hitList,iI,hSortItem) < 0) iI++;
            while (iJ > iCompareLow && compare(hitList,iJ,hSortItem) > 0) iJ--;
                      
            // Swapping when iI == iJ is harmless. Advancing both indexes past that point ensures
            // the loop ends and the two sub-ranges do not overlap.
            if (iI <= iJ) {   
                    //For lower and upper items, swap as required.
                    swap(hitList,iI,iJ);
                    iI++;
                    iJ--;
            }    
        }
          
        // Repeat the process for any items in the upper/lower
        // buckets.  
        if (iCompareLow < iJ) quickSort(hitList,iCompareLow,iJ);
        // Elements nulled by compare during partitioning are treated as greater than any element,
        // so the recursive sorts push them toward the high end.
        if (iI < iCompareHigh) quickSort(hitList,iI,iCompareHigh);
        
    }//End quickSort 
            
    /**     
    * Swap - Sorting helper method.
    * 
    * Swaps items in an array as part of sorting.
    * 
    * @param	in,		Reference to the array to rearange items
    * @param	iI,			Location of one item to rearange
    * @param	iJ,			Location of the other item to rearange
    */
    private void swap(QFResult in[],int iI,int iJ)
    {
        // Only references are exchanged. The QFResult objects themselves are not changed.
        QFResult temp;                    
        
        temp = in[iI];
        in[iI] = in[iJ];
        in[iJ] = temp;                
    }
    
    /**        
    * compare
    * 
    * Compare a QF record with a reference record.
    * 
    * @param	list,		The array being sorted
    * @param	iLocation,	What line to compare
    * @param	compareItem  A reference value to compare to
    * @return 	int          0 = equal
    * 							positive int = the record is greater
    *                         negative = the compareItem value is greater.
    * 
    * The comparison process compares the documents by sequence,
    * ignoring case. A record whose sequence equals the reference's
    * is nulled in the array and reported as lower.
    */
    private int compare(QFResult [] list,int iLocation,QFResult compareItem){
    		
    		// Sign convention: negative means the element at iLocation sorts before compareItem,
    		// positive means after.
    		int returnVal;         

    		//Get a pointer to the item at the current location.
    		QFResult currentDoc = list[iLocation];

    		//If both refer to the same element, they are equal.
    		if (currentDoc == compareItem) return 0;
    		
    		// Nulls rank above everything else. With an ascending sort, they end up after every
    		// real result.
    		if (currentDoc == null && compareItem == null) return 0;
    		if (currentDoc == null) return 1;
    		if (compareItem == null) return -1;
    		     		
    		//Now compare the elements...
    		//1. Sort by sequence
    		
    		String sequenceCurrentDoc = currentDoc.getAuthor();			
    		// The author field is used as the sequence key.
    		String sequenceCompareItem = compareItem.getAuthor();			
    		
    		// A missing sequence ranks high as well, so results without a sequence follow all
    		// results that have one.
    		if (sequenceCurrentDoc == null && sequenceCompareItem == null) return 0;
    		if (sequenceCurrentDoc == null) return 1;					
    		if (sequenceCompareItem == null) return -1;

    		//Remove the spaces from the sequences.
    		sequenceCurrentDoc = sequenceCurrentDoc.trim();
    		// Trimming makes " 12" and "12" equal. Lower-casing makes the comparison
    		// case-insensitive. Both comparisons are lexicographic, so "10" sorts before "9".
    		sequenceCompareItem = sequenceCompareItem.trim();
    		
    		returnVal = sequenceCurrentDoc.toLowerCase().compareTo( sequenceCompareItem.toLowerCase() );

    		//if equal
    		if ( returnVal == 0 ){
    			// This is a side effect that changes the array being sorted. An element whose key
    			// equals the pivot's key is removed. Returning -1 instead of 0 tells the scan to
    			// move past it, and later comparisons see null.
    			list[iLocation] = null; 	// null the duplicate element
    			returnVal = -1;
    		}
			
    		return returnVal;
    			    	
    }//End compare
          
}// End QFSort
