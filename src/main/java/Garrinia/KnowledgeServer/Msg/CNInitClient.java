/*
 * Carries a single int language ID, written with writeInt and read back with readInt.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * CNInitClient message containing the current language ID.
 */
public class CNInitClient extends Msg{
	public int languageID;
	public CNInitClient(){
		super();
	}
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
		dos.writeInt(languageID);
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
		languageID = dis.readInt();
	}
}
