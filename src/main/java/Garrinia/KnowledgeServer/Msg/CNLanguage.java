/*
 * Language entry with a name string, a boolean state and an int ID, written and read in that
 * order. CNInitClientResult serializes its language list through these methods.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class CNLanguage {
	public String lang;
	public boolean state;
	public int languageID;

  public void writeToDataStream(MsgDataOutputStream dos) 
        throws IOException {
    dos.writeString(lang);
    dos.writeBoolean(state);
    dos.writeInt(languageID);
  }


  public void readFromDataStream(MsgDataInputStream dis) 
      throws IOException {
    lang = dis.readString();
    state = dis.readBoolean();
    languageID = dis.readInt();
  }

}
