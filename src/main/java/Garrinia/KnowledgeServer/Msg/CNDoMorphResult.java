/*
 * Sends a count and then that many CNDoMorphResultItem entries. Each item serializes itself, and
 * the reader rebuilds the array from the count.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

public class CNDoMorphResult extends Msg {
	public int countMorphList;
	public CNDoMorphResultItem[] morphList;

  /*******************************************************************
    Methods
  ********************************************************************/
  public void writeToDataStream(MsgDataOutputStream dos) 
        throws IOException {
    // The count goes first so the reader knows how many items to expect. The writer relies on
    // countMorphList, not morphList.length.
    dos.writeInt(countMorphList);
    for(int i=0; i<countMorphList; i++)
      morphList[i].writeToDataStream(dos);
	}

  public void readFromDataStream(MsgDataInputStream dis) 
        throws IOException {
    countMorphList = dis.readInt();
    // A negative count is rejected. After reading, the array length equals countMorphList.
    if (countMorphList < 0)
      throw new IOException("Invalid morph count: " + countMorphList);
    ArrayList<CNDoMorphResultItem> items = new ArrayList<CNDoMorphResultItem>();
        for(int i=0; i<countMorphList; i++){ 
          CNDoMorphResultItem item = new CNDoMorphResultItem();
          item.readFromDataStream(dis);
          items.add(item);
        }
    morphList = items.toArray(new CNDoMorphResultItem[items.size()]);
	}

}
