/*
 * One topic row for the tree sorters: its index, name, relevance, checked value and subtopic data,
 * stored as given.
 */
package Garrinia.KnowledgeServer.Client;

//Datatype to be sorted

class TopicInfo
{
	int index;
	String topicName;
	short relevance;
	int checked;
	int numSubtopics;
	int[] checkedSubtopics;
	
	public
	TopicInfo( int index, String topicName, short rel, int checked,
		int numSubtopics, int[] checkedSubtopics)
	{
		this.index = index;
		this.topicName = topicName;
		this.relevance = rel;
		this.checked = checked;
		this.numSubtopics = numSubtopics;
		this.checkedSubtopics = checkedSubtopics;
	}
}
