/*
 * Pairs a query word with a counted list of morph word strings. writeToDataStream sends the word,
 * the count and that many strings, and readFromDataStream mirrors that order.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

public class CNDoMorphResultItem {	
	public String queryWord;
	public int countMorphWord;
	public String morphWord [];
	
	
	public void writeToDataStream(MsgDataOutputStream dos)
      throws IOException {
      dos.writeString(queryWord);
      // The writer relies on countMorphWord, so it must not exceed morphWord.length.
      dos.writeInt(countMorphWord);
      for(int i=0; i< countMorphWord; i++)
        dos.writeString(morphWord[i]);
    }

    public void readFromDataStream(MsgDataInputStream dis)
      throws IOException {
      queryWord = dis.readString();
      countMorphWord = dis.readInt();
      // A negative count throws before any word is read. After reading, the array length equals
      // the count.
      if (countMorphWord < 0)
        throw new IOException("Invalid morph word count: " + countMorphWord);
      ArrayList<String> words = new ArrayList<String>();
      for(int i=0; i< countMorphWord; i++)
        words.add(dis.readString());
      morphWord = words.toArray(new String[words.size()]);
    }

}
