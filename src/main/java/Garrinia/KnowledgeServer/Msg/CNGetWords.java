/*
 * Carries three counted lists in a fixed order: concept IDs as longs, then language codes and
 * relation IDs as ints. Each list is written as its count followed by its elements, and read back
 * the same way. On reading, the first two lists always become arrays, possibly empty. The relation
 * list becomes null when its count is 0.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * CNGetWords message asking ConceptNet for the words of
 * the given concepts.
 */
public class CNGetWords extends Msg {
	public int countConcept;
	public long[] conceptID;
	public int countLanguages;
	public int[] languages;
	public int countRel;
	public int[] relID;

	/**
	 * Each count must not exceed its array's length. When a count is 0, its array is never
	 * touched, so it may be null.
	 */
	public void writeToDataStream (MsgDataOutputStream dos) throws IOException {
		dos.writeInt(countConcept);
		for(int i=0; i<countConcept; i++){
			dos.writeLong(conceptID[i]);
		}
		dos.writeInt(countLanguages);
		for(int i=0; i<countLanguages; i++){
			dos.writeInt(languages[i]);
		}
		dos.writeInt(countRel);
		for(int i=0; i<countRel; i++) {
			dos.writeInt(relID[i]);
		}
	}

	public void readFromDataStream (MsgDataInputStream dis) throws IOException {
		countConcept = dis.readInt();
		// Each count is checked for a negative value before its list is read.
		if (countConcept < 0)
			throw new IOException("Invalid concept count: " + countConcept);
		ArrayList<Long> concepts = new ArrayList<Long>();
		for(int i=0; i<countConcept; i++){
			concepts.add(dis.readLong());
		}
		conceptID = new long[concepts.size()];
		for(int i=0; i<conceptID.length; i++){
			conceptID[i]=concepts.get(i);
		}
		countLanguages = dis.readInt();;
		if (countLanguages < 0)
			throw new IOException("Invalid language count: " + countLanguages);
		ArrayList<Integer> langs = new ArrayList<Integer>();
		for(int i=0; i<countLanguages; i++){
			langs.add(dis.readInt());
		}
		languages = new int[langs.size()];
		for(int i=0; i<languages.length; i++){
			languages[i]=langs.get(i);
		}
		countRel = dis.readInt();
		if (countRel < 0)
			throw new IOException("Invalid relation count: " + countRel);
		ArrayList<Integer> rels = new ArrayList<Integer>();
		for(int i=0; i<countRel; i++){
			rels.add(dis.readInt());
		}
		// Unlike the other two lists, an empty relation list is stored as null rather than as a
		// zero-length array, so users of relID must check for null. The loop below runs zero times
		// in that case.
		if (countRel == 0)  relID = null;
		else  relID = new int[rels.size()];
		for(int i=0; i<countRel; i++){
			relID[i]=rels.get(i);
		}
	}
}
