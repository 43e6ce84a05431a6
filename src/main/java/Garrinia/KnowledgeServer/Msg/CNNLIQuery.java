/*
 * Sends an array of query strings as its length followed by each string, and reads them back.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNNLIQuery message containing String queries for possible
 * results from ConceptNet.
 */
public class CNNLIQuery extends Msg {
	public String query[];
	
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
		// Uses query.length directly, since the message has no separate count field.
		int len; 	len = query.length;
		dos.writeInt(len);
		for (int i=0; i<len; i++) dos.writeString(query[i]);

	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
		int len = dis.readInt();
		// When the count is 0 or less, nothing is read and query keeps whatever value it had
		// before the call.
		if (len > 0) {
			ArrayList<String> queries = new ArrayList<String>();
			for (int i=0; i<len; i++)	queries.add(dis.readString());
			query = queries.toArray(new String[queries.size()]);
		}
	}
}
