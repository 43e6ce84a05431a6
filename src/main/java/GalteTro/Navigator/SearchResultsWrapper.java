package GalteTro.Navigator;

import Garrinia.Common.Language;
import Garrinia.JavaWrappers.QF.QFResult;
import Garrinia.JavaWrappers.QF.QFResultList;

import GalteTro.Msg.DocNavExpandSearchResults;

import java.net.URL;
import java.util.Vector;

/**
* SearchResultsWrapper
*
* Description:
*     This class wraps the results of an expand search (a QFResultList).
*     The results are sorted by sequence, duplicates are dropped, and
*     the results data is accessed through this class' interface.
*
*/
public class SearchResultsWrapper{
							  
	//Data begin:

  //# of Search Hits
  private int giNumHits;  
  	  
  //A vector of the QFHits
  private Vector gResultVector;
     
  //The sort object for sorting the results returned from search
  private QFSort gQFSort;     
     
  /** 
  * Error message returned by getError().
  */
  private String gsErrorMessage;     
     
	//End data
				
  /**                 
  * SearchResultsWrapper
  *
  * Constructor with initial search results.
  *                                                             
  */
  public SearchResultsWrapper(DocNavExpandSearchResults expandResults){
      // expandResults must not be null. Its hitList field supplies the list of hits.
      this(expandResults.hitList);
  }

  /**                 
  * SearchResultsWrapper
  *
  * Constructor with initial search results.
  *              
  * @param theHits       The result list returned from the search
  *                                                                                                               
  */
  public SearchResultsWrapper(QFResultList theHits){   
     
     //Save the # of hits:
     giNumHits = theHits.getNumActualHits(); 
     
     //Get an array representation of the hits:
     QFResult[] theResults = theHits.getResultArray();
     
     //Sort the Results:
     //sort by Sequence
     gQFSort = new QFSort();                   
     // giNumHits must not exceed the array length. If the count of actual hits is larger than the
     // array, the sort and the copy loop below throw an out-of-bounds error.
     gQFSort.quickSort(theResults,giNumHits); 
         
     //Convert to a vector:
     gResultVector = new Vector(giNumHits);
     for (int i=0;i<giNumHits;i++){
     		// Drops the entries nulled as duplicates during the sort, along with any entries that
     		// were already null.
     		if (theResults[i] != null) gResultVector.addElement(theResults[i]);
     }
           
     //Store the number of hits again in case gResultVector.size
     //is not the same as theHits.getNumActualHits.
     giNumHits = gResultVector.size();
     
     //Save memory: 
     theResults = null;
      
  }//End Constructor
    
  /** 
  * getNumHits
  *
  * @return The number of hits in the result set.
  */
  public int getNumHits(){     
     // After construction this value is the count of non-null, de-duplicated results, not the raw
     // hit count.
     return giNumHits;     
  }//End getNumHits
  
  /**
  * getTitle
  * 
  * Description:
  *     Obtain the title of a search hit given the index to the hit in
  *     the result set.
  *     
  */
  public String getTitle(int index){     
     
     //Given if the index is Ok, get the title of the indexed hit
     if (index<0 || index>=giNumHits) return null;
     else {          	
     	QFResult theResult;
     	// All the index-based accessors check the index against giNumHits, which matches the
     	// vector size. They return null, "" or 0 for an index outside that range.
     	theResult = (QFResult)gResultVector.elementAt(index);
     	String title = theResult.getTitle();
     	// A missing title becomes "", so callers receive null only for an index outside the range.
     	if (title == null) title = "";
     	return title.trim();
     }
     
  }//End getTitle     

  /**
  * getSequence
  * 
  * Description:
  *     Obtain the sequence of a search hit given the index to the hit in 
  *     the result set.
  *     
  */
  public String getSequence(int index){     
     
     //Given if the index is Ok, get the sequence of the indexed hit
     if (index<0 || index>=giNumHits) return null;
     else{
     	//Get the sequence
     	 String seq = ((QFResult)gResultVector.elementAt(index)).getAuthor();
    	 if (seq == null){
    	   seq = "";
    	 }
    	 // Trimmed the same way QFSort trims, so indexOf matches the key that was used for
    	 // de-duplication.
    	 return seq.trim();
     }
            
  }//End getSequence
  
  /**
  * getLanguage
  * Given an index data the result set, get's the language for that 
  * indexed item.
  * 
  * @return Language
  */
  public Language getLanguage(int index){
      
    //Make sure the index is valid
    if (index<0 || index>=giNumHits) return null;
    else {
    	Language returnLang = ((QFResult)gResultVector.elementAt(index)).getLanguage();
    	if (returnLang == null){
    	   // Both a null language and a language with an empty code fall back to English, so
    	   // callers never receive null for an index in range.
    	   System.out.println("Returned invalid language.  Default set to English");
    	   returnLang = Language.ENGLISH;
    	}
    	else if ("".equals(returnLang.getLanguageCode())){
    	  System.out.println("Returned empty language. Set to English");
    	  returnLang = Language.ENGLISH;
    	}
      	return returnLang;
    }
    
  }//getLanguage
  
  /**
  * getURL
  * 
  * Description:
  *     Obtain the url of a search hit given the index to the hit in the
  *     result set.
  *     
  */
  public URL getURL(int index){

     if (index<0 || index>=giNumHits) return null;
     else{
        URL theURL = null;
        try{
           // A malformed or null URL string is caught here, and this method then returns null.
           theURL = new URL(((QFResult)gResultVector.elementAt(index)).getURL());        
        } catch (Exception me){
           me.printStackTrace();        
        }     	
     	return theURL;     	
     }
      
  }//End getURL
  
  /**
  * getStrURL
  * 
  * Description:
  *     Obtain the url of a search hit given the index to the hit in the
  *     result set.  Return the URL as a String.
  *     
  */
  public String getStrURL(int index){

     // Unlike getURL, an index outside the range gives "" rather than null. For an index in range,
     // the value is returned untrimmed and can still be null.
     if (index<0 || index>=giNumHits) return "";
     else{
     	return ((QFResult)gResultVector.elementAt(index)).getURL();     	
     }
      
  }//End getStrURL
  
  /**
  * getFileLength
  * 
  * Description:
  *     Obtain the length of a search hit given the index to the hit in
  *     the result set.
  *     
  */
  public int getFileLength(int index){
      
     if (index<0 || index>=giNumHits) return 0;
     else {     
        return ((QFResult)gResultVector.elementAt(index)).getFileLength();
     }         
      
  }//End getFileLength
  
  /**
  * validHit
  * 
  * Returns whether the hit at the given index has a sequence.
  */
  public boolean validHit(int index){
       
       // Clears any earlier error message. Nothing in this class sets a non-empty message.
       gsErrorMessage = "";
       
       // There is no range check here. An index outside 0..size-1 throws
       // ArrayIndexOutOfBoundsException.
       QFResult returnResult = (QFResult)gResultVector.elementAt(index);
       if (returnResult.getAuthor() == null) return false;
       else return true;
  }//validHit       
  
  /**
  * indexOf
  * 
  * Description:
  *     Returns the first occurence of an item in the result
  *     set given the sequence of that item, or -1 if that
  *     item is not present in this results set.
  *     
  */
  public int indexOf(String sequence){
    
     for (int i=0;i<giNumHits;i++){     	
        // sequence must not be null, or this call throws a NullPointerException. Comparison
        // ignores case but not surrounding spaces in the argument, so " 12" never matches.
        if (sequence.equalsIgnoreCase(getSequence(i))) return i;        
     }  
     
     //If the point gets here, the sequence is not in the 
     //results set
     return -1;
     
  }//End indexOf
  
  /**
  * getError
  * 
  * Description:
  *     Get's a displayable error message as a result of one of the 
  *     other method invocations.
  */
  public String getError(){
     return gsErrorMessage;
  }//getError        
      
}//End SearchResultsWrapper
