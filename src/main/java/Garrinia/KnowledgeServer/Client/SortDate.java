/*
 * Sorts the displayed hits by last-change date. createDataArray pairs each displayed hit index
 * with its date, compare orders those pairs from earliest to latest, and updateHitOrder writes the
 * indices back into client.results.displayedHits.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.JavaWrappers.QF.QFResult;

import java.util.Date;

public class SortDate implements Comparor
{

    Client client;

	public
	SortDate(Client lclient)
	{
		client = lclient;
	}

	/**
	 * sortCat is not read; every entry takes its key from getDateAndTimeChanged.
	 */
	DateData[] createDataArray(int sortCat)
	{
		QFResult hits[] = client.results.hitList.getResultArray();
		int num = client.results.numDispHits;
		DateData[] sortData = new DateData[num];
		short hitNum;
		Date date;
		
		for(int i = 0;i < num;++ i)
		{
			hitNum = client.results.displayedHits[i];
				
			date = hits[hitNum].getDateAndTimeChanged();
			
			sortData[i] = new DateData(hitNum, date);
		}

		return sortData;
	}

    public int compare(Object a, Object b)
    {
    	DateData da = (DateData)a,
    			db = (DateData)b;
    	 
    	if(da.dateData.before(db.dateData))
    		return -1;
    	else if(da.dateData.equals(db.dateData))
    		return 0;
    	else
    		return 1;
    }

    /**
     * Expects data to hold at least numDispHits entries, for example the array from
     * createDataArray once it has been sorted.
     */
    void updateHitOrder(DateData[] data)
    {
		int num = client.results.numDispHits;

		for(int i = 0;i < num;++ i)
			client.results.displayedHits[i] = (short)data[i].index;
	}

}
