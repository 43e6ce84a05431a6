package Garrinia.KnowledgeServer.Msg;

import Garrinia.JavaWrappers.WonderWare.MergedTopicListImp;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

//! The message to return a topic list to the client
/** If a search was requested using the sortByTopics flag a Topics message will be sent.
*/
public class Topics extends Msg
{
/** The topic list result, sorted by rank */
	public MergedTopicListImp topicList;

//! Constructor
	public Topics()
		{}

//!Constructor which takes a topicList as an argument
	public Topics( MergedTopicListImp List )
		{
		topicList = List;
		}

//!Writes the data to a souped-up DataOutputStream (MsgDataOutputStream)
	public void writeToDataStream( MsgDataOutputStream out ) throws IOException
		{
		// topicList must be set, e.g. through the second constructor; the no-argument constructor
		// leaves it null.
		topicList.writeToDataStream( out );
		}

//!Reads the data from a souped-up DataInputStream (MsgDataInputStream)
	public void readFromDataStream( MsgDataInputStream in ) throws IOException
		{
		// Reading always starts from a new list, replacing any list held before.
		topicList = new MergedTopicListImp();
		topicList.readFromDataStream( in );
		}
}
