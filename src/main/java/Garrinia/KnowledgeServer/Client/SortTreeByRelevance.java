/*
 * Orders TopicInfo entries by relevance, lowest first, returning -1, 0 or 1.
 */
package Garrinia.KnowledgeServer.Client;

public class SortTreeByRelevance implements Comparor
{

// Comparator for the relevance column

	 public int compare(Object a, Object b)
	 {
		// Both arguments must be TopicInfo, or the cast throws ClassCastException.
		TopicInfo ta = (TopicInfo)a,
							tb = (TopicInfo)b;

		if(ta.relevance < tb.relevance)
			return -1;
		else if(ta.relevance == tb.relevance)
			return 0;
		else
			return 1;
	 }

}
