/*
 * Requests relations for one concept: a long concept ID followed by a counted list of int relation
 * IDs.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNGetRelations message asking ConceptNet for the relations
 * of a concept.
 */
public class CNGetRelations extends Msg {
	public long conceptID;
	public int countRelID;
	public int[] relID;


	
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
		dos.writeLong(conceptID);
		// The writer relies on countRelID, not relID.length, so the two must agree.
		dos.writeInt(countRelID);
		for(int i=0; i<countRelID; i++)
		{
			dos.writeInt(relID[i]);
		}
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
		conceptID = dis.readLong();
		countRelID = dis.readInt();
		// A negative count is rejected. relID is rebuilt with length equal to the count, and is
		// empty when the count is 0.
		if (countRelID < 0)
			throw new IOException("Invalid relation count: " + countRelID);
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for(int i=0; i<countRelID; i++)
		{
			ids.add(dis.readInt());
		}
		relID = new int[ids.size()];
		for(int i=0; i<relID.length; i++)
		{
			relID[i]=ids.get(i);
		}
	}
}
