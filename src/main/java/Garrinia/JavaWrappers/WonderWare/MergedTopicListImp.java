/*
 * Stores merged topics in an array that is sized up front and filled slot by slot, and serializes
 * the whole list through the Msg stream methods. Writing emits the topic count and then each topic
 * in index order. Reading parses the same layout into a temporary Vector, and copies it into a
 * freshly sized array only after every topic has been read without error.
 */
package Garrinia.JavaWrappers.WonderWare;

import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;
import java.util.Vector;

public class MergedTopicListImp extends Msg implements MergedTopicList {
	private static int counter = 0;
	public int ID, numberTopics;
	public Topic[] topicArray;

	public void MergedTopicListImp() {
		ID = counter++;
	}

	public void createTopicArray(int number) {
		// Replaces any earlier array, which discards topics added before.
		topicArray = new Topic[number];
		numberTopics = number;
	}

	public Topic addTopic(int number, String topicName, short weight, int numberHits, int numberSubtopics) {
		// number must lie in 0..numberTopics-1, or an ArrayIndexOutOfBoundsException is thrown;
		// adding again at the same index replaces the earlier topic.
		topicArray[number] = new TopicImp();
		topicArray[number].setTopic(topicName, weight, numberHits, numberSubtopics);

		return topicArray[number];
	}

	public Topic[] getTopicArray() {
		return topicArray;
	}

	public Subtopic addSubtopic(int topicNum, int subtopicNum, String subtopicName, int numberHits) {
		// Delegates to the topic at topicNum, which must already have been added; an empty slot is
		// null and throws NullPointerException.
		return topicArray[topicNum].addSubtopic(subtopicNum, subtopicName, numberHits);
	}

	public void writeToDataStream(MsgDataOutputStream dos) throws IOException {
		dos.writeInt(numberTopics);
		// Every slot below numberTopics must hold a TopicImp, because the cast fails on other
		// implementations and the call fails on null.
		for (int i=0; i < numberTopics; i++) {
			((TopicImp) topicArray[i]).writeToDataStream(dos);
		}
	}

	public void readFromDataStream(MsgDataInputStream dis) throws IOException {
		numberTopics = dis.readInt();
		// A negative count is rejected before any allocation.
		if (numberTopics < 0) {
			throw new IOException("Invalid topic count: " + numberTopics);
		}

		// Buffering means a stream that fails midway leaves the previous topicArray in place.
		Vector topics = new Vector();
		for (int i = 0; i < numberTopics; i++) {
			TopicImp topic = new TopicImp();
			topic.readFromDataStream(dis);
			topics.addElement(topic);
		}

		createTopicArray(numberTopics);
		topics.copyInto(topicArray);
	}
}
