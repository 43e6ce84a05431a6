/*
 * A pair of topic index and subtopic index that locates an entry in the tree.
 */
package Garrinia.KnowledgeServer.Client;

class TreePosition
{
	int topicIndex;
	int subtopicIndex;

	TreePosition(int topicIndex, int subtopicIndex)
	{
		this.topicIndex = topicIndex;
		this.subtopicIndex = subtopicIndex;
	}
}
