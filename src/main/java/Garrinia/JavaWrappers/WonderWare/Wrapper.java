/*
 * Entry points to a native engine: initialize it in a mode, then either merge a keytopic list into
 * topics or build queries from keytopic text, each limited by a result count, and uninitialize
 * when done.
 */
package Garrinia.JavaWrappers.WonderWare;

public interface Wrapper {
	public MergedTopicList topicMerging(String[] language, KeytopicList keytopicList, short numberOfResults) throws WrapperException;

	public QueryList queryBuilding(String[] language, String keytopics, short numberOfResults) throws WrapperException;

	public int initialize(byte mode) throws WrapperException;

	public void uninitialize();
}
