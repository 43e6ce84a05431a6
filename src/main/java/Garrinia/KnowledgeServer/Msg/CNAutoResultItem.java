/*
 * Pairs a query word with its CNWord array. It has no stream methods of its own.
 */
package Garrinia.KnowledgeServer.Msg;

public class CNAutoResultItem {
	public String queryWord;
	public CNWord[] words;
}
