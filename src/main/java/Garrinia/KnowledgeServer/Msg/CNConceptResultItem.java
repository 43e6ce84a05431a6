/*
 * Holds one concept: a long ID, a query word, an access key, a definition, POS and weight ints,
 * and a counted list of relation ints. Both methods handle these in the same fixed order, and must
 * stay in step.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNConceptResultItem objects are contained within a CNConceptResult message.  These
 * objects hold the data for concepts from ConceptNet.
 */
public class CNConceptResultItem {	
	public long ID;
	public String queryWord;
	public String accessKey;
	public String def;
	public int POS;
	public int weight;
	/**
	 * The writer loops on this count rather than on relationBitSet.length, so it must not exceed
	 * the array length.
	 */
	public int countRelationBitSet;
	public int[] relationBitSet;

  /*******************************************************************
    Methods
  ********************************************************************/ 
	
	public CNConceptResultItem () {
		super();
	}
	
	// ====== writeToDataStream =================
	/**
	 *  writeToDataStream
	 */
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
	
		// Stream layout: long ID, three strings, POS, weight, the relation count, then that many
		// ints.
		dos.writeLong(ID);
		dos.writeString(queryWord);
		dos.writeString(accessKey);
		dos.writeString(def);	
		dos.writeInt(POS);
		dos.writeInt(weight);
		dos.writeInt(countRelationBitSet);
		for (int i=0; i<countRelationBitSet; i++)
			dos.writeInt(relationBitSet[i]);
	}


	// ====== readFromDataStream ================
	/**
	 * From MsgDataInputStream, fill in this CNConceptResultItem.
	 */
	public void readFromDataStream (MsgDataInputStream dis) throws IOException {		
		ID	 = dis.readLong();
		queryWord = dis.readString();
		accessKey = dis.readString();
		def = dis.readString();
		POS         = dis.readInt();
		weight      = dis.readInt();
		countRelationBitSet	= dis.readInt();
		// A negative count is rejected before any relation value is read.
		if (countRelationBitSet < 0)
			throw new IOException("Invalid relation count: " + countRelationBitSet);
		ArrayList<Integer> relations = new ArrayList<Integer>();
		for (int i=0; i<countRelationBitSet; i++)
			relations.add(dis.readInt());
		// The list is copied into a primitive array, so its length equals the count. A count of 0
		// gives an empty array, not null.
		relationBitSet = new int[relations.size()];
		for (int i=0; i<relationBitSet.length; i++) 
			relationBitSet[i] = relations.get(i);
	}

}
