/*
 * Orders TopicInfo entries by topic name, ignoring case by lowercasing both names on every
 * comparison.
 */
package Garrinia.KnowledgeServer.Client;

public class SortTreeByTopic implements Comparor
{

// Comparator for the topic column

	 public int compare(Object a, Object b)
	 {
		TopicInfo ta = (TopicInfo)a,
							tb = (TopicInfo)b;
		String	astr = ta.topicName.toLowerCase(),
						bstr = tb.topicName.toLowerCase();

		return(astr.compareTo(bstr));
	 }

}
