/*
 * Fixed-layout record of an ID, a word, a language code and a part-of-speech code. It is written
 * as long, string, int, int and read back in the same order.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class CNDoMorphItem {
	public long ID;
	public String word;
	public int language;
	public int partOfSpeech;
	public void writeToDataStream(MsgDataOutputStream dos)
        throws IOException {
      dos.writeLong(ID);
      dos.writeString(word);
      dos.writeInt(language);
      dos.writeInt(partOfSpeech);
	}
  
  public void readFromDataStream(MsgDataInputStream dis)
      throws IOException {
    // The read order must mirror writeToDataStream exactly.
    ID	 = dis.readLong();
    word = dis.readString();
    language         = dis.readInt();
    partOfSpeech      = dis.readInt();
	}

}
