/*
 * Sends a count and then that many CNDoMorphItem entries, each writing and reading its own fields.
 * The reader creates one new item per count and fills it from the stream.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNDoMorph message containing the words to run through
 * ConceptNet morphology.
 */
public class CNDoMorph extends Msg {
	public int countList;
	public CNDoMorphItem[] list;

  /*******************************************************************
    Methods
  ********************************************************************/
  public void writeToDataStream(MsgDataOutputStream dos)
      throws IOException {
    // The writer loops on countList, not list.length, so the two must agree.
    dos.writeInt(countList);
    for(int i=0; i<countList; i++) {
      list[i].writeToDataStream(dos);
    }
  }

  public void readFromDataStream(MsgDataInputStream dis)
      throws IOException {
    countList = dis.readInt();
    // A negative count throws IOException. After reading, list.length equals countList, and a
    // count of 0 gives an empty array.
    if (countList < 0)
      throw new IOException("Invalid list count: " + countList);
    ArrayList<CNDoMorphItem> items = new ArrayList<CNDoMorphItem>();
    for (int i=0; i < countList; i++){
      CNDoMorphItem item = new CNDoMorphItem();
      item.readFromDataStream(dis);
      items.add(item);
    }
    list = items.toArray(new CNDoMorphItem[items.size()]);
  }
}
