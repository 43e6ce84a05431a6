/*
 * A named subtopic with a fixed number of short hit IDs, set one slot at a time.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface Subtopic {
	public void setSubtopic(String subtopicName, int numberHits);

	public void setHitID(int number, short hitID);

	public String toString();

	public short[] getHits();

	public int getHitCount();

	public String getSubtopic();
}
