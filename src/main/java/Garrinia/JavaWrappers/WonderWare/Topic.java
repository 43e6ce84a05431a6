/*
 * A weighted topic with a fixed number of hit IDs and subtopic slots, both sized by setTopic
 * before hits or subtopics are set by index.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface Topic {
	public void setTopic(String topicName, short weight, int numberHits, int numberSubtopics);

	public void setHitID(int number, short hitID);

	public Subtopic addSubtopic(int number, String subtopicName, int numberHits);

	public String getTopic();

	public short getWeight();

	public short[] getHits();

	public Subtopic[] getSubtopics();

	public int getHitCount();

	public int getSubtopicCount();
}
