package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * CNAutoResult message containing a list of possible concepts from
 * ConceptNet.
 */
public class CNAutoResult extends Msg {
	public int countWordList;
	public CNAutoResultItem[] wordList;

	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
	
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {

	}

}
