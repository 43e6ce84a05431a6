/*
 * Message carrying a QF hit list plus the search expression that produced it; the hit list is
 * written first by its own serializer and the query string follows, and reading consumes them in
 * that same order.
 */
package Garrinia.KnowledgeServer.Msg;

import Garrinia.JavaWrappers.QF.QFResultList;
import Garrinia.Msg.Msg;
import Garrinia.Msg.MsgDataInputStream;
import Garrinia.Msg.MsgDataOutputStream;

import java.io.IOException;

public class Hits extends Msg
{

	public Hits()
	{

	}

	public Hits(QFResultList hitList, String srchQuery)
	{
		this.hitList = hitList;
		searchQuery = srchQuery;
	}

	public QFResultList	hitList;	// list of qf hits
	public String searchQuery;		// saved search expression

	public void writeToDataStream(MsgDataOutputStream out) throws IOException
	{
			hitList.writeToDataStream(out);
			out.writeString(searchQuery);
	}

	public void readFromDataStream(MsgDataInputStream in) throws IOException
	{
		hitList = new QFResultList();
		hitList.readFromDataStream(in);
		searchQuery = in.readString();
	}
}
