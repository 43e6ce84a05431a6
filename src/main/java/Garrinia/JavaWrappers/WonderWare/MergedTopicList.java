/*
 * Builds a fixed-size array of topics and their subtopics by index: createTopicArray comes first,
 * and each topic must be added before its subtopics.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface MergedTopicList {
	public void createTopicArray(int numberTopics);

	public Topic addTopic(int number, String topicName, short weight, int numberHits, int numberSubtopics);

	public Topic[] getTopicArray();

	public Subtopic addSubtopic(int topicNumber, int number, String subtopicName, int numberHits);
}
