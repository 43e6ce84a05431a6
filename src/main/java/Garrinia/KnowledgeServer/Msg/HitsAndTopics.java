/*
 * Message bundling a QF hit list, a merged topic list and the search expression, each written in
 * turn to one stream. Reading creates fresh list objects and lets each consume its own section, so
 * the three parts must keep the same order on both sides.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.JavaWrappers.WonderWare.MergedTopicListImp;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class HitsAndTopics extends Msg
{

	/**
	* Class Constructor
	*/
	public HitsAndTopics()
	{}

	public HitsAndTopics(QFResultList hitList, MergedTopicListImp topicList, String srchQuery)
	{
		this.hitList = hitList;	
		this.topicList = topicList;
		this.searchQuery = srchQuery;
	}

	public QFResultList	hitList;	// list of qf hits
	public MergedTopicListImp topicList;
	public String searchQuery;		// saved search expression

	/**
	 * hitList and topicList must be set before this is called, since each is asked to write
	 * itself.
	 */
	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
			hitList.writeToDataStream(out);
			topicList.writeToDataStream(out);
			out.writeString(searchQuery);
	}

	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		hitList = new QFResultList();
		hitList.readFromDataStream(in);

		topicList = new MergedTopicListImp();
		topicList.readFromDataStream(in);

		searchQuery = in.readString();
	}
}
