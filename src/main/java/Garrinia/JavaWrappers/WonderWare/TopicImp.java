/*
 * Stores a topic's name, weight, hit IDs and subtopics in arrays that setTopic sizes once and
 * later calls fill by index. It serializes as a UTF name, a short weight and the subtopic count,
 * then each subtopic's own record, then the hit count and the hits as shorts. readFromDataStream
 * parses the same order and rejects negative counts. Subtopics are buffered in a Vector and
 * installed only after all of them have been read, and hits are read with the same bounded-growth
 * helper as in SubtopicImp.
 */
package Garrinia.JavaWrappers.WonderWare;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Vector;

public class TopicImp extends Msg implements Topic {
	private static int counter = 0;
	public int ID;
	public String topicName;
	public short weight;
	public Subtopic[] subtopic;
	public short[] hitID;
	public int numberSubtopics, numberHits;

	public TopicImp() {
		ID = counter++;
	}

	public void setTopic(String tName, short tWeight, int numHits, int numSubtopics) 
	{
		topicName = tName;
		weight = tWeight;
		// Sizes both arrays afresh, discarding earlier hits and subtopics; a negative count throws
		// NegativeArraySizeException.
		hitID = new short[numHits];
		numberHits = numHits;
		subtopic = new Subtopic[numSubtopics];
		numberSubtopics = numSubtopics;
	}

	public void setHitID(int number, short id) {
		hitID[number] = id;
	}

	/**
	 * The parameter topicName here is the subtopic's name; it shadows the field, which stays
	 * unchanged.
	 */
	public Subtopic addSubtopic(int number, String topicName, int numberHits) {
		// number must be below the subtopic count given to setTopic; reusing an index replaces the
		// earlier subtopic.
		subtopic[number] = new SubtopicImp();
		subtopic[number].setSubtopic(topicName, numberHits);

		return subtopic[number];
	}

	public String getTopic() {
		return topicName;
	}

	public short getWeight() {
		return weight;
	}

	public short[] getHits() {
		return hitID;
	}

	public Subtopic[] getSubtopics() {
		return subtopic;
	}

	public int getHitCount() {
		// Returns the stored count, not the array length; the two match after setTopic or a read.
		return numberHits;
	}

	public int getSubtopicCount() {
		return numberSubtopics;
	}

	public String toString() {
		// Gives name, weight, hit count and subtopic count, each joined by a space and a tab;
		// "news" with weight 3, 10 hits and 2 subtopics prints those four values in that order.
		return(new String(topicName + " \t" + weight + " \t" + hitID.length + " \t" + subtopic.length));
	}

	public void writeToDataStream(MsgDataOutputStream dos) throws IOException {
		dos.writeUTF(topicName);
		dos.writeShort(weight);
		dos.writeInt(numberSubtopics);
		// Every subtopic slot below numberSubtopics must hold a SubtopicImp, or the cast or the
		// call fails.
		for (int i = 0; i < numberSubtopics; i++) {
			((SubtopicImp) subtopic[i]).writeToDataStream(dos);
		}
		// Hits follow the subtopic records, so a reader must consume every subtopic first to stay
		// aligned.
		dos.writeInt(numberHits);
		for (int i = 0; i < numberHits; i++) {
			dos.writeShort(hitID[i]);
		}
	}

	public void readFromDataStream(MsgDataInputStream dis) throws IOException {
		topicName = dis.readUTF();
		weight = dis.readShort();
		numberSubtopics = dis.readInt();
		if (numberSubtopics < 0) {
			throw new IOException("Invalid subtopic count: " + numberSubtopics);
		}
		// Buffering means a failure partway through leaves the old subtopic array in place.
		Vector subtopics = new Vector();
		for (int i = 0; i < numberSubtopics; i++) {
			SubtopicImp s = new SubtopicImp();
			s.readFromDataStream(dis);
			subtopics.addElement(s);
		}
		subtopic = new Subtopic[numberSubtopics];
		subtopics.copyInto(subtopic);
		numberHits = dis.readInt();
		if (numberHits < 0) {
			throw new IOException("Invalid hit count: " + numberHits);
		}
		// The helper reads exactly numberHits shorts and returns an array of that length.
		hitID = readShorts(dis, numberHits);
	}

	private static short[] readShorts(MsgDataInputStream dis, int count) throws IOException {
		// Capacity starts at no more than 1024 and at most doubles per step; for count 5000 it
		// goes 1024, 2048, 4096, 5000.
		short[] values = new short[Math.min(count, 1024)];
		for (int i = 0; i < count; i++) {
			if (i == values.length) {
				short[] grown = new short[values.length + Math.min(count - values.length, values.length)];
				System.arraycopy(values, 0, grown, 0, i);
				values = grown;
			}
			values[i] = dis.readShort();
		}
		return values;
	}
}
