/*
 * Sorts the displayed hits by an integer column, either relevance or file length. It snapshots the
 * keys, compares them in ascending order and writes the indices back, in the same way as SortDate.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.JavaWrappers.QF.QFResult;

public
class SortInt implements Comparor
{

  Client client;

  public
  SortInt(Client lclient)
  {
    client = lclient;
  }

  IntegerData[] createDataArray(int sortCat)
  {
    QFResult hits[] = client.results.hitList.getResultArray();
    int num = client.results.numDispHits;
    IntegerData[] sortData = new IntegerData[num];
    short hitNum;
    int temp;
    
    for(int i = 0;i < num;++ i)
      {
	hitNum = client.results.displayedHits[i];
        
        // For any other column every hit gets key 0, so all entries compare equal.
        switch (sortCat)
        {
          // relevance column
          case Resource.RELEVANCE_COL:
            temp = hits[hitNum].getRelevance();
            break;
          // size column
          case Resource.SIZE_COL:
            temp = hits[hitNum].getFileLength();
            break;
            default:
              temp = 0;
        }
	
	sortData[i] = new IntegerData(hitNum, temp);
      }
    
    return sortData;
  }
  
  public int compare(Object a, Object b)
  {
    IntegerData da = (IntegerData)a,
                db = (IntegerData)b;
    
    if(da.intData < db.intData)
      return -1;
    else if(da.intData == db.intData)
      return 0;
    else
      return 1;
  }

  /**
   * Example: displayedHits {4, 1} with relevances 90 and 70 give (4,90) and (1,70); sorted
   * ascending they become (1,70) and (4,90), so displayedHits becomes {1, 4}.
   */
  void updateHitOrder(IntegerData[] data)
  {
    int num = client.results.numDispHits;
    
    for(int i = 0;i < num;++ i)
      client.results.displayedHits[i] = (short)data[i].index;
  }

}
