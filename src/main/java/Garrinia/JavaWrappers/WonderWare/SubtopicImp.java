/*
 * Represents a subtopic as a name plus an array of short hit IDs, sized by setSubtopic and filled
 * through setHitID. It serializes as a UTF name, an int count and that many shorts. Reading checks
 * the count and grows the hit array in bounded steps, so memory follows the shorts actually read,
 * not the count the stream claims.
 */
package Garrinia.JavaWrappers.WonderWare;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class SubtopicImp extends Msg implements Subtopic {
	private static int counter = 0;
	public int ID;
	public short[] hitID;
	public String subtopicName;
	public int numberHits;

	public SubtopicImp() {
		ID = counter++;
	}

	public void setSubtopic(String name, int numHits) {
		subtopicName = name;
		// Allocating here drops any earlier hits; every slot stays zero until setHitID fills it.
		hitID = new short[numHits];
		numberHits = numHits;
	}

	public void setHitID(int number, short id) {
		hitID[number] = id;
	}

	public short[] getHits() {
		return hitID;
	}

	public int getHitCount() {
		// Counts the array length rather than numberHits; the two agree after setSubtopic and
		// after readFromDataStream.
		return(hitID.length);
	}

	public String getSubtopic() {
		return subtopicName;
	}

	public String toString() {
		return(new String("   " + subtopicName + " \t" + hitID.length));
	}

	public void writeToDataStream(MsgDataOutputStream dos) throws IOException {
		dos.writeUTF(subtopicName);
		dos.writeInt(numberHits);
		// Writes numberHits entries, so hitID must have at least that many slots.
		for (int i = 0; i < numberHits; i++) {
			dos.writeShort(hitID[i]);
		}
	}

	public void readFromDataStream(MsgDataInputStream dis) throws IOException {
		subtopicName = dis.readUTF();
		numberHits = dis.readInt();
		if (numberHits < 0) {
			throw new IOException("Invalid hit count: " + numberHits);
		}
		hitID = readShorts(dis, numberHits);
	}

	private static short[] readShorts(MsgDataInputStream dis, int count) throws IOException {
		// Initial capacity is capped at 1024, so a huge count from the stream cannot force a large
		// allocation before any data arrives.
		short[] values = new short[Math.min(count, 1024)];
		for (int i = 0; i < count; i++) {
			if (i == values.length) {
				// Each growth step at most doubles the capacity and never passes count: for count
				// 3000 it goes 1024, 2048, 3000, so the returned length equals count.
				short[] grown = new short[values.length + Math.min(count - values.length, values.length)];
				System.arraycopy(values, 0, grown, 0, i);
				values = grown;
			}
			values[i] = dis.readShort();
		}
		return values;
	}
}
