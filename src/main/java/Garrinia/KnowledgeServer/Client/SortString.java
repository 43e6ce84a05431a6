/*
 * Sorts the displayed hits by a text column: title, language display name or URL. Keys are
 * lowercased when the array is built, so compare, which uses String.compareTo, orders them by
 * character code without regard to case.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.LanguageResource;
import Garrinia.JavaWrappers.QF.QFResult;

public class SortString implements Comparor
{

    Client client;
    
	public
	SortString(Client lclient)
	{
		client = lclient;
	}
	
	StringData[] createDataArray(int sortCat)
	{
		QFResult hits[] = client.results.hitList.getResultArray();
		LanguageResource Lr = client.opts.getLanguageRes(); 
		int num = client.results.numDispHits;
		StringData[] sortData = new StringData[num];
		short hitNum;
		String string;
		
		for(int i = 0;i < num;++ i)
		{
			hitNum = client.results.displayedHits[i];
			
			switch (sortCat)
			{
    			// title column
    			case Resource.TITLE_COL:
    				string = hits[hitNum].getTitle();
    				break;
    			// language column
    			case Resource.LANGUAGE_COL:
    				// Sorts by the name that LanguageResource gives the language, not by the
    				// Language value itself.
    				string = Lr.getName(hits[hitNum].getLanguage());
    				break;
    			// URL column
    			case Resource.URL_COL:
    				string = hits[hitNum].getURL();
    				break;
				default:
					string = null;
			}
			
			sortData[i] = new StringData(hitNum, string.toLowerCase());
		}
	
		return sortData;
	}
	
    public int compare(Object a, Object b)
    {
    	StringData da = (StringData)a,
    			db = (StringData)b;
    	 
    	return da.stringData.compareTo(db.stringData);
    	
    }

    /**
     * Copies the sorted hit indices back, narrowing each one to short because displayedHits stores
     * shorts.
     */
    void updateHitOrder(StringData[] data)
    {
		int num = client.results.numDispHits;
		
		for(int i = 0;i < num;++ i)
			client.results.displayedHits[i] = (short)data[i].index;
	}

}
