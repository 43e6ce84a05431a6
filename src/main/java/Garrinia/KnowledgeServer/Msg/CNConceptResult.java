/*
 * Sends a count and then that many CNConceptResultItem entries. Each entry's fields are written
 * and read by the item's own methods. The reader rebuilds the array from the count, so the array
 * length always matches the count after a read.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNConceptResult message carrying a list of <code>CNConceptResultItem</code> concepts.
 */
public class CNConceptResult extends Msg{
  /*******************************************************************
    Instance data inside CNConceptResultData
  ********************************************************************/
  
  public int countConceptList;
  /**
   * The count is kept separately from this array. The writer loops on countConceptList, so it must
   * not exceed conceptList.length.
   */
  public CNConceptResultItem[] conceptList;

  /*******************************************************************
    Methods
  ********************************************************************/ 

  /** Default constructor for a CNConceptResult message.
   */
  
  public CNConceptResult() {
    super();
  }
  
  // ====== writeToDataStream =================
  /**
   *  writeToDataStream
   */
  public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
    // The count goes first so the reader knows how many items follow. A count of 0 writes no
    // items.
    dos.writeInt(countConceptList);
    
    for (int i =0; i < countConceptList; i++) {
      conceptList[i].writeToDataStream(dos);
    }      
  }


  // ====== readFromDataStream ================
  /**
   * From MsgDataInputStream, fill in this CNConceptResult.
   */
  public void readFromDataStream (MsgDataInputStream dis) throws IOException {
    countConceptList = dis.readInt();
    
    // A negative count is rejected with IOException before any item is read.
    if (countConceptList < 0)
      throw new IOException("Invalid concept count: " + countConceptList);
    
    ArrayList<CNConceptResultItem> items = new ArrayList<CNConceptResultItem>();
    for (int i=0; i < countConceptList; i++) {
      CNConceptResultItem item = new CNConceptResultItem();
      item.readFromDataStream(dis);
      items.add(item);
    }
    // Copying from the list makes the array length equal countConceptList.
    conceptList = items.toArray(new CNConceptResultItem[items.size()]);
  }

}
