/*
 * Holds a query string, a language code, three flags and two int arrays. Both stream methods are
 * empty, so none of these fields are written or read.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

/**
 * CNGetAuto message containing String queries for possible
 * results from ConceptNet.
 */
public class CNGetAuto extends Msg {
	public String queryString;
	public int language;
	public boolean morph;
	public boolean nli;
	public boolean caseSense;
	public int[] relId;
	public int[] languageOutput;

	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
	}
}
