package Garrinia.KnowledgeServer.Client;

import Garrinia.KnowledgeServer.Msg.Search;

import java.util.StringTokenizer;

public class ClientSearch {

	Client client;
	Options opts;
	ConceptNet cnet;
	Results results;
	Resource resource;

	private String[] mQueryString;

	public ClientSearch (Client lClient) 
	{
		client = lClient;
		opts = client.getOptions();
		cnet = client.getConceptNet();
		results = client.getResults();
		resource = client.getResource();
		mQueryString = null;
	}

	/**
	 * When search button is hit, the "Search" is called with the
	 * query (AND the setting of defOperator option button) and
	 * the collections. But before the call is made to the server,
	 * decide if the user has entered something like
	 * "forest fire" (no operator) when option "all words" has been
	 * set. Operators include: & AND | OR NOT
	**/

    public void startSearch(String[] queryString, boolean verifyType) 
	{
        if ((queryString != null) && (queryString.length > 0)) {
             // A null or empty argument reuses the previous query, so a repeated search needs no
             // new text; if no query was ever given, this throws on null.
             mQueryString = queryString;
        }
        if (mQueryString.length <= 0) {
            return;
        }

        client.callBuildCookieMsg();

        // match type 2: no reason to check keyword/question
        if (opts.getMatchTypeID() == 2) {
            callSearchMsg(verifyType, true, false);
            return;
        }

        if (verifyType == false) {
            // assume keyword search when the type is not to be verified
            callSearchMsg(verifyType, true, false);
            return;
        }

		boolean lMorphFlag = false;
		boolean lDisplayFlag = true;
		
		// Outside Moab the option flags apply only when the concept net has no valid data;
		// otherwise morph stays off and display stays on.
		if (client.isMoab() == false) {
				if (! client.cn.hasValidData()) {
				// no valid concept net data: use the option flags
				lMorphFlag = opts.getFormsFlag();
				lDisplayFlag = opts.getKeywordFlag();
				}
			}
		else {
				lMorphFlag = opts.getFormsFlag();
				lDisplayFlag = opts.getKeywordFlag();
			}

		if (lDisplayFlag == true) {
			// ALL WORDS = NLP if possible
				if (client.getWWState() 
						&& (checkNLI() > 5)) {
                    verifySearchType(Resource.SEARCH_BY_NLI_MSG);
                    }
			   else {callSearchMsg(verifyType, lDisplayFlag, lMorphFlag);}
			  }

		else {
			  if (checkKeyword() == true) {
                verifySearchType(Resource.SEARCH_BY_QUESTION_MSG);
				}
				else {
				callSearchMsg(verifyType, lDisplayFlag, lMorphFlag);
				}
			}
    }

	
	public boolean isOperator(String text, boolean includeNot) 
	{
		boolean returnValue = false;

		if (text.compareTo("&") == 0
            || text.compareTo(Resource.UPPER_AND) == 0
			|| text.compareTo("|") == 0
			|| text.compareTo(Resource.UPPER_OR) == 0) {
			returnValue = true;
			}
		if (includeNot
			&& ! returnValue) {
			// NOT forms are checked only if the text was not already a binary operator, and here a
			// leading "!" also counts.
			return (isANotOperator(text, true));
			}
		return (returnValue);
	}


	public boolean isANotOperator(String text, boolean allowBang) 
	{
		boolean returnValue = false;
		if ((text.compareTo(Resource.UPPER_NOT) == 0)
			|| (text.compareTo(Resource.LOWER_NOT) == 0)) {
			returnValue = true;
			}
		if ((allowBang == true)
			&& (returnValue == false)) {
			if (text.startsWith("!", 0)) {returnValue = true;}
			}
		return (returnValue);
	}


	// Check for # of terms present
	   
	protected int checkNLI()
	{
		// Only the first query string is examined.
		StringTokenizer st = new StringTokenizer(mQueryString[0], " ");
        String next;
        boolean inQuote = false;
        int wordCount = 0;
		 
		while (st.hasMoreTokens()) {
			next = new String(st.nextToken());
			if (isOperator(next, true) == true) {
				// Any operator drops the count to 0, so a query with operators is never offered as
				// natural-language.
				wordCount = 0;
				break;
			}
			else if ((next.startsWith("\"")  && next.endsWith("\"") == false)) {
					// A quoted phrase spanning several tokens counts as one term, counted at its
					// closing quote; a single-token quoted word counts as a normal word.
					inQuote = true;
			}
			else if (inQuote == true) {
					if (next.endsWith("\"")) {
					inQuote = false;
					++wordCount;
					}
			}
			else wordCount++;
		}
			 

		return wordCount;
	}

	   /**
	    * checkKeyword()
	    *  Check user input for explicit operators
	   **/
	   protected boolean checkKeyword() {
		   boolean returnValue = false;
		   StringTokenizer st = new StringTokenizer(mQueryString[0], " ");
		   String next;
		   while (st.hasMoreTokens()) {
			   next = new String(st.nextToken());
			   if (isOperator(next, true) == true) {
				   returnValue = true;
				   break;
			   }
		   }
		   return returnValue;
	   }

	   /**
	    * verifySearchType()
	    * Throw up a dialog asking the user to specify what they really
	    * meant by entering what they entered
	   **/
	protected void verifySearchType(String text)
	{
		SearchTypeDlg requester = new SearchTypeDlg(client.getFrame(), text, 
			Resource.YES_BUTTON, Resource.NO_BUTTON, null, client);

		requester.show();
	}



	/**
	 * negate flips the keyword option before searching, so the user's answer in the dialog
	 * persists for later searches.
	 */
	protected void verifySearchDone(boolean negate)
	{
		if (negate) {
			opts.setKeywordFlag(! (opts.getKeywordFlag()));
			}
		callSearchMsg(true,opts.getKeywordFlag(),opts.getFormsFlag());
	}



    private void callSearchMsg(boolean verifyType, boolean keywordFlag, boolean morphFlag)
	{
        Search msg = new Search();

        msg.queryString = mQueryString;

        if (client.searchComponent != null){
            msg.subQueryString = client.searchComponent.getSubQuery();
        }
        else {
            msg.subQueryString = null;
        }

        // The message takes both flags from the arguments.
        msg.keywordFlag = keywordFlag;
        msg.morphFlag = morphFlag;

        msg.defOperator = opts.getMatchTypeID();

        msg.dateRange = opts.getDateRange();

        msg.inLanguage = opts.getInLanguage();
        msg.outLanguages = opts.getOutLanguages();
		msg.collectionString = opts.getCollections();

        msg.directoryFilterString = opts.getDirectories();
        msg.subDirFlag = opts.getSubDirFlag();
        msg.fileFilterString = opts.getFileType();

        // Results are requested in pages of 100 hits, starting at the results' current offset.
        msg.numHits = Resource.DEF_NUMBER_HITS;
        msg.startHitNum = results.getStartHitNum();
        msg.sortByTopicsFlag = results.getDisplayTopics();
        msg.sendResultsMsgFlag = true;
        msg.sortByRelevanceFlag = true;

        client.doSendMessage(msg);
     }

}
